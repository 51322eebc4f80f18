/*
 * Handles the two replies of the category screen: the item list, and the updated use count of the
 * tapped item.
 */
package com.quanotor.mudboyparent;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.ArrayList;
import com.quanotor.mudboyparent.network.NetworkController;

final class ParentingClassifyHandler extends Handler {
	final ParentingClassifyActivity activity;

	ParentingClassifyHandler(ParentingClassifyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
			case NetworkController.NETWORK_DONE_ON_GET_P_CLASSIFY_INFO:		// the category's items
				ArrayList list = (ArrayList) msg.obj;
				// A failed reply, a null list and an empty list all end the same way: the loading
				// bar is hidden and the empty view is shown.
				if (msg.arg1 == 0 && list != null && !list.isEmpty()) {
					ParentingClassifyActivity.showClassifyInfos(activity, list);
				} else {
					activity.loadingBar.setVisibility(View.GONE);
					activity.emptyView.setVisibility(View.VISIBLE);
				}
				break;
			case NetworkController.NETWORK_DONE_ON_UPDATE_STATICS_NUM:		// the use count after a tap; onResume shows it
				// Skipped when no item is selected. Otherwise the count arrives as a String in
				// msg.obj and is written into the selected item itself.
				if (msg.arg1 == 0 && activity.selectedInfo != null) {
					activity.selectedInfo.setUsedNum((String) msg.obj);
				}
				break;
		}
	}
}
