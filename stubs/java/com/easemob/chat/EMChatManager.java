/*
 * Stand-in for the chat SDK's chat manager: the session of the current chat user with the chat
 * relay of the stand-in server (stubs/server, ChatRelay), and the user's conversations. Each user's
 * messages are kept in a store on disk (files/chat/<user>.json); sent messages go to the relay, and
 * a receiver thread takes the user's messages from it while the session lasts. Received messages,
 * read acks and the end of the session are handled on the main thread, where they fire the event
 * listeners.
 */
package com.easemob.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.easemob.EMCallBack;
import com.easemob.EMChatRoomChangeListener;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.exceptions.EaseMobException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
	static final String RELAY = "http://www.parent-app.example:8090/easemob/";
	/** How long the relay may hold a receive request open while nothing arrives. */
	static final int WAIT_MILLIS = 10000;

	private static final EMChatManager instance = new EMChatManager();
	private Context context;
	private String currentUser;
	private volatile String session;
	private final Map<String, Map<String, EMConversation>> stores = new HashMap<String, Map<String, EMConversation>>();
	private final CopyOnWriteArrayList<EMEventListener> listeners = new CopyOnWriteArrayList<EMEventListener>();

	public static EMChatManager getInstance() {
		return instance;
	}

	/** Where the stores and received voice files are kept; at the app's start. */
	public synchronized void init(Context context) {
		this.context = context.getApplicationContext();
		stores.clear();
	}

	/** Ends this phone's session, then opens one of the user with the relay and receives the user's messages. */
	public void login(final String user, final String password, final EMCallBack callback) {
		new Thread() {
			@Override
			public void run() {
				try {
					// this phone's previous session ends first, so that its receiver stops without a conflict
					String ended;
					synchronized (EMChatManager.this) {
						ended = session;
						session = null;
					}
					if (ended != null) {
						post("logout", new JSONObject().put("session", ended));
					}
					JSONObject reply = post("login", new JSONObject().put("user", user).put("password", password));
					if (!"0".equals(reply.optString("status"))) {
						callback.onError(1, reply.optString("message"));
						return;
					}
					String newSession = reply.getString("session");
					synchronized (EMChatManager.this) {
						currentUser = user;
						session = newSession;
					}
					new Receiver(user, newSession).start();
					callback.onSuccess();
				} catch (Exception e) {
					callback.onError(-1, String.valueOf(e));
				}
			}
		}.start();
	}

	/** Ends the session here at once, and at the relay, which keeps later messages for the next one. */
	public void logout(final EMCallBack callback) {
		final String ended;
		synchronized (this) {
			ended = session;
			currentUser = null;
			session = null;
		}
		new Thread() {
			@Override
			public void run() {
				try {
					if (ended != null) {
						post("logout", new JSONObject().put("session", ended));
					}
				} catch (Exception e) {
					// the relay ends the session by itself at the next login
				}
				callback.onSuccess();
			}
		}.start();
	}

	public synchronized String getCurrentUser() {
		return currentUser;
	}

	/** Reads the current user's store, if it is not in memory yet. */
	public void loadAllConversations() {
		store(getCurrentUser());
	}

	public EMConversation getConversation(String username) {
		return getConversationByType(username, EMConversation.EMConversationType.Chat);
	}

	/** The current user's conversation with that user, made when there is none. */
	public EMConversation getConversationByType(String username, EMConversation.EMConversationType type) {
		return conversation(getCurrentUser(), username);
	}

	/**
	 * Adds the message to its conversation and hands it to the relay; the status and the callback
	 * follow the relay's answer, on the main thread.
	 */
	public void sendMessage(final EMMessage message, final EMCallBack callback) {
		final EMConversation conversation = getConversation(message.getTo());
		message.status = EMMessage.Status.INPROGRESS;
		conversation.addMessage(message);
		new Thread() {
			@Override
			public void run() {
				String error;
				try {
					JSONObject json = message.toJson();
					if (message.getBody() instanceof VoiceMessageBody) {
						byte[] data = read(new File(((VoiceMessageBody) message.getBody()).getLocalUrl()));
						json.put("data", Base64.encodeToString(data, Base64.NO_WRAP));
					}
					JSONObject reply = post("send", json);
					error = "0".equals(reply.optString("status")) ? null : reply.optString("message");
				} catch (Exception e) {
					error = String.valueOf(e);
				}
				final String failure = error;
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						message.status = failure == null ? EMMessage.Status.SUCCESS : EMMessage.Status.FAIL;
						conversation.save();
						if (failure == null) {
							callback.onSuccess();
						} else {
							callback.onError(-1, failure);
						}
					}
				});
			}
		}.start();
	}

	/** Tells the sender, through the relay, that its message was read. */
	public void ackMessageRead(String from, String msgId) throws EaseMobException {
		String user = getCurrentUser();
		if (user == null) {
			throw new EaseMobException("not logged in");
		}
		try {
			final JSONObject ack = new JSONObject().put("ack", msgId).put("from", user).put("to", from);
			new Thread() {
				@Override
				public void run() {
					try {
						post("send", ack);
					} catch (Exception e) {
						// the sender just keeps the message as unread
					}
				}
			}.start();
		} catch (JSONException e) {
			throw new EaseMobException(e.getMessage());
		}
	}

	public void setMessageListened(EMMessage message) {
		message.setListened(true);
		getConversation(message.peer()).save();
	}

	/** A received voice message has its file when it arrived whole. */
	public void asyncFetchMessage(EMMessage message) {
		if (message.getBody() instanceof VoiceMessageBody) {
			boolean there = new File(((VoiceMessageBody) message.getBody()).getLocalUrl()).isFile();
			message.status = there ? EMMessage.Status.SUCCESS : EMMessage.Status.FAIL;
		}
	}

	public void registerEventListener(EMEventListener listener) {
		listeners.addIfAbsent(listener);
	}

	public void unregisterEventListener(EMEventListener listener) {
		listeners.remove(listener);
	}

	/** Chat rooms are not kept here: no chat room event happens. */
	public void addChatRoomChangeListener(EMChatRoomChangeListener listener) {
	}

	public void removeChatRoomChangeListener(EMChatRoomChangeListener listener) {
	}

	/** Chat rooms are not kept here: there is nothing to leave. */
	public void leaveChatRoom(String roomId) {
	}

	private synchronized EMConversation conversation(String owner, String username) {
		Map<String, EMConversation> store = store(owner);
		EMConversation conversation = store.get(username);
		if (conversation == null) {
			conversation = new EMConversation(owner, username);
			store.put(username, conversation);
		}
		return conversation;
	}

	private synchronized Map<String, EMConversation> store(String owner) {
		Map<String, EMConversation> store = stores.get(owner);
		if (store != null) {
			return store;
		}
		store = new LinkedHashMap<String, EMConversation>();
		stores.put(owner, store);
		File file = file(owner);
		if (file != null && file.isFile()) {
			try {
				JSONArray saved = new JSONArray(new String(read(file), "UTF-8"));
				for (int i = 0; i < saved.length(); i++) {
					EMMessage message = EMMessage.fromJson(saved.getJSONObject(i));
					EMConversation conversation = store.get(message.peer());
					if (conversation == null) {
						conversation = new EMConversation(owner, message.peer());
						store.put(message.peer(), conversation);
					}
					conversation.all.add(message);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			for (EMConversation conversation : store.values()) {
				conversation.loaded();
			}
		}
		return store;
	}

	/** Writes the user's store to disk. */
	synchronized void save(String owner) {
		File file = file(owner);
		if (file == null) {
			return;
		}
		try {
			JSONArray out = new JSONArray();
			for (EMConversation conversation : store(owner).values()) {
				for (EMMessage message : conversation.all) {
					out.put(message.toJson());
				}
			}
			file.getParentFile().mkdirs();
			write(file, out.toString().getBytes("UTF-8"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private File file(String owner) {
		return context == null || owner == null ? null : new File(context.getFilesDir(), "chat/" + owner + ".json");
	}

	/** A message or read ack from the relay for that user, on the main thread. */
	private void receive(String owner, JSONObject json) throws JSONException, IOException {
		String from = json.getString("from");
		if (json.has("ack")) {
			for (EMMessage message : conversation(owner, from).all) {
				if (message.getMsgId().equals(json.getString("ack"))) {
					message.isAcked = true;
					conversation(owner, from).save();
					fire(owner, EMNotifierEvent.Event.EventReadAck, message);
				}
			}
			return;
		}
		if (EMContactManager.getInstance().isBlocked(owner, from)) {
			return;
		}
		json.put("direct", EMMessage.Direct.RECEIVE.name()).put("unread", true).put("status", EMMessage.Status.SUCCESS.name());
		if (json.has("data")) {
			File file = new File(context.getFilesDir(), "chat/" + owner + "/" + new File(json.getString("file")).getName());
			file.getParentFile().mkdirs();
			write(file, Base64.decode(json.getString("data"), Base64.NO_WRAP));
			json.put("file", file.getAbsolutePath());
		}
		EMMessage message = EMMessage.fromJson(json);
		conversation(owner, from).addMessage(message);
		fire(owner, EMNotifierEvent.Event.EventNewMessage, message);
	}

	/** Tells the listeners, when the event is the current user's. */
	private void fire(String owner, EMNotifierEvent.Event event, Object data) {
		if (owner.equals(getCurrentUser())) {
			for (EMEventListener listener : listeners) {
				listener.onEvent(new EMNotifierEvent(event, data));
			}
		}
	}

	/** Takes the session's messages from the relay until the session ends. */
	private final class Receiver extends Thread {
		private final String owner;
		private final String mySession;

		Receiver(String owner, String mySession) {
			this.owner = owner;
			this.mySession = mySession;
			setDaemon(true);
		}

		@Override
		public void run() {
			while (mySession.equals(session)) {
				try {
					HttpURLConnection connection = open("receive?session=" + URLEncoder.encode(mySession, "UTF-8")
							+ "&wait=" + WAIT_MILLIS);
					if (connection.getResponseCode() == HttpURLConnection.HTTP_CONFLICT) {
						ended();
						return;
					}
					final JSONArray messages = new JSONArray(new String(readAll(connection.getInputStream()), "UTF-8"));
					new Handler(Looper.getMainLooper()).post(new Runnable() {
						@Override
						public void run() {
							for (int i = 0; i < messages.length(); i++) {
								try {
									receive(owner, messages.getJSONObject(i));
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}
					});
				} catch (Exception e) {
					try {
						Thread.sleep(1000);
					} catch (InterruptedException interrupted) {
						return;
					}
				}
			}
		}

		/** The relay ended the session: when it is still this one, the account logged in elsewhere. */
		private void ended() {
			synchronized (EMChatManager.this) {
				if (!mySession.equals(session)) {
					return;
				}
				session = null;
			}
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					fire(owner, EMNotifierEvent.Event.EventConflict, owner);
					synchronized (EMChatManager.this) {
						currentUser = null;
					}
				}
			});
		}
	}

	private static JSONObject post(String path, JSONObject body) throws IOException, JSONException {
		HttpURLConnection connection = open(path);
		connection.setRequestMethod("POST");
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "application/json");
		OutputStream out = connection.getOutputStream();
		out.write(body.toString().getBytes("UTF-8"));
		out.close();
		return new JSONObject(new String(readAll(connection.getInputStream()), "UTF-8"));
	}

	private static HttpURLConnection open(String path) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(RELAY + path).openConnection();
		connection.setConnectTimeout(5000);
		connection.setReadTimeout(WAIT_MILLIS + 5000);
		return connection;
	}

	private static byte[] read(File file) throws IOException {
		return readAll(new FileInputStream(file));
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0;) {
			out.write(buffer, 0, n);
		}
		in.close();
		return out.toByteArray();
	}

	private static void write(File file, byte[] data) throws IOException {
		FileOutputStream out = new FileOutputStream(file);
		out.write(data);
		out.close();
	}
}
