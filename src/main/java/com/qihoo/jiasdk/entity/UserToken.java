package com.qihoo.jiasdk.entity;

import android.text.TextUtils;

/**
 * The camera cloud's login of a user: user id, session id and the key of the user's push messages.
 */
public class UserToken {
    private String uid;
    private String usid;
    private String pushKey;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUsid() {
        return usid;
    }

    public void setUsid(String usid) {
        this.usid = usid;
    }

    public String getPushKey() {
        return pushKey;
    }

    public void setPushKey(String pushKey) {
        this.pushKey = pushKey;
    }

    /** True when all three parts are there. */
    public boolean check() {
        return !TextUtils.isEmpty(uid) && !TextUtils.isEmpty(usid) && !TextUtils.isEmpty(pushKey);
    }
}
