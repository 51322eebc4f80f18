/*
 * Caches the child views of one inflated Drabs row. It is stored as the row's tag, so getView can
 * rebind a recycled row without repeating findViewById.
 */
package com.quanotor.mudboyparent.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class DrabsViewHolder {
	TextView timeView;
	ImageView avatarView;
	TextView titleView;
	TextView contentView;
	TextView nicknameView;
	ImageView imageView;
	View videoIconLayout;
	View imageLayout;
	TextView imageCountView;
	View loadingView;
	ImageView thumbView;
	TextView detailView;
	TextView thumbCountView;
	ImageView expandArrow;
	Button deleteButton;
}
