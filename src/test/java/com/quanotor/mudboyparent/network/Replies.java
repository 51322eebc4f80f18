package com.quanotor.mudboyparent.network;

import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen's handler for the controllers' replies: keeps each message it gets, and waits for one
 * with the main looper running, since replies come from real background threads.
 */
final class Replies extends Handler {
	private final List<Message> messages = new ArrayList<>();

	Replies() {
		super(Looper.getMainLooper());
	}

	@Override
	public void handleMessage(Message msg) {
		messages.add(Message.obtain(msg));
	}

	/** Runs what is due on the main looper, then waits a moment. */
	void idle() throws InterruptedException {
		shadowOf(Looper.getMainLooper()).idle();
		Thread.sleep(10);
	}

	Message await(int what) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			idle();
			for (Message m : messages) {
				if (m.what == what) {
					messages.remove(m);
					return m;
				}
			}
		}
		throw new AssertionError("no reply " + what);
	}
}
