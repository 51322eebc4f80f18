/*
 * Tests the parenting tab of the home screen, the category pages, the article page and the pay
 * screen, against the server that StandInServer starts before each test. Every test logs in as one
 * parent and keeps the home intent, which parentingTab starts once the tab's two ads have loaded.
 * The category pages are built through an ActivityController that is kept, so a test can pause and
 * resume the page. Article pages are driven by calling the WebView client's
 * shouldOverrideUrlLoading directly. After each test the pay service is set back to answering
 * unpaid, so the one test that sets it to paid does not affect the others.
 */
package com.quanotor.mudboyparent;

import static com.quanotor.mudboyparent.Screens.text;
import static com.quanotor.mudboyparent.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.support.v4.view.ViewPager;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.HeaderViewListAdapter;
import android.webkit.WebView;
import android.widget.GridView;

import com.quanotor.mudboyparent.fragment.ParentingFragment;
import com.quanotor.mudboyparent.network.InfoManagerController;
import com.quanotor.mudboyparent.util.AppPrefs;
import com.quanotor.mudboyparent.views.AutoListView;

import com.squareup.picasso.Picasso;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.pay.PayService;
import standin.server.StandInServer;

import java.time.Duration;

/**
 * Parenting: the articles and the banner on the home page, the category pages, the article page
 * with its pay links, and the pay screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ParentingTest {
	/**
	 * Base URL of the server's content. Expected URLs are built from it.
	 */
	private static final String SEED = "http://www.parent-service.example:8090/seed/";

	@Before
	public void login() throws Exception {
		StandInServer.start();
		// The home intent from the login is kept, and parentingTab starts it.
		home = Screens.login("13800000001");
	}

	private Intent home;

	@After
	public void unpaid() {
		PayService.answerPaid(false);
	}

	private static Intent next() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Home, with the parenting tab tapped once the fragment has its ads. */
	private ParentingFragment parentingTab() throws InterruptedException {
		// Clearing the stored titles makes the fragment's titles come from the ads the server
		// sends.
		AppPrefs.setAdHotTitles("");
		HomeActivity activity = (HomeActivity) Screens.start(home);
		// The fragment is found by the tag FragmentPagerAdapter gives its pages, made of the pager
		// id and the position 3.
		ParentingFragment tab = (ParentingFragment) activity.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pager + ":3");
		// Two dots mean both ads have loaded.
		until(() -> tab.getView() != null && tab.getView().findViewById(R.id.ad_dots) != null
				&& ((ViewGroup) tab.getView().findViewById(R.id.ad_dots)).getChildCount() == 2);
		// Before the tab is shown, getAdTitles holds both titles joined by a bar. Once the tab is
		// selected, it returns null.
		assertEquals("Reading week|Story time", tab.getAdTitles());
		Screens.tab(activity, 3);
		assertNull(tab.getAdTitles());
		return tab;
	}

	@Test
	public void articlesLoadPageByPageAndOpen() throws Exception {
		ParentingFragment tab = parentingTab();
		AutoListView list = (AutoListView) tab.getView().findViewById(R.id.list);
		Adapter articles = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
		// The first page brings 10 articles, and scrolling to the end loads the remaining 2. A
		// further scroll shows All loaded and no more articles.
		until(() -> articles.getCount() == 10);
		scrollToEnd(list);
		until(() -> articles.getCount() == 12);
		scrollToEnd(list);
		assertTrue(Screens.texts(tab.getActivity()).contains("Music class\nOur music class: ten lessons, sign up here.\nAll loaded\n"));

		// The second-to-last child is the last article, one before the footer row.
		list.getChildAt(list.getChildCount() - 2).performClick();
		Activity article = Screens.start(next());
		assertEquals("Music class", text(article, R.id.title));
		assertEquals(SEED + "music-class.html", shadowOf((WebView) article.findViewById(R.id.parenting_details_web_view)).getLastLoadedUrl());
	}

	@Test
	public void bannerTurnsEveryFourSecondsAndATapOpensItsAd() throws Exception {
		// both pictures arrive after both pages are up, as on a first start
		Picasso.with(RuntimeEnvironment.getApplication()).invalidate(SEED + "ad.png");
		ParentingFragment tab = parentingTab();
		ViewPager banner = (ViewPager) tab.getView().findViewById(R.id.ad_pager);
		// the banner turns every four seconds once its pictures are in
		until(() -> banner.getChildCount() == 2 && !banner.getChildAt(0).findViewById(R.id.ad_progress).isShown()
				&& !banner.getChildAt(1).findViewById(R.id.ad_progress).isShown());
		// Four seconds of the main looper turn the banner from item 0 to 1, and four more bring it
		// back to 0.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		assertEquals(1, banner.getCurrentItem());
		tap(banner);
		Intent video = next();
		assertEquals("com.quanotor.mudboyparent.videoplay", video.getAction());
		assertEquals(SEED + "story.mp4", video.getStringExtra("value_content"));

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		assertEquals(0, banner.getCurrentItem());
		tap(banner);
		Intent article = next();
		assertEquals("Reading week", article.getStringExtra("value_title"));
		// The article ad's URL is opened with the parent's mobile number and from=app appended.
		assertEquals(SEED + "reading-week.html?mobile=13800000001&from=app", article.getStringExtra("value_content"));

		tab.getView().findViewById(R.id.parenting_home_classify).performClick();
		// The category button opens category 11.
		assertEquals(11, next().getIntExtra("index", 0));
	}

	/** Scrolls to the last article and lets the list come to rest there. */
	private static void scrollToEnd(AutoListView list) {
		// Selects the position two before the end and lets the list settle for 100 ms. It then
		// reports an idle scroll state by calling onScrollStateChanged directly.
		list.setSelection(list.getCount() - 2);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
	}

	private static void tap(View view) {
		// A down and an up at the same point, 50 ms apart, so the view sees a tap and not a drag.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, 10, 0));
	}

	private ActivityController<ParentingClassifyActivity> categoryPage;

	private GridView category(int index) throws InterruptedException {
		// Kept in a field so a test can pause and resume the page it built.
		categoryPage = Robolectric.buildActivity(ParentingClassifyActivity.class,
				new Intent("com.quanotor.mudboyparent.parentingclasify").putExtra("index", index)).setup();
		Activity page = categoryPage.get();
		GridView grid = (GridView) page.findViewById(R.id.classify_grid_view);
		// Returns once the grid has cells or the empty view shows, so the same helper serves an
		// empty category.
		until(() -> grid.getChildCount() > 0 || page.findViewById(R.id.classify_empty_view).isShown());
		return grid;
	}

	@Test
	public void categoryItemOpensItsArticleAndCountsAUse() throws Exception {
		GridView grid = category(11);
		Activity page = (Activity) grid.getContext();
		assertEquals("Home and family", text(page, R.id.title));
		View counting = grid.getChildAt(0);
		// The item shows a use count of 3. Opening it raises the count on the server to 4, and the
		// page shows 4 after a pause and resume.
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
		// The video item's right icon starts the video player with the video's URL.
		grid.getChildAt(0).findViewById(R.id.item_right_icon).performClick();
		Intent play = next();
		assertEquals("com.quanotor.mudboyparent.videoplay", play.getAction());
		assertEquals(SEED + "story.mp4", play.getStringExtra("value_content"));
		assertTrue(Screens.start(play) instanceof VideoViewActvity);

		GridView empty = category(13);
		// Category 13 has no items: no cells and no loading spinner.
		assertEquals(0, empty.getChildCount());
		assertFalse(((Activity) empty.getContext()).findViewById(R.id.classify_loading_spinner).isShown());
	}

	@Test
	@Config(qualifiers = "h300dp")
	public void videoScrolledIntoTheCellOfAnArticleOpensNoArticle() throws Exception {
		GridView grid = category(14);
		// four articles fill two lines; scrolled down, the video after them takes a cell of the first line
		grid.scrollListBy(grid.getHeight());
		View story = grid.getChildAt(4 - grid.getFirstVisiblePosition());
		assertEquals("Story hour", text(story, R.id.item_subtitle_txt));
		story.performClick();
		// Tapping that cell starts nothing.
		assertNull(next());
	}

	private static WebView article(String page) {
		Activity activity = Screens.start(new Intent("com.quanotor.mudboyparent.parentingactivity")
				.putExtra("value_title", "Music class").putExtra("value_content", SEED + page));
		return (WebView) activity.findViewById(R.id.parenting_details_web_view);
	}

	@Test
	public void payLinkOpensThePayScreenWhichAnswersUnpaid() throws Exception {
		WebView web = article("music-class.html");
		// A link carrying pay fields is taken over, and the page's loaded URL stays the address
		// without its query. The UUID field becomes the stored card uuid, and the pay screen
		// starts.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, SEED
				+ "music-class.html?UUID=music-2024&total_money=30.00&pay_reason=Music%20class&buy_info=Ten%20lessons$Saturday%20mornings"));
		assertEquals(SEED + "music-class.html", shadowOf(web).getLastLoadedUrl());
		assertEquals("music-2024", AppPrefs.getCardUuid());

		Activity pay = Screens.start(next());
		assertTrue(pay instanceof WxPayActivity);
		// buy_info is split at the dollar sign into two lines, followed by the reason and the
		// amount.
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
		// A plain link is loaded in the same WebView and starts no screen.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, SEED + "sleep.html"));
		assertNull(next());
		assertEquals(SEED + "sleep.html", shadowOf(web).getLastLoadedUrl());

		// the web engine keeps each page it has shown
		shadowOf(web).pushEntryToHistory(SEED + "music-class.html");
		shadowOf(web).pushEntryToHistory(SEED + "sleep.html");
		// The first back press goes back in the page history. The second, on the first page,
		// finishes the screen.
		activity.findViewById(R.id.quanotor_back).performClick();
		assertEquals(SEED + "music-class.html", web.getUrl());
		assertFalse(activity.isFinishing());
		activity.findViewById(R.id.quanotor_back).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void paidOrderIsReportedToTheServer() throws Exception {
		Screens.Replies applied = new Screens.Replies();
		// Applies for a card through the server and waits for the handler's reply. The uuid is the
		// second field of the reply text split at the bar.
		InfoManagerController.getInstance().cardApply(applied, "1001", "3001", "13800000001", "1", null, "1", "");
		String uuid = ((String) applied.await(16384).obj).split("\\|")[1];
		// Stored as the current card uuid, which the pay screen is also given through its extra.
		AppPrefs.setCardCurrentUuid(uuid, 0);
		// The pay service answers paid this time, so the screen reports Payment done and finishes.
		PayService.answerPaid(true);
		Activity pay = Screens.start(new Intent("com.quanotor.mudboyparent.wxpay").putExtra("pay_uuid", uuid)
				.putExtra("number", 20f));
		pay.findViewById(R.id.btn_confirm_pay).performClick();
		until(pay::isFinishing);
		assertEquals("Payment done", ShadowToast.getTextOfLatestToast());
	}
}
