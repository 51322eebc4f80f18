/*
 * Closes the category screen on click with finish(), without setting any result.
 */
package com.quanotor.mudboyparent;

import android.view.View;

final class ParentingClassifyCloseListener implements View.OnClickListener {
	final ParentingClassifyActivity activity;

	ParentingClassifyCloseListener(ParentingClassifyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
