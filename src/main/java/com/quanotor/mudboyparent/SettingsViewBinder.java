package com.quanotor.mudboyparent;

import android.view.View;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

/**
 * Binds SimpleAdapter cells whose data is an Integer resource id: a drawable for image views, a
 * string for text views.
 */
final class SettingsViewBinder implements SimpleAdapter.ViewBinder {
	final SettingsActivity activity;
	
	SettingsViewBinder(SettingsActivity paramContext) {
		super();
		activity = paramContext;
	}
	
	public final boolean setViewValue(View paramView,
			Object paramData, String paramTextRepresentation) {
		// Returning false for other view types lets SimpleAdapter apply its default binding.
		if(paramView instanceof ImageView)
		{
			ImageView iv = (ImageView)paramView;
			iv.setImageResource((Integer)paramData);
		}
		else if(paramView instanceof TextView)
		{
			TextView tv = (TextView)paramView;
			tv.setText((Integer)paramData);
		}
		else
		{
			return false;
		}
		return true;
	}
}
