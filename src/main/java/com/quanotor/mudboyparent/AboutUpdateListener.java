/*
 * Click listener for the about screen's update button. It starts a version check through the info
 * controller and shows the loading view while the result is pending.
 */
package com.quanotor.mudboyparent;

import android.view.View;

import com.quanotor.mudboyparent.network.InfoManagerController;

final class AboutUpdateListener implements View.OnClickListener {
	final AboutActivity activity;
	
	AboutUpdateListener(AboutActivity paramActivity) {
		super();
		activity = paramActivity;
	}
	
	public final void onClick(View btn)
	{
		switch(btn.getId())
		{
		case R.id.about_update:
			// The version code comes from the package manager and is 0 if the package is not
			// found. The result is delivered to the activity's handler.
			InfoManagerController.getInstance().checkVersionInfo(activity.handler, AppUtils.getVersionCode(activity, activity.getPackageName()), true);
			activity.loadingView.setVisibility(View.VISIBLE);
			break;
		}
	}
}
