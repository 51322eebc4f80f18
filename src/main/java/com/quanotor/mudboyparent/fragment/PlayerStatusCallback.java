/*
 * Receives playback events from the camera player created by MonitorHandler. Failure statuses show
 * the SDK's message, if there is one, and hide the loading view. The Playing status also hides the
 * loading view, saves the current session to preferences and reapplies the mute button's state.
 * Other statuses and the remaining events are ignored or only logged.
 */
package com.quanotor.mudboyparent.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.quanotor.mudboyparent.util.AppPrefs;
import com.quanotor.mudboyparent.util.LogUtil;
import com.quanotor.mudboyparent.util.ToastUtil;
import com.qihoo.jiasdk.play.PlayEnums.PlayStatus;
import com.qihoo.jiasdk.play.PlayerCallback;

final class PlayerStatusCallback implements PlayerCallback {
    final MonitorFragment fragment;

    PlayerStatusCallback(MonitorFragment fragment) {
        this.fragment = fragment;
    }

    public void notifyStreamBrake() {
        LogUtil
                .logError("PlayerCallback", "PlayerCallback notifyStreamBrake");
    }

    public void updatePlayStatus(PlayStatus playStatus, String msg) {
        LogUtil.logError("PlayerCallback", "PlayerCallback updatePlayStatus:"
                + playStatus + " msg:" + msg);
        switch (playStatus) {
            case CameraOffline:
            case SoftSwitchOff:
            case MasterFailed:
            case PlayerFailed:
                // An empty message means no toast, but the loading view is hidden in every failure
                // case.
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.getInstance().showToast(fragment.activity, msg, Toast.LENGTH_LONG);
                }
                fragment.loadingView.setVisibility(View.GONE);
                break;
            case Playing:
                fragment.loadingView.setVisibility(View.GONE);
                // Written in the uid|usid|pushKey|ipcSn|snToken|expire form that
                // MonitorFragment.restoreCachedSession reads, so a later visit can skip the server
                // login while the expiry has not passed. It is rewritten on every Playing status.
                AppPrefs.getInstance().setMonitorInfos(fragment
                            .monitorSession.getUID() + "|" + fragment
                            .monitorSession.getUSID() + "|"
                            + fragment.monitorSession.getPushKey() + "|"
                            + fragment.currentMonitor.getIpcSn() + "|"
                            + fragment.monitorSession.getSnToken() + "|"
                            + fragment.monitorSession.getExpire());
                // onPause() forces mute before stopping, so the button's state is reapplied whenever
                // playback resumes.
                if (fragment.muteButton.isSelected()) {
                    fragment.cameraPlayer.setMute(true);
                } else {
                    fragment.cameraPlayer.setMute(false);
                }
                break;
            // These statuses leave the loading view as it is.
            case PlaybackOver:
            case JPlayerFailed:
            case MasterConnecting:
            case Unknown:
            case PlayerConnecting:
            case PlayerWaiting:
            case Buffering:
            case Stopping:
            case Stopped:
                break;

        }
    }

    public void updatePlayTime(long playTime) {
    }

    /**
     * Quality changes are only logged. The quality button follows onClick and the settings message
     * instead.
     */
    public void updateQualityMode(int qualityMode) {
        LogUtil.logError("PlayerCallback",
                "PlayerCallback updateQualityMode:" + qualityMode);
    }

    public void updateRecordStatus(boolean isRecord, int code, String msg,
                                   String filePath) {
        LogUtil.logError("PlayerCallback",
                "PlayerCallback updateCmdResult isRecord:" + isRecord
                        + " code:" + code + " msg:" + msg + " filePath:"
                        + filePath);
    }

    public void updateRecordTime(int recordTime) {
        LogUtil
                .logError("updateRecordTime", "PlayerCallback updateRecordTime:"
                        + recordTime);
    }

    public void updateStreamFlow(int bytes, int time) {
    }

    public void updateVolume(float level) {
        LogUtil.logError("PlayerCallback", "PlayerCallback updateVolume:"
                + level);
    }

    public void updateSnapShot(int code, String msg, String fileName) {
        LogUtil.logError("PlayerCallback", "PlayerCallback errorCode:" + code
                + " errorMsg:" + msg + "updateSnapShot:" + fileName);
    }
}
