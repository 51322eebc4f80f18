/*
 * Stand-in for the camera SDK's commands to a camera through the camera cloud, which can't be had
 * here: each camera is one held in memory, at quality 1 until a player changes it, and with no SD
 * card.
 */
package com.qihoo.jiasdk.play;

import com.qihoo.jiasdk.entity.Camera;
import com.qihoo.jiasdk.entity.CameraSettings;
import com.qihoo.jiasdk.entity.SDRecordData;

import java.util.HashMap;
import java.util.Map;

public class CameraCmdApi {
    private static final Map<String, CameraSettings> cameras = new HashMap<String, CameraSettings>();

    public static synchronized CameraSettings getCameraSetting(Camera camera) {
        CameraSettings settings = cameras.get(camera.getSn());
        if (settings == null) {
            settings = new CameraSettings();
            settings.resolution = 1;
            cameras.put(camera.getSn(), settings);
        }
        return settings;
    }

    /** The camera has no SD card: there is no record data. */
    public static SDRecordData getSDRecordData(Camera camera) {
        return null;
    }
}
