/*
 * Request selecting advertisements by an adType string for one school and user; all three fields
 * are strings that stay null until assigned.
 */
package com.quanotor.mudboyparent.network.beans;

public class GetVariosADRequest extends RequestBase {
	private String adType;
	private String schoolCode;
	private String userName;

	public String getAdType() {
		return adType;
	}

	public String getSchoolCode() {
		return schoolCode;
	}

	public String getUserName() {
		return userName;
	}

	public void setAdType(String adType) {
		this.adType = adType;
	}

	public void setSchoolCode(String schoolCode) {
		this.schoolCode = schoolCode;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

}
