/*
 * Easemob callback for the settings screen. On success it posts a FinishOnUiRunnable to the UI
 * thread, which finishes the screen with RESULT_OK. Errors and progress reports are ignored.
 */
package com.quanotor.mudboyparent;

import com.easemob.EMCallBack;

final class SettingsCallback implements EMCallBack {
	final SettingsActivity activity;
	
	SettingsCallback(SettingsActivity paramActivity) {
		super();
		activity = paramActivity;
	}
	
	public final void onError(int code, String error)
	{
	}

	public final void onSuccess()
	{
		activity.runOnUiThread(new FinishOnUiRunnable(this));
	}

	public final void onProgress(int progress, String status)
	{
	}
}
