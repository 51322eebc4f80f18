package com.quanotor.mudboyparent;

final class FinishOnUiRunnable implements Runnable {
	final SettingsCallback owner;
	
	FinishOnUiRunnable(SettingsCallback paramCallback) {
		super();
		owner = paramCallback;
	}
	
	public final void run()
	{
		// -1 is Activity.RESULT_OK. It must be set before finish() for the caller to receive it.
		this.owner.activity.setResult(-1);
		this.owner.activity.finish();
	}
}
