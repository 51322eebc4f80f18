/*
 * Request bean for changing a child's header photo: it holds the child code, the school code and
 * the new photo URL as strings, which its accessors store and return unchanged.
 */
package com.quanotor.mudboyparent.network.beans;

public class UserChildHeaderPhotoRequest extends RequestBase {

	private String childCode;
	private String headUrl;
	private String schoolCode;

	public String getChildCode() {
		return childCode;
	}

	public String getHeadUrl() {
		return headUrl;
	}

	public String getSchoolCode() {
		return schoolCode;
	}

	public void setChildCode(String childCode) {
		this.childCode = childCode;
	}

	public void setHeadUrl(String headUrl) {
		this.headUrl = headUrl;
	}

	public void setSchoolCode(String schoolCode) {
		this.schoolCode = schoolCode;
	}

}
