package com.quanotor.mudboyparent.easemob;

import static com.quanotor.mudboyparent.Screens.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.chat.VoiceMessageBody;
import com.google.gson.Gson;
import com.quanotor.mudboyparent.MainApplication;
import com.quanotor.mudboyparent.Screens;
import com.quanotor.mudboyparent.databeans.GardenMessageInfo;
import com.quanotor.mudboyparent.network.InfoManagerController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.ChatRelay;
import standin.server.StandInServer;

import java.io.File;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Chat through the app's chat manager and login helper, the chat SDK stand-in and the relay. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
	private final List<Integer> told = new ArrayList<Integer>();
	private final Handler screen = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			told.add(msg.what);
		}
	};
	private Integer authResult;
	private String sendResult;

	@Before
	public void startServer() throws Exception {
		StandInServer.start();
	}

	@After
	public void logout() {
		MainApplication.easemobManager.unregister();
		Screens.logout();
	}

	@Test
	public void parentAndTeacherSeeEachOthersMessages() throws Exception {
		Screens.login("13800000001");
		EMMessage question = EMMessage.createSendMessage(EMMessage.Type.TXT);
		question.addBody(new TextMessageBody("Is Lily's fever gone?"));
		question.setReceipt("13900000001");
		send(question);

		logout();
		MainApplication.easemobManager.register(screen);
		Screens.login("13900000001");
		EMConversation fromParent = EMChatManager.getInstance().getConversation("13800000001");
		until(() -> fromParent.getMsgCount() == 1);
		assertTrue(told.contains(61458));
		EMMessage received = fromParent.getLastMessage();
		assertEquals("Is Lily's fever gone?", ((TextMessageBody) received.getBody()).getMessage());
		assertEquals(EMMessage.Direct.RECEIVE, received.direct);
		assertEquals(1, fromParent.getUnreadMsgCount());
		assertSame(received, fromParent.getMessage(0));
		assertEquals(0, fromParent.getUnreadMsgCount());

		File recording = new File(RuntimeEnvironment.getApplication().getFilesDir(), "answer.amr");
		byte[] sound = "#!AMR\n a recorded answer".getBytes("UTF-8");
		Files.write(recording.toPath(), sound);
		EMMessage answer = EMMessage.createSendMessage(EMMessage.Type.VOICE);
		answer.addBody(new VoiceMessageBody(recording, 3));
		answer.setReceipt("13800000001");
		send(answer);

		logout();
		Screens.login("13800000001");
		EMConversation fromTeacher = EMChatManager.getInstance().getConversation("13900000001");
		until(() -> fromTeacher.getMsgCount() == 2);
		assertSame(question, fromTeacher.getAllMessages().get(0));
		VoiceMessageBody voice = (VoiceMessageBody) fromTeacher.getLastMessage().getBody();
		assertEquals(3, voice.getLength());
		assertNotEquals(recording.getAbsolutePath(), voice.getLocalUrl());
		assertArrayEquals(sound, Files.readAllBytes(new File(voice.getLocalUrl()).toPath()));
	}

	@Test
	public void publishedNoticeArrivesInTheParentsChannelConversation() throws Exception {
		String title = "Picnic " + System.nanoTime();
		GardenMessageInfo notice = new GardenMessageInfo(System.currentTimeMillis(), "13900000001", title,
				"Bring a blanket.", "", new ArrayList<String>());
		InfoManagerController.getInstance().publishMessageInfo(screen, "1001", Arrays.asList("2001"), "100001", notice);
		until(() -> told.contains(256));

		Screens.login("13800000002");
		EMConversation announcements = EMChatManager.getInstance().getConversation("100001");
		until(() -> announcements.getMsgCount() > 0);
		String body = ((TextMessageBody) announcements.getLastMessage().getBody()).getMessage();
		assertEquals(title, new Gson().fromJson(body, GardenMessageInfo.class).getTitle());
	}

	@Test
	public void storedConversationShowsItsNewestMessagesAndLoadsOlderPages() {
		login("13700000001", "quanotor");
		for (int i = 0; i < 25; i++) {
			ChatRelay.deliver("100001", Collections.singletonList("13700000001"), "notice " + i);
		}
		until(() -> EMChatManager.getInstance().getConversation("100001").getMsgCount() == 25);
		EMChatManager.getInstance().getConversation("100001").getMessage(24);

		MainApplication.easemobManager.init(RuntimeEnvironment.getApplication());
		EMConversation notices = EMChatManager.getInstance().getConversation("100001");
		assertEquals(20, notices.getMsgCount());
		assertEquals(25, notices.getAllMsgCount());
		assertEquals(24, notices.getUnreadMsgCount());
		assertEquals("notice 5", ((TextMessageBody) notices.getAllMessages().get(0).getBody()).getMessage());
		List<EMMessage> older = notices.loadMoreMsgFromDB(notices.getAllMessages().get(0).getMsgId(), 20);
		assertEquals(5, older.size());
		assertEquals(25, notices.getMsgCount());
		assertEquals("notice 0", ((TextMessageBody) notices.getAllMessages().get(0).getBody()).getMessage());
		assertEquals(0, notices.loadMoreMsgFromDB(older.get(0).getMsgId(), 20).size());
		notices.markAllMessagesAsRead();
		assertEquals(0, notices.getUnreadMsgCount());
	}

	@Test
	public void chatSessionRefusesAWrongPasswordAndClosesWhenLoggedInElsewhere() throws Exception {
		login("13700000002", "quanotor");
		logout();
		login("13700000002", "another");
		assertNotEquals(Integer.valueOf(0), authResult);
		assertNull(EMChatManager.getInstance().getCurrentUser());

		login("13700000002", "quanotor");
		MainApplication.easemobManager.register(screen);
		HttpRequest otherPhone = HttpRequest.newBuilder(URI.create("http://www.parent-app.example:8090/easemob/login"))
				.POST(HttpRequest.BodyPublishers.ofString("{\"user\":\"13700000002\",\"password\":\"quanotor\"}")).build();
		HttpClient.newHttpClient().send(otherPhone, HttpResponse.BodyHandlers.ofString());
		until(() -> told.contains(61459));
		assertNull(EMChatManager.getInstance().getCurrentUser());
	}

	private void login(String user, String password) {
		authResult = null;
		EasemobLoginHelper.getInstance().setAuthCallback((code, message) -> authResult = code);
		EasemobLoginHelper.getInstance().login(user, password);
		until(() -> authResult != null);
	}

	private void send(EMMessage message) {
		sendResult = null;
		EMChatManager.getInstance().sendMessage(message, callback("sent"));
		until(() -> sendResult != null);
		assertEquals("sent", sendResult);
		assertEquals(EMMessage.Status.SUCCESS, message.status);
	}

	private EMCallBack callback(final String success) {
		return new EMCallBack() {
			@Override
			public void onSuccess() {
				sendResult = success;
			}

			@Override
			public void onError(int code, String message) {
				sendResult = message;
			}

			@Override
			public void onProgress(int progress, String status) {
			}
		};
	}
}
