package com.qihoo.jiasdk.push.message;

/**
 * One message of a push package: its data as sent.
 */
public class PushMessage {
    private final byte[] data;

    public PushMessage(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
