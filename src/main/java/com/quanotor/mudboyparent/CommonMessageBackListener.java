/*
 * Click listener that sends any click to the message screen's onBackPressed, which works like the
 * back key.
 */
package com.quanotor.mudboyparent;

import android.view.View;

final class CommonMessageBackListener implements View.OnClickListener {
	final CommonMessageActivity activity;
	
	CommonMessageBackListener(CommonMessageActivity paramActivity)
	{
		super();
		activity = paramActivity;
	}
	
	public final void onClick(View v)
	{
		activity.onBackPressed();
	}
}
