/*
 * Request naming, by userName, the user whose contacts are wanted.
 */
package com.quanotor.mudboyparent.network.beans;

public class GetContactsRequest extends RequestBase {
	private String userName;

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
