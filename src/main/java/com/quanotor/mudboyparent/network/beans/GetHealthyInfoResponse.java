package com.quanotor.mudboyparent.network.beans;

import com.quanotor.mudboyparent.databeans.QuanotorHealthyInfo;

public class GetHealthyInfoResponse extends ResponseBase{
	/**
	 * Holds one QuanotorHealthyInfo. GetMultiHealthyInfosResponse carries the list form under
	 * healthy_infos.
	 */
	private QuanotorHealthyInfo healthy_info;
	
	public QuanotorHealthyInfo getQuanotorHealthyInfo(){
		return healthy_info;
	}
	
	public void setQuanotorHealthyInfo(QuanotorHealthyInfo quanotorHealthyInfos){
		this.healthy_info = quanotorHealthyInfos;
	}
}
