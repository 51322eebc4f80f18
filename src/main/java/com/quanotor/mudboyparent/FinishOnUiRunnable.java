package com.quanotor.mudboyparent;

import android.app.Activity;

final class FinishOnUiRunnable implements Runnable {
	final SettingsCallback owner;
	
	FinishOnUiRunnable(SettingsCallback paramCallback) {
		super();
		owner = paramCallback;
	}
	
	public final void run()
	{
		// RESULT_OK must be set before finish() for the caller to receive it.
		this.owner.activity.setResult(Activity.RESULT_OK);
		this.owner.activity.finish();
	}
}
