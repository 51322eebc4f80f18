/*
 * One page of ParentingInfo entries with a has_next_page flag, laid out like
 * GetParentingClassifyInfosResponse. The list is handed out by reference and is null until set,
 * and the flag is false until set.
 */
package com.quanotor.mudboyparent.network.beans;

import com.quanotor.mudboyparent.databeans.ParentingInfo;

import java.util.List;

public class GetParentingInfosResponse extends ResponseBase {
	private List<ParentingInfo> parenting_infos;
	private boolean has_next_page;

	public boolean getHasNextPage() {
		return has_next_page;
	}

	public List<ParentingInfo> getParentingInfo() {
		return parenting_infos;
	}

	public void setHasNextPage(boolean mboolean) {
		this.has_next_page = mboolean;
	}

	public void setParentingInfo(List<ParentingInfo> mParentingInfo) {
		this.parenting_infos = mParentingInfo;
	}
}
