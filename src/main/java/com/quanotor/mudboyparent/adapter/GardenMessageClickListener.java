/*
 * Handles a tap on a garden row's full-text link by passing the message UUID with index -1 to
 * onFeedbackChanged, which keeps it apart from feedback options 0 to 2.
 */
package com.quanotor.mudboyparent.adapter;

import android.view.View;

import com.quanotor.mudboyparent.databeans.GardenMessageInfo;

final class GardenMessageClickListener implements View.OnClickListener {
	final GardenMessageAdapter owner;
	private final GardenMessageInfo info;
	
	GardenMessageClickListener(GardenMessageAdapter messageAdapter, GardenMessageInfo messageInfo) {
		owner = messageAdapter;
		info = messageInfo;
	}

	@Override
	public final void onClick(View v) {
		if (owner.listener != null) {
			owner.listener.onFeedbackChanged(info.getUUID(), -1);
		}
	}
	
}
