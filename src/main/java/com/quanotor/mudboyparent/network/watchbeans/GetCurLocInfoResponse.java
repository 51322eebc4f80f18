/*
 * Response body carrying one DeviceLocateInfo with a device's current location. The value is set
 * and read through a plain accessor pair, and the getter returns null until the setter has been
 * called.
 */
package com.quanotor.mudboyparent.network.watchbeans;

import com.quanotor.mudboyparent.network.beans.ResponseBase;
import com.quanotor.mudboyparent.network.watchdatabeans.DeviceLocateInfo;

public class GetCurLocInfoResponse extends ResponseBase {
	private DeviceLocateInfo locInfo;

	/**
	 * @return the deviceLocateInfo
	 */
	public DeviceLocateInfo getDeviceLocateInfo() {
		return locInfo;
	}

	/**
	 * @param deviceLocateInfo
	 *            the deviceLocateInfo to set
	 */
	public void setDeviceLocateInfo(DeviceLocateInfo deviceLocateInfo) {
		this.locInfo = deviceLocateInfo;
	}

}
