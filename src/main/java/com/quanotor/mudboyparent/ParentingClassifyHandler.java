package com.quanotor.mudboyparent;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.ArrayList;

final class ParentingClassifyHandler extends Handler {
	final ParentingClassifyActivity activity;

	ParentingClassifyHandler(ParentingClassifyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
			case 49152:		// the category's items
				ArrayList list = (ArrayList) msg.obj;
				if (msg.arg1 == 0 && list != null && !list.isEmpty()) {
					ParentingClassifyActivity.showClassifyInfos(activity, list);
				} else {
					activity.loadingBar.setVisibility(View.GONE);
					activity.emptyView.setVisibility(View.VISIBLE);
				}
				break;
			case 1536:		// the use count after a tap; onResume shows it
				if (msg.arg1 == 0 && activity.selectedInfo != null) {
					activity.selectedInfo.setUsedNum((String) msg.obj);
				}
				break;
		}
	}
}
