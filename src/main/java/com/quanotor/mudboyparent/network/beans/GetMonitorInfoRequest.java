/*
 * Request for a monitor lookup by school code, sn and user name, all plain strings that stay null
 * until their setters run.
 */
package com.quanotor.mudboyparent.network.beans;

public class GetMonitorInfoRequest extends RequestBase {

	private String schoolCode;
	private String sn;
	private String userName;

	public String getSchoolCode() {
		return schoolCode;
	}

	public String getSn() {
		return sn;
	}

	public String getUserName() {
		return userName;
	}

	public void setSchoolCode(String schoolCode) {
		this.schoolCode = schoolCode;
	}

	public void setSn(String sn) {
		this.sn = sn;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
