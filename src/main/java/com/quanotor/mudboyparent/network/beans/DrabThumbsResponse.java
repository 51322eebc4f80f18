/*
 * Response bean carrying two string payloads, attachDatas and thumbspeople, each stored and
 * returned unchanged with no parsing or checks.
 */
package com.quanotor.mudboyparent.network.beans;

public class DrabThumbsResponse extends ResponseBase {

	private String attachDatas;
	private String thumbspeople;

	public String getAttachDatas() {
		return attachDatas;
	}

	public String getThumbspeople() {
		return thumbspeople;
	}
	
	public void setAttachDatas(String attachDatas){
		this.attachDatas = attachDatas;
	}
	
	public void setThumbspeople(String thumbspeople){
		this.thumbspeople = thumbspeople;
	}
}
