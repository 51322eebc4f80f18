/*
 * Drives the live-camera screen under Robolectric. Each test logs in, starts the camera SDK and
 * opens MonitorVideoActvity by its intent action, then waits until the loading layout hides. It
 * then checks the titles, the buttons, the spinner of cameras and the session record cached in
 * AppPrefs. That record is a "|"-separated string: the tests read field 0 as the account, field 1
 * as the usid, field 3 as the camera serial and field 5 as an expiry in epoch seconds. Several
 * checks read settings back from CameraCmdApi with a Camera that carries the same serial.
 */
package com.quanotor.mudboyparent.fragment;

import static com.quanotor.mudboyparent.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.quanotor.mudboyparent.HomeActivity;
import com.quanotor.mudboyparent.MonitorVideoActvity;
import com.quanotor.mudboyparent.R;
import com.quanotor.mudboyparent.Screens;
import com.quanotor.mudboyparent.util.AppPrefs;
import com.quanotor.mudboyparent.util.DateFormatUtils;
import com.qihoo.jiasdk.CameraVideoView;
import com.qihoo.jiasdk.Qihoo360Camera;
import com.qihoo.jiasdk.entity.Camera;
import com.qihoo.jiasdk.entity.SDRecordData;
import com.qihoo.jiasdk.play.CameraCmdApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/** The live class camera: MonitorVideoActvity and MonitorFragment on the camera SDK's stand-in player. */
@RunWith(RobolectricTestRunner.class)
public class MonitorTest {
	/**
	 * The intent action that opens the live view. fromHome checks that the home badge starts it,
	 * and the other helpers start it directly.
	 */
	private static final String MONITOR = "com.quanotor.mudboyparent.monitor360";

	/**
	 * The server is started before every test because login and the camera session are fetched
	 * from it.
	 */
	@Before
	public void startServer() throws Exception {
		StandInServer.start();
	}

	@Test
	public void parentOpensTheLiveViewAndItPlays() {
		Activity monitor = fromHome("13800000001");
		assertEquals("Live class", text(monitor, R.id.title_middle_text));
		assertEquals("Little Stars", text(monitor, R.id.ipc_title_tv));
		assertEquals("Classroom of Little Stars", text(monitor, R.id.ipc_desc_tv));
		waitPlaying(monitor);
		FrameLayout video = monitor.findViewById(R.id.video);
		CameraVideoView view = (CameraVideoView) video.getChildAt(0);
		int width = monitor.getResources().getDisplayMetrics().widthPixels;
		// The video view is 16:9 across the screen, in integer arithmetic: a 320-pixel-wide
		// display gives 320 * 9 / 16 = 180.
		assertEquals(width * 9 / 16, view.getLayoutParams().height);
		assertEquals(View.VISIBLE, monitor.findViewById(R.id.control_panel).getVisibility());
		assertEquals(View.GONE, monitor.findViewById(R.id.settings_tvw).getVisibility());
		// After a fresh fetch, the record holds the account and the first camera's serial, and its
		// expiry lies in the future.
		String[] cached = AppPrefs.getMonitorInfos().split("\\|");
		assertEquals("13800000001", cached[0]);
		assertEquals("36000000001", cached[3]);
		assertTrue(Long.parseLong(cached[5]) > System.currentTimeMillis() / 1000);

		// The title's left button closes the screen.
		monitor.findViewById(R.id.title_left_button).performClick();
		assertTrue(monitor.isFinishing());
	}

	@Test
	public void cachedSessionIsUsedUntilItExpires() {
		// Epoch seconds, the same unit as the expiry field of the record.
		long now = System.currentTimeMillis() / 1000;
		Screens.login("13800000001");
		Qihoo360Camera.init(RuntimeEnvironment.getApplication(), null);
		// This record expires 600 seconds from now, so the screen must play from it and leave it
		// exactly as it was.
		String cached = "13800000001|cached-usid|cached-key|36000000001|cached-token|" + (now + 600);
		AppPrefs.setMonitorInfos(cached);
		waitPlaying(start());
		assertEquals(cached, AppPrefs.getMonitorInfos());

		// Now the expiry is one second past, so the screen must fetch a new session, and the usid
		// field changes.
		AppPrefs.setMonitorInfos("13800000001|cached-usid|cached-key|36000000001|cached-token|" + (now - 1));
		waitPlaying(start());
		assertNotEquals("cached-usid", AppPrefs.getMonitorInfos().split("\\|")[1]);
	}

