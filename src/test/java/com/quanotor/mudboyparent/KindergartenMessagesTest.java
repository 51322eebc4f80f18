/*
 * Exercises the message screen started by the commonmessageactivity action, against the server
 * that StandInServer starts before each test. Notices are posted through InfoManagerController,
 * and each test waits until the notice has reached the parent's chat conversation before it opens
 * the screen. It then fills the screen's list and inspects or taps single rows. Survey tests check
 * a sent answer, a recycled row and an answer that failed to send. The other tests check which
 * screen a headline, a link row or a teacher's sent list starts, and with what extras.
 * Screens.logout runs after every test, so a login never carries into the next one.
 */
package com.quanotor.mudboyparent;

import static com.quanotor.mudboyparent.Screens.text;
import static com.quanotor.mudboyparent.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.TextMessageBody;
import com.google.gson.Gson;
import com.quanotor.mudboyparent.databeans.GardenMessageInfo;
import com.quanotor.mudboyparent.network.InfoManagerController;
import com.quanotor.mudboyparent.util.AppPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.server.ChatRelay;
import standin.server.StandInServer;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Kindergarten messages: notices of the channel accounts with pictures, surveys and read receipts,
 * the headlines and their details, and a teacher's own published notices.
 */
@RunWith(RobolectricTestRunner.class)
public class KindergartenMessagesTest {
	/**
	 * Account whose conversation PublishTest.received polls for an arriving notice.
	 */
	private static final String LILYS_MUM = "13800000001";

	@Before
	public void startServer() throws Exception {
		// The tests that stop the server start it again in a finally block, so this start always
		// finds it stopped.
		StandInServer.start();
	}

	@After
	public void logout() {
		Screens.logout();
	}

	/** Ms Chen publishes a notice to Little Stars from the channel account; its uuid once it arrived. */
	private String publishAndOpen(String channel, String title, String audio, String... images) {
		// The varargs images become a mutable list, which is empty when none are passed. The
		// current time as the timestamp keeps each notice distinct.
		GardenMessageInfo notice = new GardenMessageInfo(System.currentTimeMillis(), "13900000001", title,
				"Details of " + title, audio, new ArrayList<String>(Arrays.asList(images)));
		// The handler's reply is not awaited here; arrival is confirmed by polling the parent's
		// conversation instead.
		InfoManagerController.getInstance().publishMessageInfo(new Handler(Looper.getMainLooper()), "1001",
				Arrays.asList("2001"), channel, notice);
		// Blocks until the parent's conversation on this channel holds the notice. Its uuid is
		// later used to look up receipts and stored survey answers.
		return PublishTest.received(LILYS_MUM, channel).getUUID();
	}

	private Activity open(String channel) {
		// value_username picks the channel's conversation, and value_nickname is what the screen
		// shows as its title.
		return Screens.start(new Intent("com.quanotor.mudboyparent.commonmessageactivity")
				.putExtra("value_username", channel).putExtra("value_nickname", "Announcements"));
	}

	private static View row(Activity screen, int position) {
		ListView list = (ListView) screen.findViewById(R.id.lv_commeon_message);
		// populateItems makes the ListView create its child rows without a real layout pass, so
		// getChildAt returns a row for each visible position.
		shadowOf(list).populateItems();
		return list.getChildAt(position);
	}

	@Test
	public void parentReadsANoticeAndOpensItsPicture() {
		publishAndOpen("100001", "Sports day", "", "/seed/drab.png");
		Activity screen = open("100001");
		// Opening the screen marks the channel's conversation as read.
		assertEquals(0, EMChatManager.getInstance().getConversation("100001").getUnreadMsgCount());
		View row = row(screen, 0);
		assertEquals("Sports day", text(row, R.id.message_title_util));
		assertEquals("Details of Sports day", text(row, R.id.message_content_util));
		GridView pictures = (GridView) row.findViewById(R.id.message_imagelist_grid);
		assertEquals(View.VISIBLE, pictures.getVisibility());
		// The picture was published as the relative path /seed/drab.png, and the gallery receives
		// it prefixed with the server's host and port.
		pictures.performItemClick(null, 0, 0);
		Intent gallery = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals("com.quanotor.mudboyparent.picgalleryactivity", gallery.getAction());
		assertEquals(Arrays.asList("http://www.parent-service.example:8090/seed/drab.png"),
				gallery.getStringArrayListExtra("url_list"));
	}

