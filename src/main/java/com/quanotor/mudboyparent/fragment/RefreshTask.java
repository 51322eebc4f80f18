package com.quanotor.mudboyparent.fragment;

/**
 * Runs the fragment's logout; RefreshCallback posts it to the UI thread.
 */
final class RefreshTask implements Runnable {
	final RefreshCallback	callback;
	
	RefreshTask(RefreshCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public final void run() {
		this.callback.fragment.logout();
	}
}
