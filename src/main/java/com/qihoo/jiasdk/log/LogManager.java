/*
 * Singleton front end for local logging and log upload. Free text and stack traces go to
 * LogLineTask. Staged events collect in pendingEntries through tallyEvent until their LogEntry
 * reports completion, then go to LogWriteTask. One-off events go straight to LogSendTask. Each
 * task runs on TaskExecutor and appends to log.txt, which starts with the buildLogHeader record.
 * uploadPendingLogs starts a LogUploadThread, which calls uploadFile for each file to rename it,
 * post it and, on a confirmed reply, delete it.
 */
package com.qihoo.jiasdk.log;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.qihoo.jiasdk.async.TaskExecutor;
import com.qihoo.jiasdk.util.SdkContext;
import com.qihoo.jiasdk.util.PathManager;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public final class LogManager {

    public static int TYPE_ONE = 1;
    public static int TYPE_TWO = 2;
    public static int TYPE_THREE = 3;
    public static int TYPE_FOUR = 4;
    public static int TYPE_FIVE = 5;
    public static int TYPE_SIX = 6;
    public static int TYPE_SEVEN = 7;

    /**
     * tallyEvent compares only against LEVEL_ONE, the level that may open a new pending entry.
     * These are mutable statics, so that comparison follows whatever value LEVEL_ONE holds at the
     * time.
     */
    public static int LEVEL_ONE = 1;
    public static int LEVEL_TWO = 2;
    public static int LEVEL_THREE = 3;
    public static int LEVEL_FOUR = 4;
    public static int LEVEL_FIVE = 5;

    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no lazy
     * setup.
     */
    private static LogManager instance = new LogManager();

    /**
     * Open staged events, keyed by the id followed by the decimal type: id "cam7" with type 3
     * gives "cam73". Only tallyEvent reads or changes it.
     */
    public HashMap<String, LogEntry> pendingEntries = new HashMap<String, LogEntry>();

    public static LogManager getInstance() {
        return instance;
    }

    private LogManager() {
    }

    /**
     * Renders the full stack trace, including any causes, into one string and logs it as a single
     * message, which may span many lines in the file.
     */
    public final void logException(Exception exception) {
        StringWriter stringWriter = new StringWriter();

        exception.printStackTrace(new PrintWriter(stringWriter));

        logMessage(stringWriter.toString());
    }

    /**
     * Returns at once; the write happens later on TaskExecutor, so the order on disk depends on
     * how that executor schedules tasks.
     */
    public final void logMessage(String message) {
        TaskExecutor.execute(new LogLineTask(this, message));
    }

    /**
     * A LEVEL_ONE call opens an entry. Later calls with the same id and type add their level with
     * a millisecond stamp from System.nanoTime, which counts elapsed time rather than wall-clock
     * time. When addLevel returns true, LogWriteTask writes the entry and the entry leaves the
     * map, so the next LEVEL_ONE call starts a fresh one.
     */
    public final void tallyEvent(String eventName, String id, int type,
                                 int level) {
        try {
            LogEntry entry = null;
            // An open entry is checked before the level, so a repeated LEVEL_ONE for an open key
            // is added to that entry instead of replacing it.
            if (pendingEntries.containsKey(id + String.valueOf(type))) {
                entry = pendingEntries.get(id + String.valueOf(type));
            } else if (level == LEVEL_ONE) {
                entry = new LogEntry();
                entry.setId(id);
                entry.setName(eventName);
                entry.setType(type);
                pendingEntries.put(id + String.valueOf(type), entry);
            } else {
                // A later level with no open entry is dropped silently, whether its LEVEL_ONE
                // never came or its entry was already written.
                return;
            }

            if (entry != null
                    && entry.addLevel(level,
                    Long.valueOf(System.nanoTime() / 1000000L))) {
                TaskExecutor.execute(new LogWriteTask(this, entry));
                // Removed after the task is queued; the task holds its own reference, so removal
                // does not affect the write.
                pendingEntries.remove(id + String.valueOf(type));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Nothing is held back here: a complete entry is built from the arguments and handed straight
     * to LogSendTask.
     */
    public final void reportEvent(String eventName, String id,
                                  int type, int status, int category, String data) {
        LogEntry entry = new LogEntry();
        entry.setId(id);
        entry.setName(eventName);
        entry.setType(type);
        entry.setStatus(status);
        entry.setCategory(category);
        entry.setData(data);
        TaskExecutor.execute(new LogSendTask(this, entry));
    }

    /**
     * Each call starts its own LogUploadThread; calls are neither merged nor queued.
     */
    public final void uploadPendingLogs() {
        new LogUploadThread(this).start();
    }

    @SuppressLint("SimpleDateFormat")
    static StringBuffer buildLogHeader(Context ctx) {
        Map<String, String> header = new HashMap<String, String>();

        // android版本号
        header.put("androidVersionCode", Build.VERSION.SDK_INT + "");

        // 得到程序版本号
        try {
            PackageManager pm = ctx.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(),
                    PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                String versionName = pi.versionName == null ? "null"
                        : pi.versionName;
                String versionCode = pi.versionCode + "";
                header.put("versionName", versionName);
                header.put("versionCode", versionCode);

            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("LogUtil",
                    "an error occured when collect package info:" + e);
        }

        // 得到设备信息
        Field[] fields = Build.class.getDeclaredFields();

        // Each declared field of Build is read as a static value. A field that is null or can't be
        // read throws inside the try, is logged and left out, and the loop goes on.
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                header.put(field.getName(), field.get(null).toString());
                Log.d("LogUtil", field.getName() + " : " + field.get(null));
            } catch (Exception e) {
                Log.e("LogUtil",
                        "an error occured when collect crash info:" + e);
            }
        }

        ActivityManager activityManager = (ActivityManager) ctx
                .getSystemService(Context.ACTIVITY_SERVICE);

        // 内存大小
        header.put("maxMemory", String.valueOf(Runtime.getRuntime().maxMemory()));
        header.put("LargeMemoryClass",
                String.valueOf(activityManager.getLargeMemoryClass()));
        header.put("MemoryClass",
                String.valueOf(activityManager.getMemoryClass()));

        header.put("DisplayMetrics", ctx.getResources().getDisplayMetrics()
                .toString());

        StringBuffer buf = new StringBuffer();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        String timeStr = formatter.format(System.currentTimeMillis());
        buf.append(timeStr + "\t" + "type=0" + "\t");
        buf.append("imei="
                + ((TelephonyManager) SdkContext.context
                .getSystemService(Context.TELEPHONY_SERVICE))
                .getDeviceId()
                + "\t");
        for (Map.Entry<String, String> entry : header.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            buf.append(key + "=" + value + "\t");
        }
        buf.append("\r\n");

        return buf;
    }

    /**
     * Uploads one file as multipart form data and returns true when the server confirms it or the
     * file is not a log file. Names are matched in this order: log.txt is renamed with the
     * jia_android prefix, and any name containing "error" with the jia_android_crash prefix. Names
     * already starting with jia_android are sent as they are. After a failed post a renamed file
     * keeps its new name, so the next pass reaches it through the third branch.
     */
    static boolean uploadFile(File file, String actionUrl) {
        boolean result = false;
        try {
            File sendFile = null;
            if (file.getName().equals("log.txt")) {
                String fileName = buildFileName("jia_android");
                file.renameTo(new File(PathManager.getInstance()
                        .getLogDir(), fileName));
                sendFile = new File(PathManager.getInstance().getLogDir(),
                        fileName);
            } else if (file.getName().contains("error")) {
                String fileName = buildFileName("jia_android_crash");
                file.renameTo(new File(PathManager.getInstance()
                        .getLogDir(), fileName));
                sendFile = new File(PathManager.getInstance().getLogDir(),
                        fileName);
            } else if (file.getName().startsWith("jia_android")) {
                sendFile = file;
            } else {
                // Files outside these patterns are left untouched and reported as handled.
                return true;
            }

            String end = "\r\n";
            String twoHyphens = "--";
            String boundary = UUID.randomUUID().toString(); // 边界标识 随机生成

            URL url = new URL(actionUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(10 * 1000);
            conn.setReadTimeout(30 * 1000);
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Host", "log-host.example");
            conn.setRequestProperty("Charset", "utf-8");
            conn.setRequestProperty("connection", "keep-alive");
            conn.setRequestProperty("Content-Type",
                    "multipart/form-data;boundary=" + boundary);

            // The body is the boundary line, part headers naming form field "txt" and the file, a
            // blank line, the raw bytes, CRLF, then the closing boundary with trailing "--". The
            // random UUID boundary is unlikely to occur inside the file.
            DataOutputStream out = new DataOutputStream(conn.getOutputStream());

            StringBuffer sb = new StringBuffer();
            sb.append(twoHyphens + boundary + end);
            sb.append("Content-Disposition: form-data; name=\"txt\"; filename=\""
                    + sendFile.getName() + "\"" + end);
            sb.append("Content-Type: application/octet-stream; charset=utf-8"
                    + end);
            sb.append(end);
            out.write(sb.toString().getBytes());
            InputStream is = new FileInputStream(sendFile);
            // The file is streamed in chunks of up to 1 MiB rather than read whole.
            byte[] buffer = new byte[1024 * 1024];
            while (true) {
                int len = is.read(buffer);
                if (len == -1)
                    break;
                out.write(buffer, 0, len);
            }
            is.close();
            out.write(end.getBytes());
            byte[] closingBoundary = (twoHyphens + boundary + twoHyphens + end)
                    .getBytes();
            out.write(closingBoundary);
            out.flush();
            // 得到响应码
            int res = conn.getResponseCode();
            Log.d("LogUtil", "ResponseCode:" + res);
            // Success needs HTTP 200, a JSON reply and errcode 0; only then is the file deleted.
            // Any other outcome keeps the file for the next pass, including a non-JSON body, which
            // throws into the catch.
            if (res == 200) {
                InputStream in = conn.getInputStream();
                int ch;
                StringBuffer received = new StringBuffer();
                // Each byte is stored as a char from 0 to 255. Encoding those chars as ISO-8859-1
                // restores the original bytes, which are then decoded as UTF-8, so multi-byte
                // characters in the reply survive.
                while ((ch = in.read()) != -1) {
                    received.append((char) ch);
                }
                in.close();
                conn.disconnect();

                String response = new String(received.toString().getBytes("iso8859-1"), "utf-8");
                Log.d("LogUtil", "result : " + response + " : over");

                JSONObject json = new JSONObject(response);
                if (json.has("errcode")) {
                    if (json.getInt("errcode") == 0) {
                        sendFile.delete();
                        result = true;
                        Log.d("LogUtil", "成功: " + actionUrl + "   " + sendFile.getName()
                                + " deleted ");
                        return result;
                    }
                }

            }
            Log.d("LogUtil", "失败: " + actionUrl + "   " + sendFile.getName());
            result = false;
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }


    @SuppressLint("SimpleDateFormat")
    private static String buildFileName(String prefix) {
        StringBuilder fileName = new StringBuilder();
        TelephonyManager tm = (TelephonyManager) SdkContext.context
                .getSystemService(Context.TELEPHONY_SERVICE);
        String imei = tm.getDeviceId();

        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        String timeString = formatter.format(System.currentTimeMillis());

        PackageManager packageManager = SdkContext.context.getPackageManager();
        String versionString = "null";
        try {
            PackageInfo info = packageManager.getPackageInfo(
                    SdkContext.context.getPackageName(),
                    PackageManager.GET_ACTIVITIES);
            versionString = info.versionName == null ? "null" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        fileName.append(prefix);
        fileName.append(".");
        fileName.append(imei);
        fileName.append(".");
        fileName.append(versionString);
        fileName.append(".");
        fileName.append(timeString);
        fileName.append(".txt");
        return fileName.toString();
    }

}
