package com.qihoo.jiasdk.entity;

/**
 * The state of a camera's SD card: an error code (0 = none) and its sizes.
 */
public class SDRecordData {
    public int sdError;
    public long sdFreeMB;
    public long sdTotalMB;
}
