/*
 * Sends the parent app's HTTP requests to the watch server and routes each reply back to the
 * screen that asked for it. Each public request method fills a request bean with the caller's
 * Handler, a retry count, the response class to parse into, a response-type tag and the endpoint
 * URL, then hands it to Requester along with this controller's own handler. When the result comes
 * back, handleMessage reads the request from msg.obj, shows a toast on failure if the request
 * allows hints, and forwards a copy of the message to the caller's Handler with a status code in
 * arg1.
 */
package com.quanotor.mudboyparent.network;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.quanotor.mudboyparent.MainApplication;
import com.quanotor.mudboyparent.R;
import com.quanotor.mudboyparent.network.beans.RequestBase;
import com.quanotor.mudboyparent.network.beans.ResponseBase;
import com.quanotor.mudboyparent.network.watchbeans.DeviceBindRequest;
import com.quanotor.mudboyparent.network.watchbeans.EditAlarmInfoRequest;
import com.quanotor.mudboyparent.network.watchbeans.EditDailsInfoRequest;
import com.quanotor.mudboyparent.network.watchbeans.EditFenceInfoRequest;
import com.quanotor.mudboyparent.network.watchbeans.EditLocTimeInfoRequest;
import com.quanotor.mudboyparent.network.watchbeans.EditVoidDisturbInfoRequest;
import com.quanotor.mudboyparent.network.watchbeans.GetAlarmInfosResponse;
import com.quanotor.mudboyparent.network.watchbeans.GetCurLocInfoResponse;
import com.quanotor.mudboyparent.network.watchbeans.GetDailsInfosResponse;
import com.quanotor.mudboyparent.network.watchbeans.GetDeviceInfoRequest;
import com.quanotor.mudboyparent.network.watchbeans.GetDeviceInfoResponse;
import com.quanotor.mudboyparent.network.watchbeans.GetFenceInfosResponse;
import com.quanotor.mudboyparent.network.watchbeans.GetGuarderInfosResponse;
import com.quanotor.mudboyparent.network.watchbeans.GetLocationInfosRequest;
import com.quanotor.mudboyparent.network.watchbeans.GetLocationInfosResponse;
import com.quanotor.mudboyparent.network.watchbeans.GetLocreportInfosResponse;
import com.quanotor.mudboyparent.network.watchbeans.GetVoidDisturbTimesResponse;
import com.quanotor.mudboyparent.network.watchbeans.ModifyDeviceInfoRequest;
import com.quanotor.mudboyparent.network.watchbeans.UserTryLoginRequest;
import com.quanotor.mudboyparent.network.watchbeans.UserTryLoginResponse;
import com.quanotor.mudboyparent.network.watchdatabeans.DeviceAlarmInfo;
import com.quanotor.mudboyparent.network.watchdatabeans.DeviceDailsInfo;
import com.quanotor.mudboyparent.network.watchdatabeans.DeviceFenceInfo;
import com.quanotor.mudboyparent.network.watchdatabeans.DeviceLocreportInfo;
import com.quanotor.mudboyparent.util.ToastUtil;

/**
 * Only one instance exists, held in the static field below and reached through getInstance. Every
 * request method shares it and the inherited handler field.
 */
public class WatchNetworkController extends BaseController{
	
	public static final String WATCH_SERVER_URL = "http://watch-server.example:8090";
	
	/**
	 * Written to arg1 of the forwarded message when no response object exists. It is far from
	 * SUCCESS (0) and FAILURE (1), so callers can tell a missing response apart from a server
	 * status.
	 */
	public static final int CONNECT_SERVER_ERROR = 999999;
	
	/**
	 * These response-type tags are stored on each request by setResponseType. They are distinct
	 * values but not bit flags: 0x3000000, for example, equals the try-login tag plus the
	 * device-bind tag, so they must be compared with == and never masked.
	 */
	public static final int NETWORK_DONE_ON_TRY_LOGIN = 0x1000000;
	
