package com.quanotor.mudboyparent;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.quanotor.mudboyparent.util.AppPrefs;
import com.quanotor.mudboyparent.views.PagerSlidingTabView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/**
 * The tests' helpers. Starts the app's screens the way Android would: by resolving intents through
 * the manifest, and following each activity the app starts. While a test waits, time on the main
 * looper advances with real time, so that replies from real background threads and the app's
 * delayed messages both arrive.
 */
public final class Screens {
	/** How long a wait may last: it only matters when a test fails. */
	private static final long LIMIT = 60000;

	private Screens() {
	}

	/** Forgets the login an earlier test stored: the preferences singleton outlives its application. */
	public static void forgetLogin() throws ReflectiveOperationException {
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
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			sleep();
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			if (next != null) {
				current = start(next);
			}
		}
		return current;
	}

	/** The next activity the app starts, once it starts one. */
	public static Intent started() {
		return await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	/** Opens the login screen and submits the account and password, as a user does; returns the screen. */
	public static Activity submitLogin(String account, String password) {
		Activity login = start(new Intent("com.quanotor.mudboyparent.registerlogin"));
		((EditText) login.findViewById(R.id.edittext_username)).setText(account);
		((EditText) login.findViewById(R.id.edittext_password)).setText(password);
		login.findViewById(R.id.btn_submit).performClick();
		return login;
	}

	/**
	 * Logs the account in with the seeded password 123456 on the login screen, its chat included, passing
	 * the guide of a first login, and returns the intent of the home screen that the login starts;
	 * activities started before are dropped.
	 */
	public static Intent login(String account) {
		Activity login = submitLogin(account, "123456");
		View guide = login.findViewById(R.id.v_guide_view);
		until(() -> login.isFinishing() || guide.isShown());
		if (guide.isShown()) {
			passGuide(login);
		}
		Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
			continue;
		}
		return home;
	}

	/** Taps the button of the first-run guide once the screen shows it. */
	public static void passGuide(Activity screen) {
		View guide = screen.findViewById(R.id.v_guide_view);
		until(guide::isShown);
		guide.findViewById(R.id.guideview).performClick();
	}

	/** Logs the account in on the login screen and opens the home screen it leads to. */
	public static HomeActivity home(String account) {
		return (HomeActivity) start(login(account));
	}

	/** The home screen's row of tabs. */
	public static LinearLayout tabs(HomeActivity home) {
		return (LinearLayout) ((PagerSlidingTabView) home.findViewById(R.id.tabs)).getChildAt(0);
	}

	/** Taps the home screen's tab at the position and lets its page come. */
	public static void tab(HomeActivity home, int position) {
		tabs(home).getChildAt(position).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
	}

	/** Ends the chat session, as logging out does, and waits until it ended. */
	public static void logout() {
		MainApplication.logoutEasemob(new EMCallBack() {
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

	/** Runs the main looper until the condition holds. */
	public static void until(BooleanSupplier condition) {
		await(() -> condition.getAsBoolean() ? Boolean.TRUE : null);
	}

	/** Runs what is due on the main looper until the condition holds, its clock held: delayed messages wait. */
	public static void untilHeld(BooleanSupplier condition) {
		await(() -> condition.getAsBoolean() ? Boolean.TRUE : null, false);
	}

	/** Runs the main looper until the value is there, and returns it. */
	public static <T> T await(Supplier<T> value) {
		return await(value, true);
	}

	private static <T> T await(Supplier<T> value, boolean clockRuns) {
		long end = System.currentTimeMillis() + LIMIT;
		T result;
		while ((result = value.get()) == null) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			if (clockRuns) {
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			} else {
				shadowOf(Looper.getMainLooper()).idle();
			}
			sleep();
		}
		return result;
	}

	private static void sleep() {
		try {
			Thread.sleep(20);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}

	/** The file's text, "" while it does not exist. */
	public static String read(File file) {
		try {
			return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
		} catch (Exception e) {
			return "";
		}
	}

	/** The text of the screen's text view. */
	public static String text(Activity screen, int id) {
		return text(screen.getWindow().getDecorView(), id);
	}

	/** The text of the dialog's text view. */
	public static String text(Dialog dialog, int id) {
		return text(dialog.getWindow().getDecorView(), id);
	}

	/** The text of the text view within the view. */
	public static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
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

	/** A screen's handler for the controllers' replies: keeps each message it gets, and waits for one. */
	public static final class Replies extends Handler {
		private final List<Message> messages = new ArrayList<>();

		public Replies() {
			super(Looper.getMainLooper());
		}

		@Override
		public void handleMessage(Message msg) {
			messages.add(Message.obtain(msg));
		}

		/** The first reply of the kind, once it came. */
		public Message await(int what) {
			return Screens.await(() -> {
				for (Message m : messages) {
					if (m.what == what) {
						messages.remove(m);
						return m;
					}
				}
				return null;
			});
		}
	}
}
