/*
 * Caches a thumbnail row's image, overlay frame and badge views for reuse.
 */
package com.quanotor.mudboyparent.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;

final class ThumbnailHolder {
	ImageView thumbnailView;
	FrameLayout overlayFrame;
	ImageView badgeView;
}
