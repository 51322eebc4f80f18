/*
 * Holds one feedback entry as five mutable strings: audience name, remarks, state, image URL and
 * parent mobile. Each has a plain getter and setter and is null until set.
 */
package com.quanotor.mudboyparent.databeans;

public class InfoFeedbackInfo {
	public String getAudienceName() {
		return audienceName;
	}
	public String getRemarks() {
		return remarks;
	}
	public String getState() {
		return state;
	}
	public void setAudienceName(String audienceName) {
		this.audienceName = audienceName;
	}
	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}
	public void setState(String state) {
		this.state = state;
	}
	private String audienceName;
	private String remarks;
	/**
	 * state is free text; nothing here limits it to a fixed set of values.
	 */
	private String state;
	public String getImageUrl() {
		return imageUrl;
	}
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	private String imageUrl;
	public String getParentMobile() {
		return parentMobile;
	}
	public void setParentMobile(String parentMobile) {
		this.parentMobile = parentMobile;
	}
	private String parentMobile;
}
