package com.quanotor.mudboyparent.adapter;

import com.quanotor.mudboyparent.databeans.GardenMessageInfo;

public interface GardenItemListener {
	// an image of the message was clicked; index is its position in the image list
	void onMessageClick(GardenMessageInfo messageInfo, int index);

	/**
	 * index is −1 for the full-text link, or 0–2 for the chosen feedback option.
	 */
	void onFeedbackChanged(String uuid, int index);

	/**
	 * url is the message's first image.
	 */
	void onImageClick(String title, String url);
}