	@Test
	public void muteTogglesWithTheButton() {
		Activity monitor = open("13800000001");
		waitPlaying(monitor);
		View mute = monitor.findViewById(R.id.mute_button);
		mute.performClick();
		assertTrue(mute.isSelected());
		mute.performClick();
		assertFalse(mute.isSelected());
	}

	@Test
	public void qualityIsRefusedToParentsAndSwitchedByTeachers() {
		Activity monitor = open("13800000001");
		waitPlaying(monitor);
		View quality = monitor.findViewById(R.id.quality_button);
		quality.performClick();
		// A parent's tap only brings a toast; the button stays unselected.
		assertEquals("Only teachers can change the stream quality", ShadowToast.getTextOfLatestToast());
		assertFalse(quality.isSelected());

		Activity teacher = open("13900000001");
		waitPlaying(teacher);
		View teacherQuality = teacher.findViewById(R.id.quality_button);
		// A Camera with the first camera's serial, used to read the resolution the SDK holds for
		// that camera.
		Camera camera = new Camera();
		camera.setSn("36000000001");
		teacherQuality.performClick();
		assertTrue(teacherQuality.isSelected());
		// The selected quality sets resolution 3, and deselecting sets it back to 1.
		assertEquals(3, CameraCmdApi.getCameraSetting(camera).resolution);
		teacherQuality.performClick();
		assertFalse(teacherQuality.isSelected());
		assertEquals(1, CameraCmdApi.getCameraSetting(camera).resolution);
	}

	@Test
	public void testAccountSeesTheCameraSettings() {
		Activity monitor = open("19900000000");
		TextView settings = monitor.findViewById(R.id.settings_tvw);
		// This account is awaited through the settings text rather than waitPlaying; the text
		// starts empty and fills once the settings arrive.
		Screens.until(() -> settings.getText().length() > 0);
		assertEquals(View.VISIBLE, settings.getVisibility());
		Camera camera = new Camera();
		camera.setSn(AppPrefs.getMonitorInfos().split("\\|")[3]);
		SDRecordData sdCard = CameraCmdApi.getSDRecordData(camera);
		// The SD card's record start and end are in seconds, so they are multiplied by 1000 before
		// formatting as dates.
		assertEquals("resolution:1:sdcard::total:30208MB:free:18432MB:time:" + DateFormatUtils.formatDateTime(sdCard.recordStart * 1000)
				+ " to " + DateFormatUtils.formatDateTime(sdCard.recordEnd * 1000) + " total 72hour", settings.getText().toString());
		assertFalse(monitor.findViewById(R.id.quality_button).isSelected());
	}

	@Test
	public void secondCameraIsPickedFromTheSpinner() {
		Activity monitor = open("13800000001");
		waitPlaying(monitor);
		assertEquals(View.VISIBLE, monitor.findViewById(R.id.ipc_title_layout).getVisibility());
		Spinner spinner = monitor.findViewById(R.id.ipc_spinner);
		// The first account sees two cameras in the spinner.
		assertEquals(2, spinner.getCount());
		spinner.setSelection(1);
		// Running the main looper lets the selection listener switch the camera before the titles
		// are read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Rainbow", text(monitor, R.id.ipc_title_tv));
		assertEquals("Classroom of Rainbow", text(monitor, R.id.ipc_desc_tv));
		waitPlaying(monitor);
		assertEquals("36000000002", AppPrefs.getMonitorInfos().split("\\|")[3]);
		FrameLayout video = monitor.findViewById(R.id.video);
		// After the switch the video frame holds one player, so the first camera's view was
		// replaced rather than added to.
		assertEquals(1, video.getChildCount());
	}

