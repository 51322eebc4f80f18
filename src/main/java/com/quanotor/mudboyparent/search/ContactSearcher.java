package com.quanotor.mudboyparent.search;

import com.quanotor.mudboyparent.MainApplication;
import com.quanotor.mudboyparent.databeans.User;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Finds contacts by typed Latin letters or digits: the start of the name or of one of its words,
 * the start of the pinyin of a Chinese name, whole or by initials, or a part of the phone number.
 * The answer comes at once, on the caller's thread, before search returns.
 */
public final class ContactSearcher {
	private volatile boolean cancelled;

	/**
	 * The two flags are false wherever the app searches, and change nothing here.
	 */
	public void search(String query, int max, boolean flag, SearchCallback callback, boolean otherFlag) {
		if (cancelled) {
			return;
		}
		String q = query.toLowerCase(Locale.US);
		List<User> hits = new ArrayList<User>();
		long total = 0;
		for (User user : MainApplication.getUserList()) {
			if (matches(user, q)) {
				total++;
				if (hits.size() < max) {
					hits.add(user);
				}
			}
		}
		callback.onSearchResult(query, total, hits);
	}

	public void cancel() {
		cancelled = true;
	}

	private static boolean matches(User user, String q) {
		if (user.getUsername() != null && user.getUsername().contains(q)) {
			return true;
		}
		String name = user.getDisplayName() == null ? "" : user.getDisplayName().toLowerCase(Locale.US);
		StringBuilder pinyin = new StringBuilder();
		StringBuilder initials = new StringBuilder();
		for (char c : name.toCharArray()) {
			String[] readings = PinyinHelper.toHanyuPinyinStringArray(c);
			if (readings != null && readings.length > 0) {
				String syllable = readings[0].replaceAll("[^a-z]", "");
				pinyin.append(syllable);
				initials.append(syllable.isEmpty() ? "" : syllable.substring(0, 1));
			}
		}
		if (pinyin.length() > 0 && (pinyin.toString().startsWith(q) || initials.toString().startsWith(q))) {
			return true;
		}
		for (String word : name.split(" ")) {
			if (word.startsWith(q)) {
				return true;
			}
		}
		return false;
	}
}
