/*
 * Handles publish-screen messages. A successful publish toasts, dismisses the progress indicator
 * and finishes the activity, while a failed one (non-zero arg1) is ignored here. Message 291
 * dismisses progress, cancels the upload helper if one exists and toasts the failure text.
 */
package com.quanotor.mudboyparent;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.quanotor.mudboyparent.util.ToastUtil;
import com.quanotor.mudboyparent.network.NetworkController;

/**
 * 发布页局部handler
 *
 */
final class InfoPublishHandler extends Handler{
	final InfoPublishActivity activity;
	InfoPublishHandler(InfoPublishActivity activity){
		this.activity=activity;
	}
	@Override
	public final void handleMessage(Message message) {
		switch(message.what){
		//发布成功结果
		case NetworkController.NETWORK_DONE_ON_PUBLISH_MESSAGE:
			if(message.arg1==0){
				ToastUtil.getInstance().showToast(activity, R.string.publish_info_success, Toast.LENGTH_LONG);
				InfoPublishActivity.dismissProgress(activity);
				activity.finish();
			}
			break;
		//上传取消
		case 291:
			InfoPublishActivity.dismissProgress(activity);
			// The null check lets message 291 arrive before any upload helper exists.
			if(activity.uploadHelper!=null)activity.uploadHelper.cancel();
			ToastUtil.getInstance().showToast(activity, R.string.progress_failure, Toast.LENGTH_LONG);
			break;
		}
		super.handleMessage(message);
	}
}
