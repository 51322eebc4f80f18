package com.quanotor.mudboyparent;

import static com.quanotor.mudboyparent.Screens.text;
import static com.quanotor.mudboyparent.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.ChatRelay;
import standin.server.StandInServer;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The contact list on the home screen's first page, its search, and a teacher's details. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {
	/**
	 * Parent account that most tests log in as, and the recipient of the relayed chats.
	 */
	private static final String LILYS_MUM = "13800000001";

	@Before
	public void startServer() throws Exception {
		StandInServer.start();
	}

	@After
	public void logout() {
		// Runs after failed tests too, so a session left open cannot leak into the next test.
		Screens.logout();
	}

	/** Logs in on the login screen and opens the home screen it starts, once its contacts came. */
	private static HomeActivity home(String account, int id) {
		HomeActivity home = Screens.home(account);
		// Requiring more than one row waits past an empty or lone-entry list. The test bodies
		// assume the contacts have arrived, and reading too early would see a short list.
		until(() -> names(home.findViewById(id)).size() > 1);
		return home;
	}

	/** The names the list shows, top down. */
	private static List<String> names(View list) {
		// Robolectric does not lay out list rows by itself. populateItems turns the adapter's rows
		// into child views, so getChildCount and getChildAt can see them.
		shadowOf((ListView) list).populateItems();
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < ((ListView) list).getChildCount(); i++) {
			// A row without R.id.name is taken as a group header and reported as "group " plus its
			// group name. An ExpandableListView then reads as, for example, ["group Little Stars",
			// "Tom's Dad", ...].
			TextView name = (TextView) ((ListView) list).getChildAt(i).findViewById(R.id.name);
			names.add(name == null ? "group " + ((TextView) ((ListView) list).getChildAt(i).findViewById(R.id.groupname)).getText()
					: name.getText().toString());
		}
		return names;
	}

	private static View row(HomeActivity home, String name) {
		ListView list = (ListView) home.findViewById(R.id.user_list);
		// An absent name gives indexOf -1, and ViewGroup.getChildAt(-1) returns null, so callers
		// get null rather than an exception.
		return list.getChildAt(names(list).indexOf(name));
	}

	@Test
	public void parentSeesTeachersAndChannelsNewestChatFirstAndOpensThem() {
		// Delivered before login, so the message is already waiting when the list loads; its
		// sender 13900000009 is shown as Mrs Wu.
		ChatRelay.deliver("13900000009", Arrays.asList(LILYS_MUM), "See you at the gate");
		HomeActivity home = home(LILYS_MUM, R.id.user_list);
		// The newest chat sorts first, so Mrs Wu must reach the top once the delivery is seen.
		until(() -> names(home.findViewById(R.id.user_list)).get(0).equals("Mrs Wu"));
		assertTrue(names(home.findViewById(R.id.user_list)).containsAll(Arrays.asList("Ms Chen", "Headlines", "Announcements")));
		View wu = row(home, "Mrs Wu");
		assertEquals("See you at the gate", text(wu, R.id.message));
		assertEquals("1", text(wu, R.id.unread_msg_number));

		ListView list = (ListView) home.findViewById(R.id.user_list);
		// Clicking a person's row starts the chat screen, keyed by that person's account and
		// carrying the nickname the row shows.
		list.performItemClick(wu, 0, 0);
		Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals("com.quanotor.mudboyparent.chatactivity", chat.getAction());
		assertEquals("13900000009", chat.getStringExtra("value_username"));
		assertEquals("Mrs Wu", chat.getStringExtra("value_nickname"));
		// A channel row starts a different screen, identified by the channel's own user name
		// 100001 rather than by a phone number.
		int channel = names(list).indexOf("Announcements");
		list.performItemClick(list.getChildAt(channel), channel, channel);
		Intent notices = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals("com.quanotor.mudboyparent.commonmessageactivity", notices.getAction());
		assertEquals("100001", notices.getStringExtra("value_username"));
		// Tapping the avatar, not the row, opens the teacher's details, with index 1 as an extra.
		wu.findViewById(R.id.avatar).performClick();
		Intent details = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals("com.quanotor.mudboyparent.teacherdetailsactivity", details.getAction());
		assertEquals(1, details.getIntExtra("index", 0));
	}

	@Test
	public void teacherSeesParentsByClassAndTeachersOnTheSecondPanel() {
		// The parent 13800000002 writes before the teacher logs in, so the first child row must
		// show an unread count of 1.
		ChatRelay.deliver("13800000002", Arrays.asList("13900000001"), "Tom is ill today");
		HomeActivity home = home("13900000001", R.id.group_list);
		ExpandableListView groups = (ExpandableListView) home.findViewById(R.id.group_list);
		// The teacher's first panel is grouped by class: one header row, then that class's
		// parents. The wait also covers the first tab's indicator becoming visible.
		until(() -> names(groups).equals(Arrays.asList("group Little Stars", "Tom's Dad", "Lily's Mum", "Ben and Ann's Mum"))
				&& home.findViewById(R.id.tab_first_indicator).getVisibility() == View.VISIBLE);
		assertEquals("1", text(groups.getChildAt(0), R.id.unread_number));
		// Position 2 counts the header, so this clicks Lily's Mum, whose account must become the
		// chat's user name.
		groups.performItemClick(groups.getChildAt(2), 2, 2);
		assertEquals(LILYS_MUM, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("value_username"));
		// The second panel swaps in user_list, which holds the teachers and channels.
		home.findViewById(R.id.tab_second).performClick();
		until(() -> home.findViewById(R.id.user_list).getVisibility() == View.VISIBLE);
		assertTrue(names(home.findViewById(R.id.user_list)).containsAll(Arrays.asList("Mrs Wu", "Mr Zhao", "Class notices")));
	}

	@Test
	public void newMessageRefreshesTheListAndALoginElsewhereClosesHome() throws Exception {
		HomeActivity home = home(LILYS_MUM, R.id.user_list);
		// Delivered after login, so the open list has to refresh itself to put Ms Chen on top with
		// an unread count of 1.
		ChatRelay.deliver("13900000001", Arrays.asList(LILYS_MUM), "Lily needs her hat");
		until(() -> names(home.findViewById(R.id.user_list)).get(0).equals("Ms Chen")
				&& "1".equals(((TextView) row(home, "Ms Chen").findViewById(R.id.unread_msg_number)).getText().toString()));
		// Logs the same account in from outside the app through the server's login endpoint. The
		// open home screen must then finish on its own.
		HttpRequest otherPhone = HttpRequest.newBuilder(URI.create("http://www.parent-app.example:8090/easemob/login"))
				.POST(HttpRequest.BodyPublishers.ofString("{\"user\":\"" + LILYS_MUM + "\",\"password\":\"quanotor\"}")).build();
		HttpClient.newHttpClient().send(otherPhone, HttpResponse.BodyHandlers.ofString());
		until(home::isFinishing);
	}

	@Test
	public void searchNarrowsTheListsAndClearingRestoresThem() {
		HomeActivity home = home(LILYS_MUM, R.id.user_list);
		EditText query = (EditText) home.findViewById(R.id.query);
		// Lowercase "chen" must still find Ms Chen.
		query.setText("chen");
		until(() -> names(home.findViewById(R.id.user_list)).equals(Arrays.asList("Ms Chen")));
		assertEquals(View.VISIBLE, home.findViewById(R.id.search_clear).getVisibility());
		// A phone number narrows the list too, to the contact with that account.
		query.setText("13900000009");
		until(() -> names(home.findViewById(R.id.user_list)).equals(Arrays.asList("Mrs Wu")));
		home.findViewById(R.id.search_clear).performClick();
		// Clearing must bring back all six rows the parent had before searching, and empty the
		// query box.
		until(() -> names(home.findViewById(R.id.user_list)).size() == 6);
		assertEquals("", query.getText().toString());
		// Logs out mid-test so a teacher can log in within the same test.
		Screens.logout();

		HomeActivity teacher = home("13900000001", R.id.group_list);
		((EditText) teacher.findViewById(R.id.query)).setText("tom");
		// On the teacher's grouped list, the search hits appear under their own header, "搜索结果", in
		// place of the class name.
		until(() -> names(teacher.findViewById(R.id.group_list)).equals(Arrays.asList("group 搜索结果", "Tom's Dad")));
	}

	@Test
	public void parentSeesATeachersDetailsAndCallsOrTextsHer() {
		home(LILYS_MUM, R.id.user_list);
		// Opened directly by its intent action, with the teacher's account and an index as extras.
		Activity details = Screens.start(new Intent("com.quanotor.mudboyparent.teacherdetailsactivity")
				.putExtra("value_username", "13900000001").putExtra("index", 1));
		assertEquals("Ms Chen", text(details, R.id.title));
		assertEquals("13900000001", text(details, R.id.phone));
		// The subject is waited for, while title and phone are asserted at once.
		until(() -> "Head teacher of Little Stars".equals(text(details, R.id.subject)));
		assertEquals("Sunshine Kindergarten, 1 Garden Road", text(details, R.id.school_name));
		assertEquals("Teaches music and drawing.", text(details, R.id.introduction));

		// Call uses ACTION_CALL with a tel: URI, and message uses an smsto: URI, both with the
		// teacher's number.
		details.findViewById(R.id.btn_call).performClick();
		Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:13900000001", call.getDataString());
		details.findViewById(R.id.btn_message).performClick();
		assertEquals("smsto:13900000001", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());

		// An account that matches no teacher must leave the details screen finishing straight
		// away.
		Activity unknown = Screens.start(new Intent("com.quanotor.mudboyparent.teacherdetailsactivity")
				.putExtra("value_username", "13999999999"));
		assertTrue(unknown.isFinishing());
	}
}
