/*
 * Writes one event built by LogManager.reportEvent to log.txt on TaskExecutor. The file is created
 * with the buildLogHeader record when missing. The entry is appended only while external storage
 * is mounted and has enough room; any exception is printed and dropped.
 */
package com.qihoo.jiasdk.log;

import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import com.qihoo.jiasdk.util.SdkContext;
import com.qihoo.jiasdk.util.PathManager;

import java.io.File;
import java.io.FileOutputStream;

final class LogSendTask implements Runnable {

    private final LogEntry entry;
    final LogManager manager;

    LogSendTask(LogManager manager, LogEntry entry) {
        this.manager = manager;
        this.entry = entry;
    }

    @Override
    public final void run() {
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
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    File sdcardDir = Environment.getExternalStorageDirectory();
                    StatFs sf = new StatFs(sdcardDir.getPath());
                    long blockSize = sf.getBlockSize();
                    availableBlocks = (blockSize * sf.getAvailableBlocks());
                }
                // The unmounted case gives -1 / 1027 = 0, so nothing is written. Otherwise more
                // than 10 units means at least 11297 free bytes.
                if (availableBlocks / 1027 > 10) {
                    FileOutputStream output = new FileOutputStream(logFile, true);
                    // Uses the entry's toLogLine text, which supplies its own line ending;
                    // LogWriteTask writes toString instead.
                    output.write(entry.toLogLine().getBytes("utf-8"));
                    output.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
