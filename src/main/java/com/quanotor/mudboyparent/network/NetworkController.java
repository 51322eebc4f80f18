/*
 * Builds each server request the parent app sends and routes the replies back to whoever asked.
 * Each public request method fills a new request bean with several things: the caller's Handler, a
 * retry count of one, the application context, the class the reply should be parsed into, a
 * response-type code and a full URL. It then passes the bean to Requester together with this
 * singleton's own handler. Messages reaching this controller go through handleMessage, which
 * toasts failures when the request allows it and forwards a copy to the caller's Handler. The
 * caller then reads the typed result with getResponse.
 */
package com.quanotor.mudboyparent.network;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.quanotor.mudboyparent.MainApplication;
import com.quanotor.mudboyparent.R;
import com.quanotor.mudboyparent.databeans.GardenMessageInfo;
import com.quanotor.mudboyparent.databeans.QuanotorHealthyInfo;
import com.quanotor.mudboyparent.util.ToastUtil;
import com.quanotor.mudboyparent.network.beans.CardApplyRequest;
import com.quanotor.mudboyparent.network.beans.CardApplyResponse;
import com.quanotor.mudboyparent.network.beans.DrabThumbsResponse;
import com.quanotor.mudboyparent.network.beans.GetADInfosResponse;
import com.quanotor.mudboyparent.network.beans.GetContactsRequest;
import com.quanotor.mudboyparent.network.beans.GetDrabsInfosRequest;
import com.quanotor.mudboyparent.network.beans.GetDrabsInfosResponse;
import com.quanotor.mudboyparent.network.beans.GetFeedbackUserListRequest;
import com.quanotor.mudboyparent.network.beans.GetFeedbackUserListResponse;
import com.quanotor.mudboyparent.network.beans.GetHealthyInfoRequest;
import com.quanotor.mudboyparent.network.beans.GetHealthyInfoResponse;
import com.quanotor.mudboyparent.network.beans.GetMonitorInfoRequest;
import com.quanotor.mudboyparent.network.beans.GetMonitorInfoResponse;
import com.quanotor.mudboyparent.network.beans.GetQuanotorInfosResponse;
import com.quanotor.mudboyparent.network.beans.GetMultiHealthyInfosResponse;
import com.quanotor.mudboyparent.network.beans.GetParentContactsResponse;
import com.quanotor.mudboyparent.network.beans.GetParentingClassifyInfosRequest;
import com.quanotor.mudboyparent.network.beans.GetParentingClassifyInfosResponse;
import com.quanotor.mudboyparent.network.beans.GetParentingInfosRequest;
import com.quanotor.mudboyparent.network.beans.GetParentingInfosResponse;
import com.quanotor.mudboyparent.network.beans.GetPublishInfoRequest;
import com.quanotor.mudboyparent.network.beans.GetPublishInfoResponse;
import com.quanotor.mudboyparent.network.beans.GetTeacherContactsResponse;
import com.quanotor.mudboyparent.network.beans.GetTeacherInfoResponse;
import com.quanotor.mudboyparent.network.beans.GetVariosADRequest;
import com.quanotor.mudboyparent.network.beans.GetVersionInfoRequest;
import com.quanotor.mudboyparent.network.beans.GetVersionInfoResponse;
import com.quanotor.mudboyparent.network.beans.InfoFeedbackRequest;
import com.quanotor.mudboyparent.network.beans.PaySuccessRequest;
import com.quanotor.mudboyparent.network.beans.ProblemSubmitRequest;
import com.quanotor.mudboyparent.network.beans.PublishDrabsRequest;
import com.quanotor.mudboyparent.network.beans.PublishInfoRequest;
import com.quanotor.mudboyparent.network.beans.RequestBase;
import com.quanotor.mudboyparent.network.beans.ResUsedResponse;
import com.quanotor.mudboyparent.network.beans.ResponseBase;
import com.quanotor.mudboyparent.network.beans.SpotAdStatisticsRequest;
import com.quanotor.mudboyparent.network.beans.SurveySubmitRequest;
import com.quanotor.mudboyparent.network.beans.UpdateActivityDegreeRequest;
import com.quanotor.mudboyparent.network.beans.UpdateHealthyInfoRequest;
import com.quanotor.mudboyparent.network.beans.UserChildHeaderPhotoRequest;
import com.quanotor.mudboyparent.network.beans.UserHeaderPhotoRequest;
import com.quanotor.mudboyparent.network.beans.UserInfoRequest;
import com.quanotor.mudboyparent.network.beans.UserInfoResponse;

import java.util.List;

/**
 * Singleton. The private constructor and the eagerly built instance mean every caller shares one
 * controller, and so one reply handler for all requests sent from here.
 */
public class NetworkController extends BaseController {
	
	/**
	 * Created when the class loads, so getInstance never returns null and needs no locking. Every
	 * request method passes this instance's handler to Requester, never the caller's own Handler.
	 */
	private static NetworkController controller = new NetworkController();

	/**网络请求重连次数*/
	private static final int NETWORK_RETRY_TIMES = 1;
	
	/**请求超时时间*/
	public final static int REQUEST_TIMEOUT_TIME = 30 * 1000;
	
	/**失败*/
	public final static int FAILURE = 1;
	
	/**成功*/
	public final static int SUCCESS = 0;
	
	/**连接服务器异常*/
	public final static int CONNECT_SERVER_ERROR = 999999;
	
	/**服务器成功返回码*/
	public final static String RESPONSE_CODE_OK = "0";
	
	/**注册登录*/
	public final static int NETWORK_DONE_ON_USER_REGIST_LOGIN = 16;
	
	/**更换头像*/
	public final static int NETWORK_DONE_ON_ADD_HEAD_PHOTO = 48;
	
	/**修改密码*/
	public final static int NETWORK_DONE_ON_MODIFY_PWD = 32;
	
	/**更换儿童头像*/
	public final static int NETWORK_DONE_ON_MODIFY_CHILD_HEAD_PHOTO = 64;
	
	/**获取通讯录*/
	public final static int NETWORK_DONE_ON_GET_PARENT_CONTACTS = 80;
	
	/**获取通讯录*/
	public final static int NETWORK_DONE_ON_GET_TEACHER_CONTACTS = 96;
	
	/**获取园长信息*/
	public final static int NETWORK_DONE_ON_GET_QUANOTOR_INFOS = 112;
	
	/**获取健康信息*/
	public final static int NETWORK_DONE_ON_GET_HEALTHY_INFOS = 128;
	
	/**更新健康信息*/
	public final static int NETWORK_DONE_ON_UPDATE_HEALTHY_INFOS = 144;
	
