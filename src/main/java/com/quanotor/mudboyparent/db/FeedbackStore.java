package com.quanotor.mudboyparent.db;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

/**
 * The read-receipt state of each kindergarten message, by its uuid: 0 until the receipt was sent,
 * then the state saved.
 */
public final class FeedbackStore {
	private static SharedPreferences prefs;

	private FeedbackStore() {
	}

	public static synchronized void open(Context context) {
		prefs = context.getApplicationContext().getSharedPreferences("feedback_states", Context.MODE_PRIVATE);
	}

	/**
	 * One state for each uuid, in the same order.
	 */
	public static synchronized int[] loadStates(List<String> uuids) {
		int[] states = new int[uuids.size()];
		for (int i = 0; i < states.length; i++) {
			states[i] = prefs.getInt(uuids.get(i), 0);
		}
		return states;
	}

	public static synchronized void saveState(String uuid, int state, String extra) {
		prefs.edit().putInt(uuid, state).commit();
	}
}
