/*
 * Background thread that hands each regular file in the log directory, then each in its crash
 * subdirectory, to LogManager.uploadFile, with a separate endpoint for crash files. The isFile
 * check skips the crash folder in the first loop. Results are ignored, and failed files stay on
 * disk for the next run.
 */
package com.qihoo.jiasdk.log;

import com.qihoo.jiasdk.util.PathManager;

import java.io.File;

final class LogUploadThread extends Thread {

    final LogManager manager;

    LogUploadThread(LogManager logManager) {
        manager = logManager;
    }

    @Override
    public final void run() {
        try {
            File logDir = PathManager.getInstance().getLogDir();
            if (logDir != null && logDir.exists()) {
                // If the directory can't be listed, the whole pass, crash folder included, is
                // skipped.
                if (logDir.listFiles() != null) {
                    for (File file : logDir.listFiles()) {
                        if (file.isFile()) {
                            LogManager.uploadFile(file, "http://upload.example/upload?src=jia_android&key=YOUR_LOG_UPLOAD_KEY");
                        }
                    }

                    File crashDir = new File(logDir, "crash");
                    if (crashDir.exists()) {
                        for (File crashFile : crashDir.listFiles()) {
                            if (crashFile.isFile()) {
                                LogManager.uploadFile(crashFile, "http://upload.example/upload?src=jia_android_crash&key=YOUR_CRASH_UPLOAD_KEY");
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