	public static final int NETWORK_DONE_ON_DEVICE_BIND = 0x2000000;
	
	public static final int NETWORK_DONE_ON_GET_DEVICE_INFO = 0x4000000;
	
	public static final int NETWORK_DONE_ON_MODIFY_DEVICE_INFO = 0x8000000;
	
	public static final int NETWORK_DONE_ON_EDIT_FENCE_INFO = 0xA000000;
	
	public static final int NETWORK_DONE_ON_FENCE_INFO = 0x9000000;
	
	public static final int NETWORK_DONE_ON_EDIT_LOC_TIMES = 0xC000000;
	
	public static final int NETWORK_DONE_ON_QUERY_LOC_TIMES = 0xB000000;
	
	public static final int NETWORK_DONE_ON_GET_LOC_RECORD_INFO = 0x6000000;
	
	public static final int NETWORK_DONE_ON_GET_CUR_LOC_INFO = 0x5000000;
	
	public static final int NETWORK_DONE_ON_GET_GUARDERS_INFO = 0x7000000;
	
	public static final int NETWORK_DONE_ON_VOID_DISTURB_INFO = 0xF000000;
	
	public static final int NETWORK_DONE_ON_EDIT_VOID_DISTURB_INFO = 0x10000000;
	
	public static final int NETWORK_DONE_ON_EDIT_DAILS_INFO = 0x30000000;
	
	public static final int NETWORK_DONE_ON_QUERY_DAILS_INFO = 0x20000000;
	
	public static final int NETWORK_DONE_ON_EDIT_ALARM_INFO = 0xE000000;
	
	public static final int NETWORK_DONE_ON_QUERY_ALARM_INFO = 0xD000000;
	
	public static final int NETWORK_DONE_ON_DELETE_USER = 0x3000000;
	
	/**
	 * 30 * 1000 evaluates to 30000. Nothing in this class reads it.
	 */
	public static final int REQUEST_TIMEOUT_TIME = 30 * 1000;
	
	/**
	 * Every request method in this class passes this value to setRetryTimes.
	 */
	private static final int NETWORK_RETRY_TIMES = 1;
	
	
	/**
	 * Created eagerly when the class loads, so getInstance never returns null and needs no
	 * locking.
	 */
	private static WatchNetworkController controller = new WatchNetworkController();
	
	private WatchNetworkController(){}
	
	public static WatchNetworkController getInstance(){
		return controller;
	}
	
	/**
	 * True only when the response is non-null and its status equals RESPONSE_CODE_OK, ignoring
	 * case.
	 */
	public boolean isResponseOK(ResponseBase response){
		return isResponseCode(response, RESPONSE_CODE_OK);
	}
	
	/**
	 * Returns null when msg.obj holds no request. Otherwise it casts whatever the request stored
	 * as its response; that value is itself null when nothing was received.
	 */
	public ResponseBase getResponse(Message msg){
		ResponseBase response = null;
		RequestBase request = getRequest(msg);
		if(request != null){
			response = (ResponseBase) request.getResponse();
		}
		return response;
	}
	
	/**
	 * Runs once for each completed request. It returns false on every path.
	 */
	@Override
	public boolean handleMessage(Message msg) {
		RequestBase request = getRequest(msg);
		ResponseBase response = getResponse(msg);
		// A request built with setShowHints(false) skips the toast, but its result is still
		// forwarded below.
		if(isResponseOK(response) == false && request.getShowHints()){
			// 发生错误，显示提示信息
			showHints(response);
		}
		Handler userHandler = request.getHandler();
		if(userHandler != null){
			// 提交给上层逻辑处理
			Message reply = Message.obtain(msg);
			reply.arg1 = SUCCESS;
			// The status string is parsed to an int. "0" gives arg1 0, which equals SUCCESS. A
			// non-numeric status such as "err" throws inside Integer.valueOf and falls back to
			// FAILURE (1).
			if(response == null){
				reply.arg1 = CONNECT_SERVER_ERROR;
			}else{
				try {
					reply.arg1 = Integer.valueOf(response.getStatus());
				} catch (Exception ignore) {
					reply.arg1 = FAILURE;
				}
			}
			userHandler.sendMessage(reply);
		}
		
		// Returning false does not stop the forwarding above, which has already been posted.
		return false;
	}
	
