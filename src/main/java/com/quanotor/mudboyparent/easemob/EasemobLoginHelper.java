package com.quanotor.mudboyparent.easemob;

import android.os.Handler;
import android.os.Looper;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;

/**
 * Logs the current user in to the chat server and reports the result, on the main thread, to the
 * screen last registered as the callback.
 */
public final class EasemobLoginHelper {
	private static final EasemobLoginHelper instance = new EasemobLoginHelper();
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private AuthCallback authCallback;

	public static EasemobLoginHelper getInstance() {
		return instance;
	}

	public void setAuthCallback(AuthCallback callback) {
		this.authCallback = callback;
	}

	public void login(String user, String password) {
		EMChatManager.getInstance().login(user, password, new EMCallBack() {
			@Override
			public void onSuccess() {
				report(0, null);
			}

			@Override
			public void onError(int code, String message) {
				report(code, message);
			}

			@Override
			public void onProgress(int progress, String status) {
			}
		});
	}

	private void report(final int resultCode, final String message) {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				if (authCallback != null) {
					authCallback.onAuthResult(resultCode, message);
				}
			}
		});
	}
}
