package com.quanotor.mudboyparent;

import android.content.DialogInterface;

/**
 * Negative button of the class choice: closes it and publishes nothing.
 */
final class DismissDialogListener implements DialogInterface.OnClickListener {
	final InfoPublishActivity activity;

	DismissDialogListener(InfoPublishActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
