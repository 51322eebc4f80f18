package com.quanotor.mudboyparent;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.quanotor.mudboyparent.util.AppPrefs;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Starts the app's screens the way Android would: by resolving intents through the manifest, and
 * following each activity the app starts. Time on the main looper advances with real time, so that
 * replies from real background threads and the app's delayed messages both arrive.
 */
public final class Screens {
	private Screens() {
	}

	/** Forgets the stored login of an earlier test: the preferences singleton outlives its application. */
	public static void forgetPrefs() throws ReflectiveOperationException {
		Field instance = AppPrefs.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
	}

	/** Starts the manifest's launcher activity. */
	public static Activity launch() {
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		return start(intent);
	}

	/** Starts the activity that answers the intent, as the manifest says. */
	public static Activity start(Intent intent) {
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
		if (info == null) {
			throw new IllegalStateException("no activity answers " + intent);
		}
		try {
			Class<? extends Activity> cls = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
			return Robolectric.buildActivity(cls, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Lets the app run for the given time, then starts what it started last, if anything.
	 * Returns the activity in front.
	 */
	public static Activity run(Activity current, long millis) {
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				break;
			}
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			if (next != null) {
				current = start(next);
			}
		}
		return current;
	}

	/** Logs the seeded account in on the login screen, as a user does, and waits for its chat login. */
	public static void login(String account) {
		Activity login = start(new Intent("com.quanotor.mudboyparent.registerlogin"));
		((EditText) login.findViewById(R.id.edittext_username)).setText(account);
		((EditText) login.findViewById(R.id.edittext_password)).setText("123456");
		login.findViewById(R.id.btn_submit).performClick();
		until(() -> account.equals(EMChatManager.getInstance().getCurrentUser()));
	}

	/** Ends the chat session, as logging out does, and waits until it ended. */
	public static void logout() {
		MainApplication.connectEasemob(new EMCallBack() {
			@Override
			public void onSuccess() {
			}

			@Override
			public void onError(int code, String message) {
			}

			@Override
			public void onProgress(int progress, String status) {
			}
		});
		until(() -> EMChatManager.getInstance().getCurrentUser() == null);
	}

	/** Runs the main looper until the condition holds, for at most ten seconds. */
	public static void until(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** The texts the screen shows, one per visible text view. */
	public static String texts(Activity activity) {
		StringBuilder out = new StringBuilder();
		collect(activity.getWindow().getDecorView(), out);
		return out.toString();
	}

	private static void collect(View view, StringBuilder out) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			CharSequence text = ((TextView) view).getText();
			CharSequence hint = ((TextView) view).getHint();
			if (text.length() > 0) {
				out.append(text).append('\n');
			} else if (hint != null) {
				out.append('[').append(hint).append("]\n");
			}
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), out);
			}
		}
	}
}
