/*
 * Paged query for parenting infos by school and user. The int page size and page index default to
 * 0, and the index is read and written through getRequesPage and setRequesPage.
 */
package com.quanotor.mudboyparent.network.beans;

public class GetParentingInfosRequest extends RequestBase {

	private int numberPerPage;
	private int requestPage;
	private String schoolCode;
	private String userName;

	public int getNumberPerPage() {
		return numberPerPage;
	}

	public int getRequesPage() {
		return requestPage;
	}

	public String getSchoolCode() {
		return schoolCode;
	}

	public String getUserName() {
		return userName;
	}

	public void setNumberPerPage(int numberPerPage) {
		this.numberPerPage = numberPerPage;
	}

	public void setRequesPage(int requestPage) {
		this.requestPage = requestPage;
	}

	public void setSchoolCode(String schoolCode) {
		this.schoolCode = schoolCode;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

}
