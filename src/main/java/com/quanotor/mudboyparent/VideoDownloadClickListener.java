package com.quanotor.mudboyparent;

import android.view.View;

/**
 * Each click starts a new VideoDownloadThread for the URL fixed at construction.
 */
final class VideoDownloadClickListener implements View.OnClickListener {
	final VideoViewActvity activity;
	private final String url;
	
	VideoDownloadClickListener(VideoViewActvity paramActivity, String paramURL) {
		super();
		activity = paramActivity;
		url = paramURL;
	}
	
	public final void onClick(View button)
	{
		new VideoDownloadThread(this, this.url).start();
	}
}
