package com.quanotor.mudboyparent;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.quanotor.mudboyparent.easemob.EasemobLoginHelper;
import com.quanotor.mudboyparent.update.UpdatePrompter;
import com.quanotor.mudboyparent.util.ToastUtil;
import com.quanotor.mudboyparent.network.InfoManagerController;
import com.quanotor.mudboyparent.network.UserInfoController;
import com.quanotor.mudboyparent.network.NetworkController;

/**
 * Runs on this handler's thread and dispatches on msg.what. Values not listed here fall through to
 * the base handler.
 */
final class CoverActivityHandler extends Handler{
	final CoverActivity activity;
	CoverActivityHandler(CoverActivity activity){
		this.activity=activity;
	}
	@Override
	public final void handleMessage(Message msg) {
		switch(msg.what){
		case 0:
			// Once skipped, message 0 does nothing. With no stored name or password it goes
			// to the login screen; otherwise the login result comes back to activity.handler.
			if(!activity.skipped){
				if(TextUtils.isEmpty(activity.userName)){
					activity.enterRegisterLogin();
				}else{//密码为空跳转
					if(TextUtils.isEmpty(activity.userPassword))activity.enterRegisterLogin();
					else{
						UserInfoController.getInstance().userRegistLogin(activity.handler,activity.userName, activity.userPassword, null);
					}
				}
			}
			break;
		case 1:
			activity.checkLoginState();
			break;
		case 3:
			activity.finish();
			break;
		//版本检查结果
		case NetworkController.NETWORK_DONE_ON_GET_VERSION_INFO:
			if(msg.arg1==0){
				// A pending message 0 on activity.handler is dropped, so the startup login waits
				// while the update prompt is shown.
				activity.handler.removeMessages(0);
				new UpdatePrompter(activity, InfoManagerController.getInstance().getVersionInfo(), activity.listener);
			}
			break;
		//登录处理
		case NetworkController.NETWORK_DONE_ON_USER_REGIST_LOGIN:
			// arg1 0 means the login succeeded. Any other value shows a toast and opens the login
			// screen.
			if(msg.arg1 == 0){
				EasemobLoginHelper.getInstance().login(activity.userName, "quanotor");
			}else{
				ToastUtil.getInstance().showToast(activity, R.string.login_error, Toast.LENGTH_LONG);
				activity.enterRegisterLogin();
			}
			break;
		//显示错误信息
		case 2:
			String message = activity.getResources().getString(R.string.im_login_error);
			message+=":"+(String)msg.obj;
			ToastUtil.getInstance().showToast(activity, message, Toast.LENGTH_LONG);
			activity.enterRegisterLogin();
			break;
		}
		super.handleMessage(msg);
	}
}
