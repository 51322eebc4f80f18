/*
 * Appends one timestamped text line to log.txt in the log directory; LogManager.logMessage and
 * logException queue it on TaskExecutor. The run method first creates the file with the
 * buildLogHeader record if it is missing. It then appends "time TAB message CRLF", but only while
 * external storage is mounted and has enough free space. Every failure is printed and swallowed,
 * so the caller never hears of a lost line.
 */
package com.qihoo.jiasdk.log;

import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import com.qihoo.jiasdk.util.SdkContext;
import com.qihoo.jiasdk.util.PathManager;
import com.qihoo.jiasdk.util.TimeUtil;

import java.io.File;
import java.io.FileOutputStream;

final class LogLineTask implements Runnable {

    private final String message;
    final LogManager manager;

    LogLineTask(LogManager logManager, String line) {
        manager = logManager;
        message = line;
    }

    @Override
    public final void run() {
        // Taken when the executor runs the task, not when logMessage was called, so a queued line
        // carries its run time.
        String timeStr = TimeUtil.getTimeString();
        try {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File localDir = PathManager.getInstance().getLogDir();
                File logFile = new File(localDir, "log.txt");
                if (!logFile.exists()) {
                    logFile.createNewFile();
                    FileOutputStream output = new FileOutputStream(logFile, true);
                    output.write(LogManager.buildLogHeader(SdkContext.context).toString()
                            .getBytes("utf-8"));
                    output.close();
                }
                Log.d("LogUtil", "记录:" + logFile.getAbsolutePath());
                long availableBlocks = -1;
                if (Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED)) {
                    File sdcardDir = Environment.getExternalStorageDirectory();
                    StatFs sf = new StatFs(sdcardDir.getPath());
                    long blockSize = sf.getBlockSize();
                    availableBlocks = (blockSize * sf.getAvailableBlocks());
                }
                // An unmounted card leaves -1, and -1 / 1027 is 0, so the write is skipped.
                // Otherwise at least 11 × 1027 = 11297 free bytes are needed.
                if (availableBlocks / 1027 > 10) {
                    FileOutputStream output = new FileOutputStream(logFile, true);
                    output.write((timeStr + "\t" + message + "\r\n")
                            .getBytes("utf-8"));
                    output.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
