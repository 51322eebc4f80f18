/*
 * Singleton that forwards card, version, drabs, publish and feedback requests to NetworkController
 * with its own handler, and turns each reply into a message for the calling screen, with arg1 0
 * for success and 1 for failure. Every request method first stores the caller's handler in the
 * shared uiHandler, so replies go to whichever screen called last; version replies go to
 * versionHandler instead. Successful replies also refresh cached state, such as the paged drabs
 * list, published messages, version data and feedback lists, which screens read through the
 * getters after the message arrives.
 */
package com.quanotor.mudboyparent.network;

import android.os.Handler;
import android.os.Message;

import com.quanotor.mudboyparent.databeans.DrabsInfo;
import com.quanotor.mudboyparent.databeans.GardenMessageInfo;
import com.quanotor.mudboyparent.databeans.InfoFeedbackInfo;
import com.quanotor.mudboyparent.databeans.VersionInfo;
import com.quanotor.mudboyparent.network.beans.CardApplyResponse;
import com.quanotor.mudboyparent.network.beans.DrabThumbsResponse;
import com.quanotor.mudboyparent.network.beans.GetDrabsInfosResponse;
import com.quanotor.mudboyparent.network.beans.GetFeedbackUserListResponse;
import com.quanotor.mudboyparent.network.beans.GetPublishInfoResponse;
import com.quanotor.mudboyparent.network.beans.GetVersionInfoResponse;
import com.quanotor.mudboyparent.network.beans.ResponseBase;

import java.util.ArrayList;
import java.util.List;

public class InfoManagerController extends BaseController {

	/**
	 * Created eagerly at class initialisation, so the base constructor's handler binds to the
	 * Looper of the thread that first uses this class.
	 */
	private static InfoManagerController controller = new InfoManagerController();

	/**
	 * Last page requested; obtainDrabsInfos pre-increments it, so after a reset the first request
	 * asks for page 1.
	 */
	private int drabsCurrentPage = 0;
	/**
	 * Taken from each successful drabs reply, and forced to false by a failed reply or a reset.
	 */
	private boolean hasNextDrabs = true;
	/**
	 * Accumulates every page of drabs; only a reset with status -1 clears it.
	 */
	private ArrayList<DrabsInfo> drabsInfos = new ArrayList<DrabsInfo>();
	private ArrayList<GardenMessageInfo> publishInfos = new ArrayList<GardenMessageInfo>();
	/**
	 * Created on the first successful version reply and merged into on later ones; nothing here
	 * clears it.
	 */
	private VersionInfo versionInfo = null;
	/** The screen that asked for the version, which the album page's requests must not take over. */
	private Handler versionHandler;
	private ArrayList<InfoFeedbackInfo> childFeedbackInfos = new ArrayList<InfoFeedbackInfo>();
	private ArrayList<InfoFeedbackInfo> teacherFeedbackInfos = new ArrayList<InfoFeedbackInfo>();

	public InfoManagerController() {
		super();
	}

	public void cardApply(Handler uiHandler, String childName, String cardUniqNo,
			String childNo, String parentMobile, String parentAddress, String relation,
			String remark) {
		// The caller's handler replaces uiHandler before the request goes out, so a reply still
		// pending for an earlier screen is delivered to this one instead.
		this.uiHandler = uiHandler;
		NetworkController.getInstance().cardApply(handler, childName, cardUniqNo,
				childNo, parentMobile, parentAddress, relation, remark);
	}

	public void cardSuccessNotify(Handler uiHandler, String childId, String parentId) {
		this.uiHandler = uiHandler;
		NetworkController.getInstance().cardSuccessNotify(handler, childId, parentId);
	}

	public void checkVersionInfo(Handler uiHandler, int versionCode, boolean showHints) {
		this.uiHandler = uiHandler;
		// The version reply is sent only to versionHandler, which later requests do not overwrite.
		versionHandler = uiHandler;
		NetworkController.getInstance().getVersionInfo(handler, "android", versionCode,
				showHints);
	}

