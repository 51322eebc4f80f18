/*
 * Click listener that toggles the video screen's orientation on every click.
 */
package com.quanotor.mudboyparent;

import android.view.View;

final class VideoRefreshListener implements View.OnClickListener {
	final VideoViewActvity activity;
	
	VideoRefreshListener(VideoViewActvity paramActivity) {
		super();
		activity = paramActivity;
	}
	
	public final void onClick(View v)
	{
		activity.toggleOrientation();
	}
}
