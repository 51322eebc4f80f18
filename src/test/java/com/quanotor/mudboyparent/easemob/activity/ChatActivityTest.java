/*
 * Drives ChatActivity for a parent who is logged in before each test and logged out after, with
 * messages to and from one teacher passing through the chat relay. Each test opens the screen by
 * intent with a contact, chat type 1 and a nickname, acts on its views and fields, then polls with
 * until() until the conversation from EMChatManager reaches the expected count or status. Covers
 * text with smileys, push-to-talk recording and playback, a cancelled press, loading older
 * messages on scroll, the options control and removal from a group.
 */
package com.quanotor.mudboyparent.easemob.activity;

import static com.quanotor.mudboyparent.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.quanotor.mudboyparent.Screens.until;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.chat.VoiceMessageBody;
import com.quanotor.mudboyparent.MainApplication;
import com.quanotor.mudboyparent.R;
import com.quanotor.mudboyparent.Screens;
import com.quanotor.mudboyparent.easemob.chatlist.VoicePlayClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import standin.server.ChatRelay;
import standin.server.StandInServer;

import java.time.Duration;
import java.util.Collections;

/** A parent chats with a teacher through the chat screen, against the chat relay. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
	private static final String PARENT = "13800000003";
	private static final String TEACHER = "13900000002";
	/**
	 * Set by open(); each test opens a single chat screen.
	 */
	private ChatActivity chat;

	@Before
	public void login() throws Exception {
		// Server first, then login, so every test begins as the logged-in parent.
		StandInServer.start();
		Screens.login(PARENT);
	}

	@After
	public void logout() {
		Screens.logout();
	}

	private void open() {
		open(TEACHER);
	}

	private void open(String contact) {
		chat = (ChatActivity) Screens.start(new Intent("com.quanotor.mudboyparent.chatactivity")
				.putExtra("value_username", contact).putExtra("value_chat_type", 1).putExtra("value_nickname", "Mr Zhao"));
	}

	/**
	 * Always the teacher's conversation, even when the screen was opened on another contact.
	 */
	private EMConversation conversation() {
		return EMChatManager.getInstance().getConversation(TEACHER);
	}

	/**
	 * populateItems makes the ListView build its child rows under Robolectric; the last child
	 * holds the newest message shown.
	 */
	private TextView lastRowText() {
		ListView list = chat.getListView();
		shadowOf(list).populateItems();
		return (TextView) list.getChildAt(list.getChildCount() - 1).findViewById(R.id.tv_chatcontent);
	}

	@Test
	public void textWithSmileyIsSentAndAnswerShowsRead() {
		open();
		assertEquals("Mr Zhao", text(chat, R.id.title));
		chat.messageEditText.setText("Hello ");
		// Cursor at the end of "Hello ", so the smiley is inserted after it; any text shows the
		// send button.
		chat.messageEditText.setSelection(6);
		assertEquals(View.VISIBLE, chat.sendButton.getVisibility());
		chat.findViewById(R.id.iv_emoticons_normal).performClick();
		assertEquals(View.VISIBLE, chat.emojiContainer.getVisibility());
		until(() -> chat.findViewById(R.id.gridview) != null);
		GridView smileys = (GridView) chat.findViewById(R.id.gridview);
		// Item 2 inserts the code [ee_3]; item 20 deletes the whole code before the cursor in one
		// step, and a second tap on item 2 puts it back for sending.
		smileys.performItemClick(null, 2, 2);
		assertEquals("Hello [ee_3]", chat.messageEditText.getText().toString());
		smileys.performItemClick(null, 20, 20);
		assertEquals("Hello ", chat.messageEditText.getText().toString());
		smileys.performItemClick(null, 2, 2);

		chat.sendButton.performClick();
		// Sending completes asynchronously, so wait for one message in SUCCESS status.
		until(() -> conversation().getMsgCount() == 1 && conversation().getLastMessage().status == EMMessage.Status.SUCCESS);
		assertEquals("", chat.messageEditText.getText().toString());
		assertEquals("Hello [ee_3]", ((TextMessageBody) conversation().getLastMessage().getBody()).getMessage());
		// The 12 characters of "Hello [ee_3]" carry exactly one ImageSpan, the smiley drawn as an
		// image.
		assertEquals(1, ((Spanned) lastRowText().getText()).getSpans(0, 12, ImageSpan.class).length);

		// The reply arrives through the relay; once it is shown, the unread count is 0 because the
		// open chat has read it.
		ChatRelay.deliver(TEACHER, Collections.singletonList(PARENT), "Hi, Mia did well today");
		until(() -> conversation().getMsgCount() == 2);
		until(() -> "Hi, Mia did well today".equals(lastRowText().getText().toString()));
		assertEquals(0, conversation().getUnreadMsgCount());
	}

	/** Opens the chat in voice mode and presses its push-to-talk button; returns the button. */
	private View pressToTalk() {
		// Storage is mounted before opening, since the voice message is kept as a local file.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		open();
		chat.findViewById(R.id.btn_set_mode_voice).performClick();
		View talk = chat.findViewById(R.id.btn_press_to_speak);
		assertEquals(View.VISIBLE, talk.getVisibility());
		// ACTION_DOWN at time 0 starts recording and shows the recording panel.
		talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		assertEquals(View.VISIBLE, chat.recordingContainer.getVisibility());
		return talk;
	}

	@Test
	public void pushToTalkSendsAVoiceMessageThatPlays() {
		View talk = pressToTalk();
		// Advancing the main looper by 2200 ms gives a recording reported as 2 seconds long.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2200));
		talk.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
		until(() -> conversation().getMsgCount() == 1 && conversation().getLastMessage().status == EMMessage.Status.SUCCESS);
		VoiceMessageBody voice = (VoiceMessageBody) conversation().getLastMessage().getBody();
		assertEquals(2, voice.getLength());

		// Tells the shadow player that the voice file lasts 1000 ms, so playback ends once the
		// looper passes 1100 ms.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice.getLocalUrl()), new ShadowMediaPlayer.MediaInfo(1000, 0));
		ListView list = chat.getListView();
		shadowOf(list).populateItems();
		list.getChildAt(0).findViewById(R.id.iv_voice).performClick();
		// While playing, the chat keeps the message id and the static isPlaying flag is set; both
		// reset when the clip ends.
		assertEquals(conversation().getLastMessage().getMsgId(), chat.playingMessageId);
		assertTrue(VoicePlayClickListener.isPlaying);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
		assertFalse(VoicePlayClickListener.isPlaying);
		assertEquals(null, chat.playingMessageId);
	}

	@Test
	public void aCancelledPushToTalkLetsGoOfTheScreenAndSendsNothing() {
		View talk = pressToTalk();
		// The press holds the wake lock; cancelling must release it, unpress the button, hide the
		// panel and send nothing.
		assertTrue(chat.wakeLock.isHeld());
		talk.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 10, 10, 0));
		assertFalse(chat.wakeLock.isHeld());
		assertFalse(talk.isPressed());
		assertEquals(View.INVISIBLE, chat.recordingContainer.getVisibility());
		assertEquals(0, conversation().getMsgCount());
	}

	@Test
	public void scrollingToTheTopLoadsOlderMessages() {
		// 25 messages in all: "first", then 24 numbered ones.
		ChatRelay.deliver(TEACHER, Collections.singletonList(PARENT), "first");
		for (int i = 0; i < 24; i++) {
			ChatRelay.deliver(TEACHER, Collections.singletonList(PARENT), "message " + i);
		}
		until(() -> conversation().getMsgCount() == 25);
		MainApplication.easemobManager.init(RuntimeEnvironment.getApplication());
		open();
		ListView list = chat.getListView();
		// The screen opens on the newest 20 of the 25.
		assertEquals(20, list.getAdapter().getCount());
		list.setSelection(0);
		shadowOf(Looper.getMainLooper()).idle();
		// Row 0 selected plus an idle scroll state loads the older page: the other 5 arrive,
		// "first" moves to the top and haveMoreData turns false.
		shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(25, list.getAdapter().getCount());
		assertEquals("first", ((TextMessageBody) ((EMMessage) list.getAdapter().getItem(0)).getBody()).getMessage());
		assertFalse(chat.haveMoreData);
	}

	@Test
	public void optionsMoveTheContactIntoTheBlacklist() {
		String principal = "13900000009";
		// Opened on a contact other than the teacher; the toast is the only sign of the blacklist
		// move.
		open(principal);
		chat.moreButton.performClick();
		assertEquals(View.VISIBLE, chat.optionsContainer.getVisibility());
		chat.optionsContainer.performClick();
		until(() -> "Moved into the blacklist".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void removalFromTheGroupClosesTheChat() {
		open();
		// A removal naming another group leaves the screen open; one naming the open contact's id
		// finishes it with a toast.
		chat.groupListener.onUserRemoved("another group", "Rainbow");
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(chat.isFinishing());
		chat.groupListener.onUserRemoved(TEACHER, "Little Stars");
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(chat.isFinishing());
		assertEquals("You were removed from the group", ShadowToast.getTextOfLatestToast());
	}
}
