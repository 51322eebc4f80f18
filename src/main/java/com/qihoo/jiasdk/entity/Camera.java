package com.qihoo.jiasdk.entity;

/**
 * A camera: its serial number and the token that grants access to it.
 */
public class Camera {
    private String sn;
    private String snToken;

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getSnToken() {
        return snToken;
    }

    public void setSnToken(String snToken) {
        this.snToken = snToken;
    }
}
