/*
 * Checks that lines logged by the SDK land in log.txt, are uploaded, and then leave the log folder
 * empty. logLine() prepares the environment, starts the SDK, logs one line and waits until that
 * line is in the file. Screens.until waits on each condition, which lets the background uploads
 * finish before the checks continue.
 */
package com.qihoo.jiasdk.log;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Environment;

import com.qihoo.jiasdk.Qihoo360Camera;
import com.qihoo.jiasdk.util.PathManager;
import com.quanotor.mudboyparent.Screens;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import standin.server.CameraCloud;
import standin.server.StandInServer;

import java.io.File;

/**
 * NAME_ASCENDING runs logFailed… before logLine…. The order matters because the server, once
 * started, stays started for the later test.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class LogManagerTest {
	/** Runs first, before the stand-in server starts: the upload host can't be reached yet. */
	@Test
	public void logFailedToUploadIsSentByTheNextUpload() throws Exception {
		File log = logLine("camera log line sent late");
		LogManager.getInstance().uploadPendingLogs();
		// The wait ends when log.txt is gone and no LogUploadThread is running. The line must
		// survive elsewhere in the folder, since the next upload still delivers it.
		Screens.until(() -> !log.exists() && Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t instanceof LogUploadThread));

		// The server is started only now, so the upload above could not reach it.
		StandInServer.start();
		LogManager.getInstance().uploadPendingLogs();
		Screens.until(() -> CameraCloud.uploads.values().stream().anyMatch(v -> v.contains("\tcamera log line sent late\r\n")));
		// An empty log folder shows that uploaded files are deleted.
		Screens.until(() -> PathManager.getInstance().getLogDir().list().length == 0);
		Qihoo360Camera.destroy();
	}

	@Test
	public void logLineIsWrittenThenUploaded() throws Exception {
		StandInServer.start();
		logLine("camera log line");

		LogManager.getInstance().uploadPendingLogs();
		// Upload names begin with jia_android., and each line is stored with a leading tab and a
		// CRLF ending.
		Screens.until(() -> CameraCloud.uploads.entrySet().stream()
				.anyMatch(e -> e.getKey().startsWith("jia_android.") && e.getValue().contains("\tcamera log line\r\n")));
		Screens.until(() -> PathManager.getInstance().getLogDir().list().length == 0);
		Qihoo360Camera.destroy();
	}

	/** Starts the SDK, with room on the external storage, and writes the line to its log. */
	private static File logLine(String line) {
		Application app = RuntimeEnvironment.getApplication();
		// Permission, mounted storage and free space are all set before init, so the SDK starts
		// with them in place.
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 1000, 1000);
		Qihoo360Camera.init(app, null);
		LogManager.getInstance().logMessage(line);
		File log = new File(PathManager.getInstance().getLogDir(), "log.txt");
		Screens.until(() -> Screens.read(log).contains("\t" + line + "\r\n"));
		return log;
	}
}
