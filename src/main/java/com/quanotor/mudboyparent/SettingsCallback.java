package com.quanotor.mudboyparent;

import com.easemob.EMCallBack;

/**
 * Ends the settings screen once the EMCallBack call succeeds.
 */
final class SettingsCallback implements EMCallBack {
	final SettingsActivity activity;
	
	SettingsCallback(SettingsActivity paramContext) {
		super();
		activity = paramContext;
	}
	
	/**
	 * Errors and progress are ignored, so on failure the activity stays open.
	 */
	public final void onError(int code, String error)
	{
	}

	public final void onSuccess()
	{
		// runOnUiThread lets this callback be invoked from any thread.
		activity.runOnUiThread(new FinishOnUiRunnable(this));
	}

	public final void onProgress(int arg0, String arg1)
	{
	}
}
