/*
 * Plays back recorded camera video through a VodSession and turns the session's callbacks into
 * player status changes and events on the base manager. open saves the address, port and token,
 * then opens at once if initialization has succeeded. Otherwise it sets openPending, and
 * initSession replays the open after it creates the session and installs the listener. Seek,
 * pause, resume, mute and snapshot go straight to the session, so they need initSession to have
 * run first. release closes an open session and drops both the session and its listener.
 */
package com.qihoo.jiasdk.play;

import com.qihoo.jia.play.jnibase.VodSession;
import com.qihoo.jiasdk.entity.Camera;
import com.qihoo.jiasdk.play.PlayEnums.PlayStatus;
import com.qihoo.jiasdk.play.PlayEnums.PlayTypes;
import com.qihoo.jiasdk.util.LogUtil;
import com.qihoo.jiasdk.util.NetworkUtils;

public final class CameraVodPlayer extends APlayManager {
    /**
     * Filled only by onVodTotalDuration, which narrows the long to int; it stays 0 until that
     * callback arrives.
     */
    int duration;
    /**
     * Holds the last value passed to seek; progress callbacks dispatch EVENT_POSITION but never
     * write this field.
     */
    public int position;
    private String address;
    private VodSession.VodSessionCallback callback;
    /**
     * Set when open is called before initialization succeeded; initSession checks it and replays
     * the open with the saved address, port and token.
     */
    private boolean openPending;
    private int port;
    private String token;
    VodSession vodSession;

    public CameraVodPlayer(Camera camera, PlayTypes types) {
        super(types);
        this.sn = camera.getSn();
    }

    /**
     * Receives every VodSession callback and routes it to the enclosing player's status, lifecycle
     * hooks and events.
     */
    private class VodSessionListener implements VodSession.VodSessionCallback {
        private VodSessionListener() {
        }

        @Override
        public void onVodSessionOpenResult(int result, int errorCode) {
            LogUtil.debug("Debug Play - onVodSessionOpenResult: " + result);
            // A result of 0 is success: status becomes PlayerWaiting and onOpened runs. Any other
            // value marks PlayerFailed and logs both numbers.
            if (result == 0) {
                CameraVodPlayer.this.updateStatus(PlayStatus.PlayerWaiting, "");
                CameraVodPlayer.this.onOpened();
                return;
            }
            CameraVodPlayer.this.updateStatus(PlayStatus.PlayerFailed, "");
            LogUtil.error("onVodSessionOpenResult result:" + result + " errno:" + errorCode);
        }

        @Override
        public void onVodSessionCloseResult(int result) {
            LogUtil.debug("Debug Play - onVodSessionCloseResult: " + result);
            CameraVodPlayer.this.onClosed();
        }

        @Override
        public void onVodSessionStatusChanged(int status) {
            LogUtil.debug("Debug Play - onVodSessionStatusChanged: " + status);
            PlayStatus playStatus = CameraVodPlayer.this.getStatus();
            // Status 1 moves to Playing, and mute is reapplied only on the first move into
            // Playing, so repeated status-1 callbacks don't resend it. Status 2 calls onPaused
            // without changing the status, and any other value is only logged.
            if (status == 1) {
                if (playStatus != PlayStatus.Playing) {
                    CameraVodPlayer.this.vodSession.setMute(CameraVodPlayer.this.mute);
                }
                CameraVodPlayer.this.updateStatus(PlayStatus.Playing, "");
                CameraVodPlayer.this.onPlaying();
            } else if (status == 2) {
                CameraVodPlayer.this.onPaused();
            }
        }

        @Override
        public void onVodPlayProgress(long time) {
            LogUtil.debug("Debug Play - onVodPosition: " + time);
            // playback position event
            CameraVodPlayer.this.dispatchEvent(EVENT_POSITION, new Object[]{Long.valueOf(time)});
        }

        @Override
        public void onVodPauseResult(boolean isPause, int result) {
            LogUtil.debug("Debug Play - onVodPauseResult: " + result);
        }

        @Override
        public void onVodSeekResult(int result) {
            LogUtil.debug("Debug Play - onVodSeekResult: " + result);
        }

        @Override
        public void onVodSnapshotResult(int result) {
            LogUtil.debug("Debug Play - onVodSnapshotResult: " + result);
            CameraVodPlayer.this.notifySnapshotResult(result);
        }

