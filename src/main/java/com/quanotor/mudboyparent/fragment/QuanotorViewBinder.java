/*
 * Custom binding for QuanotorListFragment's rows. It loads the head image as a thumbnail and
 * colours the state label by comparing its text with the fragment's state names.
 */
package com.quanotor.mudboyparent.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.quanotor.mudboyparent.R;
import com.quanotor.mudboyparent.easemob.ImageLoader;
import com.quanotor.mudboyparent.upload.UploadTask;

final class QuanotorViewBinder implements SimpleAdapter.ViewBinder
{
	final QuanotorListFragment fragment;

	QuanotorViewBinder(QuanotorListFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public boolean setViewValue(View view, Object data, String textRepresentation)
	{
		if (view.getId() == R.id.quanotor_head)
		{
			// The stored head URL is turned into its thumbnail URL before loading, with icon_head
			// as the placeholder.
			String url = UploadTask.toThumbnailUrl((String) data);
			ImageLoader.display(fragment.getActivity(), url, R.drawable.icon_head, (ImageView) view, null);
			// Returning true means SimpleAdapter does no default binding for the image view.
			return true;
		}
		else if (view.getId() == R.id.quanotor_state)
		{
			// Matching is by display text: stateNames[0] gets the waiting style, stateNames[3] the
			// done style, and any other text the default style. The colours are static fields, 0
			// until onActivityCreated has run once.
			if (((String) data).equals(fragment.stateNames[0]))
			{
				((TextView) view).setTextColor(QuanotorListFragment.waitingColor);
				((TextView) view).setBackgroundResource(R.drawable.quanotor_state_bg_waiting);
			}
			else if (((String) data).equals(fragment.stateNames[3]))
			{
				((TextView) view).setTextColor(QuanotorListFragment.doneColor);
				((TextView) view).setBackgroundResource(R.drawable.quanotor_state_bg_done);
			}
			else
			{
				((TextView) view).setTextColor(QuanotorListFragment.defaultColor);
				((TextView) view).setBackgroundResource(R.drawable.quanotor_state_bg_default);
			}
		}
		// False lets SimpleAdapter still set the state and title text after the colours are
		// applied.
		return false;
	}
}
