/*
 * Turns the server's payment reply into a toast. Only success closes the pay screen, and other
 * message codes are ignored.
 */
package com.quanotor.mudboyparent;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.quanotor.mudboyparent.util.ToastUtil;

final class WxPayHandler extends Handler {
	final WxPayActivity activity;

	WxPayHandler(WxPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == 20480) {		// the server has taken the payment
			// Any nonzero arg1 leaves the screen open.
			if (msg.arg1 == 0) {
				ToastUtil.getInstance().showToast(activity, R.string.card_pay_success_tip, Toast.LENGTH_SHORT);
				activity.finish();
			} else {
				ToastUtil.getInstance().showToast(activity, R.string.card_pay_failure_tip, Toast.LENGTH_SHORT);
			}
		}
	}
}
