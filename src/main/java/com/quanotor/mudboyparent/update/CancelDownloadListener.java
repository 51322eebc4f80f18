/*
 * Cancel button of the download dialog. It clears the downloader's running flag so the copy loop
 * stops, closes and forgets the dialog, and reports a cancelled finish.
 */
package com.quanotor.mudboyparent.update;

import android.view.View;

final class CancelDownloadListener implements View.OnClickListener
{
	final UpdatePrompter prompter;
	
	CancelDownloadListener(UpdatePrompter prompter)
	{
		this.prompter = prompter;
	}
	
	public final void onClick(View v)
	{
		if(prompter.downloader != null)
		{
			prompter.downloader.running = false;
		}
		prompter.dialog.dismiss();
		prompter.dialog = null;
		if(prompter.callback != null)
		{
			prompter.callback.onFinished(true);
		}
	}
}