	/**获取原创信息*/
	public final static int NETWORK_DONE_ON_GET_PUBLISH_INFO = 2048;
	/**发表消息*/
	public final static int NETWORK_DONE_ON_PUBLISH_MESSAGE = 256;
	
	/**获取多条健康信息*/
	public final static int NETWORK_DONE_ON_GET_MULTI_HEALTHY_INFOS = 768;
	
	/**获取涂鸦*/
	public final static int NETWORK_DONE_ON_GET_DRABS_INFOS = 1024;
	
	/**发表涂鸦*/
	public final static int NETWORK_DONE_ON_PUBLISH_DRABS = 512;
	
	/**获取老师信息*/
	public final static int NETWORK_DONE_ON_GET_TEACHER_INFO = 2304;
	
	/**获取版本信息*/
	public final static int NETWORK_DONE_ON_GET_VERSION_INFO = 1792;
	
	/**获取广告信息*/
	public final static int NETWORK_DONE_ON_GET_VARIOS_AD_LIST = 32768;
	/**更新使用次数*/
	public final static int NETWORK_DONE_ON_UPDATE_STATICS_NUM = 1536;
	
	/**提交问题反馈*/
	public static final int NETWORK_DONE_ON_PROBLEM_FEEDBACK = 12288;
	/**提交问调查卷反馈*/
	public static final int NETWORK_DONE_ON_SURVEY_FEEDBACK = 4096;
	/**广告幕布前台资源使用统计*/
	public static final int NETWORK_DONE_ON_SPOT_AD_STATISTICS = 36864;
	/**发送点击任务按钮通知及退出通知*/
	public static final int NETWORK_DONE_ON_INFO_FEEDBACK = 24576;
	/**获取资源点赞人*/
	public static final int NETWORK_DONE_ON_GET_INFO_FEEDBACK_LIST = 28672;
	/**点赞*/
	public static final int NETWORK_DONE_ON_DRAB_THUMB_UP = 40960;
	/**监察员登录*/
	public static final int NETWORK_DONE_ON_MONITOR_LOGIN = 57344;
	/**点赞人列表*/
	public static final int NETWORK_DONE_ON_DRAB_THUMBS_PEOPLE = 45056;
	/**删除涂鸦*/
	public static final int NETWORK_DONE_ON_DELETE_DRIB = 53248;
	
	/**
	 * Response-type code for getParentingClassifyInfo. All 32 NETWORK_DONE_ON_ codes here are
	 * distinct, and none equals CONNECT_SERVER_ERROR, the one msg.what value that handleMessage
	 * drops without forwarding. Keep new codes apart from both.
	 */
	public static final int NETWORK_DONE_ON_GET_P_CLASSIFY_INFO = 49152;
	
	/**
	 * Response-type code for getParentingInfos.
	 */
	public static final int NETWORK_DONE_ON_GET_PARENTING_INFOS = 1280;
	
	/**
	 * Response-type code for updateActivityDegree. That reply is never forwarded, because its
	 * request carries no Handler.
	 */
	public static final int NETWORK_DONE_ON_ACTIVITY_DEGREE = 8192;
	
	/**
	 * Response-type code for cardApply, whose reply is parsed into CardApplyResponse.
	 */
	public static final int NETWORK_DONE_ON_CARD_APPLY = 16384;
	
	/**
	 * Response-type code for cardSuccessNotify, whose reply is parsed only as a plain
	 * ResponseBase.
	 */
	public static final int NETWORK_DONE_ON_CARD_PAY_SUCCESS = 20480;
	
	/**注册登录集合*/
	private static final String SUB_URL_USER_REGIST = "/quanotor/api/user/reglog";
	
	/**更换头像*/
	private static final String SUB_URL_ADD_HEAD_PHOTO = "/quanotor/api/user/headphoto";
	
	/**修改密码*/
	private static final String SUB_URL_MODIFY_PWD = "/quanotor/api/user/changepwd";
	
	/**修改孩子头像*/
	private static final String SUB_URL_MODIFY_CHILD_HEAD_PHOTO = "/quanotor/api/user/childheadphoto";
	
	/**获取通讯录*/
	private static final String SUB_URL_GET_PARENT_CONTACTS = "/quanotor/api/user/parentcontacts";
	
	/**获取老师通讯录*/
	private static final String SUB_URL_GET_TEACHER_CONTACTS = "/quanotor/api/user/teachercontacts";
	
	/**获取园长信息*/
	private static final String SUB_URL_GET_QUANOTOR_INFOS = "/quanotor/api/user/mudboyinfos";
	
	/**获取健康信息*/
	private static final String SUB_URL_GET_HEALTHY_INFOS = "/quanotor/api/user/thedayhealthyinfos";
	
	/**更新健康信息*/
	private static final String SUB_URL_UPDATE_HEALTHY_INFOS = "/quanotor/api/user/updatehealthyinfos";
	
	/**获取原创信息*/
	private static final String SUB_URL_GET_PUBLISH_INFO = "/quanotor/api/user/gethistoryinfos";
	
	/**发表消息*/
	private static final String SUB_URL_PUBLISH_MESSAGE = "/quanotor/api/user/infopublish";
	
	/**发布公告*/
	private static final String SUB_URL_PUBLISH_ANNOUNCEMENT = "/quanotor/api/user/announcementpublish";
	
	/**获取多条健康信息*/
	private static final String SUB_URL_GET_MULTI_HEALTHY_INFOS = "/quanotor/api/user/multihealthyinfos";
	
	/**获取涂鸦*/
	private static final String SUB_URL_GET_DRABS_INFOS = "/quanotor/api/user/drabsinfos";
	
	/**发表涂鸦*/
	private static final String SUB_URL_PUBLISH_DRABS = "/quanotor/api/user/drabspublish";
	
	/**获取版本信息*/
	private static final String SUB_URL_GET_VERSION_INFO = "/quanotor/api/user/versioninfo";
	
	/**获取广告信息*/
	private static final String SUB_URL_GET_VARIOS_AD_LIST = "/quanotor/api/user/adinfos";
	
	/**获取老师信息*/
	private static final String SUB_URL_GET_TEACHER_INFO = "/quanotor/api/user/getteacherinfo";
	
