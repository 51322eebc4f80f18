/*
 * Stand-in for the analytics SDK's record of a user's social login, which the app hands in.
 */
package com.qihoo.sdk.report.social;

public interface PlatformData {

    enum Platform {
        WEIBO, QQ, WECHAT
    }

    enum Gender {
        MALE, FEMALE
    }

    long getTime();

    Platform getPlatform();

    String getUserId();

    String getWeiboId();

    String getName();

    Gender getGender();
}
