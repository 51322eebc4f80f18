/*
 * Update button of the mandatory prompt. It replaces the prompt with a non-cancelable progress
 * dialog that has a cancel button. It then hands the dialog's bar and text to the prompter for
 * DownloadHandler and starts a DownloadThread on the version's APK URL.
 */
package com.quanotor.mudboyparent.update;

import android.content.Context;
import android.view.View;

import com.quanotor.mudboyparent.R;
import com.quanotor.mudboyparent.databeans.VersionInfo;
import com.quanotor.mudboyparent.views.ActionDialog;

final class ForceUpdateListener implements View.OnClickListener
{
	final UpdatePrompter prompter;
	private final Context context;
	private final VersionInfo versionInfo;
	
	ForceUpdateListener(UpdatePrompter prompter, Context context, VersionInfo versionInfo)
	{
		this.prompter = prompter;
		this.context = context;
		this.versionInfo = versionInfo;
	}
	
	public final void onClick(View v)
	{
		prompter.dialog.dismiss();
		prompter.dialog = null;
		try 
		{
			prompter.dialog = new ActionDialog(context);
			prompter.dialog.setTitle(R.string.btn_updating);
			prompter.dialog.setCancelable(false);
			prompter.dialog.showProgress();
			prompter.dialog.setNegativeButton(R.string.btn_cancel, new CancelDownloadListener(prompter));
			prompter.dialog.show();
			
			// These must be set before progress messages arrive, because DownloadHandler uses them
			// without checks.
			prompter.progressBar = prompter.dialog.getProgressBar();
			prompter.progressText = prompter.dialog.getProgressText();
		} 
		catch (Exception ex) 
		{	
			ex.printStackTrace();
		}
		// Runs even when building the dialog threw, so the download can go ahead with no visible
		// dialog.
		new DownloadThread(prompter, versionInfo.getAppUrl()).start();
	}
}
