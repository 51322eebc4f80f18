package com.quanotor.mudboyparent;

import static com.quanotor.mudboyparent.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.quanotor.mudboyparent.easemob.ImageLoader;
import com.quanotor.mudboyparent.network.UserInfoController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

/** The contacts: a teacher's details. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {
	@Before
	public void startServer() throws Exception {
		StandInServer.start();
	}

	@After
	public void logout() {
		Screens.logout();
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void parentSeesATeachersDetailsAndCallsOrTextsHer() {
		Screens.login("13800000001");
		UserInfoController.getInstance().getParentContacts(new Handler(Looper.getMainLooper()), "13800000001");
		until(() -> ImageLoader.findUser("13900000001") != null);
		Activity details = Screens.start(new Intent("com.quanotor.mudboyparent.teacherdetailsactivity")
				.putExtra("value_username", "13900000001").putExtra("index", 1));
		assertEquals("Ms Chen", text(details, R.id.title));
		assertEquals("13900000001", text(details, R.id.phone));
		until(() -> "Head teacher of Little Stars".equals(text(details, R.id.subject)));
		assertEquals("Sunshine Kindergarten, 1 Garden Road", text(details, R.id.school_name));
		assertEquals("Teaches music and drawing.", text(details, R.id.introduction));

		details.findViewById(R.id.btn_call).performClick();
		Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:13900000001", call.getDataString());
		details.findViewById(R.id.btn_message).performClick();
		assertEquals("smsto:13900000001", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());

		Activity unknown = Screens.start(new Intent("com.quanotor.mudboyparent.teacherdetailsactivity")
				.putExtra("value_username", "13999999999"));
		assertTrue(unknown.isFinishing());
	}
}
