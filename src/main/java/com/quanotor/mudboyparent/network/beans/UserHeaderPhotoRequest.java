/*
 * Request carrying a user name and the URL of a head photo for that user.
 */
package com.quanotor.mudboyparent.network.beans;

public class UserHeaderPhotoRequest extends RequestBase {
	private String userName;
	private String headUrl;

	public void setHeadUrl(String headUrl) {
		this.headUrl = headUrl;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
