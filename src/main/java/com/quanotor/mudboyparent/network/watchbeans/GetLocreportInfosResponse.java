/*
 * Response body holding the list of DeviceLocreportInfo location-report entries. The setter stores
 * the list it is given, and the getter returns that same list, or null until the setter has been
 * called.
 */
package com.quanotor.mudboyparent.network.watchbeans;

import com.quanotor.mudboyparent.network.beans.ResponseBase;
import com.quanotor.mudboyparent.network.watchdatabeans.DeviceLocreportInfo;

import java.util.List;

public class GetLocreportInfosResponse extends ResponseBase {
	// 定位上报信息列表
	private List<DeviceLocreportInfo> locReportInfos;

	/**
	 * @return the locreportInfos
	 */
	public List<DeviceLocreportInfo> getLocreportInfos() {
		return locReportInfos;
	}

	/**
	 * @param locreportInfos
	 *            the locreportInfos to set
	 */
	public void setLocreportInfos(List<DeviceLocreportInfo> locReportInfos) {
		this.locReportInfos = locReportInfos;
	}
}
