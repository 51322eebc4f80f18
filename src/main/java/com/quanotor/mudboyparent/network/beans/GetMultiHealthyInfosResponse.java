/*
 * List form of the healthy info response: getQuanotorHealthyInfo and its setter share their names
 * with GetHealthyInfoResponse but take and return a List instead of a single QuanotorHealthyInfo.
 */
package com.quanotor.mudboyparent.network.beans;

import com.quanotor.mudboyparent.databeans.QuanotorHealthyInfo;

import java.util.List;

public class GetMultiHealthyInfosResponse extends ResponseBase{
	private List<QuanotorHealthyInfo> healthy_infos;
	
	public List<QuanotorHealthyInfo> getQuanotorHealthyInfo(){
		return healthy_infos;
	}
	
	public void setQuanotorHealthyInfo(List<QuanotorHealthyInfo> quanotorHealthyInfos){
		this.healthy_infos = quanotorHealthyInfos;
	}
}
