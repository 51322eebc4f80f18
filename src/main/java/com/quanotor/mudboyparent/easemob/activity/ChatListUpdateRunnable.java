/*
 * Wraps a plain refresh of the chat message adapter, with no change of selection, as a Runnable.
 */
package com.quanotor.mudboyparent.easemob.activity;

final class ChatListUpdateRunnable implements Runnable {
	final ChatActivity activity;

	ChatListUpdateRunnable(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.messageAdapter.refresh();
	}
}
