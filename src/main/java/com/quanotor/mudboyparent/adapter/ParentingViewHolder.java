/*
 * Holds one parenting row's widgets, found once at inflation and reused.
 */
package com.quanotor.mudboyparent.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class ParentingViewHolder {
	ImageView icon;
	TextView title;
	TextView summary;
	View container;
}
