/*
 * Tests the children's-health flow on two screens: the teacher's per-child record screen and the
 * home screen's second page. manage opens the record screen by intent and waits for its rows. pick
 * scrolls to a row, opens it and chooses a state; tests then save or leave and check the result
 * handed back. secondPage logs in and turns to tab 1, where parents see daily cards and teachers
 * see the children. teacherRecordsAChildsDay reads its own saved record back from the parent's
 * side.
 */
package com.quanotor.mudboyparent;

import static com.quanotor.mudboyparent.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.quanotor.mudboyparent.network.UserInfoController;
import com.quanotor.mudboyparent.util.AppPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

/** Children's health: the teacher's record of a child's day, and what the parent sees of it. */
@RunWith(RobolectricTestRunner.class)
public class HealthTest {
	@Before
	public void startServer() throws Exception {
		StandInServer.start();
	}

	private static QuanotorHealthyManagerActivity manage(String child, String name) throws Exception {
		// School code 1001 is fixed. The child code picks the record, and the nickname becomes the
		// title shown between Back and Save.
		return manage(new Intent("com.quanotor.mudboyparent.mudboymanager").putExtra("school_code", "1001")
				.putExtra("child_code", child).putExtra("value_nickname", name));
	}

	private static QuanotorHealthyManagerActivity manage(Intent intent) throws Exception {
		QuanotorHealthyManagerActivity manager = (QuanotorHealthyManagerActivity) Screens.start(intent);
		ListView rows = (ListView) manager.findViewById(R.id.quanotor_healthy_list_view);
		// The screen counts as loaded when it has more than five rows and an Arrival row followed
		// by its state, then Temperature. The (?s) flag lets "." cross the line breaks in the
		// texts dump.
		Screens.until(() -> rows.getChildCount() > 5 && Screens.texts(manager).matches("(?s).*Arrival\n[^\n]+\nTemperature\n.*"));
		return manager;
	}