	/**用来提交使用统计*/
	private static final String SUB_URL_UPDATE_STATICS_NUM = "/quanotor/api/user/resstatistics";
	
	
	/**提交问题反馈*/
	private static final String SUB_URL_PROBLEM_FEEDBACK = "/quanotor/api/user/problemfeedback";
	/**提交调查卷反馈*/
	private static final String SUB_URL_SURVEY_FEEDBACK = "/quanotor/api/user/surveyfeedback";
	/**广告幕布前台资源使用统计*/
	private static final String SUB_URL_SPOT_AD_STATISTICS = "/quanotor/api/user/spotadstatistics";
	/**发送点击任务按钮通知及退出通知*/
	private static final String SUB_URL_INFO_FEEDBACK = "/quanotor/api/user/infofeedback";
	/**获取任务点赞人列表*/
	private static final String SUB_URL_GET_INFO_FEEDBACK_LIST = "/quanotor/api/user/infofeedbacklist";
	/**用户点赞*/
	private static final String SUB_URL_DRAB_THUMB_UP = "/quanotor/api/user/drabthumbsup";
	/**监察员登录*/
	private static final String SUB_URL_MONITOR_LOGIN = "/quanotor/api/user/monitorlogin";
	/**点赞列表*/
	private static final String SUB_URL_DRAB_THUMBS_PEOPLE = "/quanotor/api/user/allthumbspeople";
	/**删除我的涂鸦*/
	private static final String SUB_URL_DELETE_DRIB = "/quanotor/api/user/deletemydrib";
	/**获取所有分类的其他消息*/
	private static final String SUB_URL_GET_P_CLASSIFY_INFO = "/quanotor/api/user/getpclassifyinfo";
	/**获取群聊消息*/
	private static final String SUB_URL_GET_PARENTING_INFOS = "/quanotor/api/user/parentinginfos";
	
	/**
	 * Path used by updateActivityDegree. Like every SUB_URL_ value, it is appended to the same
	 * base address and port, which each request method writes out literally.
	 */
	private static final String SUB_URL_UPDATE_ACTIVITY_DEGREE = "/quanotor/api/user/activitydegree";
	/**办卡申请接口*/
	private static final String SUB_URL_CARD_APPLY = "/quanotor/api/user/cardapply";
	/**卡片支付成功回调接口*/
	private static final String SUB_URL_CARD_PAY_SUCCESS = "/quanotor/api/user/cardpaysuccess";
	
	/**
	 * Private, so the static controller field stays the only instance.
	 */
	private NetworkController() {
		
	};

	/**
	 * Returns the instance built at class load; nothing here creates it lazily or replaces it.
	 */
	public static NetworkController getInstance() {
		return controller;
	}


	/**
	 * 从消息中取出请求
	 */
	private RequestBase getRequest(Message msg) {
		// Every message handled here is expected to carry its RequestBase in obj. Any other object
		// makes this cast throw ClassCastException, and a null obj yields null.
		return (RequestBase) msg.obj;
	}

	/**
	 * 判断是否网络结果正常，与逻辑层面正常不同
	 * @param response
	 * @return
	 */
	private boolean isNetworkOK(ResponseBase response) {
		// Counts any non-null response as a network success, even one whose status reports a
		// server-side error. isResponseCode adds that second check on top.
		return response != null;
	}
	
	/**
	 * 判断是否服务器返回正确结果标记
	 * @param response
	 * @return
	 */
	public boolean isResponseOK(ResponseBase response) {
		// True only when a response exists and its status equals "0" ignoring case. A null
		// response, a null status or a status such as "1" all count as failure.
		return isResponseCode(response, RESPONSE_CODE_OK);
	}
	
	/**
	 * 判断服务器返回的结果码是否相等
	 * @param response
	 * @param code
	 * @return
	 */
	private boolean isResponseCode(ResponseBase response, String code) {
		// The order of the checks matters. The response is tested for null before getStatus is
		// called, and the status before equalsIgnoreCase, so neither call can run on null.
		return isNetworkOK(response) && 
				response.getStatus() != null
				&& response.getStatus().equalsIgnoreCase(code);
	}
	
	/**
	 * 显示提示信息
	 * @param response
	 */
	private void showHints(ResponseBase response) {
		// A response with a non-empty message shows that server text in a long toast, passed
		// Gravity.CENTER.
		if(isNetworkOK(response) && !TextUtils.isEmpty(response.getMessage())) {
			ToastUtil.getInstance().showToast(MainApplication.getInstance(), 
					response.getMessage(), Toast.LENGTH_LONG, Gravity.CENTER);
			
		}else if(response != null &&
				!TextUtils.isEmpty(response.getMessage()))  {
			ToastUtil.getInstance().showToast(MainApplication.getInstance(), 
					response.getMessage(), Toast.LENGTH_LONG);
			
		} else {
			// Reached when the response is null or its message is null or empty. The user then
			// sees the generic network_error string rather than nothing.
			ToastUtil.getInstance().showToast(MainApplication.getInstance(), 
					R.string.network_error, Toast.LENGTH_LONG);
		}
	}
	
	/**
	 * 主线程分发网络返回消息
	 */
	@Override
	public boolean handleMessage(Message msg) {
		// Both values come from msg.obj. getResponse returns null when there is no request, and
		// response is also null whenever the request holds none, which isResponseOK treats as
		// failure.
		RequestBase request = getRequest(msg);
		ResponseBase response = getResponse(msg);

		// msg.what chooses the path. CONNECT_SERVER_ERROR stops here with no toast and no
		// forwarding; every other value takes the default branch.
		switch (msg.what) {
		case CONNECT_SERVER_ERROR:
			break;
		default:
			// A failed or missing response produces a toast only when the request's showHints flag
			// is on. getVariosAdList, updateUseStatistics, updateSpotAdStatistics and
			// updateActivityDegree switch it off; getVersionInfo and infoFeedback take it from
			// their caller.
			if(!isResponseOK(response)) {
				/**根据用户配置没点击或者根据状态码才显示提示，否则后台无声操作*/
				if(request.getShowHints()) {
					showHints(response);
				}
			}
			
			// Forwarding happens whether the call succeeded or failed, so the caller's Handler
			// must check isResponseOK itself. A null Handler, as updateActivityDegree sets, means
			// the result goes no further.
			Handler handler = request.getHandler();
			// A copy made with Message.obtain(msg) is sent because the message being dispatched is
			// still in use by the looper and cannot be queued again. The copy keeps what and obj,
			// so the caller sees the same request and response.
			if(handler != null) {
				/**让业务层进一步处理*/
				handler.sendMessage(Message.obtain(msg));
			}
			break;
		}
		
		return false;
	}

	
	/**
	 * 获取网络返回结果
	 */
	@SuppressWarnings("unchecked")
	public <T extends ResponseBase> T getResponse(Message msg) {
		// The unchecked cast relies on the caller. T must match the class given to setClazz for
		// that request, for example GetHealthyInfoResponse after getHealthyInfos. Otherwise a
		// ClassCastException appears where the result is assigned.
		RequestBase request = getRequest(msg);
		return request != null ? (T) request.getResponse() : null;
	}


