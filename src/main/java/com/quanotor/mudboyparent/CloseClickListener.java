/*
 * Closes the monitor video screen when its view is clicked, by finishing the activity.
 */
package com.quanotor.mudboyparent;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
	final MonitorVideoActvity activity;

	CloseClickListener(MonitorVideoActvity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
