/*
 * Acts as a singleton go-between for UI code and WatchNetworkController for watch requests: login,
 * binding, contacts, alarms, fences, location reporting, do-not-disturb times, guardians, device
 * settings and user deletion. Each request method first stores the caller's Handler in the shared
 * uiHandler field, then asks WatchNetworkController to run the request and reply to this
 * controller's own inherited handler. handleMessage receives those replies by message code, casts
 * the response to its specific type and checks it with isResponseOK. It then reports through
 * callbackWhat with status 0 for success or 1 for failure, an int argument and, for query replies,
 * a payload. Because uiHandler is a single field, starting a new request replaces the handler that
 * any earlier request still in flight was stored with.
 */
package com.quanotor.mudboyparent.network;

import android.os.Handler;
import android.os.Message;

import com.quanotor.mudboyparent.network.beans.ResponseBase;
import com.quanotor.mudboyparent.network.watchbeans.DeviceInfoManager;
import com.quanotor.mudboyparent.network.watchbeans.GetAlarmInfosResponse;
import com.quanotor.mudboyparent.network.watchbeans.GetCurLocInfoResponse;
import com.quanotor.mudboyparent.network.watchbeans.GetDailsInfosResponse;
import com.quanotor.mudboyparent.network.watchbeans.GetDeviceInfoResponse;
import com.quanotor.mudboyparent.network.watchbeans.GetFenceInfosResponse;
import com.quanotor.mudboyparent.network.watchbeans.GetGuarderInfosResponse;
import com.quanotor.mudboyparent.network.watchbeans.GetLocationInfosResponse;
import com.quanotor.mudboyparent.network.watchbeans.GetLocreportInfosResponse;
import com.quanotor.mudboyparent.network.watchbeans.GetVoidDisturbTimesResponse;
import com.quanotor.mudboyparent.network.watchbeans.UserTryLoginResponse;
import com.quanotor.mudboyparent.network.watchdatabeans.DeviceAlarmInfo;
import com.quanotor.mudboyparent.network.watchdatabeans.DeviceDailsInfo;
import com.quanotor.mudboyparent.network.watchdatabeans.DeviceDataInfo;
import com.quanotor.mudboyparent.network.watchdatabeans.DeviceFenceInfo;
import com.quanotor.mudboyparent.network.watchdatabeans.DeviceLocreportInfo;

import java.util.List;

public class WatchManagerController extends BaseController {

    /**
     * Created eagerly when the class loads, so getInstance returns this same object on every call
     * and all screens share one uiHandler.
     */
    private static WatchManagerController controller = new WatchManagerController();

    public static WatchManagerController getInstance() {
        return controller;
    }

