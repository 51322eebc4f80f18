/*
 * Response body holding the list of DeviceDailsInfo entries for a device. The setter stores the
 * given list itself and the getter returns that same list, so the caller and this object share it.
 */
package com.quanotor.mudboyparent.network.watchbeans;

import com.quanotor.mudboyparent.network.beans.ResponseBase;
import com.quanotor.mudboyparent.network.watchdatabeans.DeviceDailsInfo;

import java.util.List;

public class GetDailsInfosResponse extends ResponseBase {
	
	private List<DeviceDailsInfo> dailsInfos;

	/**
	 * @return the deviceDailsInfo
	 */
	public List<DeviceDailsInfo> getDeviceDailsInfo() {
		return dailsInfos;
	}

	/**
	 * @param deviceDailsInfo the deviceDailsInfo to set
	 */
	public void setDeviceDailsInfo(List<DeviceDailsInfo> deviceDailsInfo) {
		this.dailsInfos = deviceDailsInfo;
	}

}
