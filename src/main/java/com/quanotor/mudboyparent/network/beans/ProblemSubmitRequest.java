/*
 * Problem report request that combines feedback text and a phone info string with the child,
 * school and user it concerns. All five fields are strings, null until set, and are read back
 * exactly as stored.
 */
package com.quanotor.mudboyparent.network.beans;

public class ProblemSubmitRequest extends RequestBase {
	private String childCode;
	private String feedbackContent;
	/**
	 * phoneInfo is a single string, so the caller must combine any device details before calling
	 * setPhoneInfo.
	 */
	private String phoneInfo;
	private String schoolCode;
	private String userName;

	public String getChildCode() {
		return childCode;
	}

	public String getFeedbackContent() {
		return feedbackContent;
	}

	public String getPhoneInfo() {
		return phoneInfo;
	}

	public String getSchoolCode() {
		return schoolCode;
	}

	public String getUserName() {
		return userName;
	}

	public void setChildCode(String childCode) {
		this.childCode = childCode;
	}

	public void setFeedbackContent(String feedbackContent) {
		this.feedbackContent = feedbackContent;
	}

	public void setPhoneInfo(String phoneInfo) {
		this.phoneInfo = phoneInfo;
	}

	public void setSchoolCode(String schoolCode) {
		this.schoolCode = schoolCode;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

}
