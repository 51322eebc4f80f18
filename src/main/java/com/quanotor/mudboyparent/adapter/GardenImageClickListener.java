/*
 * Forwards a tap on a link row to the adapter's listener as the message title and its first image
 * URL. It does nothing without a listener, or when the image list is null or empty.
 */
package com.quanotor.mudboyparent.adapter;

import android.view.View;

import com.quanotor.mudboyparent.databeans.GardenMessageInfo;

final class GardenImageClickListener implements View.OnClickListener {
	final GardenMessageAdapter owner;
	private final GardenMessageInfo info;
	
	GardenImageClickListener(GardenMessageAdapter messageAdapter, GardenMessageInfo messageInfo) {
		owner = messageAdapter;
		info = messageInfo;
	}

	@Override
	public final void onClick(View v) {
		if (owner.listener != null && info.getImageList() != null && info.getImageList().size() > 0) {
			owner.listener.onImageClick(info.getTitle(), info.getImageList().get(0));
		}
	}
	
}
