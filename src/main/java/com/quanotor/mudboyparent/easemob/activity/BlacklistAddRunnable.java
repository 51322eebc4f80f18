/*
 * Adds one user to the chat SDK's blacklist, then posts a success or failure runnable to the
 * activity's UI thread. Either one closes the shared progress dialog and shows a toast, reaching
 * the activity through this runnable's activity field.
 */
package com.quanotor.mudboyparent.easemob.activity;

import android.app.ProgressDialog;

import com.easemob.chat.EMContactManager;
import com.easemob.exceptions.EaseMobException;

final class BlacklistAddRunnable implements Runnable {
	private final ProgressDialog dialog;
	private final String username;

	BlacklistAddRunnable(ChatActivity activity, String username,
			ProgressDialog dialog) {
		this.activity = activity;
		this.username = username;
		this.dialog = dialog;
	}

	@Override
	public final void run() {
		try {
			EMContactManager.getInstance().addUserToBlackList(username, false);
			activity.runOnUiThread(new BlacklistSuccessRunnable(this, dialog));
		} catch (EaseMobException e) {
			e.printStackTrace();
			activity.runOnUiThread(new BlacklistFailureRunnable(this, dialog));
		}

	}

	final ChatActivity activity;
}
