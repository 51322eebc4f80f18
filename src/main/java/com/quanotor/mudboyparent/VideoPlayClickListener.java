package com.quanotor.mudboyparent;

import android.view.View;

/**
 * Each click starts a new VideoPlayThread for the URL fixed at construction.
 */
final class VideoPlayClickListener implements View.OnClickListener {
	final VideoViewActvity activity;
	private final String url;
	
	VideoPlayClickListener(VideoViewActvity paramActivity, String paramURL) {
		super();
		activity = paramActivity;
		url = paramURL;
	}
	
	public final void onClick(View button)
	{
		new VideoPlayThread(this, this.url).start();
	}
}