	/**
	 * 用户登录注册集合
	 * @param handler
	 * @param userName 用户名
	 * @param passWord 密码
	 * @param rePassWord 二次密码
	 */
	public void userRegistLogin(Handler handler, String userName, 
			String passWord, String rePassWord) {
		// The reply is parsed into UserInfoResponse. userChangePwd reuses the same UserInfoRequest
		// class but expects only a ResponseBase.
		UserInfoRequest request = new UserInfoRequest();
		request.setHandler(handler);
		// Every request method sets the same single retry count from NETWORK_RETRY_TIMES.
		request.setRetryTimes(NETWORK_RETRY_TIMES);
 		request.setContext(MainApplication.getInstance());
		// setClazz names the class the reply is parsed into. getResponse later casts to whatever
		// type the caller asks for, so the two must agree.
		request.setClazz(UserInfoResponse.class);
		request.setResponseType(NETWORK_DONE_ON_USER_REGIST_LOGIN);
		// The base address and port are written literally in each request method, so moving the
		// server means changing every setUrl line.
		request.setUrl("http://www.parent-app.example:8090" + SUB_URL_USER_REGIST);
		request.setUserName(userName);
		request.setPassWord(passWord);
		// A null rePassWord leaves the request's own default in place rather than overwriting it.
		// One method thus serves callers with and without a repeated password.
		if (rePassWord != null) {
			request.setRePassWord(rePassWord);
		}
		// Requester receives this controller's handler, so the caller's Handler sees the reply
		// only after handleMessage forwards it.
		Requester.request(controller.handler, request);
	}
	
	
	/**
	 * 更换头像
	 * @param hanlder
	 * @param username
	 * @param headurl
	 */
	public void userChangeHeader(Handler hanlder, String username, String headurl) {
		// Only success or failure matters here, so the reply is parsed as a plain ResponseBase.
		UserHeaderPhotoRequest request = new UserHeaderPhotoRequest();
		request.setHandler(hanlder);
		request.setRetryTimes(NETWORK_RETRY_TIMES);
 		request.setContext(MainApplication.getInstance());
		request.setClazz(ResponseBase.class);
		request.setResponseType(NETWORK_DONE_ON_ADD_HEAD_PHOTO);
		request.setUrl("http://www.parent-app.example:8090" + SUB_URL_ADD_HEAD_PHOTO);
		request.setUserName(username);
		request.setHeadUrl(headurl);
		Requester.request(controller.handler, request);
	}
	
	/**
	 * 请求修改密码
	 * @param hanlder
	 * @param username
	 * @param password
	 */
	public void userChangePwd(Handler hanlder, String username, String password) {
		// Reuses UserInfoRequest but fills only the user name and password, leaving rePassWord
		// unset.
		UserInfoRequest request = new UserInfoRequest();
		request.setHandler(hanlder);
		request.setRetryTimes(NETWORK_RETRY_TIMES);
 		request.setContext(MainApplication.getInstance());
		request.setClazz(ResponseBase.class);
		request.setResponseType(NETWORK_DONE_ON_MODIFY_PWD);
		request.setUrl("http://www.parent-app.example:8090" + SUB_URL_MODIFY_PWD);
		request.setUserName(username);
		request.setPassWord(password);
		Requester.request(controller.handler, request);
	}
	
	/**
	 * 修改孩子头像
	 * @param handler
	 * @param schoolcode
	 * @param childcode
	 * @param headurl
	 */
	public void userChangeChildHeader(Handler handler, String schoolcode, String childcode, String headurl) {
		// The child is identified by school code plus child code, not by the user name.
		UserChildHeaderPhotoRequest request = new UserChildHeaderPhotoRequest();
		request.setHandler(handler);
		request.setRetryTimes(NETWORK_RETRY_TIMES);
 		request.setContext(MainApplication.getInstance());
		request.setClazz(ResponseBase.class);
		request.setResponseType(NETWORK_DONE_ON_MODIFY_CHILD_HEAD_PHOTO);
		request.setUrl("http://www.parent-app.example:8090" + SUB_URL_MODIFY_CHILD_HEAD_PHOTO);
		request.setSchoolCode(schoolcode);
		request.setChildCode(childcode);
		request.setHeadUrl(headurl);
		Requester.request(controller.handler, request);
	}
	
	/**
	 * 获取家园通讯录
	 * @param hanlder
	 * @param username
	 */
	public void getParentUserContacts(Handler hanlder, String username) {
		// getParentUserContacts, getTeacherUserContacts and getQuanotorInfos build the same
		// GetContactsRequest carrying only a user name. They differ only in response class,
		// response-type code and path.
		GetContactsRequest request = new GetContactsRequest();
		request.setHandler(hanlder);
		request.setRetryTimes(NETWORK_RETRY_TIMES);
 		request.setContext(MainApplication.getInstance());
		request.setClazz(GetParentContactsResponse.class);
		request.setResponseType(NETWORK_DONE_ON_GET_PARENT_CONTACTS);
		request.setUrl("http://www.parent-app.example:8090" + SUB_URL_GET_PARENT_CONTACTS);
		request.setUserName(username);
		Requester.request(controller.handler, request);
	}
	
	/**
	 * 获取老师通讯录
	 * @param hanlder
	 * @param username
	 */
	public void getTeacherUserContacts(Handler hanlder, String username) {
		// Same request as getParentUserContacts; only the reply class GetTeacherContactsResponse,
		// the code and the path change.
		GetContactsRequest request = new GetContactsRequest();
		request.setHandler(hanlder);
		request.setRetryTimes(NETWORK_RETRY_TIMES);
 		request.setContext(MainApplication.getInstance());
		request.setClazz(GetTeacherContactsResponse.class);
		request.setResponseType(NETWORK_DONE_ON_GET_TEACHER_CONTACTS);
		request.setUrl("http://www.parent-app.example:8090" + SUB_URL_GET_TEACHER_CONTACTS);
		request.setUserName(username);
		Requester.request(controller.handler, request);
	}
	
	/**
	 * 获取园长信息
	 * @param hanlder
	 * @param username
	 */
	public void getQuanotorInfos(Handler hanlder, String username) {
		// Reuses GetContactsRequest, while the reply is parsed into GetQuanotorInfosResponse.
		GetContactsRequest request = new GetContactsRequest();
		request.setHandler(hanlder);
		request.setRetryTimes(NETWORK_RETRY_TIMES);
 		request.setContext(MainApplication.getInstance());
		request.setClazz(GetQuanotorInfosResponse.class);
		request.setResponseType(NETWORK_DONE_ON_GET_QUANOTOR_INFOS);
		request.setUrl("http://www.parent-app.example:8090" + SUB_URL_GET_QUANOTOR_INFOS);
		request.setUserName(username);
		Requester.request(controller.handler, request);
	}
	
