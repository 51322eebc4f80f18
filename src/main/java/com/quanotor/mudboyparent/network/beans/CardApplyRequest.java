/*
 * Holds the fields of a card application as mutable properties on top of the shared RequestBase
 * plumbing. Every field starts null and each getter returns exactly what its setter stored, so
 * callers must set each value they need before the request is used.
 */
package com.quanotor.mudboyparent.network.beans;

public class CardApplyRequest extends RequestBase {

	/**
	 * Every field here is a String, including number, so a caller must format any numeric value
	 * before setting it.
	 */
	private String childCode;
	private String number;
	private String reason;
	private String reasonDes;
	private String remark;
	private String schoolCode;
	private String userName;

	
	public String getChildCode() {
		return childCode;
	}

	public String getNumber() {
		return number;
	}
	
	public String getReason() {
		return reason;
	}
	
	public String getReasonDes() {
		return reasonDes;
	}
	
	public String getRemark() {
		return remark;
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
	
	public void setNumber(String number) {
		this.number = number;
	}
	
	public void setReason(String reason) {
		this.reason = reason;
	}
	
	public void setReasonDes(String reasonDes) {
		this.reasonDes = reasonDes;
	}
	
	public void setRemark(String remark) {
		this.remark = remark;
	}
	
	public void setSchoolCode(String schoolCode) {
		this.schoolCode = schoolCode;
	}
	
	public void setUserName(String userName) {
		this.userName = userName;
	}

}