	@Test
	public void readReceiptsShowWhoReadTheNotice() {
		String uuid = publishAndOpen("100001", "Library visit", "");
		open("100001");
		// the read mark goes to the server on its own: the receipts show it once it is there
		Activity[] receipts = new Activity[1];
		// The receipts screen is started again on every round, because a screen opened before the
		// read mark reached the server would keep showing the old count. The inner wait only lets
		// the counts load.
		until(() -> {
			receipts[0] = Screens.start(new Intent("com.quanotor.mudboyparent.receipt").putExtra("index", uuid));
			TextView read = (TextView) receipts[0].findViewById(R.id.child_feedback_read);
			until(() -> read.length() > 0);
			return "1".equals(read.getText().toString());
		});
		// The class on the server has 3 children and 2 teachers. Only the parent who opened the
		// notice has read it, which gives 1 of 3 children and 0 of 2 teachers.
		assertEquals("3", text(receipts[0], R.id.child_feedback_total));
		assertEquals("2", text(receipts[0], R.id.teacher_feedback_total));
		assertEquals("0", text(receipts[0], R.id.teacher_feedback_read));
		String shown = Screens.texts(receipts[0]);
		// Screens.texts joins the visible texts with newlines, so each child's name is directly
		// followed by its read state. The whole text is the failure message.
		assertTrue(shown, shown.contains("Lily\n已读\n") && shown.contains("Tom\n未读\n"));
	}

	@Test
	public void parentAnswersASurveyOnce() {
		String uuid = publishAndOpen("100003", "Which trip?", "4");
		View row = row(open("100003"), 0);
		Button answer = (Button) row.findViewById(R.id.message_feedback_button);
		assertEquals("Answer", answer.getText().toString());
		((RadioButton) row.findViewById(R.id.message_opt1_radio)).setChecked(true);
		answer.performClick();
		// The answer is stored under the notice's uuid as 1 once it has been sent. No toast
		// appearing means no error was reported.
		until(() -> AppPrefs.getInstance().getIdentityForKey(uuid) == 1);
		assertNull(ShadowToast.getTextOfLatestToast());
		// A freshly opened screen rebuilds the row from the stored answer, so the button reads
		// Answered and cannot be pressed again.
		Button answered = (Button) row(open("100003"), 0).findViewById(R.id.message_feedback_button);
		assertEquals("Answered", answered.getText().toString());
		assertFalse(answered.isEnabled());
	}

	@Test
	public void surveysScrolledIntoViewShowNoChoiceYet() {
		// Four surveys are more than one screen of rows, so scrolling makes the list reuse row
		// views.
		for (String trip : new String[] {"the zoo", "a farm", "the museum", "the beach"}) {
			publishAndOpen("100003", "Trip to " + trip + "?", "4");
		}
		// Waits for all four surveys to arrive before opening the screen; otherwise the list could
		// start with fewer rows and never scroll.
		until(() -> EMChatManager.getInstance().getConversation("100003").getMsgCount() == 4);
		Activity screen = open("100003");
		ListView list = (ListView) screen.findViewById(R.id.lv_commeon_message);
		// Lets the list lay out its rows so that getHeight and getChildAt have values.
		shadowOf(Looper.getMainLooper()).idle();
		// an answer picked on the first survey, not sent yet; scrolled down, the last survey takes its row
		((RadioButton) list.getChildAt(0).findViewById(R.id.message_opt1_radio)).setChecked(true);
		// Scrolling by a full height moves the first row out of view, and its view returns for a
		// later survey. Every row now visible must be unchecked, so a choice may not travel with a
		// reused view. The row's title names the failing row in the message.
		list.scrollListBy(list.getHeight());
		for (int i = 0; i < list.getChildCount(); i++) {
			View row = list.getChildAt(i);
			assertFalse(text(row, R.id.message_title_util), ((RadioButton) row.findViewById(R.id.message_opt1_radio)).isChecked());
		}
	}

	@Test
	public void aSurveyAnswerThatWasNotSentCanBeGivenAgain() throws Exception {
		String uuid = publishAndOpen("100003", "Which snack?", "4");
		View row = row(open("100003"), 0);
		((RadioButton) row.findViewById(R.id.message_opt1_radio)).setChecked(true);
		// With the server stopped, the answer cannot be sent. It is started again in finally, so a
		// timed-out wait still leaves the server running.
		StandInServer.stop();
		try {
			row.findViewById(R.id.message_feedback_button).performClick();
			until(() -> "Your answer could not be sent".equals(ShadowToast.getTextOfLatestToast()));
		} finally {
			StandInServer.start();
		}
		// After the failed send the value stored for the uuid is 255, not the 1 stored after a
		// sent answer. The reopened row keeps its button enabled.
		assertEquals(255, AppPrefs.getInstance().getIdentityForKey(uuid));
		assertTrue(row(open("100003"), 0).findViewById(R.id.message_feedback_button).isEnabled());
	}

