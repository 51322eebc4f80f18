package com.quanotor.mudboyparent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import com.quanotor.mudboyparent.util.AppPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The mine page's jobs and the screens it opens, from the app's start, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class MinePageTest {
	@Before
	public void startServer() throws Exception {
		StandInServer.start();
	}

	/** Lets the main looper run until the condition holds. */
	private static void until(BooleanSupplier done) {
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
	}

	/**
	 * Logs in on the app's login screen; returns the intent it leaves with. The preferences outlive a
	 * test, so the login an earlier test stored is dropped first.
	 */
	private static Intent login(String account) {
		AppPrefs.getInstance().setPassword("");
		Activity screen = Screens.run(Screens.launch(), 2500);
		((EditText) screen.findViewById(R.id.edittext_username)).setText(account);
		((EditText) screen.findViewById(R.id.edittext_password)).setText("123456");
		screen.findViewById(R.id.btn_submit).performClick();
		return nextStarted();
	}

	private static Intent nextStarted() {
		Intent[] next = new Intent[1];
		until(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
		return next[0];
	}

	@Test
	public void feedbackIsSentWithThePhoneAndClosesTheScreen() {
		login("13800000002");
		Activity feedback = Screens.start(new Intent("com.quanotor.mudboyparent.feedback"));
		feedback.findViewById(R.id.btn_submit).performClick();
		assertEquals("The text must not be empty", ShadowToast.getTextOfLatestToast());
		((EditText) feedback.findViewById(R.id.etv_comment)).setText("The album loads slowly.");
		feedback.findViewById(R.id.btn_submit).performClick();
		until(feedback::isFinishing);
		assertEquals("Thank you, your feedback was sent", ShadowToast.getTextOfLatestToast());

		Activity again = Screens.start(new Intent("com.quanotor.mudboyparent.feedback"));
		again.findViewById(R.id.txv_feedback_tel).performClick();
		Intent call = nextStarted();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:400-000-0000", call.getDataString());
	}

	@Test
	public void cardApplicationOpensThePayScreenWithTheFee() {
		login("13800000002");
		Activity apply = Screens.start(new Intent("com.quanotor.mudboyparent.cardapply"));
		((Spinner) apply.findViewById(R.id.card_lost_status)).setSelection(1);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, apply.findViewById(R.id.extra_changed).getVisibility());
		((Spinner) apply.findViewById(R.id.card_remain)).setSelection(1);
		apply.findViewById(R.id.submit).performClick();
		assertEquals(0, apply.findViewById(R.id.submit_loading).getVisibility());
		Intent pay = nextStarted();
		assertEquals("com.quanotor.mudboyparent.wxpay", pay.getAction());
		assertEquals(40f, pay.getFloatExtra("number", 0), 0);
		assertEquals(AppPrefs.getInstance().getCardUuid(), pay.getStringExtra("pay_uuid"));
		assertEquals("Card of TomParents, for Tom: 2 card(s), 40 yuan", pay.getStringExtra("pay_info"));
		assertFalse(apply.findViewById(R.id.submit_loading).isShown());
	}
}
