/*
 * Spinner adapter for a fixed string array that draws both the closed spinner and its drop-down
 * rows itself. Both views show items[position] centred, at a text size taken in pixels from
 * resources; the closed view uses blue text with right padding, and drop-down rows use black text
 * on a white background. Views are inflated from the platform's simple spinner layouts and reused
 * when the spinner passes one back.
 */
package com.quanotor.mudboyparent.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.quanotor.mudboyparent.R;

public final class StringSpinnerAdapter extends ArrayAdapter<String> {
	private int textSize;
	private int textColor;
	private int dropDownTextColor;
	private int rightPadding = 0;
	private Context context;
	private String[] items;

	public StringSpinnerAdapter(final Context context, final String[] items) {
		super(context, android.R.layout.simple_spinner_item, items);
		this.context = context;
		this.items = items;
		final Resources resources = context.getResources();
		// Read in pixels, so setTextSize below uses COMPLEX_UNIT_PX to avoid scaling the size a
		// second time.
		textSize = resources
				.getDimensionPixelSize(R.dimen.smaller_dialog_text_size);
		dropDownTextColor = resources.getColor(R.color.black);
		textColor = resources.getColor(R.color.blue);
		// The right padding reuses the text-size dimension.
		rightPadding = resources
				.getDimensionPixelSize(R.dimen.smaller_dialog_text_size);
	}

	/**
	 * Overrides ArrayAdapter's drop-down view method even without the annotation, so the spinner
	 * calls it for each row of the open list.
	 */
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					android.R.layout.simple_spinner_dropdown_item, parent,
					false);
		}
		final TextView text1Label = (TextView) convertView
				.findViewById(android.R.id.text1);
		text1Label.setText(items[position]);
		text1Label.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		text1Label.setTextColor(dropDownTextColor);
		text1Label.setBackgroundColor(Color.WHITE);
		text1Label.setGravity(Gravity.CENTER);
		return convertView;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					android.R.layout.simple_spinner_item, parent, false);
		}
		final TextView text1Label = (TextView) convertView
				.findViewById(android.R.id.text1);
		text1Label.setText(items[position]);
		text1Label.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		text1Label.setTextColor(textColor);
		text1Label.setPadding(0, 0, rightPadding, 0);
		text1Label.setGravity(Gravity.CENTER);
		return convertView;
	}
}
