/*
 * Caches the widgets of one health row so getView can reach them through the row's tag instead of
 * repeating findViewById.
 */
package com.quanotor.mudboyparent.adapter;

import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

/**
 * Class holds view widgets for HealthyInfoAdapter.
 * 
 */
final class HealthyInfoViewHolder {
	ImageView icon;
	ImageView arrowIcon;
	TextView title;
	TextView state;
	RadioButton normalButton;
	RadioButton severeButton;
	RadioGroup stateGroup;
	RadioButton noteButton;
	RadioButton mildButton;
}