    // 回调状态: 0 成功, 1 失败
    @Override
    public boolean handleMessage(Message msg) {
        // Stays null unless a case assigns it, so a failed query is reported with a null payload
        // rather than partial data.
        Object resultObj = null;

        switch (msg.what) {
            case WatchNetworkController.NETWORK_DONE_ON_TRY_LOGIN:
            // Login and bind replies share the UserTryLoginResponse type, so one branch serves
            // both. The callback's int argument carries the master-guardian flag instead of
            // msg.arg1.
            case WatchNetworkController.NETWORK_DONE_ON_DEVICE_BIND: { // 返回设备用户信息, arg1 为是否主监护人
                UserTryLoginResponse response
                    = (UserTryLoginResponse)WatchNetworkController.getInstance().getResponse(msg);
                boolean isSuccess = WatchNetworkController.getInstance().isResponseOK(response);
                // This is the only case that checks response for null before reading it; the other
                // typed cases read the response only after isResponseOK returned true.
                resultObj = (response == null ? null: response.getDeviceUserInfo());
                int isMaster = 0;
                try {
                    // When there is no response, the flag falls back to msg.arg1. Otherwise the
                    // server string is parsed, so "1" gives 1. A non-numeric or null string makes
                    // Integer.valueOf throw NumberFormatException, which the catch turns into 0.
                    isMaster = response == null ? msg.arg1: Integer.valueOf(response.getIsMaster());
                }
                catch (Exception e) {
                    isMaster = 0;
                }
                callbackWhat(msg.what, isSuccess? 0
                    : 1, isMaster, resultObj);
                break;
            }
            // Deletion reports status only, with a fixed 0 as the int argument and no payload.
            case WatchNetworkController.NETWORK_DONE_ON_DELETE_USER: {
                ResponseBase response = WatchNetworkController.getInstance().getResponse(msg);
                boolean isSuccess = WatchNetworkController.getInstance().isResponseOK(response);
                callbackWhat(msg.what, isSuccess? 0: 1, 0);
                break;
            }
            case WatchNetworkController.NETWORK_DONE_ON_GET_DEVICE_INFO: { // 获取设备信息
                GetDeviceInfoResponse response
                    = (GetDeviceInfoResponse)WatchNetworkController.getInstance().getResponse(msg);
                boolean isSuccess = WatchNetworkController.getInstance().isResponseOK(response);
                // The cache is written only on success, so a failed fetch leaves whatever
                // DeviceInfoManager already held.
                if(isSuccess) {
                    DeviceInfoManager.getInstance().setDeviceDataInfo(toDeviceDataInfo(response));
                }
                // No payload is sent here; the converted device data can be reached only through
                // DeviceInfoManager.
                callbackWhat(WatchNetworkController.NETWORK_DONE_ON_GET_DEVICE_INFO, isSuccess? 0: 1, 0);
                break;
            }
            case WatchNetworkController.NETWORK_DONE_ON_QUERY_DAILS_INFO: { // 获取联系人信息
                GetDailsInfosResponse response = (GetDailsInfosResponse) WatchNetworkController.getInstance().getResponse(msg);
                boolean isSuccess = WatchNetworkController.getInstance().isResponseOK(response);
                // The contact list is attached only on success. msg.arg1 from the reply message is
                // passed on unchanged as the callback's int argument, as in the query cases below.
                if(isSuccess) resultObj = response.getDeviceDailsInfo();
                callbackWhat(WatchNetworkController.NETWORK_DONE_ON_QUERY_DAILS_INFO, isSuccess? 0: 1, msg.arg1, resultObj);
                break;
            }
            case WatchNetworkController.NETWORK_DONE_ON_FENCE_INFO: {
                GetFenceInfosResponse response = (GetFenceInfosResponse)WatchNetworkController.getInstance().getResponse(msg);
                boolean isSuccess = WatchNetworkController.getInstance().isResponseOK(response);
                // Uses a local list instead of resultObj, with the same effect: the fence list on
                // success, null on failure.
                List<DeviceFenceInfo> resultList = isSuccess? response.getDeviceFenceInfo(): null;
                callbackWhat(WatchNetworkController.NETWORK_DONE_ON_FENCE_INFO, isSuccess? 0: 1, msg.arg1, resultList);
                break;
            }
            case WatchNetworkController.NETWORK_DONE_ON_QUERY_LOC_TIMES: {
                GetLocreportInfosResponse response = (GetLocreportInfosResponse)WatchNetworkController.getInstance().getResponse(msg);
                boolean isSuccess = WatchNetworkController.getInstance().isResponseOK(response);
                // On success the payload is the location-report settings from getLocreportInfos.
                if(isSuccess) resultObj = response.getLocreportInfos();
                callbackWhat(WatchNetworkController.NETWORK_DONE_ON_QUERY_LOC_TIMES, isSuccess? 0: 1, msg.arg1, resultObj);

                break;
            }
            case WatchNetworkController.NETWORK_DONE_ON_GET_LOC_RECORD_INFO: {
                GetLocationInfosResponse response = (GetLocationInfosResponse) WatchNetworkController.getInstance().getResponse(msg);
                boolean isSuccess = WatchNetworkController.getInstance().isResponseOK(response);
                // Location history is returned as whatever getDeviceLocateInfos yields for the
                // requested range.
                if(isSuccess) resultObj = response.getDeviceLocateInfos();
                callbackWhat(WatchNetworkController.NETWORK_DONE_ON_GET_LOC_RECORD_INFO, isSuccess? 0: 1, msg.arg1, resultObj);
                break;
            }
            case WatchNetworkController.NETWORK_DONE_ON_VOID_DISTURB_INFO: {
                GetVoidDisturbTimesResponse response = (GetVoidDisturbTimesResponse) WatchNetworkController.getInstance().getResponse(msg);
                boolean isSuccess = WatchNetworkController.getInstance().isResponseOK(response);
                // On success the payload is the do-not-disturb time list.
                if(isSuccess) resultObj = response.getVoidDisturbTimes();
                callbackWhat(WatchNetworkController.NETWORK_DONE_ON_VOID_DISTURB_INFO, isSuccess? 0: 1, msg.arg1, resultObj);
                break;
            }
            case WatchNetworkController.NETWORK_DONE_ON_GET_CUR_LOC_INFO: {
                GetCurLocInfoResponse response = (GetCurLocInfoResponse) WatchNetworkController.getInstance().getResponse(msg);
                boolean isSuccess = WatchNetworkController.getInstance().isResponseOK(response);
                // Unlike the history case above, this reads the single current position from
                // getDeviceLocateInfo.
                if(isSuccess) resultObj = response.getDeviceLocateInfo();
                callbackWhat(WatchNetworkController.NETWORK_DONE_ON_GET_CUR_LOC_INFO, isSuccess? 0: 1, msg.arg1, resultObj);
                break;
            }
            case WatchNetworkController.NETWORK_DONE_ON_GET_GUARDERS_INFO: {
                GetGuarderInfosResponse response = (GetGuarderInfosResponse) WatchNetworkController.getInstance().getResponse(msg);
                boolean isSuccess = WatchNetworkController.getInstance().isResponseOK(response);
                // On success the payload is the guardian list from getGuarderInfos.
                if(isSuccess) resultObj = response.getGuarderInfos();
                callbackWhat(WatchNetworkController.NETWORK_DONE_ON_GET_GUARDERS_INFO, isSuccess? 0: 1, msg.arg1, resultObj);
                break;
            }
            case WatchNetworkController.NETWORK_DONE_ON_QUERY_ALARM_INFO: {
                GetAlarmInfosResponse response = (GetAlarmInfosResponse) WatchNetworkController.getInstance().getResponse(msg);
                boolean isSuccess = WatchNetworkController.getInstance().isResponseOK(response);
                // On success the payload is the alarm list from getDeviceAlarmInfos.
                if(isSuccess) resultObj = response.getDeviceAlarmInfos();
                callbackWhat(WatchNetworkController.NETWORK_DONE_ON_QUERY_ALARM_INFO, isSuccess? 0: 1, msg.arg1, resultObj);
                break;
            }
            // Any message code not listed above is handled only as a base ResponseBase. It is
            // reported with its status and msg.arg1 and no payload.
            default: {
                ResponseBase response = WatchNetworkController.getInstance().getResponse(msg);
                boolean isSuccess = WatchNetworkController.getInstance().isResponseOK(response);
                callbackWhat(msg.what, isSuccess? 0
                    : 1, msg.arg1);
                break;
            }
        }
        // false is returned for every message code, including the ones handled above.
        return false;
    }