	/**
	 * 获取健康信息
	 * @param handler
	 * @param schoolCode
	 * @param childCode
	 */
	public void getHealthyInfos(Handler handler, String schoolCode, String childCode) {
		// The child is identified by school and child code, and the reply is read as
		// GetHealthyInfoResponse.
		GetHealthyInfoRequest request = new GetHealthyInfoRequest();
		request.setHandler(handler);
		request.setRetryTimes(NETWORK_RETRY_TIMES);
 		request.setContext(MainApplication.getInstance());
		request.setClazz(GetHealthyInfoResponse.class);
		request.setResponseType(NETWORK_DONE_ON_GET_HEALTHY_INFOS);
		request.setUrl("http://www.parent-app.example:8090" + SUB_URL_GET_HEALTHY_INFOS);
		request.setSchoolCode(schoolCode);
		request.setChildCode(childCode);
		Requester.request(controller.handler, request);
	}
	
	/**
	 * 获取多条健康信息
	 * @param handler
	 * @param schoolCode
	 * @param childCode
	 * @param count
	 */
	public void getMultiHealthyInfos(Handler handler, String schoolCode, String childCode, int count) {
		// Same request class as getHealthyInfos, with count passed on as the item number (7 is
		// sent as 7). The reply class differs, so callers must read it as
		// GetMultiHealthyInfosResponse.
		GetHealthyInfoRequest request = new GetHealthyInfoRequest();
		request.setHandler(handler);
		request.setRetryTimes(NETWORK_RETRY_TIMES);
 		request.setContext(MainApplication.getInstance());
		request.setClazz(GetMultiHealthyInfosResponse.class);
		request.setResponseType(NETWORK_DONE_ON_GET_MULTI_HEALTHY_INFOS);
		request.setUrl("http://www.parent-app.example:8090" + SUB_URL_GET_MULTI_HEALTHY_INFOS);
		request.setSchoolCode(schoolCode);
		request.setChildCode(childCode);
		request.setItemNumber(count);
		Requester.request(controller.handler, request);
	}
	
	/**
	 * 获取原创信息
	 * @param handler
	 * @param schoolCode
	 * @param infoAccount
	 * @param publisher
	 */
	public void getHistoryPublishInfo(Handler handler, String schoolCode, String infoAccount, String publisher) {
		// School code, info account and publisher are all passed through as given, nulls included.
		GetPublishInfoRequest request = new GetPublishInfoRequest();
		request.setHandler(handler);
		request.setRetryTimes(NETWORK_RETRY_TIMES);
 		request.setContext(MainApplication.getInstance());
		request.setClazz(GetPublishInfoResponse.class);
		request.setResponseType(NETWORK_DONE_ON_GET_PUBLISH_INFO);
		request.setUrl("http://www.parent-app.example:8090" + SUB_URL_GET_PUBLISH_INFO);
		request.setSchoolCode(schoolCode);
		request.setInfoAccount(infoAccount);
		request.setPublisher(publisher);
		Requester.request(controller.handler, request);
	}
	
	/**
	 * 发表消息
	 * @param handler
	 * @param schoolCode
	 * @param classCode
	 * @param infoAccount
	 * @param info
	 */
	public void publishInfo(Handler handler, String schoolCode, List<String> classCode, 
			String infoAccount, GardenMessageInfo info) {
		PublishInfoRequest request = new PublishInfoRequest();
		request.setHandler(handler);
		request.setRetryTimes(NETWORK_RETRY_TIMES);
 		request.setContext(MainApplication.getInstance());
		request.setClazz(ResponseBase.class);
		request.setResponseType(NETWORK_DONE_ON_PUBLISH_MESSAGE);
		// 公告与普通消息走不同的接口
		if(infoAccount.equals("100001")) {
			request.setUrl("http://www.parent-app.example:8090" + SUB_URL_PUBLISH_ANNOUNCEMENT);
		} else {
			request.setUrl("http://www.parent-app.example:8090" + SUB_URL_PUBLISH_MESSAGE);
		}
		request.setSchoolCode(schoolCode);
		request.setClassCodes(classCode);
		request.setInfoAccount(infoAccount);
		request.setGardenMessageInfo(info);
		Requester.request(controller.handler, request);
	}
	
	/**
	 * 发布涂鸦
	 * @param handler
	 * @param schoolCode
	 * @param classCode
	 * @param publisher
	 * @param title
	 * @param content
	 * @param images
	 * @param videoPath
	 */
	public void publishDrabs(Handler handler, String schoolCode, List<String> classCode, 
			String publisher, String title, String content, List<String> images, String videoPath) {
		// Title, content, image list and video path are all set as given. This method does not
		// require any of them to be present.
		PublishDrabsRequest request = new PublishDrabsRequest();
		request.setHandler(handler);
		request.setRetryTimes(NETWORK_RETRY_TIMES);
 		request.setContext(MainApplication.getInstance());
		request.setClazz(ResponseBase.class);
		request.setResponseType(NETWORK_DONE_ON_PUBLISH_DRABS);
		request.setUrl("http://www.parent-app.example:8090" + SUB_URL_PUBLISH_DRABS);
		request.setSchoolCode(schoolCode);
		request.setClassCodes(classCode);
		request.setPublisher(publisher);
		request.setTitle(title);
		request.setContent(content);
		request.setImages(images);
		request.setVideoPath(videoPath);
		Requester.request(controller.handler, request);
	}
	
	/**
	 * 获取广告信息
	 * @param handler
	 * @param schoolCode
	 * @param userName
	 * @param adType
	 */
	public void getVariosAdList(Handler handler, String schoolCode, String userName, String adType) {
		GetVariosADRequest request = new GetVariosADRequest();
		request.setHandler(handler);
		request.setRetryTimes(NETWORK_RETRY_TIMES);
 		request.setContext(MainApplication.getInstance());
		request.setClazz(GetADInfosResponse.class);
		request.setResponseType(NETWORK_DONE_ON_GET_VARIOS_AD_LIST);
		request.setUrl("http://www.parent-app.example:8090" + SUB_URL_GET_VARIOS_AD_LIST);
		request.setSchoolCode(schoolCode);
		request.setUserName(userName);
		request.setAdType(adType);
		// Hints are off, so a failed ad fetch shows no toast, while the caller's Handler still
		// receives the message.
		request.setShowHints(false);
		Requester.request(controller.handler, request);
	}
	
