package com.qihoo.jiasdk.util;

import java.io.File;

/**
 * Where the SDK keeps its files: the log directory lies in the app's external files directory.
 */
public class PathManager {
    private static final PathManager instance = new PathManager();

    public static PathManager getInstance() {
        return instance;
    }

    public File getLogDir() {
        File dir = new File(SdkContext.context.getExternalFilesDir(null), "log");
        dir.mkdirs();
        return dir;
    }
}
