/*
 * Receives the camera SDK's global callbacks for the monitor screen. Errors are only logged with
 * their code and message, and socket state changes are ignored.
 */
package com.quanotor.mudboyparent.fragment;

import com.quanotor.mudboyparent.util.LogUtil;
import com.qihoo.jiasdk.QihooCallback;

final class CameraCallback implements QihooCallback {
    final MonitorFragment fragment;

    CameraCallback(MonitorFragment fragment) {
        this.fragment = fragment;
    }

    public void onErrorMsg(int errorCode, String errorMsg, Object... obj) {
        LogUtil.logError("Qihoo360Camera", "errorCode:" + errorCode + "  errorMsg:" + errorMsg);
    }

    public void onMsgSocketStateChanged(int connectCode, String msg) {
    }
}
