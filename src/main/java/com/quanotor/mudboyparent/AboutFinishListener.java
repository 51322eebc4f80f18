package com.quanotor.mudboyparent;

import com.quanotor.mudboyparent.update.UpdateCallback;

/**
 * The end of an update started from the about page: once the installer was started, the page
 * closes; a cancelled or failed update leaves it open.
 */
final class AboutFinishListener implements UpdateCallback {
	final AboutActivity activity;

	AboutFinishListener(AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFinished(boolean cancel) {
		if (!cancel) {
			activity.finish();
		}
	}
}
