/*
 * Caches a feedback group row's badge, title and arrow views, plus the adapter that created the
 * holder.
 */
package com.quanotor.mudboyparent.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class FeedbackGroupHolder {
	final FeedbackExpandableAdapter adapter;

	FeedbackGroupHolder(FeedbackExpandableAdapter adapter) {
		this.adapter = adapter;
	}

	ImageView badgeView;
	TextView titleView;
	ImageView arrowView;
}
