package com.qihoo.jiasdk.push;

import com.qihoo.jiasdk.push.message.PushMessage;

import java.util.List;

/**
 * Hears a MessageConnection: connected, lost, and the messages that arrive for the user it was
 * opened for.
 */
public interface ConnectionListener {
    void onConnected();

    /** A connect that fails ends the receive loop, so the connection is lost. */
    default void onConnectFailed() {
        onConnectionLost();
    }

    void onConnectionLost();

    void onMessages(String uid, List<PushMessage> messages);
}