	public void deleteMyDrab(Handler uiHandler, String drabId) {
		this.uiHandler = uiHandler;
		NetworkController.getInstance().deleteMyDrab(handler, drabId);
	}

	/**
	 * The getters return the live lists, so callers see later updates, and any change a caller
	 * makes alters the controller's cache.
	 */
	public ArrayList<InfoFeedbackInfo> getChildFeedbackInfos() {
		return childFeedbackInfos;
	}

	public void getDrabAllthumbsUp(Handler uiHandler, String drabId) {
		this.uiHandler = uiHandler;
		NetworkController.getInstance().getDrabAllthumbsUp(handler, drabId);
	}

	public ArrayList<DrabsInfo> getDrabsInfos() {
		return drabsInfos;
	}

	public void getFeedbackInfoiList(Handler uiHandler, String uuid) {
		this.uiHandler = uiHandler;
		NetworkController.getInstance().getFeedbackInfoiList(handler, uuid);
	}

	public ArrayList<GardenMessageInfo> getPublishInfos() {
		return publishInfos;
	}

	public ArrayList<InfoFeedbackInfo> getTeacherFeedbackInfos() {
		return teacherFeedbackInfos;
	}

	public VersionInfo getVersionInfo() {
		return versionInfo;
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Each case answers with the reply's own what value, so screens match on the same
		// constants.
		switch (msg.what) {
		case NetworkController.NETWORK_DONE_ON_PUBLISH_MESSAGE: {
			// Replies that carry no data only report success as arg1 0 or failure as arg1 1.
			ResponseBase response = NetworkController.getInstance().getResponse(msg);
			callbackWhat(msg.what,
					NetworkController.getInstance().isResponseOK(response) ? 0 : 1, 0);
		}
			break;
		case NetworkController.NETWORK_DONE_ON_PUBLISH_DRABS: {
			ResponseBase response = NetworkController.getInstance().getResponse(msg);
			callbackWhat(msg.what,
					NetworkController.getInstance().isResponseOK(response) ? 0 : 1, 0);
		}
			break;
		case NetworkController.NETWORK_DONE_ON_GET_DRABS_INFOS: {
			GetDrabsInfosResponse response = NetworkController
					.getInstance().getResponse(msg);
			boolean success = NetworkController.getInstance().isResponseOK(response);
			if (success) {
				// On success, hasNextDrabs follows the reply and the page is appended. On failure,
				// paging stops, but drabsCurrentPage keeps the value it was already incremented
				// to.
				hasNextDrabs = response.getHasNextPage();
				setDrabsInfos(response.getDrabsInfo());
			}
			else
				hasNextDrabs = false;
			callbackWhat(msg.what, success ? 0 : 1, 0);
		}
			break;
		case NetworkController.NETWORK_DONE_ON_GET_VERSION_INFO: {
			GetVersionInfoResponse response = NetworkController
					.getInstance().getResponse(msg);
			boolean success = NetworkController.getInstance().isResponseOK(response);
			if (success) {
				// versionInfo is created once and each later successful reply is added into it.
				if (versionInfo == null)
					versionInfo = new VersionInfo();
				versionInfo.add(response.getVersionInfo());
			}
			// versionHandler is assigned only in checkVersionInfo, so that call must come before
			// any version reply.
			versionHandler.sendMessage(versionHandler.obtainMessage(msg.what, success ? 0 : 1, 0));
		}
			break;
		case NetworkController.NETWORK_DONE_ON_GET_PUBLISH_INFO: {
			GetPublishInfoResponse response = NetworkController
					.getInstance().getResponse(msg);
			boolean success = NetworkController.getInstance().isResponseOK(response);
			if (success) {
				List<GardenMessageInfo> list = response.getPublishInfoLists();
				// A successful reply with a null list leaves the previous publishInfos in place;
				// otherwise the list is replaced wholesale.
				if (list != null) {
					publishInfos.clear();
					publishInfos.addAll(list);
				}
			}
			callbackWhat(msg.what, success ? 0 : 1, 0);
		}
			break;
		case NetworkController.NETWORK_DONE_ON_SURVEY_FEEDBACK: {
			ResponseBase response = NetworkController.getInstance().getResponse(msg);
			callbackWhat(msg.what,
					NetworkController.getInstance().isResponseOK(response) ? 0 : 1, 0);
		}
			break;
		case NetworkController.NETWORK_DONE_ON_PROBLEM_FEEDBACK: {
			ResponseBase response = NetworkController.getInstance().getResponse(msg);
			callbackWhat(msg.what,
					NetworkController.getInstance().isResponseOK(response) ? 0 : 1, 0);
		}
			break;
		case 16384: {
			// On success, obj carries the fee total and UUID joined by a bar, for example fee 30
			// and UUID "ab12" give "30|ab12"; on failure, obj is an empty string.
			CardApplyResponse response = (CardApplyResponse) NetworkController
					.getInstance().getResponse(msg);
			boolean success = NetworkController.getInstance().isResponseOK(response);
			callbackWhat(
					msg.what,
					success ? 0 : 1,
					0,
					success ? response.getFeeTotal() + "|" + response.getUUID() : "");
		}
			break;
		case 20480: {
			ResponseBase response = NetworkController.getInstance().getResponse(msg);
			callbackWhat(msg.what,
					NetworkController.getInstance().isResponseOK(response) ? 0 : 1, 0);
		}
			break;
		case NetworkController.NETWORK_DONE_ON_GET_INFO_FEEDBACK_LIST: {
			GetFeedbackUserListResponse response = NetworkController
					.getInstance().getResponse(msg);
			boolean success = NetworkController.getInstance().isResponseOK(response);
			// Both lists are emptied before the success check, so a failed reply leaves them empty
			// rather than stale, and a null sublist in a good reply leaves the matching list
			// empty.
			childFeedbackInfos.clear();
			teacherFeedbackInfos.clear();
			if (success) {
				if (response.getParentFeedbackInfos() != null)
					childFeedbackInfos.addAll(response.getParentFeedbackInfos());
				if (response.getTeacherFeedbackInfos() != null)
					teacherFeedbackInfos.addAll(response.getTeacherFeedbackInfos());
			}
			callbackWhat(msg.what, success ? 0 : 1, 0);
		}
			break;
		case NetworkController.NETWORK_DONE_ON_DRAB_THUMB_UP:
		case NetworkController.NETWORK_DONE_ON_DRAB_THUMBS_PEOPLE: {
			DrabThumbsResponse response = NetworkController
					.getInstance().getResponse(msg);
			// Both cases share one response type. A thumb-up reply yields getAttachDatas, the
			// people query yields getThumbspeople, and obj stays null on failure.
			String result = null;
			boolean success = NetworkController.getInstance().isResponseOK(response);
			if (success) {
				if (NetworkController.NETWORK_DONE_ON_DRAB_THUMB_UP == msg.what)
					result = response.getAttachDatas();
				else
					result = response.getThumbspeople();
			}
			callbackWhat(msg.what, success ? 0 : 1, 0, result);
		}
			break;
		case NetworkController.NETWORK_DONE_ON_DELETE_DRIB: {
			ResponseBase response = NetworkController.getInstance().getResponse(msg);
			callbackWhat(msg.what,
					NetworkController.getInstance().isResponseOK(response) ? 0 : 1, 0);
		}
			break;
		default:
			break;
		}
		return false;
	}

