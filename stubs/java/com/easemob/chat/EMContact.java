/*
 * Stand-in for the chat SDK's contact: a user name and a nick name.
 */
package com.easemob.chat;

public class EMContact {
	protected String username;
	protected String nick;

	public String getUsername() {
		return username;
	}

	public String getNick() {
		return nick;
	}
}
