/*
 * Teacher profile response holding an address, a brief introduction, a full name and a job title
 * as strings, each null until set and returned as stored. Unlike several other response beans
 * here, it also has setters, so code can fill it directly.
 */
package com.quanotor.mudboyparent.network.beans;

public class GetTeacherInfoResponse extends ResponseBase {

	private String address;
	private String briefIntroduction;
	private String fullName;
	private String jobTitle;

	public String getAddress() {
		return address;
	}

	public String getBriefIntroduction() {
		return briefIntroduction;
	}

	public String getFullName() {
		return fullName;
	}

	public String getJobTitle() {
		return jobTitle;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setBriefIntroduction(String briefIntroduction) {
		this.briefIntroduction = briefIntroduction;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public void setJobTitle(String jobTitle) {
		this.jobTitle = jobTitle;
	}

}