	/**
	 * 根据响应消息显示提示框：响应带提示时显示服务器的提示，否则显示本地的网络错误提示
	 * @param response
	 */
	private void showHints(ResponseBase response) {
		// A non-null response with a non-empty message shows the server's text in a long, centred
		// toast. A null response, or a response with a null or empty message, shows the local
		// network_failure string resource.
		if(isNetworkOK(response) && !TextUtils.isEmpty(response.getMessage())){
			// 显示服务器发来的提示信息
			ToastUtil.getInstance().showToast(MainApplication.getInstance(), response.getMessage(), Toast.LENGTH_LONG, Gravity.CENTER);
		}else if(response != null && !TextUtils.isEmpty(response.getMessage())){
			ToastUtil.getInstance().showToast(MainApplication.getInstance(), response.getMessage(), Toast.LENGTH_LONG);
		}else{
			ToastUtil.getInstance().showToast(MainApplication.getInstance(), R.string.network_failure, Toast.LENGTH_LONG);
		}
	}

	private boolean isNetworkOK(ResponseBase response) {
		return response != null;
	}
	
	/**
	 * The && chain short-circuits. A null response stops before getStatus is called, and a null
	 * status stops before equalsIgnoreCase, so neither case can throw.
	 */
	private boolean isResponseCode(ResponseBase response, String code){
		boolean result = isNetworkOK(response);
		result = result && response.getStatus() != null;
		result = result && response.getStatus().equalsIgnoreCase(code);
		return result;
	}
	
	/**
	 * The success status as a string. isResponseCode compares against it, while the forwarded arg1
	 * uses the parsed integer instead.
	 */
	public static final String RESPONSE_CODE_OK = "0";
	
	/**
	 * Default arg1 for the forwarded reply. It matches the integer value of RESPONSE_CODE_OK.
	 */
	public static final int SUCCESS = 0;
	
	public static final int FAILURE = 1;

	/**
	 * Endpoint paths. Each request method appends one of them to WATCH_SERVER_URL by plain string
	 * concatenation, so every path must begin with a slash.
	 */
	private static final String SUB_URL_EDIT_DAILS_INFO = "/watch_service/api/trustsec/editdailsinfo";
	private static final String SUB_URL_QUERY_DAILS_INFO = "/watch_service/api/trustsec/querydailsinfos";
	private static final String SUB_URL_EDIT_ALARM_INFO = "/watch_service/api/trustsec/editalarminfo";
	private static final String SUB_URL_QUERY_ALARM_INFO = "/watch_service/api/trustsec/queryalarminfos";
	private static final String SUB_URL_EDIT_VOID_DISTURB_INFO = "/watch_service/api/trustsec/editdisturbinfo";
	private static final String SUB_URL_VOID_DISTURB_INFO = "/watch_service/api/trustsec/querydisturbinfos";
	private static final String SUB_URL_EDIT_FENCE_INFO = "/watch_service/api/trustsec/editfenceinfo";
	private static final String SUB_URL_FENCE_INFO = "/watch_service/api/trustsec/queryfenceinfos";
	private static final String SUB_URL_EDIT_LOC_TIMES = "/watch_service/api/trustsec/editloctime";
	private static final String SUB_URL_QUERY_LOC_TIMES = "/watch_service/api/trustsec/queryloctimes";
	private static final String SUB_URL_TRY_LOGIN = "/watch_service/api/trustsec/trylogin";
	private static final String SUB_URL_DEVICE_BIND = "/watch_service/api/trustsec/devicebind";
	private static final String SUB_URL_GET_DEVICE_INFO = "/watch_service/api/trustsec/deviceinfo";
	private static final String SUB_URL_MODIFY_DEVICE_INFO = "/watch_service/api/trustsec/modifytinfo";
	private static final String SUB_URL_GET_LOC_RECORD_INFO = "/watch_service/api/trustsec/locrecordinfo";
	private static final String SUB_URL_GET_CUR_LOC_INFO = "/watch_service/api/trustsec/curlocinfo";
	private static final String SUB_URL_GET_GUARDERS_INFO = "/watch_service/api/trustsec/guarderinfos";
	private static final String SUB_URL_DELETE_USER = "/watch_service/api/trustsec/deleteuser";
	
