/*
 * Stand-in for the chat SDK's group manager. The app chats one to one, so no group event happens
 * here, and no listener is kept.
 */
package com.easemob.chat;

import com.easemob.EMGroupChangeListener;

public class EMGroupManager {
	private static final EMGroupManager instance = new EMGroupManager();

	public static EMGroupManager getInstance() {
		return instance;
	}

	/** No group event happens here: there is nothing to tell a listener. */
	public void addGroupChangeListener(EMGroupChangeListener listener) {
	}

	public void removeGroupChangeListener(EMGroupChangeListener listener) {
	}
}
