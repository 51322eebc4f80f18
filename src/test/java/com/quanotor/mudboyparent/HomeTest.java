package com.quanotor.mudboyparent;

import static com.quanotor.mudboyparent.Screens.tab;
import static com.quanotor.mudboyparent.Screens.tabs;
import static com.quanotor.mudboyparent.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Instrumentation;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quanotor.mudboyparent.network.UserInfoController;
import com.quanotor.mudboyparent.util.AppPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import standin.server.ParentApi;
import standin.server.StandInServer;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;

/** The home screen a parent or a teacher reaches from the app's start: tabs, title bar, spot ad, keys. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	@Before
	public void start() throws Exception {
		StandInServer.start();
		// Forgetting the saved login makes every Screens.home call go through a fresh login.
		Screens.forgetLogin();
	}

	@Test
	public void parentSeesFiveTabsTheSchoolAndTheLiveClassOnHealth() {
		HomeActivity home = Screens.home("13800000001");
		assertEquals("Home,Health,Album,Parenting,Me", tabTitles(home));
		assertEquals("Sunshine Kindergarten", text(home, R.id.center_text));
		// For a parent, the two-panel home layout stays hidden and the school name is the title.
		assertEquals(View.GONE, home.findViewById(R.id.home_layout).getVisibility());
		// the parenting tab tells of ads not seen yet by its "has new" icon, the id after its own
		Screens.until(() -> iconOf(home, 3) == R.drawable.main_know + 1);
		View ad = home.findViewById(R.id.ad_layout);
		Screens.until(ad::isShown);
		// The ad image must stretch with FIT_XY, and its close button must hide the whole ad.
		assertEquals(ImageView.ScaleType.FIT_XY, ((ImageView) ad.findViewById(R.id.ad_image)).getScaleType());
		ad.findViewById(R.id.ad_close).performClick();
		assertFalse(ad.isShown());

		tab(home, 1);
		assertEquals("Health", text(home, R.id.center_text));
		assertTrue(home.findViewById(R.id.comment_link_list).isShown());
		assertEquals(View.GONE, home.findViewById(R.id.homework_action).getVisibility());
		assertEquals("Live class", text(home, R.id.badge_text));
		home.findViewById(R.id.badge_text).performClick();
		// The Live class badge starts the monitor360 screen.
		assertEquals("com.quanotor.mudboyparent.monitor360", Screens.started().getAction());

		tab(home, 3);
		tab(home, 2);
		assertEquals("Album", text(home, R.id.center_text));
		assertEquals(View.GONE, home.findViewById(R.id.badge_text).getVisibility());
		assertEquals(View.GONE, home.findViewById(R.id.homework_action).getVisibility());
		// After the Parenting tab is visited, its icon is back to main_know itself, no longer the
		// id after it.
		assertEquals(R.drawable.main_know, iconOf(home, 3));
	}

	@Test
	public void tabStripIsUnderlinedByAThinLine() {
		HomeActivity home = Screens.home("13800000001");
		View strip = home.findViewById(R.id.tabs);
		// The strip is drawn onto a bitmap canvas so ShadowCanvas records each rect, in drawing
		// order. With a delta of 0, the second-last rect's top must be exactly height - 1.
		Canvas canvas = new Canvas(Bitmap.createBitmap(strip.getWidth(), strip.getHeight(), Bitmap.Config.ARGB_8888));
		strip.draw(canvas);
		ShadowCanvas drawn = shadowOf(canvas);
		// the underline, drawn before the selected tab's indicator, is the strip's foot: 1 dp, here 1 px
		assertEquals(strip.getHeight() - 1, drawn.getDrawnRect(drawn.getRectPaintHistoryCount() - 2).top, 0);
	}

	@Test
	public void teacherSeesTheChildrenPageAndTheTwoPanelHome() {
		HomeActivity home = Screens.home("13900000001");
		assertEquals("Home,Children,Album,Parenting,Me", tabTitles(home));
		// A teacher's home shows no school title; the two-panel layout is visible instead.
		assertEquals(View.GONE, home.findViewById(R.id.center_text).getVisibility());
		assertEquals(View.VISIBLE, home.findViewById(R.id.home_layout).getVisibility());
		Screens.until(() -> Screens.texts(home).contains("Lily's Mum"));
		assertTrue(home.findViewById(R.id.panel_first).isShown());

		home.findViewById(R.id.tab_second).performClick();
		assertTrue(home.findViewById(R.id.tab_second).isSelected());
		assertTrue(home.findViewById(R.id.panel_second).isShown());
		assertFalse(home.findViewById(R.id.panel_first).isShown());
		Screens.until(() -> Screens.texts(home).contains("Mr Zhao"));
		// After switching panels, first-panel contacts must no longer appear among the shown
		// texts.
		assertFalse(Screens.texts(home).contains("Lily's Mum"));

		tab(home, 1);
		assertEquals("Children", text(home, R.id.center_text));
		assertEquals(View.GONE, home.findViewById(R.id.home_layout).getVisibility());
		assertTrue(home.findViewById(R.id.quanotor_list).isShown());
		assertEquals("Live class", text(home, R.id.badge_text));
		tab(home, 2);
		// On the teacher's Album tab the homework action is visible, while for a parent it stayed
		// gone.
		assertEquals(View.VISIBLE, home.findViewById(R.id.homework_action).getVisibility());
	}

	@Test
	public void parentOfTwoPicksTheChildInTheTitleBarAndSeesNoCameraWithoutOne() {
		HomeActivity home = Screens.home("13800000006");
		tab(home, 1);
		TextView action = home.findViewById(R.id.homework_action);
		assertEquals(View.VISIBLE, action.getVisibility());
		// This account has two children and no live class badge on the Health tab.
		assertEquals(View.GONE, home.findViewById(R.id.badge_text).getVisibility());
		action.performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		ListView names = popup.getContentView().findViewById(R.id.select_list_lv);
		assertEquals(2, names.getAdapter().getCount());
		// A second tap on the same action closes the popup it opened.
		action.performClick();
		assertFalse(popup.isShowing());
	}

	@Test
	public void spotAdShowsOnHomeIsCountedAndOpensItsArticle() {
		JsonObject ad = ParentApi.state.getAsJsonArray("ads").get(0).getAsJsonObject();
		// The counter is read first, so the "shown" report can be checked as exactly one more.
		int shown = ParentApi.counted("ad:ad-1:shown");
		// displayType "2" lasts only while home loads. finally puts back "0" even if the wait
		// fails, so later tests get the stored ad as before.
		ad.addProperty("displayType", "2");
		HomeActivity home;
		try {
			home = Screens.home("13800000002");
			Screens.until(() -> home.findViewById(R.id.ad_layout).isShown());
		} finally {
			ad.addProperty("displayType", "0");
		}
		ImageView image = home.findViewById(R.id.ad_layout).findViewById(R.id.ad_image);
		assertNotNull(image.getDrawable());
		// The ad is four fifths of the screen width with integer division; for example, 400 px
		// gives 320 px.
		assertEquals(home.getResources().getDisplayMetrics().widthPixels * 4 / 5, image.getLayoutParams().width);
		Screens.until(() -> ParentApi.counted("ad:ad-1:shown") == shown + 1);

		image.performClick();
		Intent article = Screens.started();
		assertEquals("com.quanotor.mudboyparent.parentingactivity", article.getAction());
		assertEquals("Summer camp", article.getStringExtra("value_title"));
		// The article address is the ad's contentUrl with the account's mobile and from=app
		// appended as a query.
		assertEquals(ad.get("contentUrl").getAsString() + "?mobile=13800000002&from=app",
				article.getStringExtra("value_content"));
		assertFalse(home.findViewById(R.id.ad_layout).isShown());
		Screens.until(() -> ParentApi.counted("ad:ad-1:clicked") == 1);
	}

	@Test
	public void backAsksFirstThenLeavesAndLeavingReportsTheActivity() {
		// Registers a launcher activity matching MAIN with the HOME and DEFAULT categories, so
		// leaving the app has an activity to start.
		ComponentName launcher = new ComponentName("launcher.example", "launcher.example.Launcher");
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(launcher);
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_HOME);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(launcher, filter);
		HomeActivity home = Screens.home("13800000003");
		Screens.until(() -> home.findViewById(R.id.ad_layout).isShown());
		back(home);
		// The first Back only closes the ad and shows no toast.
		assertFalse("Back closes the ad first", home.findViewById(R.id.ad_layout).isShown());
		assertNull(ShadowToast.getLatestToast());

		back(home);
		assertEquals("Press Back again to leave", ShadowToast.getTextOfLatestToast());
		// After three idle seconds the earlier press no longer counts, so the next Back shows the
		// toast again and starts nothing.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		ShadowToast.reset();
		back(home);
		assertEquals("Press Back again to leave", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		int reports = ParentApi.counted("activity:13800000003");
		// A second press within the window leaves by starting the HOME launcher. It also reports
		// one activity for the account to the server.
		back(home);
		assertTrue(Screens.started().hasCategory(Intent.CATEGORY_HOME));
		Screens.until(() -> ParentApi.counted("activity:13800000003") == reports + 1);

		// the Home key reports as well, other reasons to close the system dialogs do not
		home.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "recentapps"));
		home.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
		// reports + 2 counts the Back report plus the single homekey one.
		Screens.until(() -> ParentApi.counted("activity:13800000003") == reports + 2);
		// a report that should not come would have come by now
		Screens.run(home, 300);
		// The count must still be reports + 2, so the recentapps broadcast added nothing.
		assertEquals(reports + 2, ParentApi.counted("activity:13800000003"));
	}

	@Test
	public void resumeChecksNetworkVersionAndSessionThenLeavingTidiesTheCache() throws Exception {
		HomeActivity home = Screens.home("19900000000");
		ConnectivityManager connectivity = (ConnectivityManager) home.getSystemService(Activity.CONNECTIVITY_SERVICE);
		// Without an active network, resuming must show a notice dialog.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		resume(home);
		Dialog notice = ShadowDialog.getLatestDialog();
		assertTrue(notice.isShowing());
		assertEquals("No network is available. Please check the connection.",
				text(notice, R.id.textview_action_dialog_message));
		notice.findViewById(R.id.button_action_dialog_positive).performClick();
		assertFalse(notice.isShowing());

		JsonObject version = ParentApi.state.getAsJsonObject("version");
		// The server's version is raised to 2 for the version check below, and put back in
		// finally.
		version.addProperty("version_code", 2);
		try {
			shadowOf(connectivity).setActiveNetworkInfo(
					ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
			// within 12 hours of the start, which the cover records, no version check is made
			AppPrefs.setStartTime(System.currentTimeMillis());
			resume(home);
			// Given time to answer, still no new dialog, so the latest is the dismissed notice.
			Screens.run(home, 500);
			assertFalse(ShadowDialog.getLatestDialog().isShowing());
			// Exactly 12 hours earlier, 12 * 3600 * 1000 = 43,200,000 ms; the L suffix makes the
			// product a long. Resuming now shows the version dialog with the release text.
			AppPrefs.setStartTime(System.currentTimeMillis() - 12 * 3600 * 1000L);
			resume(home);
			Screens.until(() -> ShadowDialog.getLatestDialog() != notice && ShadowDialog.getLatestDialog().isShowing());
			assertEquals("First release.", ((TextView) ShadowDialog.getLatestDialog()
					.findViewById(R.id.textview_action_dialog_message)).getText().toString());
		} finally {
			version.addProperty("version_code", 1);
		}

		// Clearing the controller's private mUserInfo by reflection leaves no user. Resume must
		// then finish home and start CoverActivity.
		Field user = UserInfoController.class.getDeclaredField("mUserInfo");
		user.setAccessible(true);
		user.set(UserInfoController.getInstance(), null);
		resume(home);
		assertTrue(home.isFinishing());
		assertEquals(CoverActivity.class.getName(), Screens.started().getComponent().getClassName());

		// A file placed in quanotor/Cache on external storage must be gone once home is destroyed.
		File cached = new File(Environment.getExternalStorageDirectory(), "quanotor/Cache/seen.png");
		cached.getParentFile().mkdirs();
		assertTrue(cached.createNewFile());
		instrumentation().callActivityOnDestroy(home);
		Screens.until(() -> !cached.exists());
	}

	static String tabTitles(HomeActivity home) {
		StringBuilder out = new StringBuilder();
		for (int i = 0; i < tabs(home).getChildCount(); i++) {
			// Commas go only between titles, giving for example "Home,Health,Album,Parenting,Me".
			out.append(i > 0 ? "," : "").append(((TextView) tabs(home).getChildAt(i)).getText());
		}
		return out.toString();
	}

	static int iconOf(HomeActivity home, int tab) {
		// Index 1 of getCompoundDrawables is the top drawable. Its creating resource id identifies
		// which icon the tab shows.
		return shadowOf(((TextView) tabs(home).getChildAt(tab)).getCompoundDrawables()[1]).getCreatedFromResId();
	}

	static void back(Activity activity) {
		// Both the down and up events are sent, making a full press whichever of the two the
		// screen handles.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	static void resume(Activity activity) {
		// Pause comes before resume to keep the lifecycle order valid. Resume reruns the network,
		// version and session checks.
		instrumentation().callActivityOnPause(activity);
		instrumentation().callActivityOnResume(activity);
	}

	static Instrumentation instrumentation() {
		// Robolectric's activity thread holds the Instrumentation used to call lifecycle methods
		// directly.
		return ((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation();
	}
}
