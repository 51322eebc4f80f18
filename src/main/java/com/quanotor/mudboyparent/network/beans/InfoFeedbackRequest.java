/*
 * Feedback submission bean that ties a UUID to an audience code, a state string, free remarks, an
 * image URL and a user mobile number. Every field is a string that starts null and passes through
 * its setter unchanged.
 */
package com.quanotor.mudboyparent.network.beans;

public class InfoFeedbackRequest extends RequestBase {
	/**
	 * The field name is uppercase UUID and the setter parameter is uUID, so setUUID can assign the
	 * field without this.
	 */
	private String UUID;
	private String audienceCode;
	private String state;
	private String remarks;
	private String imageUrl;
	private String userMobile;

	public String getAudienceCode() {
		return audienceCode;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getRemarks() {
		return remarks;
	}

	public String getState() {
		return state;
	}

	public String getUUID() {
		return UUID;
	}

	public String getUserMobile() {
		return userMobile;
	}

	public void setAudienceCode(String audienceCode) {
		this.audienceCode = audienceCode;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setUUID(String uUID) {
		UUID = uUID;
	}

	public void setUserMobile(String userMobile) {
		this.userMobile = userMobile;
	}

}
