/*
 * Stand-in for the chat SDK's message: who sent it to whom and when, its body, and its local state
 * (sent or received, sending status, read, listened, read by the other side).
 */
package com.easemob.chat;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.UUID;

public class EMMessage {
	public enum Type {
		TXT, VOICE
	}

	public enum Direct {
		SEND, RECEIVE
	}

	public enum Status {
		SUCCESS, FAIL, INPROGRESS, CREATE
	}

	public enum ChatType {
		Chat, GroupChat
	}

	public Direct direct;
	public Status status = Status.CREATE;
	/** True once the other side has been told (received) or has told (sent) that it was read. */
	public boolean isAcked;
	private final Type type;
	private MessageBody body;
	private ChatType chatType = ChatType.Chat;
	private String msgId = UUID.randomUUID().toString();
	private String from;
	private String to;
	private long msgTime = System.currentTimeMillis();
	boolean unread;
	private boolean listened;

	private EMMessage(Type type, Direct direct) {
		this.type = type;
		this.direct = direct;
	}

	/** A message from the current user; setReceipt names its recipient. */
	public static EMMessage createSendMessage(Type type) {
		EMMessage message = new EMMessage(type, Direct.SEND);
		message.from = EMChatManager.getInstance().getCurrentUser();
		return message;
	}

	public void addBody(MessageBody body) {
		this.body = body;
	}

	public MessageBody getBody() {
		return body;
	}

	public Type getType() {
		return type;
	}

	public void setReceipt(String to) {
		this.to = to;
	}

	public String getTo() {
		return to;
	}

	public String getFrom() {
		return from;
	}

	public String getMsgId() {
		return msgId;
	}

	public long getMsgTime() {
		return msgTime;
	}

	public ChatType getChatType() {
		return chatType;
	}

	public boolean isListened() {
		return listened;
	}

	void setListened(boolean listened) {
		this.listened = listened;
	}

	/** The user on the other side, whose conversation holds this message. */
	String peer() {
		return direct == Direct.SEND ? to : from;
	}

	JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject().put("msgId", msgId).put("from", from).put("to", to)
				.put("type", type.name()).put("chatType", chatType.name()).put("time", msgTime)
				.put("direct", direct.name()).put("status", status.name()).put("unread", unread)
				.put("listened", listened).put("acked", isAcked);
		body.write(json);
		return json;
	}

	static EMMessage fromJson(JSONObject json) throws JSONException {
		EMMessage message = new EMMessage(Type.valueOf(json.getString("type")),
				Direct.valueOf(json.optString("direct", Direct.RECEIVE.name())));
		message.msgId = json.getString("msgId");
		message.from = json.getString("from");
		message.to = json.getString("to");
		message.chatType = ChatType.valueOf(json.optString("chatType", ChatType.Chat.name()));
		message.msgTime = json.getLong("time");
		message.status = Status.valueOf(json.optString("status", Status.SUCCESS.name()));
		message.unread = json.optBoolean("unread");
		message.listened = json.optBoolean("listened");
		message.isAcked = json.optBoolean("acked");
		if (message.type == Type.VOICE) {
			message.body = new VoiceMessageBody(new File(json.getString("file")), json.getInt("length"));
		} else {
			message.body = new TextMessageBody(json.optString("text"));
		}
		return message;
	}
}
