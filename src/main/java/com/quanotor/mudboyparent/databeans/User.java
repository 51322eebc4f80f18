/*
 * Chat contact that extends the messaging library's contact type with an avatar, a header, an
 * identity code and an unread-message count. Equality rests on the username alone: equals and
 * hashCode both derive from it, so two instances with the same username count as one entry in
 * hash-based collections. The display name and toString both prefer the nickname and fall back to
 * the username.
 */
package com.quanotor.mudboyparent.databeans;

import com.easemob.chat.EMContact;

/**
 * 联系人用户的信息
 */
public class User extends EMContact {
	private String avatar;
	private String header;
	private int identity;
	private int unreadMsgCount;

	public User() {
	}

	public User(String username) {
		this.username = username;
	}

	@Override
	public boolean equals(Object o) {
		// Null or non-User arguments give false; this instance's username must be non-null, or the
		// comparison throws.
		return o == null ? false : o instanceof User ? getUsername().equals(((User) o).getUsername()) : false;
	}

	public String getAvatar() {
		return(this.avatar);
	}

	public String getDisplayName() {
		return nick == null ? username : nick;
	}

	public String getHeader() {
		return(this.header);
	}

	public int getIdentity() {
		return(this.identity);
	}

	public int getUnreadMsgCount() {
		return(this.unreadMsgCount);
	}

	@Override
	public int hashCode() {
		// Scaling the username hash by 17 keeps the hash tied only to the username, matching
		// equals.
		return 17 * getUsername().hashCode();
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setHeader(String header) {
		this.header = header;
	}

	public void setIdentity(int identity) {
		this.identity = identity;
	}

	public void setUnreadMsgCount(int unreadMsgCount) {
		this.unreadMsgCount = unreadMsgCount;
	}

	@Override
	public String toString() {
		return nick == null ? username : nick;
	}
}
