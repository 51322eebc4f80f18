/*
 * A camera's settings; toString prints the resolution as "resolution:<n>".
 */
package com.qihoo.jiasdk.entity;

public class CameraSettings {
    public int resolution;

    @Override
    public String toString() {
        return "resolution:" + resolution;
    }
}
