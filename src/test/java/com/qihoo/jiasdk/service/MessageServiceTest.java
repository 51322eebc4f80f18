/*
 * Checks the SDK's push channel against CameraCloud. Each push is acknowledged, and type 4 tasks
 * are written to the log. A push that cannot be read is reported through onErrorMsg and skipped,
 * and socket states are reported through onMsgSocketStateChanged. login() starts the server and
 * the SDK with a recording callback, logs in with a token that carries KEY, and waits for the
 * binding and the first socket state. Each test logs out and destroys the SDK at its end.
 */
package com.qihoo.jiasdk.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.qihoo.jiasdk.Qihoo360Camera;
import com.qihoo.jiasdk.QihooCallback;
import com.qihoo.jiasdk.entity.UserToken;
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
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class MessageServiceTest {
	/**
	 * The push key given at login. Pushes built with it can be read, and pushes built with another
	 * key cannot.
	 */
	private static final String KEY = "7f1c2a9e-4b7d-4c1e-9a55-0d3e6b2f8c41";

	/**
	 * A copy-on-write list, because callbacks may add to it while the test thread reads it.
	 */
	private final List<String> heard = new CopyOnWriteArrayList<>();

	@Test
	public void pushedTasksAreAcknowledgedAndHandedOnAndAnUnreadablePushIsReportedAndSkipped() throws Exception {
		// Mounted storage with registered space lets the SDK write log.txt, which this test reads.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 1000, 1000);
		login("session-1");

		// push returns an id that appears in acknowledged once the client confirms the push.
		String task = CameraCloud.push("session-1", KEY, "{\"type\":4,\"createtime\":1,\"sn\":\"CAM1\",\"value\":{\"taskid\":\"task-7\"}}");
		Screens.until(() -> CameraCloud.acknowledged.contains(task));
		File log = new File(PathManager.getInstance().getLogDir(), "log.txt");
		// A task is logged as tab-separated fields: type, task id, serial and status.
		Screens.until(() -> Screens.read(log).contains("\ttype=4\tid=task-7\tname=CAM1\tstatus=1\t"));

		// Built with the wrong key, this push is still acknowledged, but it yields error 10000 and
		// no task.
		String unreadable = CameraCloud.push("session-1", "another key", "{\"type\":4,\"createtime\":2,\"value\":{}}");
		Screens.until(() -> CameraCloud.acknowledged.contains(unreadable));
		assertTrue(heard.contains("error 10000"));

		// One push carries two payloads, unreadable text and then a valid task. The task must
		// still be logged after the bad payload.
		String pushes = CameraCloud.push("session-1", KEY, "not a push", "{\"type\":4,\"createtime\":3,\"sn\":\"CAM1\",\"value\":{\"taskid\":\"task-9\"}}");
		Screens.until(() -> CameraCloud.acknowledged.contains(pushes));
		Screens.until(() -> Screens.read(log).contains("\ttype=4\tid=task-9\tname=CAM1\tstatus=1\t"));
		Qihoo360Camera.logoutSDK();
		Qihoo360Camera.destroy();
	}

	@Test
	public void connectedMessageKeepsTheConnection() throws Exception {
		login("session-2");
		// After the connected message, the only socket state heard is still the one from login, so
		// the connection is kept rather than reopened.
		CameraCloud.connected("session-2");
		String task = CameraCloud.push("session-2", KEY, "{\"type\":4,\"createtime\":3,\"sn\":\"CAM1\",\"value\":{\"taskid\":\"task-8\"}}");
		Screens.until(() -> CameraCloud.acknowledged.contains(task));
		assertEquals(Arrays.asList("socket 0"), heard);
		Qihoo360Camera.logoutSDK();
		Qihoo360Camera.destroy();
	}

	/** Starts the SDK with a callback that notes what it hears, and logs the user in to the push server. */
	private void login(String session) throws Exception {
		StandInServer.start();
		Qihoo360Camera.init(RuntimeEnvironment.getApplication(), new QihooCallback() {
			@Override
			public void onErrorMsg(int code, String msg, Object... obj) {
				heard.add("error " + code);
			}

			@Override
			public void onMsgSocketStateChanged(int code, String msg) {
				heard.add("socket " + code);
			}
		});
		UserToken token = new UserToken();
		token.setUid("parent-1");
		token.setUsid(session);
		token.setPushKey(KEY);
		assertTrue(Qihoo360Camera.loginSDK(token));
		// The login counts as complete once the session is bound and a first callback has arrived,
		// and that callback must be socket state 0.
		Screens.until(() -> CameraCloud.isBound(session) && !heard.isEmpty());
		assertEquals("socket 0", heard.get(0));
	}
}
