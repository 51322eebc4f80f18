/*
 * Stand-in for the chat SDK's chat manager: the session of the current chat user.
 */
package com.easemob.chat;

import com.easemob.EMCallBack;

public class EMChatManager {
	private static final EMChatManager instance = new EMChatManager();

	public static EMChatManager getInstance() {
		return instance;
	}

	public void login(String user, String password, EMCallBack callback) {
		callback.onSuccess();
	}

	public void logout(EMCallBack callback) {
		callback.onSuccess();
	}

	public void loadAllConversations() {
	}
}
