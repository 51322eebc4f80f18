/*
 * Caches one schedule row's views for LocReportAdapter; weekViews holds the seven weekday labels
 * from first to seventh.
 */
package com.quanotor.mudboyparent.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

final class LocReportViewHolder {
	View rowTitle;
	View repeatRow;
	View timeRow;
	ArrayList<TextView> weekViews;
	TextView startView;
	TextView endView;
	Spinner itimeSpinner;
	ImageView removeIcon;
}
