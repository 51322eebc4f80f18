package com.quanotor.mudboyparent;

import static com.quanotor.mudboyparent.AccountTest.ACTION;
import static com.quanotor.mudboyparent.Screens.started;
import static com.quanotor.mudboyparent.Screens.text;
import static com.quanotor.mudboyparent.Screens.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.easemob.chat.EMChatManager;
import com.quanotor.mudboyparent.databeans.VersionInfo;
import com.quanotor.mudboyparent.easemob.EasemobManager;
import com.quanotor.mudboyparent.update.UpdateCallback;
import com.quanotor.mudboyparent.update.UpdatePrompter;
import com.quanotor.mudboyparent.views.ActionDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

import standin.server.ChatRelay;
import standin.server.StandInServer;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;

/** Settings and its pages: new-message switches and the notification, log out through the confirm dialog, about and update, the update at the start. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	/**
	 * Intent that Settings started for a result, set by confirm and passed back by answer so
	 * receiveResult matches it to that request.
	 */
	private Intent request;

	@Before
	public void start() throws Exception {
		StandInServer.start();
		// Clears the preferences singleton, which outlives each test's application, so no earlier
		// test's account is still logged in.
		Screens.forgetLogin();
	}

	@Test
	public void rowsOpenTheirPages() {
		Activity settings = Screens.start(new Intent(ACTION + "settings"));
		assertEquals("Settings", text(settings, R.id.title));
		ListView list = (ListView) settings.findViewById(R.id.nearby_info);
		// Row i must start pages[i]: 0 new message, 1 password change, 2 about. started() takes
		// the next recorded intent, so each row is checked against its own start.
		String[] pages = { "newmessage", "pwdmodify", "aboutactivity" };
		for (int i = 0; i < pages.length; i++) {
			list.performItemClick(null, i, i);
			assertEquals(ACTION + pages[i], started().getAction());
		}
	}

	@Test
	public void logoutAsksFirstThenEndsTheChatSession() {
		// Logs in first so there is a chat user for the logout to end.
		Screens.login("13800000001");
		assertEquals("13800000001", EMChatManager.getInstance().getCurrentUser());
		Activity settings = Screens.start(new Intent(ACTION + "settings"));

		// The first round cancels: the dialog finishes, its result goes back, and Settings stays
		// open with the chat user unchanged.
		Activity dialog = confirm(settings);
		dialog.findViewById(R.id.btn_cancel).performClick();
		answer(settings, dialog);
		assertFalse(settings.isFinishing());
		assertEquals("13800000001", EMChatManager.getInstance().getCurrentUser());

		// The second round confirms: Settings finishes with RESULT_OK and the chat session ends,
		// leaving no current user.
		dialog = confirm(settings);
		dialog.findViewById(R.id.btn_ok).performClick();
		answer(settings, dialog);
		until(settings::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
		assertNull(EMChatManager.getInstance().getCurrentUser());
	}

	/** Clicks log out and shows the confirm dialog that Settings starts for a result. */
	private Activity confirm(Activity settings) {
		settings.findViewById(R.id.btn_logout).performClick();
		// Robolectric records the start without launching it, so the confirm screen is started by
		// hand from a copy of the requested intent.
		request = shadowOf(settings).getNextStartedActivityForResult().intent;
		Activity dialog = Screens.start(new Intent(request));
		assertEquals(View.GONE, dialog.findViewById(R.id.title).getVisibility());
		assertEquals("Log out of this account?", text(dialog, R.id.alert_message));
		return dialog;
	}

	private void answer(Activity settings, Activity dialog) {
		// The dialog must have finished itself on either button. Its result code then reaches
		// Settings with no data.
		assertTrue(dialog.isFinishing());
		shadowOf(settings).receiveResult(request, shadowOf(dialog).getResultCode(), null);
	}

	@Test
	public void newMessageSwitchesDecideTheNotification() {
		// Notifications start on. Turning them off hides the sound row and changes the chat
		// options at once; vibrate is then turned off while sound stays on.
		Activity page = Screens.start(new Intent(ACTION + "newmessage"));
		View notify = page.findViewById(R.id.new_message_enable_notify_toggle);
		assertTrue(notify.isSelected());
		notify.performClick();
		assertFalse(notify.isSelected());
		assertEquals(View.GONE, page.findViewById(R.id.new_message_sound_layout).getVisibility());
		assertFalse(EasemobManager.getInstance().getChatOptions().isNotifyEnabled());
		page.findViewById(R.id.new_message_vibrate_toggle).performClick();
		assertFalse(EasemobManager.getInstance().getChatOptions().isVibrateEnabled());
		assertTrue(EasemobManager.getInstance().getChatOptions().isSoundEnabled());
		// Logging in after the switches are set, a message relayed from 13900000002 reaches the
		// conversation without any notification being posted.
		Screens.login("13800000003");
		ShadowNotificationManager notifications = shadowOf((NotificationManager)
				RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
		ChatRelay.deliver("13900000002", Collections.singletonList("13800000003"), "Mia's coat is here");
		until(() -> EMChatManager.getInstance().getConversation("13900000002").getMsgCount() == 1);
		assertEquals(0, notifications.size());

		// The reopened page shows the stored switches. With notify on again, the next message
		// posts a notification tagged with the sender's account and id 0, with sound as its only
		// default, because vibrate stays off.
		page = Screens.start(new Intent(ACTION + "newmessage"));
		assertFalse(page.findViewById(R.id.new_message_enable_notify_toggle).isSelected());
		assertTrue(page.findViewById(R.id.new_message_sound_toggle).isSelected());
		assertFalse(page.findViewById(R.id.new_message_vibrate_toggle).isSelected());
		page.findViewById(R.id.new_message_enable_notify_toggle).performClick();
		ChatRelay.deliver("13900000002", Collections.singletonList("13800000003"), "and her hat");
		Notification posted = Screens.await(() -> notifications.getNotification("13900000002", 0));
		assertEquals("and her hat", shadowOf(posted).getContentText());
		assertEquals(Notification.DEFAULT_SOUND, posted.defaults);
		// Ends the chat session this test opened and waits until no user is current.
		Screens.logout();
	}

	@Test
	public void aboutShowsTheVersionAndSaysWhenItIsTheLatest() {
		Activity about = Screens.start(new Intent(ACTION + "aboutactivity"));
		assertEquals("About", text(about, R.id.title_label));
		assertEquals("Mudboy Parent version 1.0", text(about, R.id.about_version));
		about.findViewById(R.id.about_update).performClick();
		View loading = about.findViewById(R.id.about_loading_layout);
		assertEquals(View.VISIBLE, loading.getVisibility());
		// The loading layout shows while the check runs and hides once it answers. No newer
		// version gives a toast and no dialog.
		until(() -> loading.getVisibility() == View.GONE);
		assertEquals("You have the latest version.", ShadowToast.getTextOfLatestToast());
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void aboutDownloadsAndInstallsANewerVersion() throws Exception {
		// These bytes become the served APK, and lowering the installed version code to 0 makes
		// the server's version the newer one.
		byte[] apk = "the next release".getBytes();
		offerNewerVersion(apk);
		Activity about = Screens.start(new Intent(ACTION + "aboutactivity"));
		about.findViewById(R.id.about_update).performClick();
		// The prompt comes from a background check, so the looper runs until a dialog exists. For
		// an optional update it also shows its postpone button.
		until(() -> ShadowDialog.getLatestDialog() != null);
		ActionDialog prompt = (ActionDialog) ShadowDialog.getLatestDialog();
		assertEquals("New version: 1.0", text(prompt, R.id.textview_action_dialog_title));
		assertEquals("First release.", text(prompt, R.id.textview_action_dialog_message));
		assertEquals(View.VISIBLE, prompt.negativeButton.getVisibility());
		prompt.positiveButton.performClick();
		// Accepting swaps the prompt for a progress dialog. When the download ends, an APK view
		// intent starts, the external file holds exactly the served bytes, and the about page
		// finishes.
		ActionDialog progress = (ActionDialog) ShadowDialog.getLatestDialog();
		assertEquals("Updating…", text(progress, R.id.textview_action_dialog_title));

		Intent install = started();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertArrayEquals(apk, Files.readAllBytes(new java.io.File(Environment.getExternalStorageDirectory(), "quanotor.apk").toPath()));
		assertTrue(about.isFinishing());
	}

	@Test
	public void forcedUpdateCannotBePostponed() {
		// Builds the prompter directly with a version marked forced, without the server. The
		// constructor shows the dialog at once, with the postpone button gone.
		Activity about = Screens.start(new Intent(ACTION + "aboutactivity"));
		VersionInfo forced = new VersionInfo();
		forced.setForceUpdate(1);
		new UpdatePrompter(about, forced, (UpdateCallback) cancel -> { });
		ActionDialog prompt = (ActionDialog) ShadowDialog.getLatestDialog();
		assertNotNull(prompt);
		assertEquals(View.VISIBLE, prompt.positiveButton.getVisibility());
		assertEquals(View.GONE, prompt.negativeButton.getVisibility());
	}

	@Test
	public void coverOffersTheUpdateAndWaitsForTheAnswer() {
		// Version code 0 makes the cover's update check find the server's version newer.
		installedVersionCode(0);
		Activity cover = Screens.launch();
		// the check's answer comes within the cover's two seconds, however long it really takes
		Screens.untilHeld(() -> ShadowDialog.getLatestDialog() != null);
		// Moving the clock 2.5 seconds past the cover's delay must neither finish the cover nor
		// start anything while the prompt is open.
		ActionDialog prompt = (ActionDialog) ShadowDialog.getLatestDialog();
		// past the cover's two seconds
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
		assertFalse(cover.isFinishing());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		// Postponing lets the cover go on, and with no stored login it starts the login screen.
		prompt.negativeButton.performClick();
		assertEquals(ACTION + "registerlogin", started().getAction());
	}

	@Test
	public void updateNowAtTheStartLogsInOnceAndAsksToGoOn() throws Exception {
		// A stored login makes the cover lead to the home screen instead of the login screen.
		Screens.login("13800000001");
		offerNewerVersion("the next release".getBytes());
		Activity cover = Screens.launch();
		Screens.untilHeld(() -> ShadowDialog.getLatestDialog() != null);
		((ActionDialog) ShadowDialog.getLatestDialog()).positiveButton.performClick();
		// Updating now starts the install view and then home, in that order. Home then asks
		// whether to keep using this version meanwhile.
		assertEquals(Intent.ACTION_VIEW, started().getAction());
		assertEquals(ACTION + "homeactivity", started().getAction());
		ActionDialog question = (ActionDialog) ShadowDialog.getLatestDialog();
		assertEquals("Prompt", text(question, R.id.textview_action_dialog_title));
		assertEquals("The new version is being installed. Go on with this one meanwhile?",
				text(question, R.id.textview_action_dialog_message));
		question.positiveButton.performClick();
		// the cover's own two seconds: a second login would have opened a second home by then
		assertSame(cover, Screens.run(cover, 2000));
		Screens.logout();
	}

	/** Puts a newer version on the server, above the installed one. */
	private static void offerNewerVersion(byte[] apk) throws Exception {
		HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create("http://www.parent-service.example:8090/seed/mudboyparent.apk"))
				.PUT(HttpRequest.BodyPublishers.ofByteArray(apk)).build(), HttpResponse.BodyHandlers.discarding());
		installedVersionCode(0);
	}

	private static void installedVersionCode(int code) {
		// Writes versionCode straight into Robolectric's package info for the app, so the update
		// check reads it as the installed version.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionCode = code;
	}
}