	/**
	 * False right after a reset until a successful drabs reply sets it from the server.
	 */
	public boolean hasNextDrabsInfos() {
		return hasNextDrabs;
	}

	public void infoFeedback(Handler uiHandler, String uuid, String audienceCode,
			String userMobile, String state, String remarks,
			String imageUrl, boolean showHints) {
		this.uiHandler = uiHandler;
		NetworkController.getInstance().infoFeedback(handler, uuid, audienceCode,
				userMobile, state, remarks, imageUrl,
				showHints);
	}

	public void infoFeedbackState(String uuid, String audienceCode, String userMobile,
			int state) {
		// Sends the status as state through infoFeedback, passing a null handler and
		// leaving uiHandler unchanged.
		NetworkController.getInstance().infoFeedback(null, uuid, audienceCode, userMobile,
				String.valueOf(state), null, null, false);
	}

	public void obtainDrabsInfos(Handler uiHandler, int status, String schoolCode,
			List<String> classCodes, String userName) {
		// With no class codes, failure (1024, arg1 1) is sent straight to the given handler. No request
		// is made and uiHandler is not stored.
		if (classCodes == null || classCodes.size() <= 0) {
			uiHandler.sendMessage(uiHandler.obtainMessage(NetworkController.NETWORK_DONE_ON_GET_DRABS_INFOS, 1, 0));
			return;
		}
		this.uiHandler = uiHandler;
		// Status -1 restarts paging: the list is emptied and the page set to 0, so the increment
		// below asks for page 1 with 10 items. Any other status asks for the next page, for
		// example 2 and then 3.
		if (status == -1) {
			drabsInfos.clear();
			drabsCurrentPage = 0;
			hasNextDrabs = false;
		}
		NetworkController.getInstance().getDrabsInfos(handler, schoolCode, classCodes,
				userName, ++drabsCurrentPage, 10);
	}

