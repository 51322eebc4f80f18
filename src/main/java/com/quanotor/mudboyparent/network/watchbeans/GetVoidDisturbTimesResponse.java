package com.quanotor.mudboyparent.network.watchbeans;

import com.quanotor.mudboyparent.network.watchdatabeans.DeviceLocreportInfo;

import java.util.List;

/**
 * The do-not-disturb slots of a watch, sent in the same shape as its report slots.
 */
public class GetVoidDisturbTimesResponse extends GetLocreportInfosResponse {
	public List<DeviceLocreportInfo> getVoidDisturbTimes() {
		return getLocreportInfos();
	}
}
