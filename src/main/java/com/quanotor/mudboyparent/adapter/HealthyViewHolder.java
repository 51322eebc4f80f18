package com.quanotor.mudboyparent.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Class holds view widgets for HealthyAdapter.
 * 
 */
final class HealthyViewHolder {
	/**
	 * Views of one row_healty_display row, kept in the row's tag.
	 */
	TextView dateText;
	TextView descriptionText;
	TextView teacherDescText;
	TextView overallStateText;
	TextView breakfastText;
	TextView temperatureText;
	TextView lunchText;
	TextView siestaText;
	TextView snackText;
	TextView moodText;
	TextView drinkText;
	TextView stoolText;
	ImageView avatarImage;
}
