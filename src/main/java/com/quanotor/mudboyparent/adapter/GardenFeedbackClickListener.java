/*
 * Reports the option chosen in a feedback row to the adapter's listener, together with the message
 * UUID.
 */
package com.quanotor.mudboyparent.adapter;

import android.view.View;

import com.quanotor.mudboyparent.databeans.GardenMessageInfo;

final class GardenFeedbackClickListener implements View.OnClickListener {
	final GardenMessageAdapter owner;
	private final GardenViewHolder holder;
	private final GardenMessageInfo info;
	
	GardenFeedbackClickListener(GardenMessageAdapter adapter, GardenViewHolder viewHolder, GardenMessageInfo messageInfo) {
		owner = adapter;
		holder = viewHolder;
		info = messageInfo;
	}

	@Override
	public final void onClick(View v) {
		if (owner.listener != null) {
			// The radios are read at click time. Options 0 and 1 map to their own index, while
			// option 2 and no checked radio both give 2.
			int chosenOption;
			if (holder.option0Radio.isChecked()) {
				chosenOption = 0;
			} else if (holder.option1Radio.isChecked()) {
				chosenOption = 1;
			} else {
				chosenOption = 2;
			}
			owner.listener.onFeedbackChanged(info.getUUID(), chosenOption);
		}
	}
	
}
