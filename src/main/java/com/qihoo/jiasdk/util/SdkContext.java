package com.qihoo.jiasdk.util;

import android.content.Context;

/**
 * The application context the SDK runs in, set by Qihoo360Camera.init.
 */
public class SdkContext {
    public static Context context;
}
