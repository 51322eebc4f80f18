package com.quanotor.mudboyparent.easemob;

import com.quanotor.mudboyparent.MainApplication;

/**
 * Base of the app's chat manager; the one instance made is the one getInstance returns.
 */
public class EasemobManager {
	private static EasemobManager instance;

	protected EasemobManager() {
		instance = this;
	}

	public static EasemobManager getInstance() {
		return instance;
	}

	public ChatOptions getChatOptions() {
		return new ChatOptions(MainApplication.getInstance().getSharedPrefs());
	}
}
