/*
 * Stand-in for the camera SDK's live player, which streams a camera's picture through the camera
 * cloud and renders it natively: there is no camera here. startPlay reports connecting, then
 * playing, to the callback on the main thread; a quality change goes to the stand-in camera of
 * CameraCmdApi.
 */
package com.qihoo.jiasdk.play;

import android.os.Handler;
import android.os.Looper;

import com.qihoo.jiasdk.CameraVideoView;
import com.qihoo.jiasdk.entity.Camera;
import com.qihoo.jiasdk.play.PlayEnums.PlayStatus;

public class CameraPlayer {
    public final RealTimeManager mRealTimeManager = new RealTimeManager();
    private final Camera camera;
    private final PlayerCallback callback;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public CameraPlayer(Camera camera, PlayerCallback callback) {
        this.camera = camera;
        this.callback = callback;
    }

    public void setTalkMode(int mode) {
    }

    /** Nothing is rendered here: the view is not kept. */
    public void setVideoView(CameraVideoView view) {
    }

    public void startPlay() {
        report(PlayStatus.MasterConnecting);
        report(PlayStatus.PlayerConnecting);
        report(PlayStatus.Playing);
    }

    public void stopPlay() {
        report(PlayStatus.Stopping);
        report(PlayStatus.Stopped);
    }

    public void setMute(boolean mute) {
    }

    public void changeQuality(final int quality) {
        CameraCmdApi.getCameraSetting(camera).resolution = quality;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.updateQualityMode(quality);
            }
        });
    }

    public void onDestroy() {
    }

    private void report(final PlayStatus status) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.updatePlayStatus(status, "");
            }
        });
    }

    /** The live stream's manager: stopping it stops play. */
    public final class RealTimeManager {
        public void stop() {
            stopPlay();
        }
    }
}
