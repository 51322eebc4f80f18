package com.quanotor.mudboyparent.network.watchbeans;

import com.quanotor.mudboyparent.network.beans.RequestBase;
import com.quanotor.mudboyparent.network.watchdatabeans.DeviceAlarmInfo;

/**
 * Sends one alarm entry for the terminal in tNumber. The getter and setter names differ from the
 * field name alarmInfo.
 */
public class EditAlarmInfoRequest extends RequestBase {
private String tNumber;
	
	private DeviceAlarmInfo alarmInfo;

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
	 * @return the deviceAlarmInfo
	 */
	public DeviceAlarmInfo getDeviceAlarmInfo() {
		return alarmInfo;
	}

	/**
	 * @param deviceAlarmInfo the deviceAlarmInfo to set
	 */
	public void setDeviceAlarmInfo(DeviceAlarmInfo deviceAlarmInfo) {
		this.alarmInfo = deviceAlarmInfo;
	}
}
