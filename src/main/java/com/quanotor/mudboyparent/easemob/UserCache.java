package com.quanotor.mudboyparent.easemob;

import android.content.SharedPreferences;

import com.google.gson.reflect.TypeToken;
import com.quanotor.mudboyparent.databeans.User;
import com.quanotor.mudboyparent.network.DataRestoreController;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the contact list in the preferences as JSON, so that it is there at the next start.
 */
public final class UserCache {
	private static final String KEY = "cached_users";
	private final SharedPreferences prefs;

	UserCache(SharedPreferences prefs) {
		this.prefs = prefs;
	}

	public void cacheUsers(List<User> users) {
		prefs.edit().putString(KEY, DataRestoreController.getGson().toJson(users)).commit();
	}

	List<User> loadUsers() {
		String json = prefs.getString(KEY, null);
		if (json == null) {
			return new ArrayList<User>();
		}
		return DataRestoreController.getGson().fromJson(json, new TypeToken<List<User>>() {}.getType());
	}
}
