package com.qihoo.jiasdk.entity;

/**
 * The state of a camera's SD card: an error code (0 = none), its sizes and the time range it has
 * recorded, in seconds.
 */
public class SDRecordData {
    public int sdError;
    public long sdFreeMB;
    public long sdTotalMB;
    public long recordStart;
    public long recordEnd;

    @Override
    public String toString() {
        return "{start:" + recordStart + " to end:" + recordEnd + "}";
    }
}
