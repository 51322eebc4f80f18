/*
 * Response holding a list of GardenMessageInfo in publish_info_lists, exposed through
 * getPublishInfoLists and returned by reference.
 */
package com.quanotor.mudboyparent.network.beans;

import com.quanotor.mudboyparent.databeans.GardenMessageInfo;

import java.util.List;

public class GetPublishInfoResponse extends ResponseBase {
	private List<GardenMessageInfo> publish_info_lists;

	public List<GardenMessageInfo> getPublishInfoLists() {
		return publish_info_lists;
	}

	public void setPublishInfoLists(List<GardenMessageInfo> mPublishInfoLists) {
		this.publish_info_lists = mPublishInfoLists;
	}
}
