/*
 * Request bean for submitting a survey: a plain holder of a UUID, a school code and a state
 * string, each set and read through simple accessors with no checks.
 */
package com.quanotor.mudboyparent.network.beans;

/**
 * 问卷提交
 */
public class SurveySubmitRequest extends RequestBase {

	private String UUID;
	private String schoolCode;
	private String state;

	public String getSchoolCode() {
		return schoolCode;
	}

	public String getState() {
		return state;
	}

	public String getUUID() {
		return UUID;
	}

	public void setSchoolCode(String schoolCode) {
		this.schoolCode = schoolCode;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setUUID(String uUID) {
		UUID = uUID;
	}
}
