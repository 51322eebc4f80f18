/*
 * Keeps a push-message connection open for one user and turns incoming pushes into tasks. start
 * launches the Android service when it isn't running, records the uid, sets enabled and opens a
 * connection through PushClientTask. The static client, uid and enabled fields are shared with
 * PushClientTask and PushListener. When the connection drops, PushListener calls retryConnect,
 * which schedules another PushClientTask. parsePush decrypts content lacking the plain JSON keys
 * with the user's push key, and handlePush forwards type 4 pushes carrying a taskid to
 * TaskDispatcher.
 */
package com.qihoo.jiasdk.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.qihoo.jiasdk.Qihoo360Camera;
import com.qihoo.jiasdk.entity.Push;
import com.qihoo.jiasdk.log.LogManager;
import com.qihoo.jiasdk.net.TaskDispatcher;
import com.qihoo.jiasdk.push.ConnectionListener;
import com.qihoo.jiasdk.push.MessageConnection;
import com.qihoo.jiasdk.util.CryptoUtils;
import com.qihoo.jiasdk.util.JsonUtils;
import com.qihoo.jiasdk.util.LogUtil;

import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageService extends Service {
    static MessageConnection client = null;
    /**
     * A single listener instance is shared by every connection that PushClientTask creates.
     */
    static ConnectionListener clientListener = new PushListener();
    static boolean enabled;
    private static boolean running;
    static String uid;

    static void handlePush(Push push) {
        // Pushes are dropped while the user token has no uid; only type 4 is acted on.
        if (!TextUtils.isEmpty(Qihoo360Camera.getUserToken().getUid())) {
            switch (push.type) {
                case 4:
                    if (push.value.taskid != null) {
                        // The push's sn is copied onto the value so that the dispatched task
                        // carries it.
                        push.value.sn = push.sn;
                        TaskDispatcher.handleTask(push.value);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    public static boolean isPushConnected() {
        return client != null && client.isConnected();
    }

    static Push parsePush(String pushContent) {
        // Without a push key nothing is parsed, not even plain JSON, and null is returned.
        if (TextUtils.isEmpty(Qihoo360Camera.getUserToken().getPushKey())) {
            return null;
        }
        // plain push JSON carries these keys; anything else is decrypted first
        if (!pushContent.contains("type") || !pushContent.contains("createtime") || !pushContent.contains("value")) {
            try {
                LogUtil.info("JSONUtils", " 解密前 " + pushContent);
                pushContent = CryptoUtils.decrypt(Qihoo360Camera.getUserToken().getPushKey(), pushContent);
            } catch (Exception e) {
                e.printStackTrace();

                if (Qihoo360Camera.getQihooCallback() != null) {
                    Qihoo360Camera.getQihooCallback().onErrorMsg(10000, "Decrypt push data failed!");
                }
                LogManager.getInstance().reportEvent("sn", "taskid", LogManager.TYPE_FOUR, 0, 0, "push decrypt failed!");
                LogUtil.error("Decrypt push data failed!");
                return null;
            }
        }
        try {
            LogUtil.info("JSONUtils", " 解密后 " + pushContent);
            JSONObject json = new JSONObject(pushContent);
            json.put("statusCode", 200);
            return (Push) JsonUtils.fromJson(Push.class, json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean start(String uid, Context context) {
        boolean res = false;
        // running is set only in onCreate, which runs later, so back-to-back calls may each
        // request startService; Android delivers the extra request to the same instance.
        if (!running) {
            context.startService(new Intent(context, MessageService.class));
        }
        if (!TextUtils.isEmpty(uid)) {
            enabled = true;
            MessageService.uid = uid;
            // Returns true only when a connection attempt is started here, on the caller's thread;
            // an empty uid or an existing connection returns false.
            if (!isPushConnected()) {
                new PushClientTask().run();
                res = true;
            }
        }
        return res;
    }

    public static void stop() {
        // Clearing enabled first makes any retry task still scheduled skip reconnecting.
        enabled = false;
        uid = null;
        if (client != null) {
            client.close();
            client = null;
        }
    }

    static void retryConnect() {
        if (!isPushConnected()) {
            LogUtil.debug("retry...");
            // Each retry runs once, 2000 ms later, on a new Timer; another lost connection
            // schedules another retry.
            new Timer().schedule(new PushClientTask(), 2000L);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        running = true;
        LogUtil.info("messageservice onCreate");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Returning 1, which is START_STICKY, asks Android to recreate the service after its
        // process is killed.
        return 1;
    }

    @Override
    public void onDestroy() {
        LogUtil.debug("Service destroyed!");
        running = false;
        super.onDestroy();
        // keep the service alive
        startService(new Intent(this, MessageService.class));
    }
}
