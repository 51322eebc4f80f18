/*
 * Stand-in for the camera SDK's commands to a camera through the camera cloud, which can't be had
 * here: each camera is one held in memory, at quality 1 until a player changes it, and with an SD
 * card of 30208 MB, 18432 MB free, that has recorded the three days before it was first asked for.
 */
package com.qihoo.jiasdk.play;

import com.qihoo.jiasdk.entity.Camera;
import com.qihoo.jiasdk.entity.CameraSettings;
import com.qihoo.jiasdk.entity.SDRecordData;

import java.util.HashMap;
import java.util.Map;

public class CameraCmdApi {
    private static final Map<String, CameraSettings> cameras = new HashMap<String, CameraSettings>();
    private static final Map<String, SDRecordData> sdCards = new HashMap<String, SDRecordData>();

    public static synchronized CameraSettings getCameraSetting(Camera camera) {
        CameraSettings settings = cameras.get(camera.getSn());
        if (settings == null) {
            settings = new CameraSettings();
            settings.resolution = 1;
            cameras.put(camera.getSn(), settings);
        }
        return settings;
    }

    public static synchronized SDRecordData getSDRecordData(Camera camera) {
        SDRecordData sdCard = sdCards.get(camera.getSn());
        if (sdCard == null) {
            sdCard = new SDRecordData();
            sdCard.sdTotalMB = 30208;
            sdCard.sdFreeMB = 18432;
            sdCard.recordEnd = System.currentTimeMillis() / 1000;
            sdCard.recordStart = sdCard.recordEnd - 72 * 3600;
            sdCards.put(camera.getSn(), sdCard);
        }
        return sdCard;
    }
}
