/*
 * One page of ParentingClassifyInfo entries, held in p_classify_infos, plus a has_next_page flag
 * that is false unless set. The accessors are named getParentingClassifyInfo and getHasNextPage,
 * not after the fields.
 */
package com.quanotor.mudboyparent.network.beans;

import com.quanotor.mudboyparent.databeans.ParentingClassifyInfo;

import java.util.List;

public class GetParentingClassifyInfosResponse extends ResponseBase{
	private List<ParentingClassifyInfo> p_classify_infos;
	private boolean has_next_page;

	public boolean getHasNextPage() {
		return has_next_page;
	}

	public List<ParentingClassifyInfo> getParentingClassifyInfo() {
		return p_classify_infos;
	}

	public void setHasNextPage(boolean mboolean) {
		this.has_next_page = mboolean;
	}

	public void setParentingClassifyInfo(List<ParentingClassifyInfo> mParentingInfo) {
		this.p_classify_infos = mParentingInfo;
	}
}
