/*
 * Submits feedback when clicked, and empty input only shows a toast. Otherwise the cached user
 * info supplies a child entry. Its school and child codes, the stored user name, a device
 * description and the text go to InfoManagerController.problemFeedback, with activity.handler as
 * the target for the result. Missing user info or an empty child list shows the account-abnormal
 * toast instead.
 */
package com.quanotor.mudboyparent;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.quanotor.mudboyparent.databeans.MultiChildInfo;
import com.quanotor.mudboyparent.util.AppPrefs;
import com.quanotor.mudboyparent.util.ToastUtil;
import com.quanotor.mudboyparent.network.InfoManagerController;
import com.quanotor.mudboyparent.network.UserInfoController;
import com.quanotor.mudboyparent.network.beans.UserInfoResponse;

import java.util.List;

/**
 *提交反馈点击事件
 *
 */
final class FeedbackSubmitListener implements View.OnClickListener{
	final FeedbackActivity activity;
	FeedbackSubmitListener(FeedbackActivity activity){
		this.activity=activity;
	}
	@Override
	public final void onClick(View v) {
		String input=activity.feedbackInput.getText().toString();
		if(TextUtils.isEmpty(input)){
			ToastUtil.getInstance().showToast(activity, R.string.content_not_empty, Toast.LENGTH_LONG);
		}else{
			UserInfoResponse response=UserInfoController.getInstance().getUserInfo();
			if(response!=null){//获取当前编辑的孩子信息
				// getRuleInfos receives the inverse of isParent(), and only the first entry it
				// returns is used.
				boolean parent=!UserInfoController.getInstance().isParent();
				List<MultiChildInfo> infos=response.getRuleInfos(parent);
				if(infos!=null&&infos.size()>0){
					MultiChildInfo info=infos.get(0);
					String userName=AppPrefs.getInstance().getUsername();
					// The device description has the form
					// android:<release>:Manufactor:<manufacturer>_<model>:app
					// Version:<versionName>.
					InfoManagerController.getInstance()
					.problemFeedback(activity.handler, 
							info.getSchoolCode(), userName, info.getChildCode(), 
							"android:"+Build.VERSION.RELEASE+":"+"Manufactor:"+ 
							Build.MANUFACTURER+"_"+Build.MODEL+":app Version:"+
							AppUtils.getVersionName(activity, activity.getPackageName()), 
							input);
				}else{
					ToastUtil.getInstance().showToast(activity, R.string.account_abnormal, Toast.LENGTH_LONG);
				}
			}else{
				ToastUtil.getInstance().showToast(activity, R.string.account_abnormal, Toast.LENGTH_LONG);
			}
		}
		
	}
}
