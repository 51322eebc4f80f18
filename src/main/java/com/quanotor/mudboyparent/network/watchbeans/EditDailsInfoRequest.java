/*
 * Request body naming a terminal by its id together with the DeviceDailsInfo to save for it. Both
 * values are set and read through plain accessor pairs with no checks.
 */
package com.quanotor.mudboyparent.network.watchbeans;

import com.quanotor.mudboyparent.network.beans.RequestBase;
import com.quanotor.mudboyparent.network.watchdatabeans.DeviceDailsInfo;

public class EditDailsInfoRequest extends RequestBase {
	// 终端ID
	private String tNumber;

	private DeviceDailsInfo dailsInfo;

	public String getTNumber() {
		return tNumber;
	}

	public void setTNumber(String tNumber) {
		this.tNumber = tNumber;
	}

	public DeviceDailsInfo getDeviceDailsInfo() {
		return dailsInfo;
	}

	public void setDeviceDailsInfo(DeviceDailsInfo deviceDailsInfo) {
		this.dailsInfo = deviceDailsInfo;
	}

}
