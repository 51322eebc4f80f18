package com.quanotor.mudboyparent.upload;

import android.os.Handler;
import android.os.Looper;

import com.quanotor.mudboyparent.AppUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.List;

/**
 * Uploads local files to the app's file host, one after another on a thread of its own, each as
 * PUT of its bytes to the host's URL of its server path. It starts when created. Each file's
 * result, and its progress, come on the main thread; after cancel() nothing more is sent or
 * reported.
 */
public class UploadTask {
	private static final int TIMEOUT = 30000;

	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private volatile boolean cancelled;

	/**
	 * @param type kind of upload; 0, a plain file, is the only kind there is
	 */
	public UploadTask(String localPath, String serverPath, int type, UploadCallback callback) {
		this(Collections.singletonList(localPath), Collections.singletonList(serverPath), type, callback, null);
	}

	public UploadTask(final List<String> localPaths, final List<String> serverPaths, int type,
			final UploadCallback callback, final LongProgressCallback progress) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				for (int i = 0; i < localPaths.size() && !cancelled; i++) {
					String error = put(localPaths.get(i), serverPaths.get(i), progress);
					report(callback, error == null, serverPaths.get(i), error);
				}
			}
		}).start();
	}

	public void cancel() {
		cancelled = true;
	}

	/**
	 * The URL of a file on the file host; a full URL stays as it is, and null stays null.
	 */
	public static String toUploadUrl(String path) {
		return path == null ? null : AppUtils.toFullUrl(path);
	}

	/**
	 * The URL to show a file small; the file host keeps one size only.
	 */
	public static String toThumbnailUrl(String path) {
		return toUploadUrl(path);
	}

	/**
	 * Sends one file; returns null when the host stored it, else why not.
	 */
	private String put(String localPath, String serverPath, LongProgressCallback progress) {
		HttpURLConnection connection = null;
		try {
			File file = new File(localPath);
			final long total = file.length();
			connection = (HttpURLConnection) new URL(toUploadUrl(serverPath)).openConnection();
			connection.setConnectTimeout(TIMEOUT);
			connection.setReadTimeout(TIMEOUT);
			connection.setRequestMethod("PUT");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/octet-stream");
			connection.setFixedLengthStreamingMode(total);
			InputStream in = new FileInputStream(file);
			try {
				OutputStream out = connection.getOutputStream();
				byte[] buffer = new byte[8192];
				long sent = 0;
				int n;
				while (!cancelled && (n = in.read(buffer)) != -1) {
					out.write(buffer, 0, n);
					sent += n;
					reportProgress(progress, sent, total);
				}
				if (cancelled) {
					return "cancelled";
				}
				out.close();
			} finally {
				in.close();
			}
			int code = connection.getResponseCode();
			return code / 100 == 2 ? null : "file host answered " + code;
		} catch (Exception e) {
			return String.valueOf(e);
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	private void report(final UploadCallback callback, final boolean success, final String serverPath,
			final String error) {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				if (!cancelled && callback != null) {
					callback.onUploadResult(success, serverPath, error);
				}
			}
		});
	}

	private void reportProgress(final LongProgressCallback progress, final long sent, final long total) {
		if (progress == null) {
			return;
		}
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				if (!cancelled) {
					progress.onProgress(sent, total);
				}
			}
		});
	}
}
