/*
 * Ends the password reset wait. Whichever comes first, the reply or the timeout, hides the reset
 * progress layout, and only a successful reply closes the screen.
 */
package com.quanotor.mudboyparent;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.quanotor.mudboyparent.util.ToastUtil;
import com.quanotor.mudboyparent.network.NetworkController;

/**
 * 32 is the reset reply; 17810 comes 10 s after the request when no reply removed it first.
 */
final class PasswdResetHandler extends Handler {
	final PasswdResetActivity activity;

	PasswdResetHandler(PasswdResetActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case NetworkController.NETWORK_DONE_ON_MODIFY_PWD:
			// Cancels the pending timeout so that it cannot show a second failure toast after this
			// reply.
			removeMessages(17810);
			activity.resetLayout.setVisibility(View.GONE);
			if (msg.arg1 == 0) {
				ToastUtil.getInstance().showToast(activity, R.string.passwd_reset_success, Toast.LENGTH_LONG);
				activity.finish();
			} else {
				ToastUtil.getInstance().showToast(activity, R.string.passwd_reset_failure, Toast.LENGTH_LONG);
			}
			break;
		// A timeout counts as a failure and leaves the screen open.
		case 17810:
			activity.resetLayout.setVisibility(View.GONE);
			ToastUtil.getInstance().showToast(activity, R.string.passwd_reset_failure, Toast.LENGTH_LONG);
			break;
		}
		super.handleMessage(msg);
	}
}
