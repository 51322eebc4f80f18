/*
 * Opens a new push connection for the stored uid when pushes are enabled and none is connected,
 * closing any earlier client first. The class-level lock stops the direct call from start and a
 * timer retry from both creating a connection at the same time.
 */
package com.qihoo.jiasdk.service;

import com.qihoo.jiasdk.push.MessageConnection;
import com.qihoo.jiasdk.util.LogUtil;

import java.util.TimerTask;

final class PushClientTask extends TimerTask {
    PushClientTask() {
    }

    @Override
    public final void run() {
        synchronized (PushClientTask.class) {
            if (MessageService.enabled && !MessageService.isPushConnected()) {
                LogUtil.debug("start push client uid:" + MessageService.uid);
                if (MessageService.client != null) {
                    MessageService.client.close();
                }
                MessageService.client = new MessageConnection(MessageService.uid, MessageService.clientListener);
            }
        }
    }
}
