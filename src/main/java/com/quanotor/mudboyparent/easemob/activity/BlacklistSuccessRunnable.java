/*
 * Runs after a blacklist add returns without an exception. It closes the progress dialog and shows
 * a short success toast, getting the context from the parent runnable's activity.
 */
package com.quanotor.mudboyparent.easemob.activity;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.quanotor.mudboyparent.R;

final class BlacklistSuccessRunnable implements Runnable {
	private final ProgressDialog dialog;

	final BlacklistAddRunnable parent;
	BlacklistSuccessRunnable(BlacklistAddRunnable parent, ProgressDialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	@Override
	public final void run() {
		dialog.dismiss();
		Toast.makeText(parent.activity.getApplicationContext(), R.string.Add_to_the_success, Toast.LENGTH_SHORT).show();
	}

}
