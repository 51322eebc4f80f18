package com.quanotor.mudboyparent.wheelWidget.adapters;

import android.content.Context;

import com.quanotor.mudboyparent.wheelWidget.adapter.ArrayWheelAdapter;

/**
 * The numbers from min to max, each written with the given format.
 */
public class NumericWheelAdapter extends ArrayWheelAdapter {
	private final int min;
	private final int max;
	private final String format;

	public NumericWheelAdapter(Context context, int min, int max, String format) {
		super(context, 0, 0);
		this.min = min;
		this.max = max;
		this.format = format;
	}

	/** Sets the item layout. */
	public void setItemResource(int itemResource) {
		this.itemResource = itemResource;
	}

	@Override
	public int getItemCount() {
		return max - min + 1;
	}

	@Override
	protected CharSequence getItemText(int index) {
		return String.format(format, min + index);
	}
}
