package com.quanotor.mudboyparent;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.quanotor.mudboyparent.util.AppPrefs;
import com.quanotor.mudboyparent.util.ToastUtil;
import com.quanotor.mudboyparent.network.NetworkController;

/**
 * 32 is the change-password reply. On success the new password is stored, so that the next start
 * logs in with it, and the page closes.
 */
final class PassWordModifyHandler extends Handler {
	final PassWordModifyActivity activity;

	PassWordModifyHandler(PassWordModifyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case NetworkController.NETWORK_DONE_ON_MODIFY_PWD:
			if (msg.arg1 == 0) {
				AppPrefs.getInstance().setPassword(activity.newPasswordEdit.getText().toString());
				ToastUtil.getInstance().showToast(activity, R.string.pwd_modify_success, Toast.LENGTH_LONG);
				activity.finish();
			} else {
				ToastUtil.getInstance().showToast(activity, R.string.pwd_modify_failure, Toast.LENGTH_LONG);
			}
			break;
		}
		super.handleMessage(msg);
	}
}
