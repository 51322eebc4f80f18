/*
 * Owns a SocketClient and a ReceiveThread that the constructor starts; that thread makes the first
 * connect and reads packets. connect, isConnected and close share the connecting flag, the
 * thread's running flag and lastActiveTime. connect reports its outcome to the ConnectionListener
 * and sends an event to LogManager, and close ends the loop and disconnects the client.
 */
package com.qihoo.jiasdk.push;

import com.qihoo.jiasdk.log.LogManager;
import com.qihoo.jiasdk.util.LogUtil;

import java.io.IOException;

/**
 * 与云端的长连接管理，连接指定 host、维持心跳、响应服务重定向
 */
public final class MessageConnection {

    // 每20秒，ping一次
    int heartbeatInterval = 20;
    SocketClient client;
    ConnectionListener listener;
    String uid;
    /**
     * True only while connect is in progress, so isConnected also reports true during a reconnect.
     */
    private boolean connecting;
    private ReceiveThread receiveThread;
    /**
     * Refreshed by ReceiveThread on every non-null packet; isConnected measures silence from it.
     */
    long lastActiveTime;

    public MessageConnection(String userId, ConnectionListener listener) {
        this.listener = listener;
        uid = userId;
        heartbeatInterval = 20;
        client = new SocketClient(uid);
        receiveThread = new ReceiveThread(this);
        receiveThread.start();
    }

    /**
     * The initial connect and reconnects pass a null address; a migrate packet passes the new one.
     */
    final boolean connect(String address) {
        ConnectionListener listener = this.listener;
        connecting = true;
        try {
            if (client == null) {
                connecting = false;
                // Clearing running on failure ends the receive loop after its current pass.
                receiveThread.running = false;
                return false;
            } else {
                client.connect(address);
            }
        } catch (Exception e) {
            connecting = false;
            receiveThread.running = false;
            if (listener != null) {
                listener.onConnectFailed();
            }
            LogManager.getInstance().reportEvent(null, null, LogManager.TYPE_SIX, 2, 0, "connect failed!:" + e.toString());
            LogUtil.error("connect failed!");
            e.printStackTrace();
            connecting = false;
            return false;
        }
        if (listener != null) {
            listener.onConnected();
        }
        LogManager.getInstance().reportEvent(null, null, LogManager.TYPE_SIX, 1, 0, null);
        LogUtil.debug("connect successfully!");
        connecting = false;
        return true;
    }

    public final boolean isConnected() {
        // Counts as alive while a packet arrived within heartbeatInterval plus 10 seconds: with
        // the default 20, silence of 30000 ms or more means disconnected.
        return (receiveThread != null && receiveThread.running && System.currentTimeMillis() - lastActiveTime < (heartbeatInterval + 10) * 1000) || connecting;
    }

    public final void close() {
        if (receiveThread != null) {
            receiveThread.running = false;
        }
        // The listener is dropped before disconnecting so no callback reaches it after close.
        listener = null;
        try {
            if (client != null) {
                client.disconnect();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        client = null;
    }

    static final int OP_MESSAGE = 3;
    static final int OP_PONG = 1;
    static final int OP_BIND = 6;
    static final int OP_ACK = 4;
    static final int OP_CONNECTED = 7;
    static final int OP_MIGRATE = 9;
    static final int OP_MESSAGE_BAD = 20;
}
