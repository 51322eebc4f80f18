/*
 * Enums of a player: the states it reports to the callback, and the kinds of play.
 */
package com.qihoo.jiasdk.play;

public final class PlayEnums {

    public enum PlayStatus {
        Unknown, MasterConnecting, MasterFailed, CameraOffline, SoftSwitchOff, PlayerConnecting, PlayerWaiting,
        PlayerFailed, JPlayerFailed, Buffering, Playing, PlaybackOver, Stopping, Stopped
    }

    public enum PlayTypes {
        Record
    }
}
