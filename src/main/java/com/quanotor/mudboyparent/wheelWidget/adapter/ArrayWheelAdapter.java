/*
 * Supplies a wheel's rows: subclasses give the count and each item's text, and getView puts that
 * text into the TextView found by itemTextResource inside the itemResource layout. Both ids must
 * be valid before getView runs, and setters may replace the values given to the constructor.
 */
package com.quanotor.mudboyparent.wheelWidget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The items of a wheel: each is the item layout with its text view showing getItemText.
 */
public abstract class ArrayWheelAdapter {
	protected final Context context;
	protected int itemResource;
	protected int itemTextResource;

	protected ArrayWheelAdapter(Context context, int itemResource, int itemTextResource) {
		this.context = context;
		this.itemResource = itemResource;
		this.itemTextResource = itemTextResource;
	}

	public void setItemTextResource(int itemTextResource) {
		this.itemTextResource = itemTextResource;
	}

	public abstract int getItemCount();

	protected abstract CharSequence getItemText(int index);

	public View getView(int index, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// The layout is inflated with attachToRoot false, so the caller adds it to the parent.
			// WheelView passes null, so each call builds a new row.
			convertView = LayoutInflater.from(context).inflate(itemResource, parent, false);
		}
		((TextView) convertView.findViewById(itemTextResource)).setText(getItemText(index));
		return convertView;
	}
}
