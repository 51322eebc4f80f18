package com.quanotor.mudboyparent.fragment;

/**
 * Runs the fragment's logout; ChatLogoutCallback posts it to the UI thread.
 */
final class LogoutTask implements Runnable {
	final ChatLogoutCallback	callback;
	
	LogoutTask(ChatLogoutCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public final void run() {
		this.callback.fragment.logout();
	}
}