	/** Scrolls a row into sight, taps it open and picks one of its states. */
	private static void pick(QuanotorHealthyManagerActivity manager, int row, int state) {
		ListView rows = (ListView) manager.findViewById(R.id.quanotor_healthy_list_view);
		// A row past the last visible one has no child view yet. The list is scrolled to it and
		// the main looper idled so the row gets laid out.
		if (row > rows.getLastVisiblePosition()) {
			rows.setSelection(row);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Child views are indexed from the first visible position, so subtracting
		// getFirstVisiblePosition maps the adapter position to its view. For example, row 8 with
		// row 3 first visible is child 5.
		rows.performItemClick(rows.getChildAt(row - rows.getFirstVisiblePosition()), row, row);
		// Idled so the state buttons of the opened row exist before one is clicked.
		shadowOf(Looper.getMainLooper()).idle();
		rows.getChildAt(row - rows.getFirstVisiblePosition()).findViewById(state).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void teacherRecordsAChildsDay() throws Exception {
		Screens.login("13900000001");
		QuanotorHealthyManagerActivity manager = manage("3002", "Tom");
		// A fresh record starts as "Not arrived" and "Normal", under the bar of Back, the child's
		// name and Save.
		assertTrue(Screens.texts(manager).startsWith("Back\nTom\nSave\nArrival\nNot arrived\nTemperature\nNormal\n"));
		RadioGroup overall = (RadioGroup) manager.findViewById(R.id.healthy_state_radio_group);

		// Row 0 (Arrival) at its severe state leaves the overall choice on healthy. Row 1
		// (Temperature) at severe switches it to unhealthy.
		pick(manager, 0, R.id.hsevere);
		assertEquals(R.id.healthy_radio_healthy, overall.getCheckedRadioButtonId());
		pick(manager, 1, R.id.hsevere);
		assertEquals(R.id.healthy_radio_unhealthy, overall.getCheckedRadioButtonId());
		assertTrue(Screens.texts(manager).contains("Arrival\nGone home\nTemperature\nFever\n"));
		// Nine rows in all, so row 8 (Toilet) goes through pick's scroll step.
		assertEquals(9, ((ListView) manager.findViewById(R.id.quanotor_healthy_list_view)).getCount());
		pick(manager, 8, R.id.hsevere);
		assertTrue(Screens.texts(manager).contains("Toilet\nLoose\n"));
		((EditText) manager.findViewById(R.id.healthy_desc_edit)).setText("Tom has a fever.");
		manager.findViewById(R.id.quanotor_save).performClick();
		Screens.until(manager::isFinishing);
		// Saving finishes the screen with RESULT_OK and a state extra, here 3 for this record.
		assertEquals(Activity.RESULT_OK, shadowOf(manager).getResultCode());
		assertEquals(3, shadowOf(manager).getResultIntent().getIntExtra("state", -1));

		// The parent account 13800000002 must then see the saved day as one card: Unwell, the
		// fever and toilet lines, and the description typed above.
		HomeActivity home = secondPage("13800000002");
		ListView days = (ListView) home.findViewById(R.id.comment_link_list);
		Screens.until(() -> days.getChildCount() == 1);
		assertEquals("Unwell", text(days.getChildAt(0), R.id.llayoutteacher_service_description));
		assertEquals("Temperature: Fever", text(days.getChildAt(0), R.id.tiwen));
		assertEquals("Toilet: Loose", text(days.getChildAt(0), R.id.shiting));
		assertEquals("Tom has a fever.", text(days.getChildAt(0), R.id.tvko_baby_temperature));
	}

	@Test
	public void leavingAsksFirstOnlyWhenSomethingChanged() throws Exception {
		Screens.login("13900000001");
		QuanotorHealthyManagerActivity manager = manage("3003", "Mia");
		manager.findViewById(R.id.quanotor_back).performClick();
		// With nothing changed, Back closes the screen at once.
		assertTrue(manager.isFinishing());

		manager = manage("3003", "Mia");
		// A single change, row 5 to its mild state, makes Back ask first instead of finishing.
		pick(manager, 5, R.id.hmild);
		manager.findViewById(R.id.quanotor_back).performClick();
		assertFalse(manager.isFinishing());
		// The question is a separate activity started for a result. The test starts it itself,
		// presses OK and hands its result code back, after which the manager finishes.
		Intent confirm = shadowOf(manager).getNextStartedActivityForResult().intent;
		Activity dialog = Screens.start(new Intent(confirm));
		assertEquals("Leave without saving your changes?", text(dialog, R.id.alert_message));
		dialog.findViewById(R.id.btn_ok).performClick();
		shadowOf(manager).receiveResult(confirm, shadowOf(dialog).getResultCode(), null);
		assertTrue(manager.isFinishing());
	}

	/** Logs in and turns to the home screen's second page: the child's health, or the children. */
	private static HomeActivity secondPage(String account) throws Exception {
		HomeActivity home = Screens.home(account);
		// Index 1 is the second tab, since tabs count from 0.
		Screens.tab(home, 1);
		return home;
	}

	@Test
	public void parentSeesTheChildsDays() throws Exception {
		HomeActivity home = secondPage("13800000001");
		ListView days = (ListView) home.findViewById(R.id.comment_link_list);
		// The adapter must hold two days, and at least one must be laid out as a view to read.
		Screens.until(() -> days.getAdapter().getCount() == 2 && days.getChildCount() > 0);
		View yesterday = days.getChildAt(0);
		assertEquals("Lily", text(yesterday, R.id.llayout_service_description));
		assertEquals("Healthy", text(yesterday, R.id.llayoutteacher_service_description));
		assertEquals("A happy day.", text(yesterday, R.id.tvko_baby_temperature));
		assertEquals("Lunch: Ate a little", text(yesterday, R.id.lunch));
		// The lunch line is checked for its text colour as well as its text.
		assertEquals(0xFFC62828, ((TextView) yesterday.findViewById(R.id.lunch)).getCurrentTextColor());
		assertEquals("Temperature: Normal", text(yesterday, R.id.tiwen));
		assertEquals(View.GONE, home.findViewById(R.id.empty_page_tvw).getVisibility());
	}

	@Test
	public void parentWithoutChildIsToldSo() throws Exception {
		// A new account on each run: "137" plus nanoTime modulo 10^8. For example, nanoTime
		// 123456789012 gives 13756789012; the number is shorter when the remainder has leading
		// zeros.
		String account = "137" + System.nanoTime() % 100000000;
		Screens.Replies registered = new Screens.Replies();
		// The registration reply arrives through Replies. await(16) takes that reply, and the test
		// requires its arg1 to be 0 before going on.
		UserInfoController.getInstance().userRegistLogin(registered, account, "123456", "123456");
		assertEquals(0, registered.await(16).arg1);
		HomeActivity home = secondPage(account);
		assertEquals("No child is bound to this account", text(home, R.id.empty_page_tvw));
		assertEquals(View.VISIBLE, home.findViewById(R.id.empty_page_tvw).getVisibility());
	}

	@Test
	public void parentOfTwoSwitchesChild() throws Exception {
		// An account with two children gets a visible child picker in this page's title bar.
		HomeActivity home = secondPage("13800000005");
		ListView days = (ListView) home.findViewById(R.id.comment_link_list);
		TextView action = (TextView) home.findViewById(R.id.homework_action);
		assertEquals(View.VISIBLE, action.getVisibility());
		action.performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		// The popup's list is read only after the looper is idled.
		shadowOf(Looper.getMainLooper()).idle();
		ListView children = (ListView) popup.getContentView().findViewById(R.id.select_list_lv);
		assertEquals("Ben", text(children.getChildAt(0), R.id.item_key_tvw));
		// Choosing the second child must close the popup and reload the days, now one day of
		// Ann's.
		children.performItemClick(children.getChildAt(1), 1, 1);
		assertFalse(popup.isShowing());
		Screens.until(() -> days.getChildCount() == 1);
		assertEquals("Ann", text(days.getChildAt(0), R.id.llayout_service_description));
		assertEquals("Ann painted a tree.", text(days.getChildAt(0), R.id.tvko_baby_temperature));
	}

	@Test
	public void teacherSeesTheChildrenAndTheirStateOfToday() throws Exception {
		HomeActivity home = secondPage("13900000002");
		ListView children = (ListView) home.findViewById(R.id.quanotor_list);
		Screens.until(() -> children.getChildCount() == 2);
		// For this teacher's children, the total and leave counters each read "1人".
		assertEquals("1人", text(home, R.id.total_text));
		assertEquals("1人", text(home, R.id.leave_text));
		View mia = children.getChildAt(1);
		assertEquals("Mia", text(mia, R.id.quanotor_nickname));
		assertEquals("Not arrived", text(mia, R.id.quanotor_state));

		children.performItemClick(mia, 1, 1);
		// Tapping a child starts the record screen for a result. The test opens that same intent
		// itself, so it can later pass the result back.
		Intent open = shadowOf(home).getNextStartedActivityForResult().intent;
		QuanotorHealthyManagerActivity manager = manage(new Intent(open));
		pick(manager, 0, R.id.hmild);
		manager.findViewById(R.id.quanotor_save).performClick();
		Screens.until(manager::isFinishing);
		// The manager's result code and intent are passed to home by hand. After idling, Mia's row
		// must read "In class".
		shadowOf(home).receiveResult(open, shadowOf(manager).getResultCode(), shadowOf(manager).getResultIntent());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("In class", text(children.getChildAt(1), R.id.quanotor_state));

		// For a teacher, the add button starts publishing with type 0 and the publish button with
		// type 1.
		home.findViewById(R.id.quanotor_add_btn).performClick();
		assertEquals(0, shadowOf(home).getNextStartedActivity().getIntExtra("publish_type", -1));
		home.findViewById(R.id.quanotor_publish_btn).performClick();
		assertEquals(1, shadowOf(home).getNextStartedActivity().getIntExtra("publish_type", -1));
	}

	@Test
	public void principalPublishesAnnouncements() throws Exception {
		HomeActivity home = secondPage("13900000009");
		// Waits for the principal flag before clicking. Publish then starts type 3, and the button
		// reads "Announcement".
		Screens.until(AppPrefs::isGardenMaster);
		Button publish = (Button) home.findViewById(R.id.quanotor_publish_btn);
		publish.performClick();
		assertEquals(3, shadowOf(home).getNextStartedActivity().getIntExtra("publish_type", -1));
		assertEquals("Announcement", publish.getText().toString());
	}
}