	/**
	 * 获取版本信息
	 * @param handler
	 */
	public void getVersionInfo(Handler handler, String device, int currentversion, boolean showhints) {
		GetVersionInfoRequest request = new GetVersionInfoRequest();
		request.setHandler(handler);
		request.setRetryTimes(NETWORK_RETRY_TIMES);
 		request.setContext(MainApplication.getInstance());
		request.setClazz(GetVersionInfoResponse.class);
		request.setResponseType(NETWORK_DONE_ON_GET_VERSION_INFO);
		request.setUrl("http://www.parent-app.example:8090" + SUB_URL_GET_VERSION_INFO);
		request.setDevice(device);
		request.setMyVersionCode(currentversion);
		// The caller decides: false keeps a failed check silent, and true lets handleMessage show
		// the server message or the network error.
		request.setShowHints(showhints);
		Requester.request(controller.handler, request);
	}
	
	/**
	 * 更新健康信息
	 * @param handler
	 * @param schoolCode
	 * @param childCode
	 * @param infos
	 */
	public void updateHealthyInfos(Handler handler, String schoolCode,
			String childCode, QuanotorHealthyInfo infos) {
		// The whole QuanotorHealthyInfo object travels in the request; the reply carries only a
		// ResponseBase status.
		UpdateHealthyInfoRequest request = new UpdateHealthyInfoRequest();
		request.setHandler(handler);
		request.setRetryTimes(NETWORK_RETRY_TIMES);
 		request.setContext(MainApplication.getInstance());
		request.setClazz(ResponseBase.class);
		request.setResponseType(NETWORK_DONE_ON_UPDATE_HEALTHY_INFOS);
		request.setUrl("http://www.parent-app.example:8090" + SUB_URL_UPDATE_HEALTHY_INFOS);
		request.setSchoolCode(schoolCode);
		request.setChildCode(childCode);
		request.setQuanotorHealthyInfo(infos);
		Requester.request(controller.handler, request);
		
	}

	
	/**
	 * 获取老师信息
	 * @param handler
	 * @param schoolCode
	 * @param userName
	 */
	public void getTeacherInfo(Handler handler, String schoolCode,
			String userName) {
		// Builds a GetVariosADRequest for this call, setting only user name and school code and
		// leaving adType unset. The reply is parsed into GetTeacherInfoResponse.
		GetVariosADRequest request = new GetVariosADRequest();
		request.setHandler(handler);
		request.setRetryTimes(NETWORK_RETRY_TIMES);
 		request.setContext(MainApplication.getInstance());
		request.setClazz(GetTeacherInfoResponse.class);
		request.setResponseType(NETWORK_DONE_ON_GET_TEACHER_INFO);
		request.setUrl("http://www.parent-app.example:8090" + SUB_URL_GET_TEACHER_INFO);
		request.setUserName(userName);
		request.setSchoolCode(schoolCode);
		Requester.request(controller.handler, request);
	}
	
	/**
	 * 提交使用资源统计
	 * @param handler
	 * @param schoolCode
	 * @param userName
	 * @param phoneResCode
	 */
	public void updateUseStatistics(Handler handler, String schoolCode, String userName, String phoneResCode) {
		// Reuses SpotAdStatisticsRequest. phoneResCode travels in the UUID field, and the reply is
		// parsed into ResUsedResponse.
		SpotAdStatisticsRequest request = new SpotAdStatisticsRequest();
		request.setHandler(handler);
		request.setRetryTimes(NETWORK_RETRY_TIMES);
 		request.setContext(MainApplication.getInstance());
		request.setClazz(ResUsedResponse.class);
		request.setResponseType(NETWORK_DONE_ON_UPDATE_STATICS_NUM);
		request.setUrl("http://www.parent-app.example:8090" + SUB_URL_UPDATE_STATICS_NUM);
		request.setSchoolCode(schoolCode);
		request.setUserName(userName);
		request.setUUID(phoneResCode);
		// Silent on failure, like updateSpotAdStatistics.
		request.setShowHints(false);
		Requester.request(controller.handler, request);
	}

	/**
	 * 提交问题反馈
	 * @param handler
	 * @param schoolCode
	 * @param userName
	 * @param deviceCode
	 * @param deviceInfo
	 * @param questionsInfo
	 */
	public void problemFeedback(Handler handler, String schoolCode,
			String userName, String deviceCode, String deviceInfo,
			String questionsInfo) {
		// Arguments go into generically named setters: deviceCode into childCode, deviceInfo into
		// phoneInfo and questionsInfo into feedbackContent.
		ProblemSubmitRequest request = new ProblemSubmitRequest();
		request.setHandler(handler);
		request.setRetryTimes(NETWORK_RETRY_TIMES);
 		request.setContext(MainApplication.getInstance());
		request.setClazz(ResponseBase.class);
		request.setResponseType(NETWORK_DONE_ON_PROBLEM_FEEDBACK);
		request.setUrl("http://www.parent-app.example:8090" + SUB_URL_PROBLEM_FEEDBACK);
		request.setSchoolCode(schoolCode);
		request.setUserName(userName);
		request.setChildCode(deviceCode);
		request.setPhoneInfo(deviceInfo);
		request.setFeedbackContent(questionsInfo);
		Requester.request(controller.handler, request);
	}

	
	/**
	 * 提交调查卷反馈
	 * @param handler
	 * @param schoolCode
	 * @param id
	 * @param state
	 */
	public void surveyFeedback(Handler handler, String schoolCode, String id,
			int state) {
		SurveySubmitRequest request = new SurveySubmitRequest();
		request.setHandler(handler);
		request.setRetryTimes(NETWORK_RETRY_TIMES);
 		request.setContext(MainApplication.getInstance());
		request.setClazz(ResponseBase.class);
		request.setResponseType(NETWORK_DONE_ON_SURVEY_FEEDBACK);
		request.setUrl("http://www.parent-app.example:8090" + SUB_URL_SURVEY_FEEDBACK);
		request.setSchoolCode(schoolCode);
		request.setUUID(id);
		// The survey id travels in the UUID field, and state is sent as text, so 2 becomes "2".
		request.setState(String.valueOf(state));
		Requester.request(controller.handler, request);
	}


	/**
	 * 广告幕布前台资源使用统计
	 * @param handler
	 * @param schoolCode
	 * @param userName
	 * @param adCode
	 * @param type
	 */
	public void updateSpotAdStatistics(Handler handler, String schoolCode,
			String userName, String adCode, String type) {
		// Same request class as updateUseStatistics, but the ad code goes into UUID, type is added
		// and only a ResponseBase is expected. Hints are off here as well.
		SpotAdStatisticsRequest request = new SpotAdStatisticsRequest();
		request.setHandler(handler);
		request.setRetryTimes(NETWORK_RETRY_TIMES);
 		request.setContext(MainApplication.getInstance());
		request.setClazz(ResponseBase.class);
		request.setResponseType(NETWORK_DONE_ON_SPOT_AD_STATISTICS);
		request.setUrl("http://www.parent-app.example:8090" + SUB_URL_SPOT_AD_STATISTICS);
		request.setSchoolCode(schoolCode);
		request.setUserName(userName);
		request.setUUID(adCode);
		request.setType(type);
		request.setShowHints(false);
		Requester.request(controller.handler, request);
	}


