/*
 * Request naming an info account, a publisher and a school code, all strings that start null;
 * unlike the drabs and parenting queries, it carries no paging fields.
 */
package com.quanotor.mudboyparent.network.beans;

public class GetPublishInfoRequest extends RequestBase {
	private String infoAccount;
	private String publisher;
	private String schoolCode;

	public String getInfoAccount() {
		return infoAccount;
	}

	public String getPublisher() {
		return publisher;
	}

	public String getSchoolCode() {
		return schoolCode;
	}

	public void setInfoAccount(String infoAccount) {
		this.infoAccount = infoAccount;
	}

	public void setPublisher(String publisher) {
		this.publisher = publisher;
	}

	public void setSchoolCode(String schoolCode) {
		this.schoolCode = schoolCode;
	}

}
