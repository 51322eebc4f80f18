package com.quanotor.mudboyparent.network.watchbeans;

import com.quanotor.mudboyparent.network.beans.RequestBase;
import com.quanotor.mudboyparent.network.watchdatabeans.DeviceLocreportInfo;

/**
 * Carries one DeviceLocreportInfo entry for the terminal in tNumber. The accessor names follow the
 * type, while the field is named reportInfo.
 */
public class EditLocTimeInfoRequest extends RequestBase {
private String tNumber;
	
	private DeviceLocreportInfo reportInfo;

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
		return reportInfo;
	}

	/**
	 * @param deviceLocreportInfo the deviceLocreportInfo to set
	 */
	public void setDeviceLocreportInfo(DeviceLocreportInfo deviceLocreportInfo) {
		this.reportInfo = deviceLocreportInfo;
	}

}