	/**
	 * 提交消息反馈
	 * @param handler
	 * @param uuid
	 * @param audienceCode
	 * @param userMobile
	 * @param state
	 * @param remarks
	 * @param imageUrl
	 * @param showhints
	 */
	public void infoFeedback(Handler handler, String uuid, String audienceCode,
			String userMobile, String state, String remarks, String imageUrl,
			boolean showhints) {
		// Every field is forwarded as given without checks, and showhints lets the caller choose
		// between a toast and a silent failure.
		InfoFeedbackRequest request = new InfoFeedbackRequest();
		request.setHandler(handler);
		request.setRetryTimes(NETWORK_RETRY_TIMES);
 		request.setContext(MainApplication.getInstance());
		request.setClazz(ResponseBase.class);
		request.setResponseType(NETWORK_DONE_ON_INFO_FEEDBACK);
		request.setUrl("http://www.parent-app.example:8090" + SUB_URL_INFO_FEEDBACK);
		request.setUUID(uuid);
		request.setAudienceCode(audienceCode);
		request.setUserMobile(userMobile);
		request.setState(state);
		request.setRemarks(remarks);
		request.setImageUrl(imageUrl);
		request.setShowHints(showhints);
		Requester.request(controller.handler, request);
	}


	/**
	 * 获取消息反馈
	 * @param handler
	 * @param uuid
	 */
	public void getFeedbackInfoiList(Handler handler, String uuid) {
		// Only the UUID is sent, and the list comes back as GetFeedbackUserListResponse.
		GetFeedbackUserListRequest request = new GetFeedbackUserListRequest();
		request.setHandler(handler);
		request.setRetryTimes(NETWORK_RETRY_TIMES);
 		request.setContext(MainApplication.getInstance());
		request.setClazz(GetFeedbackUserListResponse.class);
		request.setResponseType(NETWORK_DONE_ON_GET_INFO_FEEDBACK_LIST);
		request.setUrl("http://www.parent-app.example:8090" + SUB_URL_GET_INFO_FEEDBACK_LIST);
		request.setUUID(uuid);
		Requester.request(controller.handler, request);
	}


	/**
	 * 用户点赞
	 * @param handler
	 * @param drabUuid
	 * @param schoolCode
	 * @param userName
	 */
	public void thumbupDrab(Handler handler, String drabUuid, String schoolCode,
			String userName) {
		// Reuses SpotAdStatisticsRequest with the drab UUID in its UUID field. The reply is parsed
		// into DrabThumbsResponse, the same class getDrabAllthumbsUp expects.
		SpotAdStatisticsRequest request = new SpotAdStatisticsRequest();
		request.setHandler(handler);
		request.setRetryTimes(NETWORK_RETRY_TIMES);
 		request.setContext(MainApplication.getInstance());
		request.setClazz(DrabThumbsResponse.class);
		request.setResponseType(NETWORK_DONE_ON_DRAB_THUMB_UP);
		request.setUrl("http://www.parent-app.example:8090" + SUB_URL_DRAB_THUMB_UP);
		request.setSchoolCode(schoolCode);
		request.setUserName(userName);
		request.setUUID(drabUuid);
		Requester.request(controller.handler, request);
	}
	
	
	/**
	 * 监察员登录
	 * @param handler
	 * @param schoolCode
	 * @param userName
	 * @param sn
	 */
	public void getMonitorInfo(Handler handler, String schoolCode,
			String userName, String sn) {
		// Sends school code, user name and sn. The reply is parsed into GetMonitorInfoResponse
		// under the NETWORK_DONE_ON_MONITOR_LOGIN code.
		GetMonitorInfoRequest request = new GetMonitorInfoRequest();
		request.setHandler(handler);
		request.setRetryTimes(NETWORK_RETRY_TIMES);
 		request.setContext(MainApplication.getInstance());
		request.setClazz(GetMonitorInfoResponse.class);
		request.setResponseType(NETWORK_DONE_ON_MONITOR_LOGIN);
		request.setUrl("http://www.parent-app.example:8090" + SUB_URL_MONITOR_LOGIN);
		request.setSchoolCode(schoolCode);
		request.setUserName(userName);
		request.setSn(sn);
		Requester.request(controller.handler, request);
	}


	/**
	 * 点赞列表
	 * @param handler
	 * @param drabUuid
	 */
	public void getDrabAllthumbsUp(Handler handler, String drabUuid) {
		// Builds an InfoFeedbackRequest carrying only the drab UUID; its other fields are left
		// unset by this method.
		InfoFeedbackRequest request = new InfoFeedbackRequest();
		request.setHandler(handler);
		request.setRetryTimes(NETWORK_RETRY_TIMES);
 		request.setContext(MainApplication.getInstance());
		request.setClazz(DrabThumbsResponse.class);
		request.setResponseType(NETWORK_DONE_ON_DRAB_THUMBS_PEOPLE);
		request.setUrl("http://www.parent-app.example:8090" + SUB_URL_DRAB_THUMBS_PEOPLE);
		request.setUUID(drabUuid);
		Requester.request(controller.handler, request);
	}


	/**
	 * 删除涂鸦
	 * @param handler
	 * @param drabUuid
	 */
	public void deleteMyDrab(Handler handler, String drabUuid) {
		// Reuses GetFeedbackUserListRequest to carry the UUID. The caller learns the outcome only
		// from the ResponseBase status.
		GetFeedbackUserListRequest request = new GetFeedbackUserListRequest();
		request.setHandler(handler);
		request.setRetryTimes(NETWORK_RETRY_TIMES);
 		request.setContext(MainApplication.getInstance());
		request.setClazz(ResponseBase.class);
		request.setResponseType(NETWORK_DONE_ON_DELETE_DRIB);
		request.setUrl("http://www.parent-app.example:8090" + SUB_URL_DELETE_DRIB);
		request.setUUID(drabUuid);
		Requester.request(controller.handler, request);
	}


