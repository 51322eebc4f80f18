/*
 * Reacts to push-connection events. It reports socket state 0 on connect and 1 on loss to the SDK
 * callback, if one is set, and schedules a reconnect when the loss happens while the network is
 * up. It passes each message for the current uid through parsePush and then handlePush.
 */
package com.qihoo.jiasdk.service;

import android.text.TextUtils;

import com.qihoo.jiasdk.Qihoo360Camera;
import com.qihoo.jiasdk.entity.Push;
import com.qihoo.jiasdk.push.ConnectionListener;
import com.qihoo.jiasdk.push.message.PushMessage;
import com.qihoo.jiasdk.util.LogUtil;
import com.qihoo.jiasdk.util.NetworkUtils;

import java.util.List;

final class PushListener implements ConnectionListener {
    PushListener() {
    }

    @Override
    public final void onConnected() {
        if (Qihoo360Camera.getQihooCallback() != null) {
            Qihoo360Camera.getQihooCallback().onMsgSocketStateChanged(0, "");
        }
    }

    @Override
    public final void onConnectionLost() {
        if (NetworkUtils.isNetworkAvailable(NetworkUtils.appContext)) {
            MessageService.retryConnect();
        }

        if (Qihoo360Camera.getQihooCallback() != null) {
            Qihoo360Camera.getQihooCallback().onMsgSocketStateChanged(1, "");
        }
        LogUtil.error("Connection losted!");
    }

    @Override
    public final void onMessages(String uid, List<PushMessage> list) {
        // A batch for any uid other than the one recorded by start is dropped as a whole.
        if (!TextUtils.equals(uid, MessageService.uid)) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            PushMessage msg = list.get(i);
            // Payload bytes are decoded with the platform default charset; a message that fails to
            // parse is skipped and the rest are still handled.
            Push push = MessageService.parsePush(new String(msg.getData()));
            if (push == null) {
                LogUtil.error("push == null");
                continue;
            }

            MessageService.handlePush(push);
        }
    }
}