	/**
	 * Reuses GetDeviceInfoRequest because this query carries only the device number. The reply is
	 * parsed into GetVoidDisturbTimesResponse.
	 */
	public void getVoidDisturbTimes(Handler handler,String tNumber){
		GetDeviceInfoRequest request = new GetDeviceInfoRequest();
		request.setHandler(handler);
		request.setRetryTimes(NETWORK_RETRY_TIMES);
		request.setContext(MainApplication.getInstance());
		request.setClazz(GetVoidDisturbTimesResponse.class);
		request.setResponseType(NETWORK_DONE_ON_VOID_DISTURB_INFO);
		request.setUrl(WATCH_SERVER_URL + SUB_URL_VOID_DISTURB_INFO);
		request.setTNumber(tNumber);

		// this.handler is the controller's inherited handler, not the caller's. The caller's
		// handler travels on the request and is reached only through handleMessage.
		Requester.request(this.handler, request);
	}
	/**
	 * Sends the edited info as a DeviceLocreportInfo, the same bean type that editLocTimes sends.
	 * Only the success status matters, so the reply is parsed into ResponseBase.
	 */
	public void editVoidDisturbTimes(Handler handler,String tNumber,DeviceLocreportInfo info){
		EditVoidDisturbInfoRequest request = new EditVoidDisturbInfoRequest();
		request.setHandler(handler);
		request.setRetryTimes(NETWORK_RETRY_TIMES);
		request.setContext(MainApplication.getInstance());
		// Parsing into ResponseBase means callers get only status and message, with no payload.
		request.setClazz(ResponseBase.class);
		request.setResponseType(NETWORK_DONE_ON_EDIT_VOID_DISTURB_INFO);
		request.setUrl(WATCH_SERVER_URL + SUB_URL_EDIT_VOID_DISTURB_INFO);
		request.setTNumber(tNumber);
		request.setDeviceLocreportInfo(info);
		
		Requester.request(this.handler, request);
	}
	
	public void editDailsInfos(Handler handler,String tNumber,DeviceDailsInfo info){
		EditDailsInfoRequest request = new EditDailsInfoRequest();
		request.setHandler(handler);
		request.setRetryTimes(NETWORK_RETRY_TIMES);
		request.setContext(MainApplication.getInstance());
		request.setClazz(ResponseBase.class);
		request.setResponseType(NETWORK_DONE_ON_EDIT_DAILS_INFO);
		request.setUrl(WATCH_SERVER_URL + SUB_URL_EDIT_DAILS_INFO);
		request.setTNumber(tNumber);
		request.setDeviceDailsInfo(info);
		
		Requester.request(this.handler, request);
	}
	
	/**
	 * Reuses the single-number GetDeviceInfoRequest and parses the reply into
	 * GetDailsInfosResponse.
	 */
	public void getDailsInfos(Handler handler,String tNumber){
		GetDeviceInfoRequest request = new GetDeviceInfoRequest();
		request.setHandler(handler);
		request.setRetryTimes(NETWORK_RETRY_TIMES);
		request.setContext(MainApplication.getInstance());
		request.setClazz(GetDailsInfosResponse.class);
		request.setResponseType(NETWORK_DONE_ON_QUERY_DAILS_INFO);
		request.setUrl(WATCH_SERVER_URL + SUB_URL_QUERY_DAILS_INFO);
		request.setTNumber(tNumber);
		
		Requester.request(this.handler, request);
	}
	
