/*
 * Wraps a call that refreshes the chat message adapter and selects its last message, so the call
 * can run later.
 */
package com.quanotor.mudboyparent.easemob.activity;

final class ChatListRefreshRunnable implements Runnable {
	final ChatActivity activity;
	ChatListRefreshRunnable(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.messageAdapter.refreshSelectLast();
	}
}
