/*
 * Paged query for parenting classify entries filtered by a type string, a school and a user, built
 * on RequestBase like the other request beans.
 */
package com.quanotor.mudboyparent.network.beans;

public class GetParentingClassifyInfosRequest extends RequestBase {

	/**
	 * Unlike GetParentingInfosRequest, the page size and page index are strings here, so callers
	 * pass formatted numbers, and both stay null, not 0, when unset.
	 */
	private String numberPerPage;
	private String requestPage;
	private String schoolCode;
	private String type;
	private String userName;

	public String getNumberPerPage() {
		return numberPerPage;
	}

	public String getRequesPage() {
		return requestPage;
	}

	public String getSchoolCode() {
		return schoolCode;
	}

	public String getType() {
		return type;
	}

	public String getUserName() {
		return userName;
	}

	public void setNumberPerPage(String numberPerPage) {
		this.numberPerPage = numberPerPage;
	}

	public void setRequesPage(String requestPage) {
		this.requestPage = requestPage;
	}

	public void setSchoolCode(String schoolCode) {
		this.schoolCode = schoolCode;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

}