	public void editAlarmInfos(Handler handler,String tNumber,DeviceAlarmInfo info){
		EditAlarmInfoRequest request = new EditAlarmInfoRequest();
		request.setHandler(handler);
		request.setRetryTimes(NETWORK_RETRY_TIMES);
		request.setContext(MainApplication.getInstance());
		request.setClazz(ResponseBase.class);
		request.setResponseType(NETWORK_DONE_ON_EDIT_ALARM_INFO);
		request.setUrl(WATCH_SERVER_URL + SUB_URL_EDIT_ALARM_INFO);
		request.setTNumber(tNumber);
		request.setDeviceAlarmInfo(info);
		Requester.request(this.handler, request);
	}

	/**
	 * Reuses the single-number GetDeviceInfoRequest and parses the reply into
	 * GetAlarmInfosResponse.
	 */
	public void getAlarmInfos(Handler handler,String tNumber){
		GetDeviceInfoRequest request = new GetDeviceInfoRequest();
		request.setHandler(handler);
		request.setRetryTimes(NETWORK_RETRY_TIMES);
		request.setContext(MainApplication.getInstance());
		request.setClazz(GetAlarmInfosResponse.class);
		request.setResponseType(NETWORK_DONE_ON_QUERY_ALARM_INFO);
		request.setUrl(WATCH_SERVER_URL + SUB_URL_QUERY_ALARM_INFO);
		request.setTNumber(tNumber);
		
		Requester.request(this.handler, request);
	}
	
	/**
	 * Reuses UserTryLoginRequest only to carry the mobile number. The reply is parsed into
	 * ResponseBase.
	 */
	public void deleteUser(Handler handler,String mobile){
		UserTryLoginRequest request = new UserTryLoginRequest();
		request.setHandler(handler);
		request.setRetryTimes(NETWORK_RETRY_TIMES);
		request.setContext(MainApplication.getInstance());
		request.setClazz(ResponseBase.class);
		request.setResponseType(NETWORK_DONE_ON_DELETE_USER);
		request.setUrl(WATCH_SERVER_URL + SUB_URL_DELETE_USER);
		request.setMobile(mobile);
		
		Requester.request(this.handler, request);
	}
	
	/**
	 * Reuses the single-number GetDeviceInfoRequest and parses the reply into
	 * GetGuarderInfosResponse.
	 */
	public void getGuarderInfos(Handler handler,String tNumber){
		GetDeviceInfoRequest request = new GetDeviceInfoRequest();
		request.setHandler(handler);
		request.setRetryTimes(NETWORK_RETRY_TIMES);
		request.setContext(MainApplication.getInstance());
		request.setClazz(GetGuarderInfosResponse.class);
		request.setResponseType(NETWORK_DONE_ON_GET_GUARDERS_INFO);
		request.setUrl(WATCH_SERVER_URL + SUB_URL_GET_GUARDERS_INFO);
		request.setTNumber(tNumber);
		
		Requester.request(this.handler, request);
	}
	
	public void getCurrentLocationInfo(Handler handler,String tNumber){
		GetDeviceInfoRequest request = new GetDeviceInfoRequest();
		request.setHandler(handler);
		request.setRetryTimes(NETWORK_RETRY_TIMES);
		request.setContext(MainApplication.getInstance());
		request.setClazz(GetCurLocInfoResponse.class);
		request.setResponseType(NETWORK_DONE_ON_GET_CUR_LOC_INFO);
		request.setUrl(WATCH_SERVER_URL + SUB_URL_GET_CUR_LOC_INFO);
		request.setTNumber(tNumber);
		// Failures here produce no toast. The caller still receives arg1, for example
		// CONNECT_SERVER_ERROR when nothing came back.
		request.setShowHints(false);
		
		Requester.request(this.handler, request);
	}
	
