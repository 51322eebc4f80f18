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
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class MessageServiceTest {
	private static final String KEY = "7f1c2a9e-4b7d-4c1e-9a55-0d3e6b2f8c41";

	@Test
	public void pushedTaskIsAcknowledgedAndHandedOnAndAnUnreadablePushIsReported() throws Exception {
		StandInServer.start();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 1000, 1000);
		List<String> heard = new CopyOnWriteArrayList<>();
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
		token.setUsid("session-1");
		token.setPushKey(KEY);
		assertTrue(Qihoo360Camera.loginSDK(token));
		Screens.until(() -> CameraCloud.isBound("session-1"));
		assertEquals("socket 0", heard.get(0));

		String task = CameraCloud.push("session-1", KEY, "{\"type\":4,\"createtime\":1,\"sn\":\"CAM1\",\"value\":{\"taskid\":\"task-7\"}}");
		Screens.until(() -> CameraCloud.acknowledged.contains(task));
		File log = new File(PathManager.getInstance().getLogDir(), "log.txt");
		Screens.until(() -> Screens.read(log).contains("\ttype=4\tid=task-7\tname=CAM1\tstatus=1\t"));

		String unreadable = CameraCloud.push("session-1", "another key", "{\"type\":4,\"createtime\":2,\"value\":{}}");
		Screens.until(() -> CameraCloud.acknowledged.contains(unreadable));
		assertTrue(heard.contains("error 10000"));
		Qihoo360Camera.logoutSDK();
		Qihoo360Camera.destroy();
	}
}
