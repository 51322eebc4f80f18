package com.quanotor.mudboyparent.views.photoview;

import android.view.View;

/**
 * Told of a tap on the view outside the photo.
 */
public interface OnViewTapListener {
	public void onViewTap(View view, float x, float y);
}
