/*
 * Background loop for MessageConnection: it connects once, then waits for packets with the
 * heartbeat interval as the receive timeout and dispatches on each packet's "op" field. Message
 * packets go to the listener and are acknowledged, and a migrate packet reconnects to the address
 * it carries. A first timeout sends a ping; a second timeout in a row, a failed ping or an I/O
 * error leads to a reconnect after a short pause. The loop runs until running is cleared by close
 * or a failed connect.
 */
package com.qihoo.jiasdk.push;

import com.qihoo.jiasdk.log.LogManager;
import com.qihoo.jiasdk.push.model.PushMessage;
import com.qihoo.jiasdk.util.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.List;

final class ReceiveThread extends Thread {
    final MessageConnection connection;

    ReceiveThread(MessageConnection connection) {
        this.connection = connection;
    }

    /**
     * Set after the first connect succeeds and cleared from MessageConnection on close or connect
     * failure, which ends the loop.
     */
    public boolean running;

    @Override
    public final void run() {
        LogUtil.debug("start connect");
        // If the first connect fails, the thread ends without entering the loop.
        if (connection.connect(null)) {
            connection.lastActiveTime = System.currentTimeMillis();
            running = true;
            // heartbeatInterval is read once, so later changes do not alter this loop's timeout.
            int timeout = connection.heartbeatInterval;
            boolean pinged = false;
            while (running) {
                try {
                    if (running && connection.client != null) {
                        PushMessage msg = connection.client.receive(timeout);
                        // Any return from receive resets the ping state, so only consecutive
                        // timeouts lead to a reconnect.
                        pinged = false;
                        int op;
                        if (msg != null) {
                            op = Integer.parseInt(msg.getString("op"));
                            connection.lastActiveTime = System.currentTimeMillis();
                        } else {
                            // A null packet maps to OP_MESSAGE_BAD, which matches no case and is
                            // ignored, and lastActiveTime is not refreshed.
                            op = MessageConnection.OP_MESSAGE_BAD;
                        }
                        String ack;
                        List<com.qihoo.jiasdk.push.message.PushMessage> messages;
                        switch (op) {
                            case MessageConnection.OP_MESSAGE:
                                LogUtil.debug("message package");
                                messages = msg.getMessages();
                                connection.listener.onMessages(connection.uid, messages);
                                // The ack is sent after the listener has handled the messages; the
                                // client is checked again because close may have cleared it
                                // meanwhile.
                                ack = msg.getString("ack");
                                if (connection.client != null) {
                                    connection.client.sendAck(ack);
                                }
                                break;
                            case MessageConnection.OP_PONG:
                                LogUtil.debug("a pong package");
                                break;
                            case MessageConnection.OP_BIND:
                                LogUtil.debug("recv a ack bind : " + msg.getString("r"));
                                break;
                            case MessageConnection.OP_ACK:
                                LogUtil.debug("recv a ack message");
                                break;
                            case MessageConnection.OP_CONNECTED:
                                LogUtil.debug("recv a connected message");
                                break;
                            case MessageConnection.OP_MIGRATE:
                                LogUtil.debug("recv a migrate message");
                                LogUtil.debug("migrate addr is : " + msg.getString("addr"));
                                // Reconnects to the address carried in the packet, then the loop
                                // keeps reading on the new connection.
                                connection.connect(msg.getString("addr"));
                                LogManager.getInstance().reportEvent(null, null, LogManager.TYPE_SIX, 2, 0, "服务器迁移");
                            default:
                        }
                    }
                } catch (SocketTimeoutException e) {
                    // On the first timeout a ping goes out and the loop waits one more interval
                    // for any reply.
                    if (!pinged) {
                        try {
                            connection.client.sendPing();
                            pinged = true;
                            LogUtil.debug("send a ping package:" + e.toString());
                        } catch (IOException e1) {
                            e1.printStackTrace();
                            try {
                                // Pauses 2 milliseconds before reconnecting.
                                Thread.sleep(2);
                            } catch (InterruptedException e2) {
                                e2.printStackTrace();
                            }
                            connection.connect(null);
                            LogManager.getInstance().reportEvent(null, null, LogManager.TYPE_SIX, 2, 0, "send ping error:" + e1.toString());
                        }

                    } else {
                        // A second timeout in a row means no reply to the ping, so the connection
                        // is rebuilt.
                        try {
                            Thread.sleep(2);
                        } catch (InterruptedException e1) {
                            e1.printStackTrace();
                        }
                        connection.connect(null);
                        LogManager.getInstance().reportEvent(null, null, LogManager.TYPE_SIX, 2, 0, "receiveMessage Timeout:" + e.toString());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    try {
                        Thread.sleep(2);
                    } catch (InterruptedException e1) {
                        e1.printStackTrace();
                    }
                    connection.connect(null);
                    LogManager.getInstance().reportEvent(null, null, LogManager.TYPE_SIX, 2, 0, "receiveMessage :" + e.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    LogManager.getInstance().logMessage(e.getMessage());
                } catch (Throwable e) {
                    e.printStackTrace();
                    LogManager.getInstance().logMessage(e.getMessage());
                }
            }
            running = false;
        }
    }
}