	@Test
	public void tapsWhileTheNextCameraLoadsWaitForItsPlayer() {
		Activity teacher = open("13900000001");
		waitPlaying(teacher);
		Spinner spinner = teacher.findViewById(R.id.ipc_spinner);
		spinner.setSelection(1);
		// the spinner tells of the pick, and the taps come before the next camera's session can
		spinner.getOnItemSelectedListener().onItemSelected(spinner, null, 1, 1);
		View mute = teacher.findViewById(R.id.mute_button);
		View quality = teacher.findViewById(R.id.quality_button);
		mute.performClick();
		quality.performClick();
		// Mute is taken at once, but the quality tap is ignored while the next camera's player is
		// not ready.
		assertTrue(mute.isSelected());
		assertFalse(quality.isSelected());
		waitPlaying(teacher);
		// Once the new camera plays, the same tap selects the quality.
		quality.performClick();
		assertTrue(quality.isSelected());
	}

	@Test
	public void leavingStopsAndReturningRestartsPlay() {
		Screens.login("13800000001");
		Qihoo360Camera.init(RuntimeEnvironment.getApplication(), null);
		ActivityController<MonitorVideoActvity> controller = Robolectric
				.buildActivity(MonitorVideoActvity.class, new Intent(MONITOR)).setup();
		waitPlaying(controller.get());
		controller.pause();
		// With the activity paused, clearing the record and running the looper must not refill it,
		// so nothing fetches a session while paused.
		AppPrefs.setMonitorInfos("");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("", AppPrefs.getMonitorInfos());
		controller.resume();
		// Resuming must fetch and store a session again.
		Screens.until(() -> !AppPrefs.getMonitorInfos().isEmpty());
	}

	@Test
	public void turningThePhoneKeepsOneLiveView() {
		Screens.login("13800000001");
		Qihoo360Camera.init(RuntimeEnvironment.getApplication(), null);
		ActivityController<MonitorVideoActvity> controller = Robolectric
				.buildActivity(MonitorVideoActvity.class, new Intent(MONITOR)).setup();
		waitPlaying(controller.get());
		RuntimeEnvironment.setQualifiers("+land");
		// Rotating to landscape rebuilds the activity; the content layout must still hold exactly
		// one child.
		controller.configurationChange();
		waitPlaying(controller.get());
		assertEquals(1, ((ViewGroup) controller.get().findViewById(R.id.monitor_content_layout)).getChildCount());
	}

	/** Logs in on the login screen and opens the live view from the home screen's badge, as a user does. */
	private static Activity fromHome(String account) {
		HomeActivity home = Screens.home(account);
		// Clearing the record makes waitPlaying's non-empty check prove that this visit stored its
		// own session.
		AppPrefs.setMonitorInfos("");
		// Tab 1 is where the badge that opens the live view is shown.
		Screens.tab(home, 1);
		View badge = home.findViewById(R.id.badge_text);
		assertEquals(View.VISIBLE, badge.getVisibility());
		badge.performClick();
		Intent started = shadowOf(home).getNextStartedActivity();
		assertEquals(MONITOR, started.getAction());
		return Screens.start(started);
	}

	/** Logs in, starts the camera SDK as the home screen does, and opens the live view by its action. */
	private static Activity open(String account) {
		Screens.login(account);
		Qihoo360Camera.init(RuntimeEnvironment.getApplication(), null);
		// Emptied for the same reason as in fromHome: a session found later was stored by this
		// screen.
		AppPrefs.setMonitorInfos("");
		return start();
	}

	private static Activity start() {
		return Screens.start(new Intent(MONITOR));
	}

	private static void waitPlaying(Activity monitor) {
		// Playing means the player_layout has gone; a session must then be cached.
		Screens.until(() -> monitor.findViewById(R.id.player_layout).getVisibility() == View.GONE);
		assertFalse(AppPrefs.getMonitorInfos().isEmpty());
	}

}
