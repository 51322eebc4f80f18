package com.quanotor.mudboyparent;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.quanotor.mudboyparent.easemob.EasemobLoginHelper;
import com.quanotor.mudboyparent.util.ToastUtil;
import com.quanotor.mudboyparent.network.NetworkController;

/**
 * 16 is the login or register reply; 0 and 1 are the chat login's result from onAuthResult.
 */
final class RegisterHandler extends Handler {
	final RegisterActivity activity;

	RegisterHandler(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case NetworkController.NETWORK_DONE_ON_USER_REGIST_LOGIN:
			// A refused login keeps the screen; the server's message was shown already.
			if (msg.arg1 == 0) {
				EasemobLoginHelper.getInstance().setAuthCallback(activity);
				EasemobLoginHelper.getInstance().login(activity.usernameField.getText().toString(), "quanotor");
			} else {
				activity.loadingView.setVisibility(View.GONE);
			}
			break;
		case 0:
			activity.loadingView.setVisibility(View.GONE);
			activity.onLoginSuccess();
			break;
		case 1:
			activity.loadingView.setVisibility(View.GONE);
			ToastUtil.getInstance().showToast(activity, activity.getString(R.string.im_login_error) + ":" + msg.obj, Toast.LENGTH_LONG);
			break;
		}
		super.handleMessage(msg);
	}
}
