/*
 * Singleton that caches quanotor infos, a single healthy record and a multi-record healthy list
 * fetched through NetworkController, and relays each reply's success (arg1 0) or failure (arg1 1)
 * to the requesting screen. Screens fetch the healthy record, edit it in place with the
 * updateHealthyInfo overloads, and then send it back with updateQuanotorHealthyInfo. Multi-record
 * replies go to a handler of their own, so other requests that overwrite uiHandler do not redirect
 * them.
 */
package com.quanotor.mudboyparent.network;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.quanotor.mudboyparent.databeans.QuanotorHealthyInfo;
import com.quanotor.mudboyparent.network.beans.GetHealthyInfoResponse;
import com.quanotor.mudboyparent.network.beans.GetQuanotorInfosResponse;
import com.quanotor.mudboyparent.network.beans.GetMultiHealthyInfosResponse;
import com.quanotor.mudboyparent.network.beans.ResponseBase;

import java.util.List;

public class QuanotorManagerController extends BaseController {

	private static QuanotorManagerController controller = new QuanotorManagerController();

	private GetQuanotorInfosResponse mQuanotorInfos;
	private GetHealthyInfoResponse mHealthyInfo;
	private GetMultiHealthyInfosResponse mMultiHealthyInfo;
	private Handler mMultiHealthyHandler;
	/**
	 * Tells whether the last type-based edit changed the record; it is reset when the healthy
	 * record is fetched again.
	 */
	private boolean mHealthyHasModify;

	public QuanotorManagerController() {
		super();
	}

	/**
	 * Treats null and empty as equal: (null, "") gives true, ("", "a") gives false and ("a", "a")
	 * gives true. equals decides only when both strings are non-empty.
	 */
	private boolean stringJugde(String src, String des) {
		if (TextUtils.isEmpty(src) && !TextUtils.isEmpty(des) || TextUtils.isEmpty(des)
				&& !TextUtils.isEmpty(src))
			return false;
		if (TextUtils.isEmpty(src) && TextUtils.isEmpty(des))
			return true;
		return src.equals(des) ? true : false;
	}

	public GetHealthyInfoResponse getHealthyInfo() {
		return mHealthyInfo;
	}

	public void getQuanotorHealthyInfo(Handler uiHandler, String schoolCode, String childCode) {
		this.uiHandler = uiHandler;
		// The cache and the flag are cleared before the request, so getHealthyInfo returns null
		// until a successful reply arrives.
		mHealthyInfo = null;
		mHealthyHasModify = false;
		NetworkController.getInstance().getHealthyInfos(handler, schoolCode, childCode);
	}

	public GetQuanotorInfosResponse getQuanotorInfos(Handler uiHandler, String userName,
			boolean refresh) {
		// On a cache miss or a refresh, the request is sent and null is returned; the screen must
		// call again after the reply message to read the cached value.
		if (refresh || mQuanotorInfos == null) {
			this.uiHandler = uiHandler;
			NetworkController.getInstance().getQuanotorInfos(handler, userName);
			return null;
		}
		return mQuanotorInfos;
	}

	public void getQuanotorMultiHealthyInfo(Handler uiHandler, String schoolCode,
			String childCode, int count) {
		// Stored apart from uiHandler, so only this caller receives the multi-record reply.
		this.mMultiHealthyHandler = uiHandler;
		NetworkController.getInstance()
				.getMultiHealthyInfos(handler, schoolCode, childCode, count);
	}

