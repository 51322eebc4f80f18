/*
 * Response bean wrapping one list of AdInfo; the getter returns the held list itself, which stays
 * null until it is set.
 */
package com.quanotor.mudboyparent.network.beans;

import com.quanotor.mudboyparent.databeans.AdInfo;

import java.util.List;

public class GetADInfosResponse extends ResponseBase {
	private List<AdInfo> Ad_infos;
	
	public List<AdInfo> getAdInfos(){
		return Ad_infos;
	}
	
	public void setAdInfos(List<AdInfo> infos){
		this.Ad_infos = infos;
	}
}
