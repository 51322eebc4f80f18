/*
 * Stand-in for the camera SDK's native session that plays a recording from the camera cloud,
 * which can't be had here: there is no recording to fetch or decode. It opens at once, plays,
 * pauses, seeks and closes, and reports each step to its callback as the native session would;
 * it has no frame to take a snapshot of.
 */
package com.qihoo.jia.play.jnibase;

import android.view.View;

import com.qihoo.jia.play.oper.GL2VideoView;

public class VodSession {

    public interface VodSessionCallback {
        void onVodSessionOpenResult(int result, int errorCode);

        void onVodSessionCloseResult(int result);

        void onVodSessionStatusChanged(int status);

        void onVodPlayProgress(long time);

        void onVodPauseResult(boolean isPause, int result);

        void onVodSeekResult(int result);

        void onVodSnapshotResult(int result);

        void onVodSessionOpen(boolean open);

        void onVodTotalDuration(long duration);

        void onVodPlayOver();
    }

    private VodSessionCallback callback;
    private boolean opened;

    public void setCallback(VodSessionCallback callback) {
        this.callback = callback;
    }

    public void open(String address, int port, String token) {
        opened = true;
        callback.onVodSessionOpenResult(0, 0);
        callback.onVodSessionStatusChanged(1);
    }

    public void close() {
        opened = false;
        callback.onVodSessionCloseResult(0);
    }

    public boolean isOpened() {
        return opened;
    }

    public void setMute(boolean mute) {
    }

    public void setVideoView(View container, GL2VideoView view) {
    }

    public void snapshot(String path) {
        callback.onVodSnapshotResult(-1);
    }

    public void seekTo(int position) {
        callback.onVodSeekResult(0);
        callback.onVodPlayProgress(position);
    }

    public void pause(boolean pause) {
        callback.onVodPauseResult(pause, 0);
        callback.onVodSessionStatusChanged(pause ? 2 : 1);
    }
}
