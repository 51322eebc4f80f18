package com.quanotor.mudboyparent;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.quanotor.mudboyparent.util.ToastUtil;
import com.quanotor.mudboyparent.network.NetworkController;

/**
 * Shows the receipts of a message once they arrive: both groups expanded, the unread and read
 * counts of children and of teachers, and an empty note for a group without anyone.
 */
final class ReceiptHandler extends Handler {
	final ReceiptActivity activity;

	ReceiptHandler(ReceiptActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case NetworkController.NETWORK_DONE_ON_GET_INFO_FEEDBACK_LIST:
			if (msg.arg1 != 0) {
				ToastUtil.getInstance().showToast(activity, R.string.get_info_failure, Toast.LENGTH_LONG);
			}
			activity.adapter.notifyDataSetChanged();
			for (int i = 0; i < activity.adapter.getGroupCount(); i++) {
				activity.feedbackList.expandGroup(i);
			}
			activity.showFeedbackCounts(activity.childFeedbacks, activity.childTotalView, activity.childReadView);
			activity.showFeedbackCounts(activity.teacherFeedbacks, activity.teacherTotalView, activity.teacherReadView);
			activity.childEmptyView.setVisibility(activity.childFeedbacks.isEmpty() ? View.VISIBLE : View.GONE);
			activity.teacherEmptyView.setVisibility(activity.teacherFeedbacks.isEmpty() ? View.VISIBLE : View.GONE);
			break;
		}
		super.handleMessage(msg);
	}
}
