/*
 * Request for the healthy info of one child at a school, with an int itemNumber that defaults to 0
 * when never set; the two strings stay null until assigned.
 */
package com.quanotor.mudboyparent.network.beans;

public class GetHealthyInfoRequest extends RequestBase {

	private String childCode;
	private int itemNumber;
	private String schoolCode;

	public String getChildCode() {
		return childCode;
	}

	public int getItemNumber() {
		return itemNumber;
	}

	public String getSchoolCode() {
		return schoolCode;
	}

	public void setChildCode(String childCode) {
		this.childCode = childCode;
	}

	public void setItemNumber(int itemNumber) {
		this.itemNumber = itemNumber;
	}

	public void setSchoolCode(String schoolCode) {
		this.schoolCode = schoolCode;
	}

}
