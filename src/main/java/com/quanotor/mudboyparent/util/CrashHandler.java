/*
 * Process-wide handler for uncaught exceptions, installed by init, which also keeps the previous
 * default handler. For a non-null throwable it starts a ToastThread and gathers the app version
 * and each declared Build field into infos. It then writes those entries and the stack traces to a
 * timestamped file in a crash folder on external storage, waits three seconds and kills the
 * process.
 */
package com.quanotor.mudboyparent.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
	/**
	 * Package-visible so ToastThread can read it; null until init runs.
	 */
	Context context;
	private Thread.UncaughtExceptionHandler defaultHandler;
	/**
	 * Never cleared, so entries stay from one report to the next within the process.
	 */
	private Map<String, String> infos = new HashMap<String, String>();
	private SimpleDateFormat dateFormat = new SimpleDateFormat(
			"yyyy-MM-dd-HH-mm-ss");
	
	private static CrashHandler instance = new CrashHandler();
	
	private CrashHandler() {}

	public static CrashHandler getInstance() {
		return instance;
	}
	
	private String saveCrashInfo(Throwable throwable) {
		StringBuffer sb = new StringBuffer();
		for (Map.Entry<String, String> entry : infos.entrySet()) {
			String key = entry.getKey();
			String value = entry.getValue();
			sb.append(key + "=" + value + "\r\n");
		}
		StringWriter writer = new StringWriter();
		
		PrintWriter printWriter = new PrintWriter(writer); 
		throwable.printStackTrace(printWriter); 
		Throwable cause = throwable.getCause(); 
		while (cause != null) {
			cause.printStackTrace(printWriter); 
			cause = cause.getCause();
		}
		printWriter.close();
		sb.append(writer.toString());
		
		long timestamp = System.currentTimeMillis();
		String time = dateFormat.format(new Date());
		// Joins the formatted local time with the millisecond timestamp, which keeps names
		// distinct within the same second.
		String fileName = "crash-" + time + "-" + timestamp + ".html";
		
		// Writes only when external storage is mounted; otherwise, or on an I/O error, nothing is
		// saved and null is returned.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			try {
				File dir = new File(Environment.getExternalStorageDirectory()
						.getAbsolutePath() + File.separator + "crash");	
				Log.i("CrashHandler", dir.toString());		
				if (!dir.exists()) {
					dir.mkdir();
				}
				FileOutputStream fos = new FileOutputStream(new File(dir,
						fileName));
				fos.write(sb.toString().getBytes());
				fos.close();
				return fileName;
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		return null;
	}

	public final void init(Context ctx) {
		this.context = ctx;
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	@Override
	public final void uncaughtException(Thread thread, Throwable thr) {
		boolean handled;
		if (thr != null) {
			new ToastThread(this).start();
			
			// 收集版本信息和设备信息
			Context ctx = this.context;
			try {
				PackageManager pm = ctx.getPackageManager();
				PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(),
						PackageManager.GET_ACTIVITIES);
				if (pi != null) {
					String versionName = pi.versionName == null ? "null"
							: pi.versionName;
					String versionCode = pi.versionCode + "";
					infos.put("versionName", versionName);
					infos.put("versionCode", versionCode);
				}
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			Field[] fields = Build.class.getDeclaredFields();
			for (Field field : fields) {
				try {
					field.setAccessible(true);
					infos.put(field.getName(), field.get("").toString());
					Log.d("CrashHandler", field.getName() + ":" + field.get(""));
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
			}
			
			saveCrashInfo(thr);
			
			thr.printStackTrace();
			
			handled = true;
		} else {
			handled = false;
		}
		
		// Every non-null throwable sets handled, so the saved handler runs only for a null
		// throwable. The three-second pause gives the toast thread time before the process ends.
		if (handled || defaultHandler == null) {	
			try {
				Thread.sleep(3000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(1);
		} else {
			defaultHandler.uncaughtException(thread, thr);
		}
	}
}