	/**
	 * Asks for the location records of one device. The two time strings are passed through as
	 * given, and the count is sent as text.
	 */
	public void getLocationInfos(Handler handler,String tNumber,String sTime,String eTime,int count){
		GetLocationInfosRequest request = new GetLocationInfosRequest();
		request.setHandler(handler);
		request.setRetryTimes(NETWORK_RETRY_TIMES);
		request.setContext(MainApplication.getInstance());
		request.setClazz(GetLocationInfosResponse.class);
		request.setResponseType(NETWORK_DONE_ON_GET_LOC_RECORD_INFO);
		request.setUrl(WATCH_SERVER_URL + SUB_URL_GET_LOC_RECORD_INFO);
		request.setTNumber(tNumber);
		request.setSTime(sTime);
		request.setETime(eTime);
		// Converts the int to a string by concatenation, so a count of 20 becomes "20" and -1
		// becomes "-1".
		request.setCount(count + "");
		
		Requester.request(this.handler, request);
	}
	
	/**
	 * Every field is sent as a string, exactly as given.
	 */
	public void modifyDeviceInfos(Handler handler,String tNumber,String tName,String keynum,String keysos,String notioo,String notipl){
		ModifyDeviceInfoRequest request = new ModifyDeviceInfoRequest();
		request.setHandler(handler);
		request.setRetryTimes(NETWORK_RETRY_TIMES);
		request.setContext(MainApplication.getInstance());
		request.setClazz(ResponseBase.class);
		request.setResponseType(NETWORK_DONE_ON_MODIFY_DEVICE_INFO);
		request.setUrl(WATCH_SERVER_URL + SUB_URL_MODIFY_DEVICE_INFO);
		request.setTNumber(tNumber);
		request.setTName(tName);
		request.setKeynum(keynum);
		request.setKeysos(keysos);
		request.setNotioo(notioo);
		request.setNotipl(notipl);
		
		Requester.request(this.handler, request);
	}
	
	/**
	 * Parses the reply into GetDeviceInfoResponse. Like every method here, it returns nothing and
	 * delivers the result only through the caller's handler.
	 */
	public void getDeviceInfo(Handler handler,String tNumber){
		GetDeviceInfoRequest request = new GetDeviceInfoRequest();
		request.setHandler(handler);
		request.setRetryTimes(NETWORK_RETRY_TIMES);
		request.setContext(MainApplication.getInstance());
		request.setClazz(GetDeviceInfoResponse.class);
		request.setResponseType(NETWORK_DONE_ON_GET_DEVICE_INFO);
		request.setUrl(WATCH_SERVER_URL + SUB_URL_GET_DEVICE_INFO);
		request.setTNumber(tNumber);
		
		Requester.request(this.handler, request);
	}
	
	/**
	 * The only edit method that also sends the user's mobile number along with the device number.
	 */
	public void editFenceInfos(Handler handler,String tNumber,String mobile,DeviceFenceInfo info){
		EditFenceInfoRequest request = new EditFenceInfoRequest();
		request.setHandler(handler);
		request.setRetryTimes(NETWORK_RETRY_TIMES);
		request.setContext(MainApplication.getInstance());
		request.setClazz(ResponseBase.class);
		request.setResponseType(NETWORK_DONE_ON_EDIT_FENCE_INFO);
		request.setUrl(WATCH_SERVER_URL + SUB_URL_EDIT_FENCE_INFO);
		request.setTNumber(tNumber);
		request.setMobile(mobile);
		request.setDeviceFenceInfo(info);
		
		Requester.request(this.handler, request);
	}
	
