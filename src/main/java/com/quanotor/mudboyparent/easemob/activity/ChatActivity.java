/*
 * One chat with one contact, opened with the contact's user name, chat type and title in intent
 * extras. onCreate wires the views, builds the smiley pages and hands the conversation to
 * ChatAdapter, which loads and draws it. Sending only adds a message to the conversation and
 * refreshes the adapter; the adapter starts the actual send when it draws the row. Chat events
 * arrive between onResume and onStop, and group and chat room listeners live from onCreate to
 * onDestroy; both kinds post their list updates to the UI thread.
 */
package com.quanotor.mudboyparent.easemob.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMGroupManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.chat.VoiceMessageBody;
import com.easemob.util.VoiceRecorder;
import com.quanotor.mudboyparent.R;
import com.quanotor.mudboyparent.easemob.chatlist.ChatAdapter;
import com.quanotor.mudboyparent.easemob.chatlist.DrawableArrayAdapter;
import com.quanotor.mudboyparent.easemob.chatlist.ViewPagerAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The chat with one contact: the messages, a text box with smileys, push-to-talk voice messages,
 * older messages loaded when scrolled to the top, and blacklisting the contact.
 */
public class ChatActivity extends Activity implements View.OnClickListener, EMEventListener {
	/**
	 * Smileys on one page of the smiley panel; each page ends with the delete key.
	 */
	private static final int SMILEYS_PER_PAGE = 20;

