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
	public final void onItemClick(AdapterView<?> paramAdapterView,
			View paramView, int paramInt, long paramLong) {
		// Clicking the already selected position changes nothing, but the popup is dismissed every
		// time.
		if(activity.selectedPosition != paramInt)
		{//Other Item
			activity.selectedPosition = paramInt;
			activity.adapter.sortByTopicType(paramInt + 16);
		}
		activity.dismissPopupMenu();
	}
}
