/*
 * Paged query for drabs items, scoped by school, user and a list of class codes, with the page
 * size and page index carried as int values on top of RequestBase.
 */
package com.quanotor.mudboyparent.network.beans;

import java.util.List;

public class GetDrabsInfosRequest extends RequestBase {
	private List<String> classCodes;
	/**
	 * Both paging ints default to 0 when unset. The page index is read and written through
	 * getRequesPage and setRequesPage, and callers must use those names.
	 */
	private int numberPerPage;
	private int requestPage;
	private String schoolCode;
	private String userName;

	public List<String> getClassCodes() {
		return classCodes;
	}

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

	public void setClassCodes(List<String> classCodes) {
		this.classCodes = classCodes;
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
