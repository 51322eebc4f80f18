/*
 * Turns the downloader's messages into UI work on the handler's thread. A failure shows a toast
 * and ends with a cancelled callback, and progress updates the bar and its text. On completion it
 * posts a follow-up message to itself, and that message launches the package installer for
 * quanotor.apk. It works entirely through UpdatePrompter's package-private fields.
 */
package com.quanotor.mudboyparent.update;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.quanotor.mudboyparent.R;

import java.io.File;

final class DownloadHandler extends Handler
{
	final UpdatePrompter prompter;
	
	DownloadHandler(UpdatePrompter prompter)
	{
		this.prompter = prompter;
	}
	
	// -1: download failed, 1: progress, 2: download finished, 3: install the APK
	@Override
	public final void handleMessage(Message msg)
	{
		// When the handling thread is interrupted the switch is skipped, but super.handleMessage
		// still runs.
		if (!Thread.currentThread().isInterrupted())
	    {
	    	switch (msg.what)
	        {
	        	case -1:
	            {
	            	Toast.makeText(prompter.context, R.string.toast_download_faialed, Toast.LENGTH_SHORT).show();
	            	if(prompter.dialog != null)
	            	{
	            		prompter.dialog.dismiss();
	            	}
	            	if(prompter.callback != null)
					{
						prompter.callback.onFinished(true);
					}
	            	break;
	            }
	            case 1:
	            {
	            	// progressBar and progressText are used without null checks, so an update
	            	// listener must set them before the first progress message arrives.
	            	prompter.progressBar.setProgress(msg.arg1);
	            	prompter.progress = msg.arg1;
	            	// For arg1 = 45 the label becomes the downloading string followed by "45%".
	            	prompter.progressText.setText(prompter.context.getString(R.string.update_downloading)+prompter.progress+"%");
	            	// At 100 percent the dialog closes here, ahead of the finish message, which
	            	// then dismisses it again.
	            	if(prompter.progress == 100 && prompter.dialog != null)
	                {
	                	prompter.dialog.dismiss();                	
	                }
	            	break;
	            }   
	            case 2:   
	            {
	            	// The install is deferred by queueing 3, so the dismiss and onFinished(true)
	            	// run first. The callback later gets onFinished(false) when 3 is handled.
	            	prompter.handler.sendEmptyMessage(3);
	            	if(prompter.dialog != null)
	                {
	                	prompter.dialog.dismiss();                	
	                }
	            	if(prompter.callback != null)
					{
						prompter.callback.onFinished(true);
					}
	            	break;
	            }
	            case 3:   
	            {
	            	if(prompter.callback != null)
					{
						prompter.callback.onFinished(false);
					}
	            	Intent intent = new Intent(Intent.ACTION_VIEW);
	                // NEW_TASK lets startActivity work when context is not an Activity.
	                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	                intent.setDataAndType(Uri.fromFile(new File(Environment.getExternalStorageDirectory(),"quanotor.apk")), 
	                                      "application/vnd.android.package-archive");
	                prompter.context.startActivity(intent);                	
	            	break;
	            }   
	            default:   
	            {  
	            	break;  
	            }  
	        }
	    }
		super.handleMessage(msg);
	}
}
