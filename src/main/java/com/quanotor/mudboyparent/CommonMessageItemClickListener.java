/*
 * Item listener for the topic popup menu. It re-sorts the messages by the chosen topic type and
 * then closes the popup.
 */
package com.quanotor.mudboyparent;

import android.view.View;
import android.widget.AdapterView;

final class CommonMessageItemClickListener implements AdapterView.OnItemClickListener {
	final CommonMessageActivity activity;
	
	CommonMessageItemClickListener(CommonMessageActivity paramActivity)
	{
		super();
		activity = paramActivity;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent,
			View view, int position, long id) {
		if(activity.selectedPosition != position)
		{//Other Item
			activity.selectedPosition = position;
			// Topic types start at 16, so row 0 sorts by type 16 and row 2 by type 18.
			activity.adapter.sortByTopicType(position + 16);
		}
		// The popup closes even when the row already selected is clicked again.
		activity.dismissPopupMenu();
	}
}