    // 尝试登录
    public void tryLogin(Handler handler, String phoneNumber) {
        // The caller's handler is stored before the request is sent, so it is in place by the time
        // the reply reaches handleMessage. this.handler, not the caller's handler, is what the
        // network layer replies to.
        this.uiHandler = handler;
        // The reply arrives as NETWORK_DONE_ON_TRY_LOGIN and goes through the shared login/bind
        // branch.
        WatchNetworkController.getInstance().userTryLogin(this.handler, phoneNumber);
    }

    // 获取设备信息
    public void getDeviceInfo(Handler handler, String phoneNumber) {
        this.uiHandler = handler;
        // On success the reply fills DeviceInfoManager before the callback fires.
        WatchNetworkController.getInstance().getDeviceInfo(this.handler, phoneNumber);
    }

    // 设备绑定
    public void devicebind(Handler handler, String name, String mobile, String deviceNumber,
                           String password) {
        this.uiHandler = handler;
        // The bind reply is handled with login, so the caller also receives the master-guardian
        // flag as the int argument.
        WatchNetworkController.getInstance().deviceBind(this.handler, name, mobile, deviceNumber, password);
    }

    // 获取联系人信息
    public void getDailsInfos(Handler handler, String phoneNumber) {
        this.uiHandler = handler;
        WatchNetworkController.getInstance().getDailsInfos(this.handler, phoneNumber);
    }

    // 修改联系人信息
    public void editDailsInfo(Handler handler, String phoneNumber, String id, String number) {
        this.uiHandler = handler;
        // Only the id and number are sent. They are wrapped in a new DeviceDailsInfo for the
        // network call.
        DeviceDailsInfo info = new DeviceDailsInfo(id, number);
        WatchNetworkController.getInstance().editDailsInfos(this.handler, phoneNumber, info);
    }

    // 获取报警
    public void getAlarmInfos(Handler handler, String phoneNumber) {
        this.uiHandler = handler;
        WatchNetworkController.getInstance().getAlarmInfos(this.handler, phoneNumber);
    }

    // 编辑闹钟
    public void editAlarmInfo(Handler handler, String phoneNumber, DeviceAlarmInfo info) {
        this.uiHandler = handler;
        // The alarm object is passed through as built by the caller; nothing is checked or copied
        // here.
        WatchNetworkController.getInstance().editAlarmInfos(this.handler, phoneNumber, info);
    }

