/*
 * Static entry point that keeps all SDK state in static fields shared by every caller. init reads
 * appId and appSdkKey from the application's manifest meta-data and sets up logging and
 * statistics; loginSDK stores a user token and starts MessageService, which needs init to have
 * succeeded first. The factory methods track one live player and one playback player, stopping and
 * destroying both before creating either kind. createWav writes an audio file carrying encrypted
 * Wi-Fi credentials and records a status code that getCreateWavError returns.
 */
package com.qihoo.jiasdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.qihoo.jiasdk.entity.Camera;
import com.qihoo.jiasdk.entity.UserToken;
import com.qihoo.jiasdk.log.LogManager;
import com.qihoo.jiasdk.play.CameraPlayer;
import com.qihoo.jiasdk.play.CameraRecordPlayer;
import com.qihoo.jiasdk.play.PlayerCallback;
import com.qihoo.jiasdk.service.MessageService;
import com.qihoo.jiasdk.util.CryptoUtils;
import com.qihoo.jiasdk.util.LogUtil;
import com.qihoo.jiasdk.util.NetworkUtils;
import com.qihoo.jiasdk.util.SdkContext;
import com.qihoo.sdk.report.QHStatAgent;
import com.qihoo360.voicebarcode.Sender;

import java.io.File;

/**
 * sdk入口类
 */
public class Qihoo360Camera {

    public static Context context;
    private static boolean initialized;
    private static UserToken userToken;
    private static String appId;
    private static String appSdkKey;
    /**
     * Status of the last createWav call: 0 on success, -1 if the directory is missing, -2 if
     * encryption threw, otherwise the value of the no-argument Sender.a() call.
     */
    private static int createWavError = 0;

    private static boolean logined;

    private static QihooCallback callback;
    private static CameraPlayer cameraPlayer;
    private static CameraRecordPlayer recordPlayer;

    public static CameraPlayer createCameraPlayer(Camera camera, PlayerCallback listener) {
        // Both tracked players are stopped and destroyed, so only one stream runs at a time
        // through these factories.
        if (cameraPlayer != null) {
            cameraPlayer.mRealTimeManager.stop();
            cameraPlayer.onDestroy();
        }
        if (recordPlayer != null) {
            recordPlayer.mRecordManager.stop();
            recordPlayer.onDestroy();
        }
        cameraPlayer = new CameraPlayer(camera, listener);
        // Every new live player starts in talk mode 1.
        cameraPlayer.setTalkMode(1);
        return cameraPlayer;
    }

    public static CameraRecordPlayer createCameraRecordPlayer(Camera camera, PlayerCallback listener) {
        if (cameraPlayer != null) {
            cameraPlayer.mRealTimeManager.stop();
            cameraPlayer.onDestroy();
        }
        if (recordPlayer != null) {
            recordPlayer.mRecordManager.stop();
            recordPlayer.onDestroy();
        }
        recordPlayer = new CameraRecordPlayer(camera, listener);
        return recordPlayer;
    }

    /**
     * Returns the timestamp string embedded in the payload on success, or null on any failure.
     */
    public static String createWav(String path, String fileName, String ssid, String password) {

        File dir = new File(path);
        String text = null;
        String timestamp = null;
        if (dir.exists()) {
            File wavFile = new File(dir, fileName);
            if (wavFile.exists()) {
                // A file with the same name is removed first so the new one replaces it.
                wavFile.delete();
            }
            // Keeps the last eight decimal digits of the clock: 1234567890123 ms gives "67890123".
            String ts = String.valueOf(System.currentTimeMillis() % 100000000);
            try {
                // The plain payload is "WIFI:S:<ssid>;P:<password>;TS:<ts>;Q:<appId>;;", so appId
                // must already be set by init.
                text = CryptoUtils.encrypt("YOUR_WAV_KEY_16B", "WIFI:" + "S:" + ssid + ";" + "P:" + password + ";" + "TS:" + ts + ";" + "Q:" + appId + ";;");
            } catch (Exception e) {
                createWavError = -2;
                e.printStackTrace();
                LogManager.getInstance().logMessage("createWav error:" + createWavError);
                return timestamp;
            }
            boolean success = Sender.a(text, wavFile.getAbsolutePath());
            if (success) {
                timestamp = ts;
                createWavError = 0;
            } else {
                createWavError = Sender.a();
            }
        } else {
            createWavError = -1;
        }
        return timestamp;
    }

    /**
     * Leaves userToken, logined and both players untouched; only the init state is cleared.
     */
    public static void destroy() {
        initialized = false;
        callback = null;
        context = null;
        SdkContext.context = null;
        appId = null;
        appSdkKey = null;
    }

    public static String getAppKey() {
        // A missing key is reported as callback error 10003 and logged, but the null or empty
        // value is still returned.
        if (TextUtils.isEmpty(appSdkKey)) {
            if (getQihooCallback() != null) {
                getQihooCallback().onErrorMsg(10003, "appSdkKey is null");
            }
            LogUtil.debug("appSdkKey is null");
        }
        return appSdkKey;
    }

    public static String getAppid() {
        if (TextUtils.isEmpty(appId)) {
            if (getQihooCallback() != null) {
                getQihooCallback().onErrorMsg(10003, "appid is null");
            }
            LogUtil.debug("appid is null");
        }
        return appId;
    }

    public static int getCreateWavError() {
        return createWavError;
    }

    public static QihooCallback getQihooCallback() {
        return callback;
    }

    public static String getSDKVersion() {
        return "3.0.6";
    }

    public static UserToken getUserToken() {
        // After reporting error 10002 it returns a new empty UserToken, so callers always get a
        // non-null object.
        if (userToken == null) {
            if (getQihooCallback() != null) {
                getQihooCallback().onErrorMsg(10002, "token is null");
            }
            LogUtil.debug("UserToken is null");
            return new UserToken();
        }
        return userToken;
    }

    public static boolean init(Context c, QihooCallback cb) {
        context = c;
        SdkContext.context = c;
        NetworkUtils.appContext = c;
        try {
            // Any failure, including manifest meta-data that is absent, is logged and leaves appId
            // and appSdkKey with their earlier values.
            appId = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString("appId");
            appSdkKey = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString("appSdkKey");
        } catch (Exception e) {
            e.printStackTrace();
            LogManager.getInstance().logException(e);
        }
        callback = cb;
        // initialized only turns true when both values are non-empty; nothing here sets it back to
        // false, only destroy does.
        if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appSdkKey)) {
            initialized = true;
        }
        LogManager.getInstance().uploadPendingLogs();
        QHStatAgent.init(c);
        QHStatAgent.setChannel(c, appId);
        QHStatAgent.setTags(c, getSDKVersion());
        return initialized;
    }

    public static boolean isLogined() {
        return logined;
    }

    public static boolean loginSDK(UserToken token) {
        userToken = token;
        // token.check alone decides logined; a failed check reports error 10001 and the method
        // returns false.
        logined = token.check();
        if (!logined) {
            if (getQihooCallback() != null) {
                getQihooCallback().onErrorMsg(10001, "token信息不全");
            }
        }
        if (initialized && logined) {
            // Stopping first means a repeated login restarts the message service for the new usid
            // instead of running a second one.
            MessageService.stop();
            MessageService.start(userToken.getUsid(), context);
            return true;
        }
        return false;
    }

    public static void logoutSDK() {
        logined = false;
        userToken = null;
        MessageService.stop();
    }

    public static void setFileLog(boolean enable) {
        LogUtil.setFileLog(enable);
    }

    public static void setQihooCallback(QihooCallback cb) {
        callback = cb;
    }

}
