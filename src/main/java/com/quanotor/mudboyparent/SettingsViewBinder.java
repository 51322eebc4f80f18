/*
 * View binder for the settings list's SimpleAdapter. Each bound value is an Integer resource id: a
 * drawable for image views and a string for text views.
 */
package com.quanotor.mudboyparent;

import android.view.View;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

final class SettingsViewBinder implements SimpleAdapter.ViewBinder {
	final SettingsActivity activity;
	
	SettingsViewBinder(SettingsActivity paramActivity) {
		super();
		activity = paramActivity;
	}
	
	public final boolean setViewValue(View view,
			Object data, String textRepresentation) {
		if(view instanceof ImageView)
		{
			ImageView iv = (ImageView)view;
			// data must be an Integer, or the cast throws.
			iv.setImageResource((Integer)data);
		}
		else if(view instanceof TextView)
		{
			TextView tv = (TextView)view;
			tv.setText((Integer)data);
		}
		else
		{
			// Returning false lets SimpleAdapter bind any other view type by its default rules.
			return false;
		}
		return true;
	}
}
