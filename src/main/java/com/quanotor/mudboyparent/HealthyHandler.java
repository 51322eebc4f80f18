/*
 * Handles, on the thread that owns it, the two health replies of the health manager screen. Loaded
 * data refreshes the adapter from the QuanotorManagerController singleton and is then shown, and a
 * saved record closes the screen. In both cases arg1 0 is success, and any other value only shows
 * a failure toast and leaves the screen open.
 */
package com.quanotor.mudboyparent;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.quanotor.mudboyparent.network.QuanotorManagerController;
import com.quanotor.mudboyparent.util.ToastUtil;
import com.quanotor.mudboyparent.network.NetworkController;

/**
 * 健康管理页局部Handler
 *
 */
final class HealthyHandler extends Handler {
	final QuanotorHealthyManagerActivity activity;

	HealthyHandler(QuanotorHealthyManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		// 128 carries the child's health of the day.
		case NetworkController.NETWORK_DONE_ON_GET_HEALTHY_INFOS:
			if (msg.arg1 == 0) {
				activity.adapter.refreshHealthy(QuanotorManagerController.getInstance().getHealthyInfo());
				QuanotorHealthyManagerActivity.showHealthyInfo(activity);
			} else {
				ToastUtil.getInstance().showToast(activity, R.string.get_info_failure, Toast.LENGTH_LONG);
			}
			break;
		// 144 carries the save result. On success the list learns the child's new enter state.
		case NetworkController.NETWORK_DONE_ON_UPDATE_HEALTHY_INFOS:
			if (msg.arg1 == 0) {
				ToastUtil.getInstance().showToast(activity, R.string.healty_modify_success, Toast.LENGTH_LONG);
				// The state is read back from the controller's singleton, not from the message.
				// The caller gets it as the "state" extra of RESULT_OK.
				int state = QuanotorManagerController.getInstance().getHealthyInfo().getQuanotorHealthyInfo()
						.getEnterState();
				activity.setResult(Activity.RESULT_OK, new Intent().putExtra("state", state));
				activity.finish();
			} else {
				ToastUtil.getInstance().showToast(activity, R.string.healty_modify_failure, Toast.LENGTH_LONG);
			}
			break;
		}
		super.handleMessage(msg);
	}
}