	@Test
	public void headlinesOpenTheirDetails() {
		// Logs in as the parent, so the conversation polled below belongs to her account.
		Screens.login(LILYS_MUM);
		GardenMessageInfo headline = new GardenMessageInfo(System.currentTimeMillis(), "100000", "Open day",
				"Families visit the classes on Saturday.", "", new ArrayList<String>(Arrays.asList("/seed/drab.png")));
		// The headline comes straight through ChatRelay as the Gson JSON of a GardenMessageInfo
		// from channel 100000, without going through publishMessageInfo.
		ChatRelay.deliver("100000", Arrays.asList(LILYS_MUM), new Gson().toJson(headline));
		EMConversation conversation = EMChatManager.getInstance().getConversation("100000");
		// Other messages may already be in this conversation, so the wait matches a body that
		// contains the title.
		until(() -> conversation.getAllMessages().stream()
				.anyMatch(m -> ((TextMessageBody) m.getBody()).getMessage().contains("Open day")));
		Activity headlines = open("100000");
		// The headline's position is not fixed, so every row is rebuilt and checked by its title.
		// Only the matching row is clicked.
		for (int i = 0; i < ((ListView) headlines.findViewById(R.id.lv_commeon_message)).getCount(); i++) {
			View row = row(headlines, i);
			if ("Open day".equals(text(row, R.id.message_text_title))) {
				row.findViewById(R.id.drabs_item_layout).performClick();
			}
		}
		// getNextStartedActivity returns the intent of the click above.
		Intent details = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals("com.quanotor.mudboyparent.entermoreactivity", details.getAction());
		Activity screen = Screens.start(details);
		assertEquals("Open day", text(screen, R.id.txv_title_text));
		assertEquals("Families visit the classes on Saturday.",
				text(screen, R.id.txv_content));
		assertEquals("Save", text(screen, R.id.imv_title_button1));
		// Waits until the view with id container is hidden.
		until(() -> screen.findViewById(R.id.container).getVisibility() == View.GONE);
	}

	@Test
	public void linkRowOpensTheArticle() {
		// On channel 100002 with "3", the single picture entry is an article URL. The row shows a
		// link whose text is the notice's details.
		publishAndOpen("100002", "Reading tips", "3", "http://www.parent-service.example:8090/seed/sleep.html");
		TextView link = (TextView) row(open("100002"), 0).findViewById(R.id.message_link_view);
		assertEquals("Details of Reading tips", link.getText().toString());
		link.performClick();
		Intent article = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals("com.quanotor.mudboyparent.parentingactivity", article.getAction());
		// The full URL reaches the article screen unchanged.
		assertEquals("http://www.parent-service.example:8090/seed/sleep.html", article.getStringExtra("value_content"));
	}

	@Test
	public void teacherListsHerPublishedNoticesAndOpensTheirReceipts() {
		// The teacher account publishes to 100003 and then opens the screen with state "network",
		// titled Sent messages, which lists her published notices.
		Screens.login("13900000001");
		// The nanoTime suffix makes the title unique, so the wait cannot match a notice left on
		// the server by an earlier test.
		String title = "Bring a hat " + System.nanoTime();
		GardenMessageInfo notice = new GardenMessageInfo(System.currentTimeMillis(), "13900000001", title, "Sunny week.",
				"", new ArrayList<String>());
		InfoManagerController.getInstance().publishMessageInfo(new Handler(Looper.getMainLooper()), "1001",
				Arrays.asList("2001"), "100003", notice);
		Activity screen = Screens.start(new Intent("com.quanotor.mudboyparent.commonmessageactivity")
				.putExtra("state", "network").putExtra("value_username", "100003"));
		// The list fills from the server, not from a conversation, so the test waits for the title
		// to show.
		until(() -> Screens.texts(screen).contains(title));
		assertEquals("Sent messages", text(screen, R.id.txv_title_text));
		row(screen, 0).findViewById(R.id.message_fulltext_view).performClick();
		Intent receipts = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals("com.quanotor.mudboyparent.receipt", receipts.getAction());
		// Tapping the row's full text starts the receipts screen with a non-empty index for that
		// notice.
		assertTrue(receipts.getStringExtra("index").length() > 0);
	}
}
