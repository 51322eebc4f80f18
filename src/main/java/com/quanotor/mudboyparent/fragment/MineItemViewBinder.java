/*
 * Binds each list row. Every value is an Integer resource id, set as the image of an ImageView or
 * as the string text of a TextView.
 */
package com.quanotor.mudboyparent.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

final class MineItemViewBinder implements SimpleAdapter.ViewBinder
{
	final MinePageFragment fragment;

	MineItemViewBinder(MinePageFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public boolean setViewValue(View view, Object data, String textRepresentation)
	{
		boolean bind = false;
		if (view instanceof ImageView)
		{
			((ImageView)view).setImageResource((Integer)data);
			bind = true;
		}
		else if (view instanceof TextView)
		{
			((TextView)view).setText((Integer)data);
			bind = true;
		}
		// Returning false hands any other view back to SimpleAdapter.
		return bind;
	}
}
