package com.quanotor.mudboyparent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.quanotor.mudboyparent.network.InfoManagerController;
import com.quanotor.mudboyparent.util.AppPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.pay.PayService;
import standin.server.StandInServer;

import java.util.function.BooleanSupplier;

/** Parenting: the category pages, the article page with its pay links, and the pay screen. */
@RunWith(RobolectricTestRunner.class)
public class ParentingTest {
	private static final String SEED = "http://www.parent-service.example:8090/seed/";

	@Before
	public void login() throws Exception {
		StandInServer.start();
		Activity login = Screens.start(new Intent("com.quanotor.mudboyparent.registerlogin"));
		((EditText) login.findViewById(R.id.edittext_username)).setText("13800000001");
		((EditText) login.findViewById(R.id.edittext_password)).setText("123456");
		login.findViewById(R.id.btn_submit).performClick();
		until(login::isFinishing);
		next();
	}

	@After
	public void unpaid() {
		PayService.answerPaid(false);
	}

	private static void until(BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
	}

	private static Intent next() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	private ActivityController<ParentingClassifyActivity> categoryPage;

	private GridView category(int index) throws InterruptedException {
		categoryPage = Robolectric.buildActivity(ParentingClassifyActivity.class,
				new Intent("com.quanotor.mudboyparent.parentingclasify").putExtra("index", index)).setup();
		Activity page = categoryPage.get();
		GridView grid = (GridView) page.findViewById(R.id.classify_grid_view);
		until(() -> grid.getChildCount() > 0 || page.findViewById(R.id.classify_empty_view).isShown());
		return grid;
	}

	@Test
	public void categoryItemOpensItsArticleAndCountsAUse() throws Exception {
		GridView grid = category(11);
		Activity page = (Activity) grid.getContext();
		assertEquals("Home and family", ((TextView) page.findViewById(R.id.title)).getText().toString());
		View counting = grid.getChildAt(0);
		assertTrue(Screens.texts(page).contains("Counting song\n3\n"));

		counting.performClick();
		Intent article = next();
		assertEquals("com.quanotor.mudboyparent.parentingactivity", article.getAction());
		assertEquals(SEED + "counting.html", article.getStringExtra("value_content"));
		until(() -> "4".equals(((com.quanotor.mudboyparent.databeans.ParentingClassifyInfo) grid.getItemAtPosition(0)).getUsedNum()));
		categoryPage.pause().resume();
		until(() -> Screens.texts(page).contains("Counting song\n4\n"));
	}

	@Test
	public void videoItemPlaysAndAnEmptyCategorySaysSo() throws Exception {
		GridView grid = category(12);
		grid.getChildAt(0).findViewById(R.id.item_right_icon).performClick();
		Intent play = next();
		assertEquals("com.quanotor.mudboyparent.videoplay", play.getAction());
		assertEquals(SEED + "story.mp4", play.getStringExtra("value_content"));

		GridView empty = category(13);
		assertEquals(0, empty.getChildCount());
		assertFalse(((Activity) empty.getContext()).findViewById(R.id.classify_loading_spinner).isShown());
	}

	private static WebView article(String page) {
		Activity activity = Screens.start(new Intent("com.quanotor.mudboyparent.parentingactivity")
				.putExtra("value_title", "Music class").putExtra("value_content", SEED + page));
		return (WebView) activity.findViewById(R.id.parenting_details_web_view);
	}

	@Test
	public void payLinkOpensThePayScreenWhichAnswersUnpaid() throws Exception {
		WebView web = article("music-class.html");
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, SEED
				+ "music-class.html?UUID=music-2024&total_money=30.00&pay_reason=Music%20class&buy_info=Ten%20lessons$Saturday%20mornings"));
		assertEquals(SEED + "music-class.html", shadowOf(web).getLastLoadedUrl());
		assertEquals("music-2024", AppPrefs.getCardUuid());

		Activity pay = Screens.start(next());
		assertTrue(pay instanceof WxPayActivity);
		assertTrue(Screens.texts(pay).contains("Ten lessons\nSaturday mornings\nFor:\nMusic class\nAmount:\n30.00\n"));
		pay.findViewById(R.id.ali_pay_radio).performClick();
		pay.findViewById(R.id.btn_confirm_pay).performClick();
		assertEquals("Payment failed", ShadowToast.getTextOfLatestToast());
		assertFalse(pay.isFinishing());
	}

	@Test
	public void plainLinkOpensInThePageAndBackWalksItsHistory() throws Exception {
		WebView web = article("music-class.html");
		Activity activity = (Activity) web.getContext();
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, SEED + "sleep.html"));
		assertNull(next());
		assertEquals(SEED + "sleep.html", shadowOf(web).getLastLoadedUrl());

		// the web engine keeps each page it has shown
		shadowOf(web).pushEntryToHistory(SEED + "music-class.html");
		shadowOf(web).pushEntryToHistory(SEED + "sleep.html");
		activity.findViewById(R.id.quanotor_back).performClick();
		assertEquals(SEED + "music-class.html", web.getUrl());
		assertFalse(activity.isFinishing());
		activity.findViewById(R.id.quanotor_back).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void paidOrderIsReportedToTheServer() throws Exception {
		String[] applied = new String[1];
		InfoManagerController.getInstance().cardApply(new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				applied[0] = (String) msg.obj;
			}
		}, "1001", "3001", "13800000001", "1", null, "1", "");
		until(() -> applied[0] != null);
		String uuid = applied[0].split("\\|")[1];
		AppPrefs.setCardCurrentUuid(uuid, 0);
		PayService.answerPaid(true);
		Activity pay = Screens.start(new Intent("com.quanotor.mudboyparent.wxpay").putExtra("pay_uuid", uuid)
				.putExtra("number", 20f));
		pay.findViewById(R.id.btn_confirm_pay).performClick();
		until(pay::isFinishing);
		assertEquals("Payment done", ShadowToast.getTextOfLatestToast());
	}
}