	/**
	 * The contact's user name from the "value_username" extra; it also picks the conversation and
	 * is the receipt of each sent message.
	 */
	String toChatUsername;
	/**
	 * Comes from the "value_chat_type" extra and falls back to 1 when the extra is absent.
	 */
	int chatType;
	EMConversation conversation;
	ChatAdapter messageAdapter;
	boolean isLoading;
	/**
	 * Starts true; only setHaveMoreData changes it here.
	 */
	boolean haveMoreData = true;
	ProgressBar loadMoreProgressBar;
	View moreContainer;
	View emojiNormalIcon;
	View emojiCheckedIcon;
	View emojiContainer;
	View optionsContainer;
	View moreButton;
	View sendButton;
	View keyboardModeButton;
	View recordingContainer;
	EditText messageEditText;
	TextView recordingHint;
	PowerManager.WakeLock wakeLock;
	VoiceRecorder voiceRecorder;
	/**
	 * The id of the voice message that plays, or null.
	 */
	public String playingMessageId;
	private ListView listView;
	private View voiceModeButton;
	private View editTextLayout;
	private View pressToSpeakButton;
	/**
	 * Created with the activity, but its activity field is set only in onCreate, before it is
	 * registered.
	 */
	final GroupChangeListener groupListener = new GroupChangeListener();
	private ChatRoomChangeListener chatRoomListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chat_act);
		toChatUsername = getIntent().getStringExtra("value_username");
		chatType = getIntent().getIntExtra("value_chat_type", 1);
		((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("value_nickname"));
		listView = (ListView) findViewById(R.id.list);
		loadMoreProgressBar = (ProgressBar) findViewById(R.id.pb_load_more);
		messageEditText = (EditText) findViewById(R.id.et_sendmessage);
		sendButton = findViewById(R.id.btn_send);
		moreButton = findViewById(R.id.btn_more);
		keyboardModeButton = findViewById(R.id.btn_set_mode_keyboard);
		voiceModeButton = findViewById(R.id.btn_set_mode_voice);
		pressToSpeakButton = findViewById(R.id.btn_press_to_speak);
		editTextLayout = findViewById(R.id.edittext_layout);
		emojiNormalIcon = findViewById(R.id.iv_emoticons_normal);
		emojiCheckedIcon = findViewById(R.id.iv_emoticons_checked);
		moreContainer = findViewById(R.id.more);
		emojiContainer = findViewById(R.id.ll_face_container);
		optionsContainer = findViewById(R.id.ll_btn_container);
		recordingContainer = findViewById(R.id.recording_container);
		recordingHint = (TextView) findViewById(R.id.recording_hint);

		// This activity is the click listener of all seven views, and onClick tells them apart by
		// id.
		for (int id : new int[] { R.id.btn_send, R.id.btn_more, R.id.btn_set_mode_keyboard, R.id.btn_set_mode_voice,
				R.id.iv_emoticons_normal, R.id.iv_emoticons_checked, R.id.ll_btn_container }) {
			findViewById(id).setOnClickListener(this);
		}
		messageEditText.addTextChangedListener(new InputTextWatcher(this));
		messageEditText.setOnFocusChangeListener(new EmptyFocusChangeListener(this));
		messageEditText.setOnClickListener(new HidePanelsClickListener(this));
		pressToSpeakButton.setOnTouchListener(new VoiceRecordTouchListener(this));
		((ViewPager) findViewById(R.id.vPager)).setAdapter(new ViewPagerAdapter(smileyPages()));

		// Only created here; nothing in this class acquires it.
		wakeLock = ((PowerManager) getSystemService(Context.POWER_SERVICE))
				.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "chat");
		// Handler() binds to the looper of the calling thread, which in onCreate is the main
		// thread.
		voiceRecorder = new VoiceRecorder(new Handler());

		// The adapter fetches the same conversation by the same user name, so messages added here
		// show up in its list.
		conversation = EMChatManager.getInstance().getConversation(toChatUsername);
		messageAdapter = new ChatAdapter(this, toChatUsername, chatType);
		listView.setAdapter(messageAdapter);
		listView.setOnScrollListener(new LoadMoreScrollListener(this));
		listView.setOnTouchListener(new HidePanelsTouchListener(this));
		// First load of the list, scrolled to the newest message.
		messageAdapter.refreshSelectLast();

		// Set before registering, so the listener already has the activity when its first callback
		// comes.
		groupListener.activity = this;
		EMGroupManager.getInstance().addGroupChangeListener(groupListener);
		chatRoomListener = new ChatRoomChangeListener(this);
		EMChatManager.getInstance().addChatRoomChangeListener(chatRoomListener);
	}

	/**
	 * With 20 smileys per page and codes ee_1 to ee_35: first = 1 gives ee_1 to ee_20 plus delete
	 * (21 cells), first = 21 gives ee_21 to ee_35 plus delete (16 cells), and first = 41 ends the
	 * loop, so there are two pages.
	 */
	private List<View> smileyPages() {
		List<View> pages = new ArrayList<View>();
		for (int first = 1; first <= 35; first += SMILEYS_PER_PAGE) {
			List<String> names = new ArrayList<String>();
			for (int i = first; i < first + SMILEYS_PER_PAGE && i <= 35; i++) {
				names.add("ee_" + i);
			}
			names.add("delete_expression");
			View page = View.inflate(this, R.layout.expression_gridview, null);
			GridView grid = (GridView) page.findViewById(R.id.gridview);
			DrawableArrayAdapter adapter = new DrawableArrayAdapter(this, 1, names);
			grid.setAdapter(adapter);
			grid.setOnItemClickListener(new SmileGridClickListener(this, adapter));
			pages.add(page);
		}
		return pages;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Registered on each resume and removed in onStop, so a stopped chat gets no message
		// events.
		EMChatManager.getInstance().registerEventListener(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		EMChatManager.getInstance().unregisterEventListener(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Undoes the two registrations made in onCreate.
		EMGroupManager.getInstance().removeGroupChangeListener(groupListener);
		EMChatManager.getInstance().removeChatRoomChangeListener(chatRoomListener);
	}

	/**
	 * A new message from this contact shows at the end; a read ack redraws the list.
	 */
	@Override
	public void onEvent(EMNotifierEvent event) {
		// Both branches post to the UI thread, because the adapter and list view must be changed
		// there.
		if (event.getEvent() == EMNotifierEvent.Event.EventNewMessage) {
			// Messages from anyone else are ignored here, so another chat's message never shows in
			// this list.
			if (toChatUsername.equals(((EMMessage) event.getData()).getFrom())) {
				runOnUiThread(new ChatListRefreshRunnable(this));
			}
		} else if (event.getEvent() == EMNotifierEvent.Event.EventReadAck) {
			runOnUiThread(new ChatListUpdateRunnable(this));
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.btn_send) {
			String text = messageEditText.getText().toString();
			// An empty box sends nothing. After a send the box is cleared, which the text watcher
			// may see as a change.
			if (!TextUtils.isEmpty(text)) {
				EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
				message.addBody(new TextMessageBody(text));
				send(message);
				messageEditText.setText("");
			}
		} else if (id == R.id.btn_more) {
			// Toggles the options panel: a second tap closes it, and a tap while the smiley panel
			// is open switches to options.
			boolean open = moreContainer.getVisibility() == View.VISIBLE && optionsContainer.getVisibility() == View.VISIBLE;
			showPanel(open ? null : optionsContainer);
		} else if (id == R.id.iv_emoticons_normal) {
			showPanel(emojiContainer);
		} else if (id == R.id.iv_emoticons_checked) {
			showPanel(null);
		} else if (id == R.id.btn_set_mode_voice) {
			setVoiceMode(true);
		} else if (id == R.id.btn_set_mode_keyboard) {
			setVoiceMode(false);
		} else if (id == R.id.ll_btn_container) {
			// the options panel holds one option: blacklisting the contact
			ProgressDialog dialog = new ProgressDialog(this);
			dialog.setMessage(getString(R.string.Is_moved_into_blacklist));
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
			// The blacklist call runs on its own thread, off the UI thread; the dialog is handed
			// to the runnable, and touches outside it do not close it meanwhile.
			new Thread(new BlacklistAddRunnable(this, toChatUsername, dialog)).start();
		}
	}

	/**
	 * Shows the smiley or the options panel below the input, or neither.
	 */
	private void showPanel(View panel) {
		// Hides the keyboard first so it and a panel are not open together. For
		// showPanel(emojiContainer): the container and smileys show, options hide, and the checked
		// icon takes the normal icon's place. INVISIBLE keeps the icon's space, so the two icons
		// swap without moving the layout.
		hideKeyboard();
		moreContainer.setVisibility(panel == null ? View.GONE : View.VISIBLE);
		emojiContainer.setVisibility(panel == emojiContainer ? View.VISIBLE : View.GONE);
		optionsContainer.setVisibility(panel == optionsContainer ? View.VISIBLE : View.GONE);
		emojiNormalIcon.setVisibility(panel == emojiContainer ? View.INVISIBLE : View.VISIBLE);
		emojiCheckedIcon.setVisibility(panel == emojiContainer ? View.VISIBLE : View.INVISIBLE);
	}

	/**
	 * Voice mode shows the push-to-talk button in place of the text box.
	 */
	private void setVoiceMode(boolean voice) {
		// Closes any panel first. Example: in text mode with "hi" typed, send shows and more
		// hides; in voice mode send always hides and more shows.
		showPanel(null);
		voiceModeButton.setVisibility(voice ? View.GONE : View.VISIBLE);
		keyboardModeButton.setVisibility(voice ? View.VISIBLE : View.GONE);
		pressToSpeakButton.setVisibility(voice ? View.VISIBLE : View.GONE);
		editTextLayout.setVisibility(voice ? View.GONE : View.VISIBLE);
		boolean hasText = !TextUtils.isEmpty(messageEditText.getText());
		sendButton.setVisibility(!voice && hasText ? View.VISIBLE : View.GONE);
		moreButton.setVisibility(voice || !hasText ? View.VISIBLE : View.GONE);
	}

	/**
	 * Sends a recorded voice message of the given length in seconds.
	 */
	void sendVoice(String filePath, String fileName, String length, boolean isResend) {
		// A missing file is dropped silently, with no message and no error.
		if (!new File(filePath).exists()) {
			return;
		}
		EMMessage message = EMMessage.createSendMessage(EMMessage.Type.VOICE);
		// length must be a decimal integer; anything else makes parseInt throw
		// NumberFormatException.
		message.addBody(new VoiceMessageBody(new File(filePath), Integer.parseInt(length)));
		send(message);
	}

	/**
	 * Adds the message to the conversation; the list hands it on when it shows it.
	 */
	private void send(EMMessage message) {
		// The receipt must be set before the message joins the conversation, since the adapter may
		// send it as soon as it draws the row.
		message.setReceipt(toChatUsername);
		conversation.addMessage(message);
		messageAdapter.refreshSelectLast();
	}

	void setHaveMoreData(boolean haveMoreData) {
		this.haveMoreData = haveMoreData;
	}

	void hideKeyboard() {
		// Needs a focused view, because the window token comes from it; with no focus there is
		// nothing to hide.
		if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
				&& getCurrentFocus() != null) {
			((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	public ListView getListView() {
		return listView;
	}
}
