/*
 * Dispatches home screen messages. Message 0 sets backPressCount back to 0, and a spot-ad list
 * result goes to showSpotAd. A successful version check builds an UpdatePrompter from
 * InfoManagerController's version info with a null callback. Network results with a non-zero arg1
 * are dropped without any feedback.
 */
package com.quanotor.mudboyparent;

import android.os.Handler;
import android.os.Message;

import com.quanotor.mudboyparent.network.InfoManagerController;
import com.quanotor.mudboyparent.update.UpdatePrompter;

import java.util.List;
import com.quanotor.mudboyparent.network.NetworkController;

/**
 * 首页消息处理
 */
final class HomeHandler extends Handler{
	final HomeActivity activity;
	HomeHandler(HomeActivity activity){
		this.activity=activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch(msg.what){
		case 0:
			activity.backPressCount = 0;
			break;
		// With arg1 0, obj must be the List of spot ads. Other arg1 values are ignored.
		case NetworkController.NETWORK_DONE_ON_GET_VARIOS_AD_LIST:
			if(msg.arg1==0){
				List infos=(List)msg.obj;
				activity.showSpotAd(infos);
			}
			break;
		//升级结果
		case NetworkController.NETWORK_DONE_ON_GET_VERSION_INFO:
			if(msg.arg1==0){
				new UpdatePrompter(activity, InfoManagerController.getInstance().getVersionInfo(), null);
			}
			break;
		}
		super.handleMessage(msg);
	}
}
