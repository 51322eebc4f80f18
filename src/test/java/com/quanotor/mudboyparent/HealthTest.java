package com.quanotor.mudboyparent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.qihoo.jiasdk.Wait;
import com.quanotor.mudboyparent.network.UserInfoController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

import java.lang.reflect.Field;


/** Children's health: the teacher's record of a child's day, and what the parent sees of it. */
@RunWith(RobolectricTestRunner.class)
public class HealthTest {
	@Before
	public void startServer() throws Exception {
		StandInServer.start();
	}

	@After
	public void endChat() throws Exception {
		logout();
	}

	/** Ends the chat session of the login, as logging out does, and forgets the account, as a new start does. */
	static void logout() throws Exception {
		Field account = UserInfoController.class.getDeclaredField("mUserInfo");
		account.setAccessible(true);
		account.set(UserInfoController.getInstance(), null);
		EMChatManager.getInstance().logout(new EMCallBack() {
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
		Wait.until("logged out", () -> EMChatManager.getInstance().getCurrentUser() == null);
	}

	private static QuanotorHealthyManagerActivity manage(String child, String name) throws Exception {
		Intent intent = new Intent("com.quanotor.mudboyparent.mudboymanager").putExtra("school_code", "1001")
				.putExtra("child_code", child).putExtra("value_nickname", name);
		QuanotorHealthyManagerActivity manager = (QuanotorHealthyManagerActivity) Screens.start(intent);
		ListView rows = (ListView) manager.findViewById(R.id.quanotor_healthy_list_view);
		Wait.until("health rows", () -> rows.getChildCount() > 5 && Screens.texts(manager).matches("(?s).*Arrival\n(Not arrived|Gone home)\n.*"));
		return manager;
	}

	/** Taps a row open and picks one of its states. */
	private static void pick(QuanotorHealthyManagerActivity manager, int row, int state) {
		ListView rows = (ListView) manager.findViewById(R.id.quanotor_healthy_list_view);
		rows.performItemClick(rows.getChildAt(row), row, row);
		rows.getChildAt(row).findViewById(state).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void teacherRecordsAChildsDay() throws Exception {
		login("13900000001");
		QuanotorHealthyManagerActivity manager = manage("3002", "Tom");
		assertTrue(Screens.texts(manager).startsWith("Back\nTom\nSave\nArrival\nNot arrived\nTemperature\nNormal\n"));
		RadioGroup overall = (RadioGroup) manager.findViewById(R.id.healthy_state_radio_group);

		pick(manager, 0, R.id.hsevere);
		assertEquals(R.id.healthy_radio_healthy, overall.getCheckedRadioButtonId());
		pick(manager, 1, R.id.hsevere);
		assertEquals(R.id.healthy_radio_unhealthy, overall.getCheckedRadioButtonId());
		assertTrue(Screens.texts(manager).contains("Arrival\nGone home\nTemperature\nFever\n"));
		((EditText) manager.findViewById(R.id.healthy_desc_edit)).setText("Tom has a fever.");
		manager.findViewById(R.id.quanotor_save).performClick();
		Wait.until("saved", manager::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(manager).getResultCode());
		assertEquals(3, shadowOf(manager).getResultIntent().getIntExtra("state", -1));

		manager = manage("3002", "Tom");
		assertTrue(Screens.texts(manager).contains("Arrival\nGone home\nTemperature\nFever\n"));
		assertEquals(R.id.healthy_radio_unhealthy, overall(manager));
		assertEquals("Tom has a fever.",
				((EditText) manager.findViewById(R.id.healthy_desc_edit)).getText().toString());
	}

	private static int overall(Activity manager) {
		return ((RadioGroup) manager.findViewById(R.id.healthy_state_radio_group)).getCheckedRadioButtonId();
	}

	@Test
	public void leavingAsksFirstOnlyWhenSomethingChanged() throws Exception {
		login("13900000001");
		QuanotorHealthyManagerActivity manager = manage("3003", "Mia");
		manager.findViewById(R.id.quanotor_back).performClick();
		assertTrue(manager.isFinishing());

		manager = manage("3003", "Mia");
		pick(manager, 5, R.id.hmild);
		manager.findViewById(R.id.quanotor_back).performClick();
		assertFalse(manager.isFinishing());
		Intent confirm = shadowOf(manager).getNextStartedActivityForResult().intent;
		assertEquals("com.quanotor.mudboyparent.alertdialogactivity", confirm.getAction());
		assertEquals("Leave without saving your changes?", confirm.getStringExtra("msg"));
		shadowOf(manager).receiveResult(confirm, Activity.RESULT_OK, new Intent());
		assertTrue(manager.isFinishing());
	}

	/** Logs in on the login screen, as a user does. */
	static void login(String account) throws Exception {
		Activity login = Screens.start(new Intent("com.quanotor.mudboyparent.registerlogin"));
		((EditText) login.findViewById(R.id.edittext_username)).setText(account);
		((EditText) login.findViewById(R.id.edittext_password)).setText("123456");
		login.findViewById(R.id.btn_submit).performClick();
		Wait.until("logged in", login::isFinishing);
		while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
		}
	}
}
