package com.quanotor.mudboyparent;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 监听系统键: the Home key leaves the app, which reports the activity as the second Back does.
 */
final class CloseDialogReceiver extends BroadcastReceiver {
	final HomeActivity activity;

	CloseDialogReceiver(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if ("homekey".equals(intent.getStringExtra("reason"))) {
			activity.reportActivity();
		}
	}
}
