/*
 * One page of DrabsInfo results with a has_next_page flag that is false unless set. The list is
 * returned by reference and is null until it is assigned.
 */
package com.quanotor.mudboyparent.network.beans;

import com.quanotor.mudboyparent.databeans.DrabsInfo;

import java.util.List;

public class GetDrabsInfosResponse extends ResponseBase{
	private List<DrabsInfo> drabs_infos;
	private boolean has_next_page;

	public List<DrabsInfo> getDrabsInfo() {
		return drabs_infos;
	}

	public boolean getHasNextPage() {
		return has_next_page;
	}

	public void setDrabsInfo(List<DrabsInfo> mDrabsInfo) {
		this.drabs_infos = mDrabsInfo;
	}

	public void setHasNextPage(boolean mboolean) {
		this.has_next_page = mboolean;
	}
}
