/*
 * Fetches on-site adverts with ad list type "1" and sends their statistics updates, passing each
 * reply from NetworkController back to the caller's handler through callbackWhat. Unlike the
 * parenting controller, it caches nothing, so every fetch goes to the server again.
 */
package com.quanotor.mudboyparent.network;

import android.os.Handler;
import android.os.Message;

import com.quanotor.mudboyparent.network.beans.GetADInfosResponse;

/**
 * 现场广告的控制类
 * 
 *
 */
public class SpotAdInfoController extends BaseController {
	private static SpotAdInfoController controller = new SpotAdInfoController();

	public static SpotAdInfoController getInstance() {
		return controller;
	}

	public void getSpotADInfos(Handler handler, String schoolCode, String userName) {
		uiHandler = handler;
		NetworkController.getInstance().getVariosAdList(this.handler, schoolCode, userName, "1");
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		// 接收向服务发出消息的结果
		case NetworkController.NETWORK_DONE_ON_GET_VARIOS_AD_LIST:
			GetADInfosResponse adInfosResp = NetworkController.getInstance().getResponse(msg);
			boolean isAdInfosOK = NetworkController.getInstance().isResponseOK(adInfosResp);
			// Passes the server's advert list straight through on success and null on failure,
			// with result code 0 or 1.
			callbackWhat(msg.what, isAdInfosOK ? 0 : 1, 0, isAdInfosOK ? adInfosResp.getAdInfos() : null);
			break;
		default:
			break;
		}

		return false;
	}

	/**
	 * 更新现场广告的统计数据
	 * 
	 * @param handler
	 * @param schoolCode
	 * @param userName
	 * @param adCode
	 * @param type
	 */
	public void updateSpotADStatistics(Handler handler, String schoolCode, String userName, String adCode,
			String type) {
		uiHandler = handler;
		NetworkController.getInstance().updateSpotAdStatistics(this.handler, schoolCode, userName, adCode, type);
	}
}