	public List<QuanotorHealthyInfo> getMultiHealthyInfo() {
		return mMultiHealthyInfo != null ? mMultiHealthyInfo.getQuanotorHealthyInfo()
				: null;
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case NetworkController.NETWORK_DONE_ON_GET_QUANOTOR_INFOS: {
			GetQuanotorInfosResponse response = NetworkController
					.getInstance().getResponse(msg);
			boolean success = NetworkController.getInstance().isResponseOK(response);
			// Each cache keeps a response only on success and becomes null on failure, so a failed
			// refresh also discards older data.
			mQuanotorInfos = success ? response : null;
			callbackWhat(msg.what, success ? 0 : 1, 0);
		}
			break;
		case NetworkController.NETWORK_DONE_ON_GET_HEALTHY_INFOS: {
			GetHealthyInfoResponse response = NetworkController
					.getInstance().getResponse(msg);
			boolean success = NetworkController.getInstance().isResponseOK(response);
			mHealthyInfo = success ? response : null;
			callbackWhat(msg.what, success ? 0 : 1, 0);
		}
			break;
		case NetworkController.NETWORK_DONE_ON_UPDATE_HEALTHY_INFOS: {
			ResponseBase response = NetworkController.getInstance().getResponse(msg);
			boolean success = NetworkController.getInstance().isResponseOK(response);
			callbackWhat(msg.what, success ? 0 : 1, 0);
		}
			break;
		case NetworkController.NETWORK_DONE_ON_GET_MULTI_HEALTHY_INFOS: {
			GetMultiHealthyInfosResponse response = NetworkController
					.getInstance().getResponse(msg);
			boolean success = NetworkController.getInstance().isResponseOK(response);
			mMultiHealthyInfo = success ? response : null;
			if (mMultiHealthyHandler != null)
				mMultiHealthyHandler.sendMessage(mMultiHealthyHandler.obtainMessage(
						msg.what, success ? 0 : 1, 0));
		}
			break;
		default:
			break;
		}

		return false;
	}

	public boolean hasModified() {
		return mHealthyHasModify;
	}

	public void updateHealthyInfo(int status, int type) {
		// Edits the cached record in place, and does nothing when no record is cached. type picks
		// which state setter receives status, following the case labels.
		if (mHealthyInfo != null) {
			QuanotorHealthyInfo healthyInfo = mHealthyInfo.getQuanotorHealthyInfo();
			// The flag is set for every type, including unmatched ones, and only type 0 with an
			// unchanged enter state clears it, so it reflects the last call alone.
			mHealthyHasModify = true;
			switch (type) {
			case 0: {
				if (status == healthyInfo.getEnterState())
					mHealthyHasModify = false;
				healthyInfo.setEnterState(status);
			}
				break;
			case 3: {
				healthyInfo.setBreakfastState(status);
			}
				break;
			case 6: {
				healthyInfo.setDrinkState(status);
			}
				break;
			case 4: {
				healthyInfo.setLunchState(status);
			}
				break;
			case 7: {
				healthyInfo.setMoodState(status);
			}
				break;
			case 8: {
				healthyInfo.setShitState(status);
			}
				break;
			case 2: {
				healthyInfo.setSiestaState(status);
			}
				break;
			case 5: {
				healthyInfo.setSnackState(status);
			}
				break;
			case 1: {
				healthyInfo.setTemperatureState(status);
			}
				break;
			default:
				break;
			}
		}
	}

	public boolean updateHealthyInfo(int status, String description, boolean editable) {
		if (mHealthyInfo != null) {
			QuanotorHealthyInfo healthyInfo = mHealthyInfo.getQuanotorHealthyInfo();
			// When not editable, nothing is written and the result tells whether status or
			// description differ from the cache; the same status with a null versus "" description
			// returns false. When editable, both values are stored and false is returned.
			if (!editable) {
				if (status != healthyInfo.getOverallState()
						|| !stringJugde(description, healthyInfo.getDescription())) {
					return true;
				} else
					return false;
			} else {
				healthyInfo.setOverallState(status);
				healthyInfo.setDescription(description);
			}
		}
		return false;
	}

	public void updateQuanotorHealthyInfo(Handler handlerUi, String schoolCode, String childCode) {
		// Sends the cached record with any local edits. Without a cached record no request goes
		// out and the screen gets no message.
		if (mHealthyInfo != null) {
			this.uiHandler = handlerUi;
			NetworkController.getInstance().updateHealthyInfos(handler, schoolCode, childCode,
					mHealthyInfo.getQuanotorHealthyInfo());
		}
	}

	public static QuanotorManagerController getInstance() {
		return controller;
	}

}
