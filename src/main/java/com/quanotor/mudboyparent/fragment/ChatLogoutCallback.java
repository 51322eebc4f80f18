/*
 * Completion callback for a chat logout started from MinePageFragment. On success it hands a
 * LogoutTask to the fragment's activity UI thread; errors and progress are ignored.
 */
package com.quanotor.mudboyparent.fragment;

import com.easemob.EMCallBack;

final class ChatLogoutCallback implements EMCallBack {
	final MinePageFragment fragment;
	
	ChatLogoutCallback(MinePageFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onError(int code, String message) {
	}
	
	@Override
	public final void onProgress(int progress, String status) {
	}
	
	@Override
	public final void onSuccess() {
		this.fragment.getActivity().runOnUiThread(new LogoutTask(this));
	}
}
