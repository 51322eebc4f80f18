package com.qihoo.jiasdk.log;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Environment;

import com.qihoo.jiasdk.Qihoo360Camera;
import com.qihoo.jiasdk.util.PathManager;
import com.quanotor.mudboyparent.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import standin.server.CameraCloud;
import standin.server.StandInServer;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class LogManagerTest {
	@Test
	public void logLineIsWrittenThenUploaded() throws Exception {
		StandInServer.start();
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 1000, 1000);
		Qihoo360Camera.init(app, null);
		LogManager.getInstance().logMessage("camera log line");
		File log = new File(PathManager.getInstance().getLogDir(), "log.txt");
		Screens.until(() -> Screens.read(log).contains("\tcamera log line\r\n"));

		LogManager.getInstance().uploadPendingLogs();
		Screens.until(() -> CameraCloud.uploads.entrySet().stream()
				.anyMatch(e -> e.getKey().startsWith("jia_android.") && e.getValue().contains("\tcamera log line\r\n")));
		Screens.until(() -> PathManager.getInstance().getLogDir().list().length == 0);
		Qihoo360Camera.destroy();
	}
}
