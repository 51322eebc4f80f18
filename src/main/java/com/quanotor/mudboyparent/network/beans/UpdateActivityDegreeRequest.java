/*
 * Request bean for updating the home–school interaction degree, carrying a child code, a school
 * code and a user name as plain strings; the setters store values as given, with no validation or
 * defaults.
 */
package com.quanotor.mudboyparent.network.beans;

/**
 * 更新家园互动度
 * 
 */
public class UpdateActivityDegreeRequest extends RequestBase {

	private String childCode;
	private String schoolCode;
	private String userName;

	public String getChildCode() {
		return childCode;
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

	public void setSchoolCode(String schoolCode) {
		this.schoolCode = schoolCode;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

}