    // 获取围栏信息
    public void getFenceInfos(Handler handler, String phoneNumber) {
        this.uiHandler = handler;
        WatchNetworkController.getInstance().getFenceInfos(this.handler, phoneNumber);
    }

    // 编辑围栏信息
    public void editFenceInfo(Handler handler, String phoneNumber, String mobile, DeviceFenceInfo info) {
        this.uiHandler = handler;
        // mobile is forwarded alongside phoneNumber as a separate argument to editFenceInfos.
        WatchNetworkController.getInstance().editFenceInfos(this.handler, phoneNumber, mobile, info);
    }

    // 获取上传信息
    public void getLocReportInfos(Handler handler, String phoneNumber) {
        this.uiHandler = handler;
        // The public name and the network call differ (LocReportInfos vs LocTimes). The reply is
        // the NETWORK_DONE_ON_QUERY_LOC_TIMES code.
        WatchNetworkController.getInstance().getLocTimes(this.handler, phoneNumber);
    }

    // 编辑上传设置
    public void editLocTimesInfo(Handler handler, String phoneNumber, DeviceLocreportInfo info) {
        this.uiHandler = handler;
        WatchNetworkController.getInstance().editLocTimes(this.handler, phoneNumber, info);
    }

    // 获取定位信息
    public void getLocationInfos(Handler handler, String phoneNumber, String startTime, String endTime, int count) {
        this.uiHandler = handler;
        // startTime, endTime and count are forwarded unchanged. No range or count limits are
        // applied at this layer.
        WatchNetworkController.getInstance().getLocationInfos(this.handler, phoneNumber, startTime, endTime, count);
    }

    // 获取禁扰时间
    public void getVoidDisturbInfos(Handler handler, String phoneNumber) {
        this.uiHandler = handler;
        WatchNetworkController.getInstance().getVoidDisturbTimes(this.handler, phoneNumber);
    }

    // 编辑禁扰时间
    public void editVoidDisturbInfo(Handler handler, String phoneNumber, DeviceLocreportInfo info) {
        this.uiHandler = handler;
        // The do-not-disturb settings are passed as a DeviceLocreportInfo, the same type used by
        // editLocTimesInfo.
        WatchNetworkController.getInstance().editVoidDisturbTimes(this.handler, phoneNumber, info);
    }

    // 获取实时定位信息
    public void getCurrentLocationInfo(Handler handler, String phoneNumber) {
        this.uiHandler = handler;
        // The reply is handled by the NETWORK_DONE_ON_GET_CUR_LOC_INFO case, which returns a
        // single location object.
        WatchNetworkController.getInstance().getCurrentLocationInfo(this.handler, phoneNumber);
    }

    // 获取监护亲人
    public void getGuarderInfos(Handler handler, String phoneNumber) {
        this.uiHandler = handler;
        WatchNetworkController.getInstance().getGuarderInfos(this.handler, phoneNumber);
    }

    // 修改监护号码
    public void editFamilyNumbers(Handler handler, String phoneNumber, String keynum) {
        this.uiHandler = handler;
        // Of the five value arguments after phoneNumber, only the second, keynum, is supplied; the
        // other four are null.
        WatchNetworkController.getInstance().modifyDeviceInfos(this.handler, phoneNumber, null, keynum, null, null, null);
    }

    // 修改短信提醒
    public void editSmsNotify(Handler handler, String phoneNumber, String notioo, String notipl) {
        this.uiHandler = handler;
        // Only the last two fields, notioo and notipl, are supplied; the rest are null.
        WatchNetworkController.getInstance().modifyDeviceInfos(this.handler, phoneNumber, null, null, null, notioo, notipl);
    }

    // 删除用户
    public void deleteUser(Handler handler, String phoneNumber) {
        this.uiHandler = handler;
        // The reply goes through the NETWORK_DONE_ON_DELETE_USER case, which sends status only.
        WatchNetworkController.getInstance().deleteUser(this.handler, phoneNumber);
    }

    /**
     * Copies the eight device fields, in order, into a DeviceDataInfo. It is called only from the
     * device-info case after isResponseOK passed, so the response is dereferenced without a null
     * check.
     */
    private DeviceDataInfo toDeviceDataInfo(GetDeviceInfoResponse response) {
        return new DeviceDataInfo(response.getTName(),
                                  response.getTNumber(),
                                  response.getKeynum(),
                                  response.getKeysos(),
                                  response.getPower(),
                                  response.getSignl(),
                                  response.getNotioo(),
                                  response.getNotipl());
    }
}
