/*
 * Keeps what every player shares and relays its events to the app's PlayerCallback on the main
 * thread. init stores the callback, then runs the subclass's initSession and onReady; the subclass
 * then calls the protected on* hooks and dispatchEvent as its session reports, and these reach the
 * video view or the callback. stop reports Stopping, then calls closeSession and onStop.
 */
package com.qihoo.jiasdk.play;

import android.os.Handler;
import android.os.Looper;

import com.qihoo.jia.play.jnibase.VodSession;
import com.qihoo.jia.play.oper.GL2VideoView;
import com.qihoo.jiasdk.CameraVideoView;
import com.qihoo.jiasdk.play.PlayEnums.PlayStatus;
import com.qihoo.jiasdk.play.PlayEnums.PlayTypes;

/**
 * The common part of a player: its status, its video view, and the callback, which hears every
 * event on the main thread. A subclass drives its own native session.
 */
public abstract class APlayManager {
    /** The event that carries the play position in ms. */
    static final int EVENT_POSITION = 629145607;

    enum InitStatus {
        Uninitialized, InitSucceed
    }

    interface SessionFactory {
        VodSession createVodSession();
    }

    protected String sn;
    protected boolean mute;
    protected CameraVideoView videoView;
    InitStatus initStatus = InitStatus.Uninitialized;
    /**
     * Makes a new VodSession on each call; as a package-private field it can be replaced within
     * the package.
     */
    SessionFactory sessionFactory = new SessionFactory() {
        @Override
        public VodSession createVodSession() {
            return new VodSession();
        }
    };
    private PlayerCallback callback;
    private PlayStatus status = PlayStatus.Unknown;
    /**
     * Main-looper handler: every callback call is posted here, whatever thread reported the event.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    protected APlayManager(PlayTypes playType) {
    }

    /** Makes the session; a play asked for before this starts now. */
    void init(PlayerCallback callback) {
        // Set before initSession and onReady, since either may report a status that the posted
        // runnables pass to it.
        this.callback = callback;
        initStatus = InitStatus.InitSucceed;
        initSession();
        onReady();
    }

    public void setVideoView(CameraVideoView view) {
        videoView = view;
        bindVideoView();
    }

    protected GL2VideoView getVideoView() {
        return videoView.getGlVideoView();
    }

    public PlayStatus getStatus() {
        return status;
    }

    protected void updateStatus(final PlayStatus newStatus, final String msg) {
        // The field changes at once on the caller's thread and the callback hears it later, so
        // getStatus can be ahead of the last notice.
        status = newStatus;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.updatePlayStatus(newStatus, msg);
            }
        });
    }

    protected void onOpened() {
        // setVideoView binds at once too, so a view is bound whether it is set before or after the
        // session opens.
        if (videoView != null) {
            bindVideoView();
        }
    }

    protected void onClosed() {
        updateStatus(PlayStatus.Stopped, "");
    }

    protected void onPlaying() {
        if (videoView != null) {
            videoView.onResume();
        }
    }

    protected void onPaused() {
        if (videoView != null) {
            videoView.onPause();
        }
    }

    protected void dispatchEvent(int event, Object... values) {
        if (event == EVENT_POSITION) {
            // The first value must be a Long; it is unboxed here.
            final long position = (Long) values[0];
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.updatePlayTime(position);
                }
            });
        } else {
            // Other events reach the subclass as decimal text: event 5 becomes "5".
            handleEvent(String.valueOf(event), values);
        }
    }

    protected void notifySnapshotResult(final int result) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Result 0 gives an empty message, any other a failure text; the file name is
                // always null.
                callback.updateSnapShot(result, result == 0 ? "" : "snapshot failed", null);
            }
        });
    }

    public void stop() {
        updateStatus(PlayStatus.Stopping, "");
        closeSession();
        onStop();
    }

    protected abstract void takeSnapshot(String path);

    protected abstract void onReady();

    protected abstract void handleEvent(String event, Object... values);

    protected abstract void onDetached();

    protected abstract void onStop();

    protected abstract void initSession();

    protected abstract void bindVideoView();

    protected abstract void setMute(boolean mute);

    protected abstract void closeSession();

    protected abstract void release();
}
