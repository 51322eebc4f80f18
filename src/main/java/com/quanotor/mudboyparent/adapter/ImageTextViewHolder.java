/*
 * Cached title, subtitle, and left and right icon views for one list row.
 */
package com.quanotor.mudboyparent.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class ImageTextViewHolder {
	TextView titleText;
	TextView subtitleText;
	ImageView leftIcon;
	ImageView rightIcon;
}