        @Override
        public void onVodSessionOpen(boolean open) {
            LogUtil.debug("Debug Play - onVodSessionOpen: " + open);
            if (open) {
                // The view is attached only once the session reports open; bindVideoView skips a
                // session that isn't open yet and relies on this point to attach it.
                if (CameraVodPlayer.this.videoView != null) {
                    CameraVodPlayer.this.vodSession.setVideoView(CameraVodPlayer.this.videoView, CameraVodPlayer.this.getVideoView());
                }
                CameraVodPlayer.this.updateStatus(PlayStatus.PlayerWaiting, "");
                return;
            }
            CameraVodPlayer.this.updateStatus(PlayStatus.PlayerFailed, "");
        }

        @Override
        public void onVodTotalDuration(long duration) {
            LogUtil.debug("Debug Play - onVodTotalDuration: " + duration);
            // The cast keeps only the low 32 bits, so a duration beyond the int range wraps
            // around.
            CameraVodPlayer.this.duration = (int) duration;
        }

        @Override
        public void onVodPlayOver() {
            LogUtil.debug("Debug Play - onVodPlayOver");
            CameraVodPlayer.this.updateStatus(PlayStatus.PlaybackOver, "");
        }
    }

    public int getPosition() {
        return this.position;
    }

    @Override
    protected void takeSnapshot(String path) {
        this.vodSession.snapshot(path);
    }

    /**
     * Any open session is closed before the new target is stored, so calling open again switches
     * streams. With no network the status becomes MasterFailed and nothing is queued for later.
     */
    public void open(String address, int port, String token) {
        updateStatus(PlayStatus.MasterConnecting, "");
        closeSession();
        this.address = address;
        this.port = port;
        this.token = token;
        if (NetworkUtils.isNetworkAvailable(NetworkUtils.appContext)) {
            openWhenReady();
        } else {
            updateStatus(PlayStatus.MasterFailed, "Network is available");
        }
    }

    private void openWhenReady() {
        if (this.initStatus == InitStatus.InitSucceed) {
            this.openPending = false;
            updateStatus(PlayStatus.PlayerConnecting, "");
            // Network is checked again here because this step may run later, from initSession,
            // after conditions have changed.
            if (NetworkUtils.isNetworkAvailable(NetworkUtils.appContext)) {
                this.vodSession.open(this.address, this.port, this.token);
            } else {
                updateStatus(PlayStatus.MasterFailed, "Network is available");
            }
        } else {
            // opened again once the session has been initialized
            this.openPending = true;
        }
    }

    @Override
    protected void onReady() {
    }

    @Override
    protected void handleEvent(String event, Object... values) {
    }

    @Override
    protected void onDetached() {
    }

    @Override
    protected void onStop() {
    }

    @Override
    protected void initSession() {
        // The callback is set before a pending open is replayed so that the open result reaches
        // the listener.
        this.vodSession = this.sessionFactory.createVodSession();
        this.callback = new VodSessionListener();
        this.vodSession.setCallback(this.callback);
        if (this.openPending) {
            openWhenReady();
        }
    }

    @Override
    protected void bindVideoView() {
        if (this.vodSession.isOpened()) {
            this.vodSession.setVideoView(this.videoView, getVideoView());
        }
    }

    @Override
    protected void setMute(boolean mute) {
        this.vodSession.setMute(mute);
    }

    @Override
    protected void closeSession() {
        if (this.vodSession != null && this.vodSession.isOpened()) {
            this.vodSession.close();
        }
    }

    @Override
    protected void release() {
        // After release, seek, pause, resume, setMute, takeSnapshot and bindVideoView dereference
        // a null session until initSession runs again; isOpened and closeSession check for null.
        if (this.vodSession != null && this.vodSession.isOpened()) {
            this.vodSession.close();
        }
        this.callback = null;
        this.vodSession = null;
    }

    public boolean isOpened() {
        return this.vodSession != null && this.vodSession.isOpened();
    }

    public void seek(int progress) {
        // The requested position is recorded at once, before onVodSeekResult reports the outcome.
        this.position = progress;
        this.vodSession.seekTo(progress);
    }

    public void pause() {
        this.vodSession.pause(true);
    }

    public void resume() {
        this.vodSession.pause(false);
    }

    public int getDuration() {
        // For example, a duration of -1 yields 7200000, while 0 or any positive value is returned
        // as is, so before onVodTotalDuration arrives this returns 0.
        return this.duration < 0 ? 7200000 : this.duration;
    }
}
