/*
 * Closes the chat activity when the room it shows is destroyed, or when the signed-in user is
 * kicked from that room. In the kick case the user first leaves the room. Join and exit events are
 * ignored. A room matches when its id equals the activity's toChatUsername.
 */
package com.quanotor.mudboyparent.easemob.activity;

import com.easemob.EMChatRoomChangeListener;
import com.easemob.chat.EMChatManager;

final class ChatRoomChangeListener implements EMChatRoomChangeListener {
	
	final ChatActivity activity;

	ChatRoomChangeListener(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onChatRoomDestroyed(String roomId, String roomName) {
		if (roomId.equals(activity.toChatUsername)) {
			activity.finish();
		}
	}
	@Override
	public final void onMemberJoined(String roomId, String participant) {}
	@Override
	public final void onMemberExited(String roomId, String roomName, String participant) {}

	@Override
	public final void onMemberKicked(String roomId, String roomName, String participant) {
		if (roomId.equals(activity.toChatUsername)) {
			String curUser = EMChatManager.getInstance().getCurrentUser();
			// Only a kick of the signed-in user closes the screen; kicks of other members are
			// ignored.
			if (curUser.equals(participant)) {
				EMChatManager.getInstance().leaveChatRoom(activity.toChatUsername);
				activity.finish();
			}
		}
	}
}