	public void obtainPublishInfos(Handler uiHandler, String schoolCode, String infoAccount,
			String publisher) {
		this.uiHandler = uiHandler;
		NetworkController.getInstance().getHistoryPublishInfo(handler, schoolCode,
				infoAccount, publisher);
	}

	public void problemFeedback(Handler uiHandler, String schoolCode, String userName,
			String childCode, String phoneInfo, String feedbackContent) {
		this.uiHandler = uiHandler;
		NetworkController.getInstance().problemFeedback(handler, schoolCode, userName,
				childCode, phoneInfo, feedbackContent);
	}

	public void publishDrabsInfo(Handler uiHandler, String schoolCode,
			List<String> classCodes, String publisher, String title,
			String content, List<String> images, String videoPath) {
		this.uiHandler = uiHandler;
		NetworkController.getInstance().publishDrabs(handler, schoolCode,
				classCodes, publisher, title, content, images,
				videoPath);
	}

	public void publishMessageInfo(Handler uiHandler, String schoolCode, List<String> classCodes,
			String infoAccount, GardenMessageInfo info) {
		this.uiHandler = uiHandler;
		NetworkController.getInstance().publishInfo(handler, schoolCode, classCodes, infoAccount,
				info);
	}

	// 将图片列表中的第一个 mp4 文件移出并作为视频路径
	private void setDrabsInfos(List<DrabsInfo> drabsInfos) {
		// Requires a non-null list; each item is appended to the cache after its images are
		// checked for a video.
		for (DrabsInfo info : drabsInfos) {
			if (info.getImages() != null) {
				String temp = null;
				// Only the first name ending in .mp4 becomes the video path; for example [a.jpg,
				// b.mp4, c.mp4] gives video b.mp4 and images [a.jpg, c.mp4].
				for (String imgName : info.getImages()) {
					if (imgName.endsWith(".mp4")) {
						temp = imgName;
						info.setVideoPath(temp);
						break;
					}
				}
				// Removal waits until the for-each loop ends, because removing from the list while
				// iterating over it would throw ConcurrentModificationException.
				if (temp != null)
					info.getImages().remove(temp);
			}
			this.drabsInfos.add(info);
		}
	}

	public void surveyFeedback(Handler uiHandler, String schoolCode, String surveyId,
			int feedback) {
		this.uiHandler = uiHandler;
		NetworkController.getInstance().surveyFeedback(handler, schoolCode, surveyId,
				feedback);
	}

	public void thumbupDrab(Handler uiHandler, String drabId, String schoolCode,
			String userName) {
		this.uiHandler = uiHandler;
		NetworkController.getInstance().thumbupDrab(handler, drabId, schoolCode, userName);
	}

	/**
	 * Screens share this one instance; an object built with the public constructor would have its
	 * own caches and handlers.
	 */
	public static InfoManagerController getInstance() {
		return controller;
	}

}
