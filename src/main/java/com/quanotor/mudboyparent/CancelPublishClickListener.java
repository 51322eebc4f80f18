package com.quanotor.mudboyparent;

import android.view.View;

/**
 * Negative button of the publish confirmation: closes it, so that the next send builds a new one.
 */
final class CancelPublishClickListener implements View.OnClickListener {
	final InfoPublishActivity activity;

	CancelPublishClickListener(InfoPublishActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.confirmDialog.dismiss();
		InfoPublishActivity.clearConfirmDialog(activity, activity.confirmDialog);
	}
}
