package com.quanotor.mudboyparent;

import static com.quanotor.mudboyparent.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.quanotor.mudboyparent.adapter.DeviceFenceAdapter;
import com.quanotor.mudboyparent.network.WatchManagerController;
import com.quanotor.mudboyparent.network.watchbeans.DeviceInfoManager;
import com.quanotor.mudboyparent.network.watchdatabeans.DeviceFenceInfo;
import com.quanotor.mudboyparent.network.watchdatabeans.DeviceLocreportInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/** The child's watch: the guard screen, the track, the settings and their feature lists. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class WatchTest {
	/**
	 * The watch that settings(String) always opens, so every test built on it edits this one
	 * watch's data.
	 */
	private static final String WATCH = "13500000001";
	/** A fix's time as the guard screen shows it, before its address. */
	private static final String FIX_TIME = "\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d ";
	/**
	 * Receives replies to requests the tests send straight to WatchManagerController; await takes
	 * the reply's what code and hands back its Message, whose arg1 and obj the tests read.
	 */
	private final Screens.Replies screen = new Screens.Replies();

	@Before
	public void startServer() throws Exception {
		StandInServer.start();
		// Both positions are cleared so that a fix left by an earlier test cannot end
		// settings(Activity)'s wait on getMyPosition, nor pass the check that the phone took the
		// watch's longitude.
		DeviceInfoManager.getInstance().setDevicePosition(null);
		DeviceInfoManager.getInstance().setMyPosition(null);
	}

	@Test
	public void guardScreenLocatesTheWatchAndCallsIt() throws Exception {
		Activity guard = guard("13800000001", WATCH, "888888");
		// The fix arrives asynchronously, so the test waits for the position text instead of
		// reading it right after launch.
		Screens.until(() -> !text(guard, R.id.loc_positionTextView).isEmpty());
		// the last fix, with its time, address and corrected coordinates; the phone, without a fix, takes it
		String shown = text(guard, R.id.loc_positionTextView);
		assertTrue(shown, shown.matches(FIX_TIME + "Garden Road bus stop 31.230100,121.470800"));
		assertEquals("121.470800", DeviceInfoManager.getInstance().getMyPosition().getLongitude());
		// The call button does not dial; the test reads the ACTION_CALL intent it started from the
		// shadow, which records it without launching anything.
		guard.findViewById(R.id.guard_callbutton).performClick();
		Intent call = shadowOf(guard).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:" + WATCH, call.getDataString());
	}

	@Test
	public void watchWithoutAFixAsksForSmsActivationAndKeepsItsOwnSafeAreas() throws Exception {
		// This parent and watch pair has no fix on the server, so the guard screen asks for SMS
		// activation instead of showing a position.
		Activity guard = guard("13800000002", "13500000002", "666666");
		// confirm waits for the dialog activity, checks its message, taps OK and delivers the
		// result back to the guard screen.
		Activity dialog = confirm(guard, guard.getString(R.string.watch_bind_prompt));
		assertEquals(guard.getString(R.string.watch_active_text), text(dialog, R.id.btn_ok));
		Intent sms = shadowOf(guard).getNextStartedActivity();
		assertEquals("smsto:13500000002", sms.getDataString());
		// The whole SMS body is compared as one string, so any change in how the screen builds it
		// shows up here.
		assertEquals("#CT13500000002FFFFF013203.0.113.32:8083", sms.getStringExtra("sms_body"));
		// back from the messages app; a fence tied to a slot the watch lacks is unlinked from this watch only
		HomeTest.resume(guard);
		WatchSettingsActivity settings = settings(guard);
		WatchManagerController.getInstance().editFenceInfo(screen, "13500000002", "13800000002",
				new DeviceFenceInfo("0", "Old gate", "99", "300"));
		// Waiting for the edit's reply makes sure the fence exists on the server before the
		// feature list below is opened.
		assertEquals(0, screen.await(0xA000000).arg1);
		WatchFeatureSetActivity fences = feature(settings, 1);
		// The list is built without the fence even before the server has unlinked it.
		assertFalse(names(fences.fenceAdapter).contains("Old gate"));
		// The unlinking may reach the server later than the list, so the test keeps asking for the
		// watch's fences until the reply's obj no longer names it.
		Screens.until(() -> {
			WatchManagerController.getInstance().getFenceInfos(screen, "13500000002");
			return !screen.await(0x9000000).obj.toString().contains("Old gate");
		});
		// opened again, with no fence left, the one row is a new safe area on the watch's report slot
		fences = feature(settings, 1);
		// Child 0 is the first visible row; with no fence left it is the blank row for a new area.
		EditText name = ((ListView) fences.findViewById(R.id.watch_list)).getChildAt(0).findViewById(R.id.fence_name_edit);
		name.setText("Tom's gate");
		fences.findViewById(R.id.rightbtn).performClick();
		// saved waits for the toast and fails unless it is the success one.
		saved(fences);
		assertTrue(names(feature(settings, 1).fenceAdapter).contains("Tom's gate"));
	}

	@Test
	public void trackOfTheDayListsTheWatchPositions() throws Exception {
		Activity guard = guard("13800000001", WATCH, "888888");
		// the track is asked for while the current position may still be on its way
		guard.findViewById(R.id.guard_setterbutton).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(guard).getNextStartedActivityForResult();
		Activity times = Screens.start(new Intent(pick.intent));
		// from midnight, a time of any day, to now; in a day's first hour, when midnight may be later than
		// the fixes, from 23:00 of the day before, but on 1 January, whose wheels hold no day before
		Calendar now = Calendar.getInstance();
		// At 00:30 on 5 March, dayBefore is true, so the start becomes 23:00 on 4 March; at 00:30
		// on 1 January it is false and the start stays at midnight.
		boolean dayBefore = now.get(Calendar.HOUR_OF_DAY) == 0 && now.get(Calendar.DAY_OF_YEAR) > 1;
		times.findViewById(R.id.time_select_left_time).performClick();
		if (dayBefore) {
			// A positive drag moves to earlier items, so one row back gives the day before.
			drag(times.findViewById(R.id.district), 1);
		}
		// The country wheel goes to 23 when starting the day before, else to 0; the city wheel
		// goes to 0.
		turn(times.findViewById(R.id.country), dayBefore ? 23 : 0);
		turn(times.findViewById(R.id.city), 0);
		times.findViewById(R.id.time_select_confirm_time_picker).performClick();
		// rightbtn returns the chosen range and finishes the picker; the result is then handed to
		// the guard screen by hand.
		times.findViewById(R.id.rightbtn).performClick();
		assertTrue(times.isFinishing());
		shadowOf(guard).receiveResult(pick.intent, shadowOf(times).getResultCode(), shadowOf(times).getResultIntent());
		assertEquals(View.VISIBLE, guard.findViewById(R.id.loc_statusTextView).getVisibility());
		// the current position, then the track, whichever reply comes last
		Screens.until(() -> text(guard, R.id.loc_positionTextView).split("\n").length == 3);
		String[] shown = text(guard, R.id.loc_positionTextView).split("\n");
		assertTrue(shown[0], shown[0].matches(FIX_TIME + "Garden Road bus stop 31.230100,121.470800"));
		assertTrue(shown[1], shown[1].matches(FIX_TIME + "1 Garden Road 31.228414,121.469222"));
		assertEquals(shown[0], shown[2]);
		// a range without fixes says so and leaves the current position
		guard.findViewById(R.id.guard_setterbutton).performClick();
		pick = shadowOf(guard).getNextStartedActivityForResult();
		times = Screens.start(new Intent(pick.intent));
		((TextView) times.findViewById(R.id.time_select_left_time_content)).setText("2024-03-01 08:00:00");
		((TextView) times.findViewById(R.id.time_select_right_time_content)).setText("2024-03-01 09:00:00");
		times.findViewById(R.id.rightbtn).performClick();
		shadowOf(guard).receiveResult(pick.intent, shadowOf(times).getResultCode(), shadowOf(times).getResultIntent());
		// The refusal comes as a toast once the track reply arrives, so the test waits on its
		// text.
		Screens.until(() -> guard.getString(R.string.watch_no_report_data).equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(shown[0], text(guard, R.id.loc_positionTextView));
	}

	@Test
	public void trackTimesMustBeOrderedPastAndWithinADay() {
		// in the year's last minute the wheels offer no time later than now: the screen opens after it
		Screens.until(() -> !new SimpleDateFormat("MM-dd HH:mm").format(new Date()).equals("12-31 23:59"));
		// The picker is opened directly through its action, with no guard screen behind it.
		Activity times = Screens.start(new Intent("com.quanotor.mudboyparent.footerset"));
		TextView start = times.findViewById(R.id.time_select_left_time_content);
		TextView end = times.findViewById(R.id.time_select_right_time_content);
		start.setText("2024-03-01 08:00:00");
		// 08:00:00 to 08:01:01 the next day is 24 h 1 min 1 s, one minute over a day, so saving
		// toasts fence_time_oversize.
		end.setText("2024-03-02 08:01:01");
		times.findViewById(R.id.rightbtn).performClick();
		assertEquals(times.getString(R.string.fence_time_oversize), ShadowToast.getTextOfLatestToast());
		// An end an hour before the start is refused with fence_time_invalid.
		end.setText("2024-03-01 07:00:00");
		times.findViewById(R.id.rightbtn).performClick();
		assertEquals(times.getString(R.string.fence_time_invalid), ShadowToast.getTextOfLatestToast());
		// Neither refusal closes the picker.
		assertFalse(times.isFinishing());
		// a time later than now, the latest the wheels offer (23:59 on the last day of this year), is
		// refused and leaves the field as it was
		times.findViewById(R.id.time_select_right_time).performClick();
		Calendar today = Calendar.getInstance();
		// The drag is DAY_OF_YEAR minus the year's day count, never positive: on day 60 of a
		// 365-day year it is -305 rows, toward later items, reaching the year's last day.
		drag(times.findViewById(R.id.district), today.get(Calendar.DAY_OF_YEAR) - today.getActualMaximum(Calendar.DAY_OF_YEAR));
		turn(times.findViewById(R.id.country), 23);
		turn(times.findViewById(R.id.city), 59);
		String before = end.getText().toString();
		times.findViewById(R.id.time_select_confirm_time_picker).performClick();
		// The refused time is not written to the field.
		assertEquals(before, end.getText().toString());
		assertEquals(times.getString(R.string.fence_time_invalid), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void settingsShowTheWatchAndSaveFamilyNumbers() throws Exception {
		WatchSettingsActivity settings = settings("13800000001");
		assertEquals("Lily's watch", text(settings, R.id.txt_name));
		assertEquals(WATCH, text(settings, R.id.txt_typeidvalue));
		// Row 2 opens the family-numbers dialog, whose first field is locked.
		Dialog dialog = row(settings, 2);
		EditText first = dialog.findViewById(R.id.etxt_number1);
		assertFalse(first.isEnabled());
		((EditText) dialog.findViewById(R.id.etxt_number3)).setText("13800000003");
		dialog.findViewById(R.id.btn_ok).performClick();
		saved(settings);
		// keynum is the four fields joined by commas with empty ones kept: the locked first
		// number, an empty second, the new third and an empty fourth give first +
		// ",,13800000003,".
		assertEquals(first.getText() + ",,13800000003,", settings.deviceData.getKeynum());
		// Reopening the row shows the saved third number again.
		assertEquals("13800000003", ((EditText) row(settings, 2).findViewById(R.id.etxt_number3)).getText().toString());
	}

	@Test
	public void settingsOpenedAgainShowFamilyNumbersSavedMeanwhile() throws Exception {
		Activity guard = guard("13800000001", WATCH, "888888");
		// A first settings screen loads the numbers before the change, so the second one can show
		// them only if it fetches them again.
		settings(guard);
		// the watch's other guardian saves its family numbers from a phone of their own
		WatchManagerController.getInstance().editFamilyNumbers(screen, WATCH, "13800000001,,13900000002,");
		// The reply is awaited so the change is on the server before settings reopen.
		assertEquals(0, screen.await(0x8000000).arg1);
		Dialog dialog = row(settings(guard), 2);
		assertEquals("13900000002", ((EditText) dialog.findViewById(R.id.etxt_number3)).getText().toString());
	}

	@Test
	public void guardiansAndSosNumberAreShownReadOnly() throws Exception {
		WatchSettingsActivity settings = settings("13800000001");
		// The guardians list comes in its own reply after deviceData, so the test waits for it
		// before tapping row 0.
		Screens.until(() -> settings.guarderInfos != null);
		Dialog guardians = row(settings, 0);
		EditText first = guardians.findViewById(R.id.etxt_number1);
		assertFalse(first.isEnabled());
		// Each guardian line is expected as a 138 number, three spaces, then any further text.
		assertTrue(first.getText().toString(), first.getText().toString().matches("138\\d+   .*"));
		// With no cancel button the guardians dialog offers nothing to edit.
		assertEquals(View.GONE, guardians.findViewById(R.id.btn_cancel).getVisibility());
		Dialog sos = row(settings, 3);
		// Row 3 shows the SOS number, here the parent's own, in a single field.
		assertEquals("13800000001", ((EditText) sos.findViewById(R.id.etxt_number1)).getText().toString());
		assertEquals(View.GONE, sos.findViewById(R.id.etxt_number2).getVisibility());
	}

	@Test
	public void smsAlertSwitchesAreSaved() throws Exception {
		WatchSettingsActivity settings = settings("13800000001");
		Dialog dialog = row(settings, 4);
		View second = dialog.findViewById(R.id.pause_switch);
		// The current state is read first so that the test toggles the switch whichever way it
		// starts.
		boolean was = second.isSelected();
		second.performClick();
		assertEquals(!was, second.isSelected());
		dialog.findViewById(R.id.btn_ok).performClick();
		saved(settings);
		// A selected switch is saved as "1" and an unselected one as "0".
		assertEquals(was ? "0" : "1", settings.deviceData.getNotipl());
		assertEquals(!was, row(settings, 4).findViewById(R.id.pause_switch).isSelected());
	}

	@Test
	public void phoneBookAddsAndRemovesNumbers() throws Exception {
		WatchSettingsActivity settings = settings("13800000001");
		// The phone book is fetched separately; row 7 is tapped only once it has come.
		Screens.until(() -> settings.dailsInfos != null);
		Dialog dialog = row(settings, 7);
		EditText fifth = dialog.findViewById(R.id.etxt_number5);
		fifth.setText("13912345678");
		dialog.findViewById(R.id.btn_ok).performClick();
		saved(settings);
		// The save is followed by a fetch, so the test waits until the fetched list holds the new
		// number.
		Screens.until(() -> dails(settings).contains("13912345678"));
		dialog = row(settings, 7);
		// Only the first four fields are searched, so the saved number is expected to show in one
		// of them after the reload.
		for (int id : new int[] {R.id.etxt_number1, R.id.etxt_number2, R.id.etxt_number3, R.id.etxt_number4}) {
			EditText field = dialog.findViewById(id);
			if (field.getText().toString().equals("13912345678")) {
				field.setText("");
			}
		}
		dialog.findViewById(R.id.btn_ok).performClick();
		saved(settings);
		Screens.until(() -> !dails(settings).contains("13912345678"));
	}

	@Test
	public void phoneBookTellsANumberFromTheLongerOneThatHoldsIt() throws Exception {
		WatchSettingsActivity settings = settings("13800000001");
		Screens.until(() -> settings.dailsInfos != null);
		// The watch's first phone-book number is kept in every save so only the added numbers
		// change.
		String first = settings.dailsInfos.get(0).getNumber();
		// Each phoneBook call fills the fields, saves and waits until the watch's list is exactly
		// these numbers in this order.
		phoneBook(settings, first, "13987654321");
		// 87654321 is the tail of 13987654321, so both must be kept as separate entries rather
		// than one matched inside the other.
		phoneBook(settings, first, "13987654321", "87654321");
		row(settings, 7).findViewById(R.id.btn_ok).performClick();
		// Pressing OK with no change is expected to leave the loading view hidden, so no save is
		// under way.
		assertEquals(View.GONE, settings.loadingView.getVisibility());
		// Removing the shorter number must keep the longer one that contains it.
		phoneBook(settings, first, "13987654321");
		phoneBook(settings, first);
	}

	@Test
	public void droppingTheWatchEndsTheGuard() throws Exception {
		// The last row of the settings list holds the delete button; its view is taken from the
		// adapter, so it need not be on screen.
		WatchSettingsActivity settings = settings("13800000003");
		ListView list = settings.findViewById(R.id.list_settings);
		list.getAdapter().getView(list.getCount() - 1, null, list).findViewById(R.id.btn_delete).performClick();
		// The confirm message depends on whether this parent is the watch's master.
		confirm(settings, settings.getString(DeviceInfoManager.getInstance().getIsMaster() ? R.string.confirm_delete_guard
				: R.string.confirm_drop_guard));
		Screens.until(settings::isFinishing);
		// After dropping the watch the app holds no device user info.
		assertNull(DeviceInfoManager.getInstance().getDeviceUserInfo());
		WatchManagerController.getInstance().tryLogin(screen, "13800000003");
		// A new login attempt for the account is answered with arg1 1 once the watch is dropped.
		assertEquals(1, screen.await(0x1000000).arg1);
	}

	@Test
	public void safeAreaIsRenamedAndReadBack() throws Exception {
		WatchSettingsActivity settings = settings("13800000001");
		WatchFeatureSetActivity fences = feature(settings, 1);
		ListView list = fences.findViewById(R.id.watch_list);
		EditText name = list.getChildAt(0).findViewById(R.id.fence_name_edit);
		// nanoTime modulo 1000 gives a name from "Gate 0" to "Gate 999", so the rename is unlikely
		// to match the name left by an earlier run.
		String newName = "Gate " + System.nanoTime() % 1000;
		name.setText(newName);
		fences.findViewById(R.id.rightbtn).performClick();
		saved(fences);
		assertTrue(names(feature(settings, 1).fenceAdapter).contains(newName));
	}

	@Test
	@Config(qualifiers = "h470dp")
	public void safeAreasKeepTheirNamesWhenTheListScrolls() throws Exception {
		WatchSettingsActivity settings = settings("13800000001");
		for (String name : new String[] {"Park", "Library", "Pool"}) {
			// Three fences are added on the server first, so the list has rows that go off screen.
			WatchManagerController.getInstance().editFenceInfo(screen, WATCH, "13800000001", new DeviceFenceInfo("0", name, "1", "300"));
			assertEquals(0, screen.await(0xA000000).arg1);
		}
		WatchFeatureSetActivity fences = feature(settings, 1);
		List<String> names = names(fences.fenceAdapter);
		// down to the last safe area and back, then Finish
		ListView list = fences.findViewById(R.id.watch_list);
		// Two list heights down reaches the last area; the looper is idled so recycled rows are
		// bound before scrolling back.
		list.scrollListBy(list.getHeight() * 2);
		idle();
		list.scrollListBy(-list.getHeight() * 2);
		idle();
		fences.findViewById(R.id.rightbtn).performClick();
		saved(fences);
		// The names must be unchanged after Finish: a recycled row must not carry one area's name
		// into another.
		assertEquals(names, names(feature(settings, 1).fenceAdapter));
	}

	@Test
	public void reportTimesAreAddedAndDeletedAfterConfirming() throws Exception {
		WatchSettingsActivity settings = settings("13800000001");
		WatchFeatureSetActivity reports = feature(settings, 5);
		ListView list = reports.findViewById(R.id.watch_list);
		View row = addSlot(list, 21, 22);
		((Spinner) row.findViewById(R.id.spinner_itime)).setSelection(2);
		idle();
		reports.findViewById(R.id.rightbtn).performClick();
		saved(reports);
		reports = feature(settings, 5);
		// Times are stored as hour:minute without padding, so 21:00 is "21:0".
		DeviceLocreportInfo added = slot(reports, "21:0");
		// Tapping the Monday box stores the week as "1".
		assertEquals("1", added.getWeek());
		assertEquals("22:0", added.getEtime());
		assertEquals("30", added.getItime());
		list = reports.findViewById(R.id.watch_list);
		// The new slot's row is found by its start text and its delete button tapped, which asks
		// for confirmation first.
		for (int i = 0; i < list.getChildCount(); i++) {
			if ("21:0".equals(text(list.getChildAt(i), R.id.textview_start))) {
				list.getChildAt(i).findViewById(R.id.quanotor_delete_slot).performClick();
			}
		}
		AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(reports.getString(R.string.repeatTimesPeriodDelNoti), shadowOf(confirm).getMessage().toString());
		// Only the positive button removes the slot; the list must still be saved with rightbtn.
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		reports.findViewById(R.id.rightbtn).performClick();
		saved(reports);
		assertNull(slot(feature(settings, 5), "21:0"));
	}

	@Test
	public void doNotDisturbSlotIsSaved() throws Exception {
		WatchSettingsActivity settings = settings("13800000001");
		WatchFeatureSetActivity slots = feature(settings, 6);
		// A quiet slot from 12 to 14 is added on Mondays and saved.
		addSlot((ListView) slots.findViewById(R.id.watch_list), 12, 14);
		slots.findViewById(R.id.rightbtn).performClick();
		saved(slots);
		assertEquals("14:0", slot(feature(settings, 6), "12:0").getEtime());
	}

	@Test
	public void alarmsAreListedAndAdded() throws Exception {
		WatchSettingsActivity settings = settings("13800000001");
		WatchFeatureSetActivity alarms = feature(settings, 8);
		// The seeded alarm at 7:30 repeats on days "12345".
		assertEquals("12345", slot(alarms, "7:30").getWeek());
		// An end hour of -1 makes addSlot set only a start time, as the alarm rows take.
		addSlot((ListView) alarms.findViewById(R.id.watch_list), 6, -1);
		alarms.findViewById(R.id.rightbtn).performClick();
		saved(alarms);
		assertEquals("1", slot(feature(settings, 8), "6:0").getWeek());
	}

	/** Logs the parent in and opens the guard screen from the mine page's watch row, binding the watch there first if need be. */
	private static Activity guard(String mobile, String watch, String password) throws InterruptedException {
		// Logs the parent in on the mine page and opens the watch there, binding it if need be.
		MinePageTest.openWatch(MinePageTest.minePage(mobile), watch, password);
		// Starts the guard screen the mine page asked for.
		return Screens.start(Screens.started());
	}

	/** The guard screen's settings for the parent, once the watch's settings have come. */
	private WatchSettingsActivity settings(String mobile) throws InterruptedException {
		// Always opens WATCH with password "888888".
		return settings(guard(mobile, WATCH, "888888"));
	}

	/** The settings that the guard screen opens once it has a position, once the watch's settings have come. */
	private static WatchSettingsActivity settings(Activity guard) {
		// The settings button is tapped only once the phone has a position, since the guard screen
		// opens settings only then.
		Screens.until(() -> DeviceInfoManager.getInstance().getMyPosition() != null);
		guard.findViewById(R.id.guard_namebutton).performClick();
		WatchSettingsActivity settings = (WatchSettingsActivity) Screens.start(shadowOf(guard).getNextStartedActivity());
		// Returns once deviceData has come and the loading view is hidden, so rows hold the
		// watch's data.
		Screens.until(() -> settings.deviceData != null && settings.loadingView.getVisibility() == View.GONE);
		return settings;
	}

	/** Answers OK on the confirm dialog the screen opened, after checking its message; returns the dialog. */
	private static Activity confirm(Activity screen, String message) {
		// The dialog is started for a result; the test waits until it has been asked for.
		ShadowActivity.IntentForResult asked = Screens.await(() -> shadowOf(screen).getNextStartedActivityForResult());
		Activity dialog = Screens.start(new Intent(asked.intent));
		assertEquals(message, text(dialog, R.id.alert_message));
		dialog.findViewById(R.id.btn_ok).performClick();
		// The dialog's result is passed back to the screen, since nothing carries it between
		// activities here.
		shadowOf(screen).receiveResult(asked.intent, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
		return dialog;
	}

	/** Taps the settings row and returns the dialog it opens. */
	private static Dialog row(WatchSettingsActivity settings, int row) {
		ListView list = settings.findViewById(R.id.list_settings);
		// List positions are offset by one from the row numbers, so row 0 taps position 1.
		list.performItemClick(null, row + 1, row + 1);
		// The settings screen keeps the dialog it opened in its dialog field.
		return settings.dialog;
	}

	/** Taps the settings row, or the list's footer for 8, and waits for the feature list it opens. */
	private static WatchFeatureSetActivity feature(WatchSettingsActivity settings, int row) {
		ListView list = settings.findViewById(R.id.list_settings);
		list.performItemClick(null, row + 1, row + 1);
		// The feature list is started from the intent that settings recorded.
		WatchFeatureSetActivity feature = (WatchFeatureSetActivity) Screens.start(shadowOf(settings).getNextStartedActivity());
		Screens.until(() -> feature.loadingView.getVisibility() == View.GONE);
		// Idling lays out the list rows, which addSlot and the tests read by child index.
		idle();
		return feature;
	}

	/** Adds a slot on Mondays from the start hour to the end hour (none when negative). */
	private static View addSlot(ListView list, int startHour, int endHour) {
		// Tapping the delete-slot button on the last adapter row adds a slot before it; child
		// indexes equal adapter indexes only while all rows are on screen, as the tall h1600dp
		// screen provides.
		list.getChildAt(list.getAdapter().getCount() - 1).findViewById(R.id.quanotor_delete_slot).performClick();
		idle();
		// The new slot is the row just before the last.
		View row = list.getChildAt(list.getAdapter().getCount() - 2);
		row.findViewById(R.id.textview_week_1).performClick();
		setTime(row.findViewById(R.id.textview_start), startHour);
		if (endHour >= 0) {
			setTime(row.findViewById(R.id.textview_end), endHour);
		}
		return row;
	}

	private static void setTime(View view, int hour) {
		view.performClick();
		TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
		// Sets the hour with minute 0, then OK writes the time into the row.
		picker.updateTime(hour, 0);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	private static DeviceLocreportInfo slot(WatchFeatureSetActivity feature, String start) {
		// Searches the adapter by start time as stored, for example "21:0"; returns null if no
		// slot starts then.
		for (int i = 0; i < feature.adapter.getCount(); i++) {
			DeviceLocreportInfo slot = (DeviceLocreportInfo) feature.adapter.getItem(i);
			if (start.equals(slot.getStime())) {
				return slot;
			}
		}
		return null;
	}

	private static List<String> names(DeviceFenceAdapter fences) {
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < fences.getCount(); i++) {
			names.add(((DeviceFenceInfo) fences.getItem(i)).getName());
		}
		return names;
	}

	/** Enters the numbers in the phone book's fields, the others empty, saves, and waits until the watch holds just them. */
	private static void phoneBook(WatchSettingsActivity settings, String... numbers) {
		Dialog dialog = row(settings, 7);
		int[] fields = {R.id.etxt_number1, R.id.etxt_number2, R.id.etxt_number3, R.id.etxt_number4, R.id.etxt_number5};
		for (int i = 0; i < fields.length; i++) {
			((EditText) dialog.findViewById(fields[i])).setText(i < numbers.length ? numbers[i] : "");
		}
		dialog.findViewById(R.id.btn_ok).performClick();
		saved(settings);
		// dails ends each number with a comma, so two numbers "a" and "b" are awaited as "a,b,".
		Screens.until(() -> dails(settings).equals(String.join(",", numbers) + ","));
	}

	private static String dails(WatchSettingsActivity settings) {
		StringBuilder numbers = new StringBuilder();
		for (int i = 0; i < settings.dailsInfos.size(); i++) {
			numbers.append(settings.dailsInfos.get(i).getNumber()).append(',');
		}
		return numbers.toString();
	}

	/** Waits until the request's reply has closed the screen or toasted, and checks it was saved. */
	private static void saved(Activity activity) {
		// Either toast ends the wait, so a failed save fails the assertion below instead of
		// waiting for good.
		Screens.until(() -> activity.getString(R.string.watch_operate_succes).equals(ShadowToast.getTextOfLatestToast())
				|| activity.getString(R.string.watch_operate_fail).equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(activity.getString(R.string.watch_operate_succes), ShadowToast.getTextOfLatestToast());
		// The toast is reset so the next saved call cannot be ended by this one.
		ShadowToast.reset();
	}

	/** Drags the wheel by the given number of rows: positive to earlier items. */
	private static void drag(View wheel, int rows) {
		idle();
		// The wheel shows three rows, so each row is a third of its height.
		float row = wheel.getHeight() / 3f;
		// The drag starts on the middle row and goes rows plus half a row in its direction: at
		// height 300, one row is 100 and rows 1 gives a drag from 100 to 250; rows 0 gives no
		// move.
		float to = row + (rows + Math.signum(rows) / 2) * row;
		// All three events share one timestamp.
		long now = SystemClock.uptimeMillis();
		wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, row, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, to, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, to, 0));
	}

	/** Turns a wheel of numbers, hours or minutes, to the value. */
	private static void turn(View wheel, int value) {
		// Child 1 is the middle of the three shown rows, the wheel's current value.
		TextView shown = ((ViewGroup) wheel).getChildAt(1).findViewById(R.id.text);
		// Showing 14 and asked for 23, the drag is -9 rows, toward later items.
		drag(wheel, Integer.parseInt(shown.getText().toString().trim()) - value);
	}

	private static void idle() {
		// Runs the main looper's pending tasks, so posted layout and UI updates take effect.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
