/*
 * Caches the child views of one headline row, so getView can rebind it from the row's tag.
 */
package com.quanotor.mudboyparent.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class HeadlineViewHolder {
	TextView dateView;
	ImageView photoView;
	TextView titleView;
	TextView contentView;
	View itemLayout;
	View timeGapView;
	View dividerView;
}
