/*
 * Runs after a blacklist add throws. It closes the progress dialog and shows a short failure
 * toast, getting the context from the activity held by the parent runnable.
 */
package com.quanotor.mudboyparent.easemob.activity;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.quanotor.mudboyparent.R;

final class BlacklistFailureRunnable implements Runnable {
	private final ProgressDialog dialog;

	final BlacklistAddRunnable parent;
	BlacklistFailureRunnable(BlacklistAddRunnable parent, ProgressDialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	@Override
	public final void run() {
		dialog.dismiss();
		Toast.makeText(parent.activity.getApplicationContext(), R.string.Add_failed, Toast.LENGTH_SHORT).show();
	}

}
