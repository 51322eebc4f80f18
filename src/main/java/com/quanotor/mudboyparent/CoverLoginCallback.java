/*
 * Update callback for the cover screen: failure shows the retry dialog, and success sends message
 * 0 to the activity handler.
 */
package com.quanotor.mudboyparent;

import com.quanotor.mudboyparent.update.UpdateCallback;

final class CoverLoginCallback implements UpdateCallback{
	final CoverActivity activity;
	CoverLoginCallback(CoverActivity activity){
		this.activity=activity;
	}
	@Override
	public final void onFinished(boolean success) {
		if(!success)activity.showRetryDialog(true);
		else{
			activity.handler.sendEmptyMessage(0);
		}
	}
	
}
