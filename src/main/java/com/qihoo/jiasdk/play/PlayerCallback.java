package com.qihoo.jiasdk.play;

/**
 * The app's callback for a player's events. It is called on the main thread.
 */
public interface PlayerCallback {
    void notifyStreamBrake();

    void updatePlayStatus(PlayEnums.PlayStatus status, String msg);

    void updatePlayTime(long playTime);

    void updateQualityMode(int qualityMode);

    void updateRecordStatus(boolean isRecord, int code, String msg, String filePath);

    void updateRecordTime(int recordTime);

    void updateStreamFlow(int bytes, int time);

    void updateVolume(float level);

    void updateSnapShot(int code, String msg, String fileName);
}
