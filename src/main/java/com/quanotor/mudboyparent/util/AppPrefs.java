/*
 * Wraps the app's SharedPreferences as named string, long, boolean and int entries, each written
 * with a synchronous commit. The preferences object sits in a static field that only getInstance
 * assigns, so getInstance must run once before any static getter or setter is used. Username,
 * password and current identity are also cached in instance fields. Their getters load them from
 * preferences on first use, and their setters update both the store and the cache.
 */
package com.quanotor.mudboyparent.util;

import android.content.SharedPreferences;

import com.quanotor.mudboyparent.MainApplication;

public final class AppPrefs {
	private static AppPrefs instance;
	private static SharedPreferences prefs;
	/**
	 * Zero also means "not loaded yet"; see getCurrentIdentity.
	 */
	private int currentIdentity = 0;
	
	private String username;
	private String password;

	public static AppPrefs getInstance() {
		if (instance == null) {
			prefs = MainApplication.getInstance().getSharedPrefs();
			instance = new AppPrefs();
		}
		return instance;
	}

	public static void setLastDrabTime(long time) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putLong("lastdrabtime", time);
		editor.commit();
	}

	public static void setGardenMaster(boolean gardenMaster) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("gardenmaster", gardenMaster);
		editor.commit();
	}

	public static void setStartTime(long startTime) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putLong("starttime", startTime);
		editor.commit();
	}

	public static void setCardCurrentUuid(String uuid, int currentIndex) {
		SharedPreferences.Editor editor = prefs.edit();
		// Both values share one entry joined by a bar, so uuid "ab12" with index 3 is stored as
		// "ab12|3"; getCardUuid and getCardIndex split it back.
		editor.putString("cardcurrentuuid", uuid + "|" + currentIndex);
		editor.commit();
	}

	public static void setLoginUserInfo(String userInfo) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("loginuserinfo", userInfo);
		editor.commit();
	}

	public static long getLastDrabTime() {
		return prefs.getLong("lastdrabtime", 0L);
	}

	public static void setAdHotTitles(String adHotTitles) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("adhottitles", adHotTitles);
		editor.commit();
	}

	public static long getStartTime() {
		return prefs.getLong("starttime", 0L);
	}

	public static void setMonitorInfos(String infos) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("monitorinfos", infos);
		editor.commit();
	}

	public static void setDisplayGuide(String guide) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("displayguide", guide);
		editor.commit();
	}

	public static boolean isGardenMaster() {
		return prefs.getBoolean("gardenmaster", false);
	}

	public static String getCardUuid() {
		// With nothing stored, the default "" splits to [""], so this returns "" instead of
		// throwing.
		return prefs.getString("cardcurrentuuid", "").split("\\|")[0];
	}

	public static String getCardIndex() {
		// The limit -1 keeps trailing empty parts, so the default "|" gives ["", ""] and index 1
		// exists; "ab12|3" gives "3".
		return prefs.getString("cardcurrentuuid", "|").split("\\|", -1)[1];
	}

	public static String getLoginUserInfo() {
		return prefs.getString("loginuserinfo", "");
	}

	public static String getAdHotTitles() {
		return prefs.getString("adhottitles", "");
	}

	public static String getMonitorInfos() {
		return prefs.getString("monitorinfos", "");
	}

	public static String getDisplayGuide() {
		return prefs.getString("displayguide", "");
	}

	/**
	 * The stored key is key followed by the cached username field, which keeps values per user.
	 * Call getUsername or setUsername first, since a null field is appended as the text "null".
	 * Returns 255 when nothing is stored.
	 */
	public final int getIdentityForKey(String key) {
		return prefs.getInt(new StringBuilder(String.valueOf(key)).append(username).toString(), 255);
	}
	
	public final void setCurrentIdentity(int currentIdentity) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("currentidentity", currentIdentity);
		editor.commit();
		this.currentIdentity = currentIdentity;
	}

	public final void setIdentityForKey(String key, int identity) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt(new StringBuilder(String.valueOf(key)).append(username).toString(), identity);
		editor.commit();
	}
	
	public final String getUsername() {
		this.username = (this.username == null ? prefs.getString("username", "") : this.username);
		return this.username;
	}
	
	public final void setUsername(String username) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("username", username);
		editor.commit();
		this.username = username;
	}
	
	public final String getPassword() {
		this.password = (this.password == null ? prefs.getString("password", "") : this.password);
		return this.password;
	}
	
	public final void setPassword(String password) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("password", password);
		editor.commit();
		this.password = password;
	}
	
	public final int getCurrentIdentity() {
		// A stored identity of 0 looks the same as the unloaded state, so it is read from
		// preferences again on every call.
		this.currentIdentity = (this.currentIdentity == 0 ? prefs.getInt("currentidentity", 0) : this.currentIdentity);
		return this.currentIdentity;
	}
}
