/*
 * Buffering listener that hides the video screen's control bar once any buffered percentage above
 * 0 is reported. A report of 0 leaves the bar as it is.
 */
package com.quanotor.mudboyparent;

import android.media.MediaPlayer;
import android.view.View;

final class VideoBufferingListener implements MediaPlayer.OnBufferingUpdateListener {
	final VideoViewActvity activity;
	
	VideoBufferingListener(VideoViewActvity paramActivity) {
		super();
		activity = paramActivity;
	}
	
	public final void onBufferingUpdate(MediaPlayer mp, int percent)
	{
		if(percent > 0)
		{
			activity.controlBar.setVisibility(View.GONE);
		}
	}
}
