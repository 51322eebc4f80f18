/*
 * Receives ChildHealthFragment's health-record results on the main thread. On success it replaces
 * the fragment's record list and sets the adapter description to the selected child's name.
 */
package com.quanotor.mudboyparent.fragment;

import android.os.Handler;
import android.os.Message;

import com.quanotor.mudboyparent.network.NetworkController;
import com.quanotor.mudboyparent.network.QuanotorManagerController;

final class HealthHandler extends Handler {
	final ChildHealthFragment fragment;
	
	HealthHandler(ChildHealthFragment fragment) {
		this.fragment = fragment;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case NetworkController.NETWORK_DONE_ON_GET_MULTI_HEALTHY_INFOS:
			// An arg1 of 0 marks success. Otherwise the previous records stay shown.
			if (msg.arg1 == 0) {
				fragment.healthyInfos.clear();
				fragment.healthyInfos.addAll(QuanotorManagerController.getInstance().getMultiHealthyInfo());
				fragment.adapter.setDescription(fragment.childInfos.get(fragment.selectedIndex).getChildName());
			}
			break;
		}
		super.handleMessage(msg);
	}

}
