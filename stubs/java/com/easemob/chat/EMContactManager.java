/*
 * Stand-in for the chat SDK's contact manager: each user's blacklist. Messages from a blacklisted
 * user no longer reach the user who blacklisted them.
 */
package com.easemob.chat;

import com.easemob.exceptions.EaseMobException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class EMContactManager {
	private static final EMContactManager instance = new EMContactManager();
	private final Map<String, Set<String>> blacklists = new HashMap<String, Set<String>>();

	public static EMContactManager getInstance() {
		return instance;
	}

	/** Blacklists username for the current user; both would block the other way too, unused here. */
	public synchronized void addUserToBlackList(String username, boolean both) throws EaseMobException {
		String user = EMChatManager.getInstance().getCurrentUser();
		if (user == null || username == null || username.length() == 0) {
			throw new EaseMobException("no user to blacklist");
		}
		if (!blacklists.containsKey(user)) {
			blacklists.put(user, new HashSet<String>());
		}
		blacklists.get(user).add(username);
	}

	synchronized boolean isBlocked(String user, String from) {
		return blacklists.containsKey(user) && blacklists.get(user).contains(from);
	}
}
