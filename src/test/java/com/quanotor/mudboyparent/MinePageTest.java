/*
 * Drives the mine page, the home screen's pager item 4, and the screens it opens: feedback, card
 * application and payment, the avatar photos, the watch binding dialog, settings and the role
 * switch. Screens.login gives the home intent, openMinePage starts it and turns the pager, and
 * tapRow finds a list row by its label text. tapRow spaces taps at least 1100 ms apart through the
 * static lastTap, which every test shares. Avatar tests answer the camera, gallery and crop
 * requests through ShadowActivity.receiveResult. They then download the upload from the server and
 * compare its bytes with the local file. Before each test the server is started and any stored
 * login is forgotten, so every minePage call goes through the login screen.
 */
package com.quanotor.mudboyparent;

import static com.quanotor.mudboyparent.Screens.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.quanotor.mudboyparent.album.DeviceGallery;
import com.quanotor.mudboyparent.network.UserInfoController;
import com.quanotor.mudboyparent.network.watchbeans.DeviceInfoManager;
import com.quanotor.mudboyparent.upload.UploadTask;
import com.quanotor.mudboyparent.util.AppPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * The mine page's jobs and the screens it opens, from the app's start, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class MinePageTest {
	@Before
	public void startServer() throws Exception {
		StandInServer.start();
		// Without this, a login stored by an earlier test could skip the login screen.
		Screens.forgetLogin();
	}

	/** Logs in on the app's login screen and opens the mine page. */
	static Activity minePage(String account) {
		// Static and package-visible, so other test classes in the package can open the mine page
		// the same way.
		return openMinePage(Screens.login(account));
	}

	/** Starts the home screen and turns to its last page, the mine page. */
	private static Activity openMinePage(Intent intent) {
		Activity home = Screens.start(intent);
		// Fails early if the login led anywhere other than the home screen.
		assertTrue(home instanceof HomeActivity);
		((ViewPager) home.findViewById(R.id.pager)).setCurrentItem(4);
		// Idling the main looper lets the pager create the mine fragment's views before the test
		// looks them up.
		shadowOf(Looper.getMainLooper()).idle();
		return home;
	}

	/**
	 * Time of the last tap in milliseconds. Being static, it carries across tests, so the first
	 * tap of a test is also spaced from the previous test's last tap.
	 */
	private static long lastTap;

	/** Taps the row of the mine list that shows the given text, a second after the last tap. */
	private static void tapRow(Activity home, int title) throws InterruptedException {
		// Sleeps until 1100 ms after the previous tap. For example, a last tap at 10000 ms and a
		// current time of 10300 ms gives a sleep of 800 ms. When more time has passed, or on the
		// very first tap with lastTap 0, max gives 0.
		Thread.sleep(Math.max(0, lastTap + 1100 - System.currentTimeMillis()));
		lastTap = System.currentTimeMillis();
		ListView list = home.findViewById(R.id.listview_mine);
		// The label is given as a string resource and resolved here, so the comparison uses the
		// app's own text.
		String text = home.getString(title);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Rows are built straight from the adapter rather than taken from the list's children,
			// so rows not on screen are found as well. Rows without a title view are skipped.
			View row = list.getAdapter().getView(i, null, list);
			TextView label = row.findViewById(R.id.mine_item_title);
			if (label != null && text.contentEquals(label.getText())) {
				list.performItemClick(row, i, i);
				return;
			}
		}
		// A missing label fails the test instead of silently tapping nothing.
		throw new AssertionError("no row " + text);
	}

	/** Taps the watch row and, when the account has no watch yet, binds the one given through the dialog that shows. */
	static void openWatch(Activity home, String watch, String password) throws InterruptedException {
		tapRow(home, R.string.more_classic_guard_title);
		// The progress bar hides once the app knows whether a watch is bound. Only then can the
		// dialog check below tell bound from unbound.
		Screens.until(() -> home.findViewById(R.id.dialog_progress_bar).getVisibility() == View.GONE);
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The latest dialog may be an older, closed one, so only a showing dialog is filled in.
		// When no dialog shows, the watch was already bound.
		if (dialog != null && dialog.isShowing()) {
			((EditText) dialog.findViewById(R.id.tv_message)).setText(watch);
			((EditText) dialog.findViewById(R.id.tv_message2)).setText(password);
			dialog.findViewById(R.id.btn_confirm).performClick();
		}
	}

	@Test
	public void feedbackIsSentWithThePhoneAndClosesTheScreen() throws Exception {
		tapRow(minePage("13800000002"), R.string.feedback);
		// Screens.started gives the intent the row tap started, and the feedback screen is then
		// launched from it.
		Activity feedback = Screens.start(Screens.started());
		// Submitting with an empty text only shows the toast, and the screen stays open.
		feedback.findViewById(R.id.btn_submit).performClick();
		assertEquals("The text must not be empty", ShadowToast.getTextOfLatestToast());
		((EditText) feedback.findViewById(R.id.etv_comment)).setText("The album loads slowly.");
		feedback.findViewById(R.id.btn_submit).performClick();
		// The feedback is sent asynchronously, and the screen finishes once it has been accepted.
		Screens.until(feedback::isFinishing);
		assertEquals("Thank you, your feedback was sent", ShadowToast.getTextOfLatestToast());

		// Started again by its action to test the telephone row separately from the sending flow.
		Activity again = Screens.start(new Intent("com.quanotor.mudboyparent.feedback"));
		again.findViewById(R.id.txv_feedback_tel).performClick();
		Intent call = Screens.started();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:400-000-0000", call.getDataString());
	}

	@Test
	public void cardApplicationOpensThePayScreenWhichAnswersUnpaid() throws Exception {
		tapRow(minePage("13800000002"), R.string.my_card);
		Activity apply = Screens.start(Screens.started());
		((Spinner) apply.findViewById(R.id.card_lost_status)).setSelection(1);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, apply.findViewById(R.id.extra_changed).getVisibility());
		((Spinner) apply.findViewById(R.id.card_remain)).setSelection(1);
		apply.findViewById(R.id.submit).performClick();
		// The loading view shows from the moment of submit until the server has answered and the
		// pay screen has been started.
		assertEquals(View.VISIBLE, apply.findViewById(R.id.submit_loading).getVisibility());
		Activity pay = Screens.start(Screens.started());
		assertEquals(View.GONE, apply.findViewById(R.id.submit_loading).getVisibility());
		// The description and the amount come from the server: 2 cards for 40 yuan, with the
		// amount shown to two decimals as 40.00.
		assertEquals("Card of TomParents, for Tom: 2 card(s), 40 yuan", text(pay, R.id.pay_description));
		assertEquals("40.00", text(pay, R.id.pay_money_num));
		// The pay screen receives the same card uuid that the application stored in AppPrefs.
		assertEquals(AppPrefs.getInstance().getCardUuid(), pay.getIntent().getStringExtra("pay_uuid"));
		pay.findViewById(R.id.btn_confirm_pay).performClick();
		// The pay service answers unpaid unless told otherwise, so the payment fails and the
		// screen stays open.
		assertEquals("Payment failed", ShadowToast.getTextOfLatestToast());
		assertFalse(pay.isFinishing());
	}

	private static void writePicture(String path, int colour) throws Exception {
		// A 400 by 300 picture in one colour. The tests use different colours, so their files
		// differ in bytes.
		Bitmap picture = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
		picture.eraseColor(colour);
		try (FileOutputStream out = new FileOutputStream(path)) {
			picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
	}

	private static byte[] served(String path) throws Exception {
		// UploadTask.toUploadUrl turns the server path into a URL, and the bytes read back are
		// compared with the local file.
		try (InputStream in = new URL(UploadTask.toUploadUrl(path)).openStream()) {
			return in.readAllBytes();
		}
	}

	private static PopupWindow choosePhoto(View header) {
		header.performClick();
		// Tapping a header opens a popup with the camera and gallery buttons. The popup is taken
		// as the application's latest one.
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	@Test
	public void parentChangesBothAvatarsAndSeesThemAfterLoggingInAgain() throws Exception {
		Activity home = minePage("13800000003");
		View parent = home.findViewById(R.id.mine_parent_info);
		View child = home.findViewById(R.id.mine_child_info);
		assertEquals("Mia's Mum", text(parent, R.id.tv_name));
		assertEquals("13800000003", text(parent, R.id.tv_account));
		assertEquals("Mia", text(child, R.id.tv_name));
		assertEquals("Rainbow", text(child, R.id.tv_account));

		// The parent's avatar is changed first, by camera, without a crop step because no crop
		// activity is registered in this test.
		String shotPath = takePhoto(home);
		Screens.until(() -> "Avatar changed".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
		// Kept so the test can check that changing the child's avatar and logging in again leave
		// it unchanged.
		String parentHead = UserInfoController.getInstance().getUserInfo().getHeadUrl();

		// Clears the earlier toast, so the next wait cannot match the first Avatar changed.
		ShadowToast.reset();
		String picture = new File(home.getCacheDir(), "mia.jpg").getPath();
		writePicture(picture, 0xFFCC6633);
		choosePhoto(child).getContentView().findViewById(R.id.btn_gallery).performClick();
		ShadowActivity shadow = shadowOf(home);
		ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		// DeviceGallery.add registers the file and gives the content URI that the pick result
		// carries.
		shadow.receiveResult(pick.intent, Activity.RESULT_OK,
				new Intent().setData(DeviceGallery.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, picture, 0, 0)));
		Screens.until(() -> "Avatar changed".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

		// Logging in again reloads the user info from the server, so the checks below read what
		// the server kept.
		minePage("13800000003");
		assertEquals(parentHead, UserInfoController.getInstance().getUserInfo().getHeadUrl());
		String childHead = UserInfoController.getInstance().getUserInfo().getRuleInfos(false).get(0).getChildHeadUrl();
		// The child's avatar is stored under the account's folder with the picked file's name.
		assertEquals("/13800000003/mia.jpg", childHead);
		// Equal bytes show that each picture was uploaded exactly as written on the device.
		assertArrayEquals(Files.readAllBytes(new File(picture).toPath()), served(childHead));
		assertArrayEquals(Files.readAllBytes(new File(shotPath).toPath()), served(parentHead));
	}

	@Test
	public void galleryPicturesThatCannotBeReadLeaveTheAvatar() throws Exception {
		Activity home = minePage("13800000001");
		String head = UserInfoController.getInstance().getUserInfo().getHeadUrl();
		// Installed before picking, so the app can resolve content URIs from the gallery.
		DeviceGallery.install();
		ShadowToast.reset();
		// a picture the gallery has no row of, then one whose file is gone
		pickPicture(home, ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 99));
		pickPicture(home, DeviceGallery.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new File(home.getCacheDir(), "gone.jpg").getPath(), 0, 0));
		// Waits for any toast and then requires the failure text. A login afterwards shows the
		// avatar URL on the server unchanged.
		Screens.until(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("The avatar could not be changed", ShadowToast.getTextOfLatestToast());
		minePage("13800000001");
		assertEquals(head, UserInfoController.getInstance().getUserInfo().getHeadUrl());
	}

	private static void pickPicture(Activity home, Uri picture) {
		choosePhoto(home.findViewById(R.id.mine_parent_info)).getContentView().findViewById(R.id.btn_gallery).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
		shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture));
	}

	/** Takes a photo for the parent's avatar; returns the camera's output file. */
	private static String takePhoto(Activity home) throws Exception {
		// The camera option is used with external storage reported as mounted.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		DeviceGallery.install();
		choosePhoto(home.findViewById(R.id.mine_parent_info)).getContentView().findViewById(R.id.btn_take).performClick();
		ShadowActivity.IntentForResult camera = shadowOf(home).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		// The app chooses the camera's output URI. The test resolves it to a file path and writes
		// the picture there, as a camera would.
		Uri shot = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		String shotPath = DeviceGallery.path(shot);
		writePicture(shotPath, 0xFF33AA66);
		// The result carries no data, because the photo is already at the EXTRA_OUTPUT location.
		shadowOf(home).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
		return shotPath;
	}

	@Test
	public void croppedPhotoIsUploadedAndTheCamerasOriginalDeleted() throws Exception {
		Activity home = minePage("13800000002");
		// Registers an activity that answers CROP for file URIs of images, so the app finds a
		// cropper and starts it after the photo is taken.
		ComponentName cropper = new ComponentName("com.android.gallery", "com.android.camera.CropImage");
		shadowOf(home.getPackageManager()).addActivityIfNotPresent(cropper);
		IntentFilter crop = new IntentFilter("com.android.camera.action.CROP");
		crop.addCategory(Intent.CATEGORY_DEFAULT);
		crop.addDataScheme("file");
		crop.addDataType("image/*");
		shadowOf(home.getPackageManager()).addIntentFilterForActivity(cropper, crop);
		String shotPath = takePhoto(home);
		ShadowActivity.IntentForResult cropping = shadowOf(home).getNextStartedActivityForResult();
		assertEquals("com.android.camera.action.CROP", cropping.intent.getAction());
		assertEquals(Uri.fromFile(new File(shotPath)), cropping.intent.getData());
		Uri cropped = cropping.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		// The cropped picture is written to the path the app asked the cropper for.
		writePicture(cropped.getPath(), 0xFF6633CC);
		shadowOf(home).receiveResult(cropping.intent, Activity.RESULT_OK, new Intent());
		Screens.until(() -> "Avatar changed".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
		// Once the cropped picture has been handled, the camera's own file no longer exists.
		assertFalse(new File(shotPath).exists());
		String head = UserInfoController.getInstance().getUserInfo().getHeadUrl();
		// The avatar path is the account's folder plus the cropped file's name.
		assertEquals("/13800000002/" + new File(cropped.getPath()).getName(), head);
		// Retried until the server serves the cropped bytes. Errors while reading count as not yet
		// and do not fail the test.
		Screens.until(() -> {
			try {
				return Arrays.equals(Files.readAllBytes(new File(cropped.getPath()).toPath()), served(head));
			} catch (Exception e) {
				return false;
			}
		});
	}

	@Test
	public void watchIsBoundThroughTheDialogAndItsScreenOpens() throws Exception {
		Activity home = minePage("13800000001");
		tapRow(home, R.string.more_classic_guard_title);
		// Tapping the watch row first shows the progress bar and then the binding dialog, once the
		// check has finished.
		assertEquals(View.VISIBLE, home.findViewById(R.id.dialog_progress_bar).getVisibility());
		Screens.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(View.GONE, home.findViewById(R.id.dialog_progress_bar).getVisibility());
		// Confirming with both fields empty only shows a toast.
		dialog.findViewById(R.id.btn_confirm).performClick();
		assertEquals("Enter the watch's number and password", ShadowToast.getTextOfLatestToast());
		((EditText) dialog.findViewById(R.id.tv_message)).setText("13500000001");
		((EditText) dialog.findViewById(R.id.tv_message2)).setText("000000");
		// A wrong password closes the dialog with a toast and starts nothing.
		dialog.findViewById(R.id.btn_confirm).performClick();
		Screens.until(() -> !dialog.isShowing());
		assertEquals("Wrong watch number or password", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

		// With the right password, the watch screen is started. DeviceInfoManager then holds the
		// parent account and the bound watch's number.
		openWatch(home, "13500000001", "888888");
		assertEquals("com.quanotor.mudboyparent.watchguard", Screens.started().getAction());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("13800000001", DeviceInfoManager.getInstance().getMyAccount());
		assertEquals("13500000001", DeviceInfoManager.getInstance().getDeviceUserInfo().get(0).getTNumber());

		// With a watch bound, the same row goes straight to the watch screen without a dialog.
		tapRow(home, R.string.more_classic_guard_title);
		assertEquals("com.quanotor.mudboyparent.watchguard", Screens.started().getAction());
	}

	@Test
	public void settingsLogoutReturnsToTheLoginScreen() throws Exception {
		Activity home = minePage("13800000002");
		tapRow(home, R.string.settings);
		ShadowActivity.IntentForResult settings = shadowOf(home).getNextStartedActivityForResult();
		assertEquals("com.quanotor.mudboyparent.settings", settings.intent.getAction());
		// The settings screen returning RESULT_OK with no data leads to the login screen. The home
		// screen finishes and the stored password becomes empty.
		shadowOf(home).receiveResult(settings.intent, Activity.RESULT_OK, null);
		assertEquals("com.quanotor.mudboyparent.registerlogin", Screens.started().getAction());
		assertTrue(home.isFinishing());
		assertEquals("", AppPrefs.getInstance().getPassword());
	}

	@Test
	public void userOfBothRolesSwitchesFromTeacherToParent() throws Exception {
		// This account has both roles and opens as a teacher, with the child's info hidden and the
		// footer offering the switch.
		Activity home = minePage("13900000003");
		assertFalse(UserInfoController.getInstance().isParent());
		assertFalse(home.findViewById(R.id.mine_child_info).isShown());
		TextView footer = home.findViewById(R.id.btn_logout_switch);
		assertEquals("Switch to parent", footer.getText().toString());
		footer.performClick();
		// The switch passes through CoverActivity, which then starts the home screen again.
		Activity cover = Screens.start(Screens.started());
		assertTrue(cover instanceof CoverActivity);
		home = openMinePage(Screens.started());
		assertTrue(UserInfoController.getInstance().isParent());
		assertEquals("Leo", text(home.findViewById(R.id.mine_child_info), R.id.tv_name));
		assertEquals("Log out", text(home, R.id.btn_logout_switch));
		tapRow(home, R.string.feedback);
		assertEquals("com.quanotor.mudboyparent.feedback", Screens.started().getAction());
		// switched back and forth, she keeps her home screen and her chat user each time
		for (int i = 0; i < 4; i++) {
			home.findViewById(R.id.btn_logout_switch).performClick();
			assertTrue(Screens.start(Screens.started()) instanceof CoverActivity);
			home = openMinePage(Screens.started());
			assertEquals(i % 2 == 1, UserInfoController.getInstance().isParent());
			assertEquals("13900000003", EMChatManager.getInstance().getCurrentUser());
		}
	}
}
