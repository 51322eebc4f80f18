package com.quanotor.mudboyparent.easemob;

import static com.quanotor.mudboyparent.Screens.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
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
import com.quanotor.mudboyparent.MainApplication;
import com.quanotor.mudboyparent.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Messages between two of the app's users through its chat session, the chat SDK stand-in and the relay. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
	private final List<Integer> told = new ArrayList<Integer>();
	private final Handler screen = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			told.add(msg.what);
		}
	};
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
