/*
 * Receives group events from the chat SDK and acts only on the signed-in user's removal from a
 * group. It posts that event to the UI thread as a runnable, which closes the chat screen if the
 * screen shows that group. Every other event, group destruction included, is ignored.
 */
package com.quanotor.mudboyparent.easemob.activity;

import com.easemob.EMGroupChangeListener;

final class GroupChangeListener implements EMGroupChangeListener {

	/**
	 * The removal path dereferences this field, so it must hold the activity before onUserRemoved
	 * fires.
	 */
	ChatActivity activity;

	@Override
	public void onInvitationReceived(String groupId, String groupName,
			String inviter, String reason) {
	}

	@Override
	public void onApplicationReceived(String groupId, String groupName,
			String applyer, String reason) {
	}

	@Override
	public void onApplicationAccept(String groupId, String groupName,
			String accepter) {
	}

	@Override
	public void onApplicationDeclined(String groupId, String groupName,
			String decliner, String reason) {
	}

	@Override
	public void onInvitationAccpted(String groupId, String inviter,
			String reason) {
	}

	@Override
	public void onInvitationDeclined(String groupId, String invitee,
			String reason) {
	}

	@Override
	public void onUserRemoved(String groupId, String groupName) {
		// 刷新ui
		activity.runOnUiThread(new GroupRemovedRunnable(this, groupId));
	}

	@Override
	public void onGroupDestroy(String groupId, String groupName) {
		// 群被解散
		// 提示用户群被解散,demo省略
	}

}
