package com.quanotor.mudboyparent.easemob;

import android.content.Context;
import android.os.Handler;

import com.easemob.EMCallBack;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.quanotor.mudboyparent.MainApplication;
import com.quanotor.mudboyparent.databeans.User;
import com.quanotor.mudboyparent.network.DataRestoreController;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's chat manager: the contacts by user name, the chat account, and the screen to tell of
 * new messages (61458) and of a chat session ended from elsewhere (61459).
 */
public class ChatManager extends EasemobManager {
	private Map<String, User> contacts = new LinkedHashMap<String, User>();
	private UserCache userCache;
	Handler handler;
	private final EMEventListener events = new EMEventListener() {
		@Override
		public void onEvent(EMNotifierEvent event) {
			Handler target = handler;
			if (target == null) {
				return;
			}
			if (event.getEvent() == EMNotifierEvent.Event.EventNewMessage) {
				target.sendEmptyMessage(61458);
			} else if (event.getEvent() == EMNotifierEvent.Event.EventConflict) {
				target.sendEmptyMessage(61459);
			}
		}
	};

	public void init(Context context) {
		EMChatManager.getInstance().init(context);
		EMChatManager.getInstance().registerEventListener(events);
		userCache = new UserCache(MainApplication.getInstance().getSharedPrefs());
		for (User user : userCache.loadUsers()) {
			contacts.put(user.getUsername(), user);
		}
	}

	public Map<String, User> getContactMap(boolean chatType) {
		return contacts;
	}

	/**
	 * Ends the chat session, then tells the listener.
	 */
	public void connect(EMCallBack listener) {
		EMChatManager.getInstance().logout(listener);
	}

	/**
	 * The chat account's user name: the chat session keeps its user (EMChatManager, through
	 * EasemobLoginHelper), so nothing is kept here.
	 */
	public void login(String userId) {
	}

	/**
	 * The chat account's password, an empty one at log out: as with login, nothing is kept here.
	 */
	public void removeUser(String password) {
	}

	public void saveUsers(List<User> userList) {
		Map<String, User> map = new LinkedHashMap<String, User>();
		for (User user : userList) {
			map.put(user.getUsername(), user);
		}
		contacts = map;
		DataRestoreController.saveData(DataRestoreController.SAVE_CONTACTS);
	}

	public void saveUserMap(Map<String, User> userMap) {
		contacts = userMap;
	}

	public UserCache getUserCache() {
		return userCache;
	}

	public List<User> getUserList() {
		return new ArrayList<User>(contacts.values());
	}

	public void register(Handler handler) {
		this.handler = handler;
	}

	public void unregister() {
		this.handler = null;
	}
}
