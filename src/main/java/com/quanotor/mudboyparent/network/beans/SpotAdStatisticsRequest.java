/*
 * Request reporting an ad statistics event by school, type, UUID and user name; all four are
 * strings, null until set, and setUUID assigns the uppercase field directly.
 */
package com.quanotor.mudboyparent.network.beans;

public class SpotAdStatisticsRequest extends RequestBase {
	private String schoolCode;
	private String type;
	private String UUID;
	private String userName;

	public String getSchoolCode() {
		return schoolCode;
	}

	public String getType() {
		return type;
	}

	public String getUUID() {
		return UUID;
	}

	public String getUserName() {
		return userName;
	}

	public void setSchoolCode(String schoolCode) {
		this.schoolCode = schoolCode;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUUID(String uUID) {
		UUID = uUID;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

}
