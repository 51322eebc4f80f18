package com.quanotor.mudboyparent.views.photoview;

import android.view.View;

/**
 * Told of a tap on the photo itself.
 */
public interface OnPhotoTapListener {
	public void onPhotoTap(View view, float x, float y);
}
