/*
 * Response body holding the list of DeviceAlarmInfo entries returned for a device. The accessors
 * store and return the list itself, with no copying, so changes made by a caller are visible to
 * every other holder of it.
 */
package com.quanotor.mudboyparent.network.watchbeans;

import com.quanotor.mudboyparent.network.beans.ResponseBase;
import com.quanotor.mudboyparent.network.watchdatabeans.DeviceAlarmInfo;

import java.util.List;

public class GetAlarmInfosResponse extends ResponseBase {
	private List<DeviceAlarmInfo> alarmInfos;

	/**
	 * @return the deviceAlarmInfos
	 */
	public List<DeviceAlarmInfo> getDeviceAlarmInfos() {
		return alarmInfos;
	}

	/**
	 * @param deviceAlarmInfos
	 *            the deviceAlarmInfos to set
	 */
	public void setDeviceAlarmInfos(List<DeviceAlarmInfo> deviceAlarmInfos) {
		this.alarmInfos = deviceAlarmInfos;
	}
}
