/*
 * Runs on the main thread for MonitorFragment and handles two messages: the monitor login result
 * and the camera status text from CameraSettingsThread. A successful login fills the shared token
 * and signs into the camera SDK. It then builds a Camera for the current monitor and creates a
 * player whose status goes to PlayerStatusCallback. Finally it attaches a fresh video view and
 * starts playback.
 */
package com.quanotor.mudboyparent.fragment;

import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import com.quanotor.mudboyparent.databeans.MonitorSession;
import com.quanotor.mudboyparent.network.NetworkController;
import com.qihoo.jiasdk.CameraVideoView;
import com.qihoo.jiasdk.Qihoo360Camera;
import com.qihoo.jiasdk.entity.Camera;

final class MonitorHandler extends Handler {
	final MonitorFragment fragment;

	MonitorHandler(MonitorFragment fragment) {
		this.fragment = fragment;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case NetworkController.NETWORK_DONE_ON_MONITOR_LOGIN:
			if (msg.arg1 == 0) {
				fragment.monitorSession = (MonitorSession) msg.obj;
				fragment.loginToken.setUid(fragment.monitorSession.getUID());
				fragment.loginToken.setUsid(fragment.monitorSession.getUSID());
				fragment.loginToken.setPushKey(fragment.monitorSession.getPushKey());
				boolean isSuccess = Qihoo360Camera.loginSDK(
                        fragment.loginToken);
				if(isSuccess) {
                    fragment.camera = new Camera();
					fragment.camera.setSn(fragment.currentMonitor.getIpcSn());
					fragment.camera.setSnToken(fragment.monitorSession.getSnToken());
					fragment.cameraPlayer = Qihoo360Camera.createCameraPlayer(
							fragment.camera, new PlayerStatusCallback(
									fragment));
					// Video view spans the screen width at a 16:9 ratio
					DisplayMetrics metrics = new DisplayMetrics();
					fragment.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
					int width = metrics.widthPixels;
					// Integer math rounds down: a 1080 px wide screen gives 1080 * 9 / 16 = 607
					// px.
					int height = width * 9 / 16;
					FrameLayout videoContainer = fragment.videoContainer;
					// A view left from a previous camera is removed, so the container holds one
					// video view at a time.
					if (fragment.cameraVideoView != null) {
						videoContainer.removeAllViews();  
					}
					fragment.cameraVideoView = new CameraVideoView(fragment.activity, null);
					fragment.cameraPlayer.setVideoView(fragment.cameraVideoView);
					FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
							FrameLayout.LayoutParams.MATCH_PARENT, height);
					videoContainer.addView(fragment.cameraVideoView, params);
					fragment.cameraPlayer.startPlay();
                    fragment.controlsView.setVisibility(View.VISIBLE);
					// Settings are fetched only for users who can see the settings text.
					if (fragment.settingsView.getVisibility() == View.VISIBLE) {
						Thread thread = new CameraSettingsThread(this,
								"cameraSettings");
						thread.start();
					}
				}
			} else {
				// A failed login request only hides the loading view, and no player is created.
				fragment.loadingView.setVisibility(View.GONE);
			}
			break;
		case 1:
			String str = (String) msg.obj;
			fragment.settingsView.setText(str);
			// arg1 is the camera's resolution. A value of 1 leaves the quality button unselected
			// and any other value selects it, matching onClick's changeQuality(1) and
			// changeQuality(3).
			if (msg.arg1 == 1) {
				fragment.qualityButton.setSelected(false);
			} else {
				fragment.qualityButton.setSelected(true);
			}
			break;
		}
	}

}
