/*
 * Postpone button of the optional prompt. It reports a cancelled finish, closes the dialog, and
 * records the current time through AppPrefs.setStartTime.
 */
package com.quanotor.mudboyparent.update;

import android.view.View;

import com.quanotor.mudboyparent.util.AppPrefs;

final class PostponeClickListener implements View.OnClickListener
{
	final UpdatePrompter prompter;
	
	PostponeClickListener(UpdatePrompter prompter)
	{
		this.prompter = prompter;
	}
	
	public final void onClick(View v)
	{
		if(prompter.callback != null)
		{
			prompter.callback.onFinished(true);
		}
		prompter.dialog.dismiss();
		prompter.dialog = null;
		
		// The return value is discarded; only the call's effect matters, since setStartTime is
		// static.
		AppPrefs.getInstance();
		AppPrefs.setStartTime(System.currentTimeMillis());
	}
}
