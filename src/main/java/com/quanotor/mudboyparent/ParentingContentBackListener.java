package com.quanotor.mudboyparent;

import android.view.View;

final class ParentingContentBackListener implements View.OnClickListener {
	final ParentingContentActivity activity;

	ParentingContentBackListener(ParentingContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Walks back the web history first, as the back key does.
		activity.onBackPressed();
	}
}