	/**
	 * 获取涂鸦信息
	 * @param handler
	 * @param schoolCode
	 * @param classCodes
	 * @param userCode
	 * @param pageRequest
	 * @param numberPerPage
	 */
	public void getDrabsInfos(Handler handler, String schoolCode,
			List<String> classCodes, String userCode, int pageRequest, int numberPerPage) {
		GetDrabsInfosRequest request = new GetDrabsInfosRequest();
		request.setHandler(handler);
		request.setRetryTimes(NETWORK_RETRY_TIMES);
 		request.setContext(MainApplication.getInstance());
		request.setClazz(GetDrabsInfosResponse.class);
		request.setResponseType(NETWORK_DONE_ON_GET_DRABS_INFOS);
		request.setUrl("http://www.parent-app.example:8090" + SUB_URL_GET_DRABS_INFOS);
		request.setSchoolCode(schoolCode);
		request.setClassCodes(classCodes);
		// userCode is sent through setUserName.
		request.setUserName(userCode);
		// Page number and page size go in as ints, for example page 2 with 10 per page. No range
		// check is made here, so zero or negative values reach the request unchanged.
		request.setRequesPage(pageRequest);
		request.setNumberPerPage(numberPerPage);
		Requester.request(controller.handler, request);
	}


	/**
	 * 获取亲子活动公告
	 * @param handler
	 * @param type
	 * @param schoolCode
	 * @param userName
	 * @param requesPage
	 * @param numberPerPage
	 */
	public void getParentingClassifyInfo(Handler handler, String type, String schoolCode, String userName, int requesPage, int numberPerPage) {
		GetParentingClassifyInfosRequest request = new GetParentingClassifyInfosRequest();
		request.setHandler(handler);
		request.setRetryTimes(NETWORK_RETRY_TIMES);
 		request.setContext(MainApplication.getInstance());
		request.setClazz(GetParentingClassifyInfosResponse.class);
		request.setResponseType(NETWORK_DONE_ON_GET_P_CLASSIFY_INFO);
		request.setUrl("http://www.parent-app.example:8090" + SUB_URL_GET_P_CLASSIFY_INFO);
		request.setSchoolCode(schoolCode);
		request.setUserName(userName);
		// Unlike getDrabsInfos and getParentingInfos, this request takes page number and size as
		// strings, so 3 and 20 are sent as "3" and "20".
		request.setRequesPage(String.valueOf(requesPage));
		request.setNumberPerPage(String.valueOf(numberPerPage));
		request.setType(type);
		Requester.request(controller.handler, request);
	}


	/**
	 * 获取讨论组信息
	 * @param handler
	 * @param schoolCode
	 * @param userName
	 * @param requestPage
	 * @param contentnumber
	 */
	public void getParentingInfos(Handler handler, String schoolCode,
			String userName, int requestPage, int contentnumber) {
		GetParentingInfosRequest request = new GetParentingInfosRequest();
		request.setHandler(handler);
		request.setRetryTimes(NETWORK_RETRY_TIMES);
 		request.setContext(MainApplication.getInstance());
		request.setClazz(GetParentingInfosResponse.class);
		request.setResponseType(NETWORK_DONE_ON_GET_PARENTING_INFOS);
		request.setUrl("http://www.parent-app.example:8090" + SUB_URL_GET_PARENTING_INFOS);
		request.setSchoolCode(schoolCode);
		request.setUserName(userName);
		// Same paging pair as getDrabsInfos, passed as ints, with contentnumber used as the page
		// size.
		request.setRequesPage(requestPage);
		request.setNumberPerPage(contentnumber);
		Requester.request(controller.handler, request);
	}
	
	
	/**
	 * 更新活跃度
	 * @param schoolCode
	 * @param userName
	 * @param childCode
	 */
	public void updateActivityDegree(String schoolCode, String userName, String childCode) {
		UpdateActivityDegreeRequest request = new UpdateActivityDegreeRequest();
		// No Handler is set, so handleMessage skips forwarding and the caller never sees the
		// result.
		request.setHandler(null);
		request.setRetryTimes(NETWORK_RETRY_TIMES);
 		request.setContext(MainApplication.getInstance());
		request.setClazz(ResponseBase.class);
		request.setResponseType(NETWORK_DONE_ON_ACTIVITY_DEGREE);
		request.setUrl("http://www.parent-app.example:8090" + SUB_URL_UPDATE_ACTIVITY_DEGREE);
		request.setSchoolCode(schoolCode);
		request.setUserName(userName);
		request.setChildCode(childCode);
		// With hints off as well, a failure shows nothing in the UI.
		request.setShowHints(false);
		Requester.request(controller.handler, request);
	}
	
	/**办卡申请
	 * 
	 * @param applyType 申请卡的类型
	 * @param applyFrom 申请卡的方式
	 * @param idCard 身份证号码
	 * @param email 电子邮箱
	 * @param address 邮寄地址
	 * @param contact 联系方式
	 * @param realName 真实姓名
	*/
	public void cardApply(Handler handler, String applyType, String applyFrom, String idCard, String email, String address, String contact, String realName){
		CardApplyRequest request = new CardApplyRequest();
		request.setHandler(handler);
		request.setRetryTimes(NETWORK_RETRY_TIMES);
		request.setContext(MainApplication.getInstance());
		request.setClazz(CardApplyResponse.class);
		request.setResponseType(NETWORK_DONE_ON_CARD_APPLY);
		request.setUrl("http://www.parent-app.example:8090" + SUB_URL_CARD_APPLY);
		// The card fields travel in generically named setters: applyType in schoolCode, applyFrom
		// in childCode, idCard in userName, email in reason, address in reasonDes, contact in
		// number and realName in remark.
		request.setSchoolCode(applyType);
		request.setChildCode(applyFrom);
		request.setUserName(idCard);
		request.setReason(email);
		request.setReasonDes(address);
		request.setNumber(contact);
		request.setRemark(realName);
		Requester.request(controller.handler, request);		
	}
	
	
	/**卡片支付成功回调接口
	 * 
	 * @param uuid 卡申请单号
	 * @param payMode 支付方式
	 */
	public void cardSuccessNotify(Handler handler, String uuid, String payMode){
		PaySuccessRequest request = new PaySuccessRequest();
		request.setHandler(handler);
		request.setRetryTimes(NETWORK_RETRY_TIMES);
		request.setContext(MainApplication.getInstance());
		request.setClazz(ResponseBase.class);
		request.setResponseType(NETWORK_DONE_ON_CARD_PAY_SUCCESS);
		request.setUrl("http://www.parent-app.example:8090" + SUB_URL_CARD_PAY_SUCCESS);
		// uuid identifies the card application, and payMode is passed unchanged through
		// setPaymode. The reply carries only a status.
		request.setUUID(uuid);
		request.setPaymode(payMode);
		Requester.request(controller.handler, request);	
	}
}
