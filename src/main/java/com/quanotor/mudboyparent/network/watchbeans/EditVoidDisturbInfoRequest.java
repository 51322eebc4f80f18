package com.quanotor.mudboyparent.network.watchbeans;

import com.quanotor.mudboyparent.network.beans.RequestBase;
import com.quanotor.mudboyparent.network.watchdatabeans.DeviceLocreportInfo;

/**
 * Carries one DeviceLocreportInfo entry, stored in disturbInfo, for the terminal in tNumber. Its
 * accessors have the same names as those in EditLocTimeInfoRequest.
 */
public class EditVoidDisturbInfoRequest extends RequestBase {
private String tNumber;
	
	private DeviceLocreportInfo disturbInfo;

	/**
	 * @return the tNumber
	 */
	public String getTNumber() {
		return tNumber;
	}

	/**
	 * @param tNumber the tNumber to set
	 */
	public void setTNumber(String tNumber) {
		this.tNumber = tNumber;
	}


	/**
	 * @return the deviceLocreportInfo
	 */
	public DeviceLocreportInfo getDeviceLocreportInfo() {
		return disturbInfo;
	}

	/**
	 * @param deviceLocreportInfo the deviceLocreportInfo to set
	 */
	public void setDeviceLocreportInfo(DeviceLocreportInfo deviceLocreportInfo) {
		this.disturbInfo = deviceLocreportInfo;
	}

}
