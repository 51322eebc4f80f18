/*
 * Response body holding a list of DeviceLocateInfo location records. Since the plain accessors
 * share the same list with callers without copying, a change made through one reference is seen by
 * every other holder of it.
 */
package com.quanotor.mudboyparent.network.watchbeans;

import com.quanotor.mudboyparent.network.beans.ResponseBase;
import com.quanotor.mudboyparent.network.watchdatabeans.DeviceLocateInfo;

import java.util.List;

public class GetLocationInfosResponse extends ResponseBase {
	// 位置信息列表
	private List<DeviceLocateInfo> locInfos;

	/**
	 * @return the deviceLocateInfos
	 */
	public List<DeviceLocateInfo> getDeviceLocateInfos() {
		return locInfos;
	}

	/**
	 * @param deviceLocateInfos
	 *            the deviceLocateInfos to set
	 */
	public void setDeviceLocateInfos(List<DeviceLocateInfo> deviceLocateInfos) {
		this.locInfos = deviceLocateInfos;
	}
}
