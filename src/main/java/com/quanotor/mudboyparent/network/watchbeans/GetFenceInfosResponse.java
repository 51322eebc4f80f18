/*
 * Response body holding the list of DeviceFenceInfo entries for a device. The setter stores the
 * given list as is, and the getter returns that same list, or null if none was set.
 */
package com.quanotor.mudboyparent.network.watchbeans;

import com.quanotor.mudboyparent.network.beans.ResponseBase;
import com.quanotor.mudboyparent.network.watchdatabeans.DeviceFenceInfo;

import java.util.List;

public class GetFenceInfosResponse extends ResponseBase {
	private List<DeviceFenceInfo> fenceInfos;

	/**
	 * @return the deviceFenceInfo
	 */
	public List<DeviceFenceInfo> getDeviceFenceInfo() {
		return fenceInfos;
	}

	/**
	 * @param deviceFenceInfo
	 *            the deviceFenceInfo to set
	 */
	public void setDeviceFenceInfo(List<DeviceFenceInfo> deviceFenceInfo) {
		this.fenceInfos = deviceFenceInfo;
	}
}
