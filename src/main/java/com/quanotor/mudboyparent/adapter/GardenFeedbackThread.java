/*
 * Runs off the UI thread to record a message's feedback state as 1 in FeedbackStore. The server
 * ping runs only on the first thread of an adapter, and its result is kept in the adapter's shared
 * flags, so after a failed ping no later thread writes to the store.
 */
package com.quanotor.mudboyparent.adapter;

import com.quanotor.mudboyparent.databeans.GardenMessageInfo;
import com.quanotor.mudboyparent.db.FeedbackStore;
import com.quanotor.mudboyparent.util.FileUtils;

final class GardenFeedbackThread extends Thread {
	private final GardenMessageInfo info;
	final GardenMessageAdapter owner;
	
	GardenFeedbackThread(GardenMessageAdapter adapter, String threadName, GardenMessageInfo messageInfo) {
		super(threadName);
		owner = adapter;
		info = messageInfo;
	}
	
	@Override
    public final void run() {
		if (!owner.networkChecked) {
			owner.networkAvailable = FileUtils.pingServer(owner.context);
        	owner.networkChecked = true;
		}
		
		if (owner.networkAvailable) {
			FeedbackStore.open(owner.context);
			FeedbackStore.saveState(info.getUUID(), 1, "");
		}
    }
}
