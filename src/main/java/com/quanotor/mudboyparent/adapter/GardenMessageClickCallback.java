/*
 * Receives the GardenMessageInfo of a tapped row in the headline list.
 */
package com.quanotor.mudboyparent.adapter;

import com.quanotor.mudboyparent.databeans.GardenMessageInfo;

public interface GardenMessageClickCallback {
	/** 点击消息项 */
	void onMessageClick(GardenMessageInfo info);
}
