package com.quanotor.mudboyparent.network.watchbeans;

import com.quanotor.mudboyparent.network.beans.RequestBase;
import com.quanotor.mudboyparent.network.watchdatabeans.DeviceFenceInfo;

/**
 * Holds the terminal ID, one fence entry and a mobile string. Nothing is checked here, so each of
 * the three stays null until its setter runs.
 */
public class EditFenceInfoRequest extends RequestBase {
	private String tNumber;
	private DeviceFenceInfo fenceInfo;
	private String mobile;

	/**
	 * @return the tNumber
	 */
	public String getTNumber() {
		return tNumber;
	}

	/**
	 * @param tNumber
	 *            the tNumber to set
	 */
	public void setTNumber(String tNumber) {
		this.tNumber = tNumber;
	}

	/**
	 * @return the deviceFenceInfo
	 */
	public DeviceFenceInfo getDeviceFenceInfo() {
		return fenceInfo;
	}

	/**
	 * @param deviceFenceInfo
	 *            the deviceFenceInfo to set
	 */
	public void setDeviceFenceInfo(DeviceFenceInfo deviceFenceInfo) {
		this.fenceInfo = deviceFenceInfo;
	}

	/**
	 * @return the mobile
	 */
	public String getMobile() {
		return mobile;
	}

	/**
	 * @param mobile
	 *            the mobile to set
	 */
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
}
