package com.quanotor.mudboyparent.easemob;

import android.app.Notification;
import android.content.Context;
import android.os.Handler;

import com.easemob.EMCallBack;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.quanotor.mudboyparent.MainApplication;
import com.quanotor.mudboyparent.R;
import com.quanotor.mudboyparent.databeans.User;
import com.quanotor.mudboyparent.network.DataRestoreController;
import com.quanotor.mudboyparent.network.utils.ZSystemService;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's chat manager: the contacts by user name, the chat account, the notification of a new
 * message, and the screen to tell of new messages (61458) and of a chat session ended from
 * elsewhere (61459).
 */
public class ChatManager extends EasemobManager {
	private Map<String, User> contacts = new LinkedHashMap<String, User>();
	private UserCache userCache;
	Handler handler;
	private final EMEventListener events = new EMEventListener() {
		@Override
		public void onEvent(EMNotifierEvent event) {
			if (event.getEvent() == EMNotifierEvent.Event.EventNewMessage) {
				notifyNewMessage((EMMessage) event.getData());
			}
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

	/**
	 * Posts a notification of the new message while the settings' notify switch is on, with sound
	 * and vibration as their switches say; one per sender, the latest message's.
	 */
	private void notifyNewMessage(EMMessage message) {
		ChatOptions options = getChatOptions();
		if (!options.isNotifyEnabled()) {
			return;
		}
		Context context = MainApplication.getInstance();
		User contact = contacts.get(message.getFrom());
		String systemMsg = MessageFormatter.getSystemMessage(message.getFrom(), message);
		Notification notification = new Notification.Builder(context).setSmallIcon(R.drawable.ic_launcher)
				.setContentTitle(contact != null ? contact.getDisplayName() : message.getFrom())
				.setContentText(systemMsg != null ? systemMsg : MessageFormatter.getMessageDigest(message, context))
				.setDefaults((options.isSoundEnabled() ? Notification.DEFAULT_SOUND : 0)
						| (options.isVibrateEnabled() ? Notification.DEFAULT_VIBRATE : 0))
				.setAutoCancel(true).build();
		ZSystemService.getNotificationManager(context).notify(message.getFrom(), 0, notification);
	}

	public Map<String, User> getContactMap(boolean chatType) {
		return contacts;
	}

	/**
	 * Ends the chat session, then tells the listener.
	 */
	public void logout(EMCallBack listener) {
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
	public void setPassword(String password) {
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
