package com.qihoo.jiasdk.play;

import com.qihoo.jiasdk.entity.Camera;
import com.qihoo.jiasdk.play.PlayEnums.PlayTypes;

/**
 * Plays a camera's recordings: mRecordManager opens, pauses, seeks and stops them.
 */
public class CameraRecordPlayer {
    public final CameraVodPlayer mRecordManager;

    public CameraRecordPlayer(Camera camera, PlayerCallback callback) {
        mRecordManager = new CameraVodPlayer(camera, PlayTypes.Record);
        mRecordManager.init(callback);
    }

    public void onDestroy() {
        mRecordManager.release();
    }
}
