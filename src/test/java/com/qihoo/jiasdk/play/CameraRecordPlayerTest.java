/*
 * Checks the states a recording player reports through PlayerCallback in four cases: open and
 * seek, stop when a live player is created for the same camera, start afresh after earlier
 * recordings were destroyed, and refuse to open without a network. setUp starts the SDK and gives
 * the camera a serial and a token, and tearDown ends the SDK after each test.
 */
package com.qihoo.jiasdk.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.qihoo.jiasdk.Qihoo360Camera;
import com.qihoo.jiasdk.entity.Camera;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CameraRecordPlayerTest {
	private final List<String> heard = new ArrayList<>();
	/**
	 * The proxy turns every callback into a string of its method name and arguments, for example
	 * updatePlayTime[5000]. The true returned by add is dropped for void methods.
	 */
	private final PlayerCallback callback = (PlayerCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
			new Class<?>[] {PlayerCallback.class}, (proxy, method, args) -> heard.add(method.getName() + Arrays.toString(args)));
	private final Camera camera = new Camera();

	@Before
	public void setUp() {
		Qihoo360Camera.init(RuntimeEnvironment.getApplication(), null);
		camera.setSn("CAM1");
		camera.setSnToken("token-1");
	}

	@After
	public void tearDown() {
		Qihoo360Camera.destroy();
	}

	@Test
	public void recordingOpensPlaysSeeksAndStopsWhenTheLiveViewStarts() {
		CameraVodPlayer recording = Qihoo360Camera.createCameraRecordPlayer(camera, callback).mRecordManager;
		recording.open("record-host", 8000, "record-token");
		recording.seek(5000);
		// Callbacks arrive through the main looper, so it is idled before heard is read.
		shadowOf(Looper.getMainLooper()).idle();
		// The expected order is connecting to the master, connecting to the player, waiting,
		// playing, and then the time set by the seek.
		assertEquals(Arrays.asList("updatePlayStatus[MasterConnecting, ]", "updatePlayStatus[PlayerConnecting, ]",
				"updatePlayStatus[PlayerWaiting, ]", "updatePlayStatus[Playing, ]", "updatePlayTime[5000]"), heard);
		assertEquals(5000, recording.getPosition());

		heard.clear();
		// Creating a live player for the same camera closes the open recording, and it reports
		// Stopping and then Stopped.
		Qihoo360Camera.createCameraPlayer(camera, callback);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(recording.isOpened());
		assertEquals(Arrays.asList("updatePlayStatus[Stopping, ]", "updatePlayStatus[Stopped, ]"), heard);
	}

	@Test
	public void playersStartAndPlayAfterARecordingWasDestroyedWhilePlaying() {
		CameraRecordPlayer first = Qihoo360Camera.createCameraRecordPlayer(camera, callback);
		first.mRecordManager.open("record-host", 8000, "record-token");
		// The first recording is destroyed while it is open, and the second must still open
		// afterwards.
		first.onDestroy();
		CameraRecordPlayer second = Qihoo360Camera.createCameraRecordPlayer(camera, callback);
		second.mRecordManager.open("record-host", 8000, "record-token");
		assertTrue(second.mRecordManager.isOpened());
		second.onDestroy();
		shadowOf(Looper.getMainLooper()).idle();

		heard.clear();
		// Only the last callback is checked, so the states before Playing are free to vary.
		Qihoo360Camera.createCameraPlayer(camera, callback).startPlay();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("updatePlayStatus[Playing, ]", heard.get(heard.size() - 1));
	}

	@Test
	public void recordingDoesNotOpenWithoutNetwork() {
		Context app = RuntimeEnvironment.getApplication();
		// Setting the active network to null makes the device appear offline.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		CameraVodPlayer recording = Qihoo360Camera.createCameraRecordPlayer(camera, callback).mRecordManager;
		recording.open("record-host", 8000, "record-token");
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(recording.isOpened());
		assertTrue(heard.contains("updatePlayStatus[MasterFailed, Network is available]"));
	}
}
