package com.qihoo.jiasdk.util;

import android.util.Log;

/**
 * The push service's name for the SDK's log; it adds info lines to LogUtil.
 */
public class Logger extends LogUtil {

    public static void info(String msg) {
        info(TAG, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
        toFile(msg);
    }
}
