/*
 * Cached views of one garden message row, stored as the row tag; the three option radios share one
 * RadioGroup parent, which getView clears.
 */
package com.quanotor.mudboyparent.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

final class GardenViewHolder {
	TextView titleView;
	TextView timeView;
	GridView imageGrid;
	TextView contentView;
	TextView linkView;
	View feedbackRow;
	Button feedbackButton;
	RadioButton option0Radio;
	RadioButton option1Radio;
	RadioButton option2Radio;
	TextView expandView;
}
