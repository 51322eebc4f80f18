/*
 * Drives the account screens through Robolectric against StandInServer. It checks what the user
 * sees: toasts, loading and guide visibility, screen titles, and the action of the next started
 * intent. Every test starts with the server running and no stored login, and ends with a logout,
 * so no account state passes between tests. Screens helpers open screens, submit the login form,
 * step through the guide, and return the last started intent, and until waits on a condition.
 */
package com.quanotor.mudboyparent;

import static com.quanotor.mudboyparent.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.easemob.chat.EMChatManager;
import com.quanotor.mudboyparent.util.AppPrefs;
import com.quanotor.mudboyparent.views.DotsView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/** Log in, register, the stored login at the start, the first-run guide and the passwords. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
	/**
	 * Prefix of every intent action here. A screen's action is this prefix plus its lower-case
	 * name, for example ACTION + "homeactivity".
	 */
	static final String ACTION = "com.quanotor.mudboyparent.";

	@Before
	public void start() throws Exception {
		StandInServer.start();
		// With the stored login cleared first, each test decides for itself whether an account is
		// remembered.
		Screens.forgetLogin();
	}

	@After
	public void endChat() {
		// Logs out after each test, ending the chat sign-in that a successful login makes.
		Screens.logout();
	}

	@Test
	public void firstLoginShowsTheGuideThenHomeAndKeepsTheAccount() {
		Activity login = Screens.submitLogin("13800000002", "123456");
		// Right after the form is submitted, the loading block shows the logging-in text.
		assertEquals(View.VISIBLE, login.findViewById(R.id.loading_block).getVisibility());
		assertEquals("Logging in…", text(login, R.id.loading_text));
		// A first login on this install shows the guide before home, and the login screen then
		// finishes.
		Screens.passGuide(login);
		assertEquals(ACTION + "homeactivity", Screens.started().getAction());
		assertTrue(login.isFinishing());
		// A good login stores the account and password and signs the same account in to chat.
		assertEquals("13800000002", AppPrefs.getInstance().getUsername());
		assertEquals("123456", AppPrefs.getInstance().getPassword());
		assertEquals("13800000002", EMChatManager.getInstance().getCurrentUser());

		// The same account's second login goes straight home with the guide hidden.
		login = Screens.submitLogin("13800000002", "123456");
		assertEquals(ACTION + "homeactivity", Screens.started().getAction());
		assertEquals(View.GONE, login.findViewById(R.id.v_guide_view).getVisibility());
	}

	@Test
	public void loginIsRefusedWithoutFieldsOrWithAWrongPassword() {
		// An empty password is refused on the screen itself: a toast appears and no loading block
		// shows.
		Activity login = Screens.submitLogin("13800000002", "");
		assertEquals("Please enter your account and password", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, login.findViewById(R.id.loading_block).getVisibility());

		type(login, R.id.edittext_password, "000000");
		login.findViewById(R.id.btn_submit).performClick();
		// A wrong password goes to the server, so the toast and the hidden loading block are
		// waited for. The screen stays open.
		Screens.until(() -> "Wrong account or password.".equals(ShadowToast.getTextOfLatestToast()));
		Screens.until(() -> login.findViewById(R.id.loading_block).getVisibility() == View.GONE);
		assertFalse(login.isFinishing());
	}

	@Test
	public void registerInTheSameScreen() {
		// The login screen also handles registration: the register link changes the title and
		// shows the confirm field.
		Activity screen = Screens.start(new Intent(ACTION + "registerlogin"));
		screen.findViewById(R.id.link_register).performClick();
		assertEquals("Register", text(screen, R.id.title));
		assertEquals(View.VISIBLE, screen.findViewById(R.id.edittext_confirm).getVisibility());
		type(screen, R.id.edittext_username, "13800000004");
		type(screen, R.id.edittext_password, "mia2024");
		type(screen, R.id.edittext_confirm, "mia2025");
		screen.findViewById(R.id.btn_submit).performClick();
		assertEquals("The two passwords differ", ShadowToast.getTextOfLatestToast());
		// Mismatched passwords clear both password fields, so the user must type both again.
		assertEquals("", text(screen, R.id.edittext_password));
		assertEquals("", text(screen, R.id.edittext_confirm));

		// Back while registering returns the same screen to log-in mode instead of leaving it.
		screen.onBackPressed();
		assertEquals("Log in", text(screen, R.id.title));
		assertEquals(View.GONE, screen.findViewById(R.id.edittext_confirm).getVisibility());
		assertFalse(screen.isFinishing());

		screen.findViewById(R.id.link_register).performClick();
		// The username is not retyped, so registration uses whatever the field still holds.
		type(screen, R.id.edittext_password, "mia2024");
		type(screen, R.id.edittext_confirm, "mia2024");
		screen.findViewById(R.id.btn_submit).performClick();
		// Registering shows its own loading text, then the guide as after a first login, and
		// stores the new password.
		assertEquals("Registering…", text(screen, R.id.loading_text));
		Screens.passGuide(screen);
		assertEquals(ACTION + "homeactivity", Screens.started().getAction());
		assertEquals("mia2024", AppPrefs.getInstance().getPassword());
	}

	@Test
	public void storedLoginShowsTheGuideOncePerVersionThenHome() {
		// setDisplayGuide records the version that last showed the guide. A value below the
		// current 1.0 makes the cover screen show it again.
		Screens.login("13800000001");
		// the guide was seen at an older version's first login
		AppPrefs.setDisplayGuide("0.9");
		// launch opens the cover screen, which logs in with the stored account.
		CoverActivity cover = (CoverActivity) Screens.launch();
		View guide = cover.findViewById(R.id.v_guide_view);
		// After the stored login the guide appears in place of the cover image.
		Screens.until(() -> guide.getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, cover.findViewById(R.id.v_cover_image).getVisibility());
		((ViewPager) guide.findViewById(R.id.vPager)).setCurrentItem(2);
		// Paging to the third page moves the dots to index 2.
		assertEquals(2, ((DotsView) guide.findViewById(R.id.dots_view)).getCurrentIndex());
		// A click on the guide goes home and records 1.0 as the version shown.
		guide.findViewById(R.id.guideview).performClick();
		assertEquals(ACTION + "homeactivity", Screens.started().getAction());
		assertEquals("1.0", AppPrefs.getDisplayGuide());

		// A second launch at the same version goes home with the guide hidden.
		cover = (CoverActivity) Screens.launch();
		assertEquals(ACTION + "homeactivity", Screens.started().getAction());
		assertEquals(View.GONE, cover.findViewById(R.id.v_guide_view).getVisibility());
	}

	@Test
	public void failedStoredLoginLeadsToTheLoginScreen() {
		Screens.login("13800000001");
		// the password was changed on another phone
		AppPrefs.getInstance().setPassword("654321");
		// The stored password no longer matches, so the cover opens the login screen with a
		// failure toast.
		Screens.launch();
		assertEquals(ACTION + "registerlogin", Screens.started().getAction());
		assertEquals("Login failed", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void forgottenPasswordIsResetAfterTheDeviceChecks() {
		// the reset takes the login just made, not the one before
		Screens.login("13800000002");
		Activity login = Screens.submitLogin("13800000001", "123456");
		// The intent from this login is taken first, so the next started() returns the one fired
		// by the forgot-password link.
		Screens.started();
		login.findViewById(R.id.link_forgot_password).performClick();
		Activity reset = Screens.start(Screens.started());
		assertEquals("Reset password", text(reset, R.id.title));
		// An empty field is refused before any account check.
		reset.findViewById(R.id.reset_btn).performClick();
		assertEquals("Please fill in every field", ShadowToast.getTextOfLatestToast());
		// This account logged in on this phone, but not most recently, and it is refused.
		type(reset, R.id.reset_account, "13800000002");
		type(reset, R.id.reset_school, "Sunshine");
		type(reset, R.id.reset_code, "Lily");
		reset.findViewById(R.id.reset_btn).performClick();
		assertEquals("This account has not logged in on this phone", ShadowToast.getTextOfLatestToast());
		type(reset, R.id.reset_account, "13800000001");
		type(reset, R.id.reset_school, "Moonlight");
		reset.findViewById(R.id.reset_btn).performClick();
		// A wrong kindergarten and a wrong name give the same toast. Only the full kindergarten
		// name together with the right name passes.
		assertEquals("The kindergarten or the name does not match", ShadowToast.getTextOfLatestToast());
		type(reset, R.id.reset_school, "Sunshine Kindergarten");
		type(reset, R.id.reset_code, "Tom");
		reset.findViewById(R.id.reset_btn).performClick();
		assertEquals("The kindergarten or the name does not match", ShadowToast.getTextOfLatestToast());

		type(reset, R.id.reset_code, "Lily");
		reset.findViewById(R.id.reset_btn).performClick();
		// On success a completion view shows. The screen then finishes on its own, hides the view,
		// and leaves a toast about the initial password.
		assertEquals(View.VISIBLE, reset.findViewById(R.id.reset_self_complete).getVisibility());
		Screens.until(reset::isFinishing);
		assertEquals("Password reset: log in with the initial password", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, reset.findViewById(R.id.reset_self_complete).getVisibility());
	}

	@Test
	public void passwordChangeChecksTheFieldsThenLogsInWithTheNewOne() {
		// A fresh account is registered, so its password is known before the change.
		Activity screen = Screens.start(new Intent(ACTION + "registerlogin"));
		screen.findViewById(R.id.link_register).performClick();
		type(screen, R.id.edittext_username, "13600000001");
		type(screen, R.id.edittext_password, "first1");
		type(screen, R.id.edittext_confirm, "first1");
		screen.findViewById(R.id.btn_submit).performClick();
		Screens.passGuide(screen);
		// Takes the home intent from the registration.
		Screens.started();

		Activity modify = Screens.start(new Intent(ACTION + "pwdmodify"));
		// Empty fields are refused before anything else.
		modify.findViewById(R.id.passwd_modify_confirm).performClick();
		assertEquals("Please fill in all three passwords", ShadowToast.getTextOfLatestToast());
		type(modify, R.id.passwd_modify_old_passwd, "first1");
		type(modify, R.id.passwd_modify_new_passwd, "second2");
		type(modify, R.id.passwd_modify_confirm_passwd, "second3");
		modify.findViewById(R.id.passwd_modify_confirm).performClick();
		assertEquals("The two new passwords differ", ShadowToast.getTextOfLatestToast());
		// Mismatched new passwords clear only the confirm field, keeping the old and new ones.
		assertEquals("", text(modify, R.id.passwd_modify_confirm_passwd));
		type(modify, R.id.passwd_modify_old_passwd, "wrong");
		type(modify, R.id.passwd_modify_new_passwd, "second2");
		type(modify, R.id.passwd_modify_confirm_passwd, "second2");
		modify.findViewById(R.id.passwd_modify_confirm).performClick();
		assertEquals("The old password is wrong", ShadowToast.getTextOfLatestToast());

		type(modify, R.id.passwd_modify_old_passwd, "first1");
		modify.findViewById(R.id.passwd_modify_confirm).performClick();
		Screens.until(modify::isFinishing);
		assertEquals("Password changed", ShadowToast.getTextOfLatestToast());
		// A successful change stores the new password.
		assertEquals("second2", AppPrefs.getInstance().getPassword());

		// After the change the old password no longer logs in, and the new one does.
		Screens.submitLogin("13600000001", "first1");
		Screens.until(() -> "Wrong account or password.".equals(ShadowToast.getTextOfLatestToast()));
		Screens.submitLogin("13600000001", "second2");
		assertEquals(ACTION + "homeactivity", Screens.started().getAction());
	}

	/**
	 * Replaces the text of the EditText with the given id in that activity.
	 */
	static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

}