	public void getFenceInfos(Handler handler,String tNumber){
		GetDeviceInfoRequest request = new GetDeviceInfoRequest();
		request.setHandler(handler);
		request.setRetryTimes(NETWORK_RETRY_TIMES);
		request.setContext(MainApplication.getInstance());
		request.setClazz(GetFenceInfosResponse.class);
		request.setResponseType(NETWORK_DONE_ON_FENCE_INFO);
		request.setUrl(WATCH_SERVER_URL + SUB_URL_FENCE_INFO);
		request.setTNumber(tNumber);
		// As with the current-location query, fence query failures are forwarded silently, without
		// a toast.
		request.setShowHints(false);
		
		Requester.request(this.handler, request);
	}
	
	/**
	 * Shares the DeviceLocreportInfo payload type with editVoidDisturbTimes but posts to the
	 * loc-time endpoint.
	 */
	public void editLocTimes(Handler handler,String tNumber,DeviceLocreportInfo info){
		EditLocTimeInfoRequest request = new EditLocTimeInfoRequest();
		request.setHandler(handler);
		request.setRetryTimes(NETWORK_RETRY_TIMES);
		request.setContext(MainApplication.getInstance());
		request.setClazz(ResponseBase.class);
		request.setResponseType(NETWORK_DONE_ON_EDIT_LOC_TIMES);
		request.setUrl(WATCH_SERVER_URL + SUB_URL_EDIT_LOC_TIMES);
		request.setTNumber(tNumber);
		request.setDeviceLocreportInfo(info);
		
		Requester.request(this.handler, request);
	}
	
	public void getLocTimes(Handler handler,String tNumber){
		GetDeviceInfoRequest request = new GetDeviceInfoRequest();
		request.setHandler(handler);
		request.setRetryTimes(NETWORK_RETRY_TIMES);
		request.setContext(MainApplication.getInstance());
		request.setClazz(GetLocreportInfosResponse.class);
		request.setResponseType(NETWORK_DONE_ON_QUERY_LOC_TIMES);
		request.setUrl(WATCH_SERVER_URL + SUB_URL_QUERY_LOC_TIMES);
		request.setTNumber(tNumber);
		
		Requester.request(this.handler, request);
	}
	
	
	/**
	 * The reply is parsed into UserTryLoginResponse, and no toast is shown on failure.
	 */
	public void userTryLogin(Handler handler,String mobile){
		UserTryLoginRequest request = new UserTryLoginRequest();
		request.setHandler(handler);
		request.setRetryTimes(NETWORK_RETRY_TIMES);
		request.setContext(MainApplication.getInstance());
		request.setClazz(UserTryLoginResponse.class);
		request.setResponseType(NETWORK_DONE_ON_TRY_LOGIN);
		request.setUrl(WATCH_SERVER_URL + SUB_URL_TRY_LOGIN);
		request.setMobile(mobile);
		request.setShowHints(false);
		
		Requester.request(this.handler, request);
	}
	
	/**
	 * Sends the user name, mobile number, device name and device number together. The reply is
	 * parsed into the same response class as the login request.
	 */
	public void deviceBind(Handler handler,String name,String mobile,String tName,String tNumber){
		DeviceBindRequest request = new DeviceBindRequest();
		request.setHandler(handler);
		request.setRetryTimes(NETWORK_RETRY_TIMES);
		request.setContext(MainApplication.getInstance());
		request.setClazz(UserTryLoginResponse.class);
		request.setResponseType(NETWORK_DONE_ON_DEVICE_BIND);
		request.setUrl(WATCH_SERVER_URL + SUB_URL_DEVICE_BIND);
		request.setName(name);
		request.setMobile(mobile);
		request.setTName(tName);
		request.setTNumber(tNumber);
		
		Requester.request(this.handler, request);
	}

	/**
	 * The request object is expected in msg.obj. A message whose obj is some other type fails on
	 * this cast with a ClassCastException.
	 */
	private RequestBase getRequest(Message msg) {
		return (RequestBase) msg.obj;
	}
}
