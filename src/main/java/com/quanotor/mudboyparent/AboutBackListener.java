/*
 * Click listener that sends any click on its view to the about screen's onBackPressed, so the view
 * acts like the system back key.
 */
package com.quanotor.mudboyparent;

import android.view.View;

final class AboutBackListener implements View.OnClickListener {
	final AboutActivity activity;
	
	AboutBackListener(AboutActivity paramAct) {
		super();
		activity = paramAct;
	}
	
	public final void onClick(View v)
	{
		activity.onBackPressed();
	}
}
