package com.qihoo.jiasdk;

/**
 * The app's callback for the SDK's errors and for the state of the push connection (0 connected,
 * 1 lost).
 */
public interface QihooCallback {
    void onErrorMsg(int code, String msg, Object... obj);

    void onMsgSocketStateChanged(int code, String msg);
}
