/*
 * Receives the feedback submission result. When arg1 is 0 it toasts success and finishes the
 * activity. Any other arg1 toasts a failure and leaves the screen open, so the typed text stays
 * there for another try.
 */
package com.quanotor.mudboyparent;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.quanotor.mudboyparent.util.ToastUtil;
import com.quanotor.mudboyparent.network.NetworkController;

/**
 * 反馈页局部Handler
 * 
 */
final class FeedbackHandler extends Handler {
	final FeedbackActivity activity;

	FeedbackHandler(FeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case NetworkController.NETWORK_DONE_ON_PROBLEM_FEEDBACK:
			if (msg.arg1 == 0) {
				ToastUtil.getInstance().showToast(activity,
						R.string.submit_success,
						Toast.LENGTH_LONG);
				activity.finish();
			} else {
				ToastUtil.getInstance().showToast(activity,
						R.string.submit_failure, Toast.LENGTH_LONG);
			}
			break;
		}
		super.handleMessage(msg);
	}
}
