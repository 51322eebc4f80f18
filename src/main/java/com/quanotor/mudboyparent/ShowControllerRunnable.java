/*
 * Runnable that shows the given media controller each time it runs.
 */
package com.quanotor.mudboyparent;

import android.widget.MediaController;

final class ShowControllerRunnable implements Runnable
{
	final VideoViewActvity activity;
	private final MediaController controller;
	
	ShowControllerRunnable(VideoViewActvity paramActivity, MediaController paramController) {
		activity = paramActivity;
		controller = paramController;
	}
	
	public final void run()
	{
		controller.show();
	}
}
