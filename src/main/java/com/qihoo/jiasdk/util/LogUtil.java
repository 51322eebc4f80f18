package com.qihoo.jiasdk.util;

import android.util.Log;

import com.qihoo.jiasdk.log.LogManager;

/**
 * The SDK's log. With file logging on, each line also goes to the log file through LogManager.
 */
public class LogUtil {
    private static final String TAG = "Qihoo360Camera";
    private static boolean fileLog;

    public static void setFileLog(boolean enable) {
        fileLog = enable;
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
        toFile(msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
        toFile(msg);
    }

    public static void info(String msg) {
        info(TAG, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
        toFile(msg);
    }

    private static void toFile(String msg) {
        if (fileLog) {
            LogManager.getInstance().logMessage(msg);
        }
    }
}
