/*
 * Request bean for user credentials that keeps the user name, password and repeated password only
 * in encoded form: each setter runs the value through StringCodec.encode, and each getter decodes
 * it back on the way out.
 */
package com.quanotor.mudboyparent.network.beans;

import com.quanotor.mudboyparent.util.StringCodec;

public class UserInfoRequest extends RequestBase {

    private String passWord;
    private String rePassWord;
    private String userName;

    public String getPassWord() {
        // A field that was never set stays null, so the getter returns null instead of passing
        // null to decode.
        return this.passWord == null ? null : StringCodec.decode(this.passWord);
    }

    public String getRePassWord() {
        return this.rePassWord == null ? null : StringCodec.decode(this.rePassWord);
    }

    public String getUserName() {
        return this.userName == null ? null : StringCodec.decode(this.userName);
    }

    public void setPassWord(String passWord) {
        this.passWord = StringCodec.encode(passWord);
    }

    public void setRePassWord(String rePassWord) {
        this.rePassWord = StringCodec.encode(rePassWord);
    }

    public void setUserName(String userName) {
        this.userName = StringCodec.encode(userName);
    }
}
