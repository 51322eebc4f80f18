/*
 * Stand-in for the chat SDK's conversation with one user. All its messages are in the local store
 * (oldest first); the newest of them are loaded into memory, and older ones are loaded page by page.
 */
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
	public enum EMConversationType {
		Chat
	}

	/** Messages loaded into memory at the start, per conversation. */
	static final int LOADED = 20;

	private final String username;
	private final String owner;
	final List<EMMessage> all = new ArrayList<EMMessage>();
	private final List<EMMessage> messages = new ArrayList<EMMessage>();

	EMConversation(String owner, String username) {
		this.owner = owner;
		this.username = username;
	}

	public String getUserName() {
		return username;
	}

	public int getUnreadMsgCount() {
		int count = 0;
		for (EMMessage message : all) {
			if (message.unread) {
				count++;
			}
		}
		return count;
	}

	public int getMsgCount() {
		return messages.size();
	}

	public int getAllMsgCount() {
		return all.size();
	}

	public EMMessage getLastMessage() {
		return all.isEmpty() ? null : all.get(all.size() - 1);
	}

	/** The messages in memory, oldest first; the list itself, so later loads show in it. */
	public List<EMMessage> getAllMessages() {
		return messages;
	}

	/** The message at that place in memory, which is read from now on. */
	public EMMessage getMessage(int position) {
		EMMessage message = messages.get(position);
		if (message.unread) {
			message.unread = false;
			save();
		}
		return message;
	}

	public void markAllMessagesAsRead() {
		for (EMMessage message : all) {
			message.unread = false;
		}
		save();
	}

	/** Appends a message to the store and to memory, once. */
	public void addMessage(EMMessage message) {
		if (!all.contains(message)) {
			all.add(message);
			messages.add(message);
			save();
		}
	}

	/**
	 * Loads up to pageSize messages older than those in memory into memory, before them, and
	 * returns them. Memory always holds the newest messages of the store, so the page ends right
	 * before startMsgId, the oldest in memory (null when memory is empty).
	 */
	public List<EMMessage> loadMoreMsgFromDB(String startMsgId, int pageSize) {
		int end = all.size() - messages.size();
		List<EMMessage> page = new ArrayList<EMMessage>(all.subList(Math.max(0, end - pageSize), end));
		messages.addAll(0, page);
		return page;
	}

	public List<EMMessage> loadMoreGroupMsgFromDB(String startMsgId, int pageSize) {
		return loadMoreMsgFromDB(startMsgId, pageSize);
	}

	/** After the store was read from disk: memory holds its newest messages. */
	void loaded() {
		messages.addAll(all.subList(Math.max(0, all.size() - LOADED), all.size()));
	}

	void save() {
		EMChatManager.getInstance().save(owner);
	}
}
