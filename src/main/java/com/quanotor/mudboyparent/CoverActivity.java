/*
 * Splash screen that decides whether the user goes to home, to the guide or to register/login.
 * onCreate registers this activity as the Easemob auth callback and starts a version check.
 * onResume schedules message 0 after 2000 ms, and checkLoginState can deliver it early. On auth
 * success the guide is shown when the stored guide version differs from the current version name;
 * otherwise home opens at once. A failure posts message 2 carrying the error text.
 */
package com.quanotor.mudboyparent;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.easemob.chat.EMChatManager;
import com.quanotor.mudboyparent.update.UpdateCallback;
import com.quanotor.mudboyparent.easemob.AuthCallback;
import com.quanotor.mudboyparent.easemob.EasemobLoginHelper;
import com.quanotor.mudboyparent.network.InfoManagerController;
import com.quanotor.mudboyparent.util.AppPrefs;
import com.quanotor.mudboyparent.views.ActionDialog;
import com.quanotor.mudboyparent.views.GuideActionListener;
import com.quanotor.mudboyparent.views.GuideView;

public class CoverActivity extends Activity implements AuthCallback  , GuideActionListener {

	/**
	 * 免登陆后用户名
	 */
	String userName;
	/**
	 * 免登陆后密码
	 */
	String userPassword;
    /**
     * 引导页面
     */
    GuideView guideView;
    /**
     * 标志已经跳过引导页
     */
    boolean skipped=false;

	@SuppressLint("HandlerLeak")
	Handler handler = new CoverActivityHandler(this);

	UpdateCallback listener = new CoverLoginCallback(this);

	/**
	 * 进入应用首页
	 */
	private void enterHome() {
		// Stored chat conversations are loaded into memory before home starts, and finish keeps
		// back from returning to the cover.
		EMChatManager.getInstance().loadAllConversations();
		Intent intent = new Intent("com.quanotor.mudboyparent.homeactivity");
		this.startActivity(intent);
		finish();
	}

	/**
	 * 重新检查登录状态: a login still waiting (message 0) runs at once; one that ran is not sent again.
	 */
	void checkLoginState() {
		// If message 0 was already delivered, this does nothing.
		if (handler.hasMessages(0)) {
			handler.removeMessages(0);
			handler.sendEmptyMessage(0);
		}
	}

	/**
	 * After the installer was started, when the download's end has sent the login (message 0): go on
	 * (message 1) or leave (message 3).
	 */
	void showRetryDialog(boolean cancelable) {
		final ActionDialog dialog = new ActionDialog(this);
		dialog.setTitle(R.string.prompt);
		dialog.setMessage(R.string.update_go_on);
		dialog.setCancelable(cancelable);
		dialog.setPositiveButton(R.string.ok, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				handler.sendEmptyMessage(1);
			}
		});
		dialog.setNegativeButton(R.string.cancel, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				handler.sendEmptyMessage(3);
			}
		});
		dialog.show();
	}

	/**
	 * 进入注册登录页面
	 */
	void enterRegisterLogin() {
		// finish drops the cover from the back stack.
		this.startActivity(new Intent("com.quanotor.mudboyparent.registerlogin"));
		this.finish();
	}

	/**
	 * 显示引导页面
	 */
	void showGuide() {
		this.guideView = (GuideView) this.findViewById(R.id.v_guide_view);
		this.guideView.setVisibility(View.VISIBLE);
		// The cover image is hidden; the guide's onClick later leads to enterHome.
		this.findViewById(R.id.v_cover_image).setVisibility(View.GONE);
		this.guideView.setListener(this);
	}

	@Override
	public final void onAuthResult(int resultCode, String errorMessage) {
		if ( resultCode == 0 ){
            String versionName = AppUtils.getVersionName(this, getPackageName());
            AppPrefs.getInstance();
            String guideVersion = AppPrefs.getDisplayGuide();
            // A null version name skips the guide and goes straight home.
            if(versionName != null && !versionName.equals(guideVersion)) {
				showGuide();
			} else enterHome();
		} else {
            // The error text travels as the message's obj.
            handler.sendMessage(handler.obtainMessage(2,errorMessage));
		}
	}

    @Override
    public void onClick(){
        enterHome();
    }
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_cover);
		
		this.userName = AppPrefs.getInstance().getUsername();
		this.userPassword = AppPrefs.getInstance().getPassword();
		EasemobLoginHelper.getInstance().setAuthCallback(this);

		// The current version code is sent to the version check, with false as the third argument.
		InfoManagerController.getInstance().checkVersionInfo(handler,AppUtils.getVersionCode(this,this.getPackageName()),false);
		AppPrefs.getInstance().setStartTime(System.currentTimeMillis());
	}

	@Override
	protected void onResume() {
		super.onResume();
        // Removing message 0 first means each resume leaves only one pending, restarting the 2000
        // ms wait.
        this.skipped=false;
        handler.removeMessages(0);
        handler.sendEmptyMessageDelayed(0,2000);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
}
