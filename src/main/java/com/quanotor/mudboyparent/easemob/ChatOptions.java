package com.quanotor.mudboyparent.easemob;

import android.content.SharedPreferences;

/**
 * The new-message switches of the settings: notify, with sound, with vibration. Kept in the
 * preferences; all on until changed.
 */
public final class ChatOptions {
	private final SharedPreferences prefs;

	ChatOptions(SharedPreferences prefs) {
		this.prefs = prefs;
	}

	public boolean isNotifyEnabled() {
		return prefs.getBoolean("chat_notify", true);
	}

	public void setNotifyEnabled(boolean enabled) {
		prefs.edit().putBoolean("chat_notify", enabled).commit();
	}

	public boolean isSoundEnabled() {
		return prefs.getBoolean("chat_sound", true);
	}

	public void setSoundEnabled(boolean enabled) {
		prefs.edit().putBoolean("chat_sound", enabled).commit();
	}

	public boolean isVibrateEnabled() {
		return prefs.getBoolean("chat_vibrate", true);
	}

	public void setVibrateEnabled(boolean enabled) {
		prefs.edit().putBoolean("chat_vibrate", enabled).commit();
	}
}
