package com.quanotor.mudboyparent;

import static com.quanotor.mudboyparent.Screens.login;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.TextMessageBody;
import com.google.gson.Gson;
import com.quanotor.mudboyparent.databeans.GardenMessageInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

/** Publishing a notice: the form's checks, the class choice, the picture upload and the notice's audience. */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {
	/**
	 * Runs before each test, so the host and port used by the uploads and the chat relay answer in
	 * every test.
	 */
	@Before
	public void startServer() throws Exception {
		StandInServer.start();
	}

	/**
	 * Resolves the screen through its manifest action, so the publish type extra arrives in its
	 * launching intent. A null title leaves the title the screen set itself, which the
	 * announcement test reads. Content is always written, an empty string included.
	 */
	private static InfoPublishActivity open(int type, String title, String content) {
		InfoPublishActivity publish = (InfoPublishActivity) Screens.start(
				new Intent("com.quanotor.mudboyparent.infopublishactivity").putExtra("publish_type", type));
		if (title != null) {
			((EditText) publish.findViewById(R.id.title_edittext)).setText(title);
		}
		((EditText) publish.findViewById(R.id.latest_info_menu_new_content)).setText(content);
		return publish;
	}

	/** Adds a picture through the add tile and the gallery, as the picture picker answers. */
	private static File addPicture(InfoPublishActivity publish, String name) throws Exception {
		// Lets pending main-looper work run first, so the picture grid has laid out its add tile
		// as child 0 before the click.
		shadowOf(Looper.getMainLooper()).idle();
		GridView pictures = (GridView) publish.findViewById(R.id.GalleryView);
		pictures.getChildAt(0).findViewById(R.id.item_image).performClick();
		// The add tile opens a popup window, and its gallery entry starts the picker. That intent
		// is taken from the screen's own record of started activities.
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		popup.getContentView().findViewById(R.id.parent_img_popup_gallery).performClick();
		Intent pick = shadowOf(publish).getNextStartedActivity();
		assertEquals("com.quanotor.mudboyparent.pickpictrue", pick.getAction());
		// Writes a real 64 by 48 JPEG into the cache, so the upload has bytes that the server's
		// copy can be compared with.
		File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
		try (FileOutputStream out = new FileOutputStream(photo)) {
			Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
		}
		// Answers the picker with RESULT_OK and a one-path array under the compressed-image extra.
		shadowOf(publish).receiveResult(pick, Activity.RESULT_OK,
				new Intent().putExtra("EXTRA_TYPE_COMPRESSED_IMAGE_URLS", new String[] {photo.getPath()}));
		return photo;
	}

	@Test
	public void teacherPublishesAClassNoticeWithAPicture() throws Exception {
		login("13900000001");
		// Type 0 with a teacher's account: the confirm message names the teacher's class, Little
		// Stars, and no class list is shown.
		InfoPublishActivity publish = open(0, "Sports day", "On Friday, bring trainers.");
		File photo = addPicture(publish, "sports.jpg");
		publish.findViewById(R.id.title_right_button).performClick();
		assertEquals("Publish to \"Little Stars\"?", ((TextView) publish.confirmDialog.findViewById(R.id.textview_action_dialog_message)).getText().toString());
		publish.confirmDialog.positiveButton.performClick();
		// Waits with the looper running until the screen finishes, so the toast read next is the
		// one shown after publishing.
		Screens.until(publish::isFinishing);
		assertEquals("Published", ShadowToast.getTextOfLatestToast());

		try (InputStream served = new URL("http://www.parent-service.example:8090/13900000001/sports.jpg").openStream()) {
			assertArrayEquals(Files.readAllBytes(photo.toPath()), served.readAllBytes());
		}
		// Parent 13800000002 reads channel 100003. The image list carries the server path, not the
		// local cache path.
		GardenMessageInfo notice = received("13800000002", "100003");
		assertEquals("Sports day", notice.getTitle());
		assertEquals("On Friday, bring trainers.", notice.getContent());
		assertEquals("[/13900000001/sports.jpg]", notice.getImageList().toString());
	}

	@Test
	public void principalChoosesTheClassesOfAGardenCircleNotice() throws Exception {
		login("13900000009");
		// Type 1 with the principal's account. The title is cut to 20 characters as it is set, so
		// "Garden news for every class this week" keeps "Garden news for ever", and a toast says
		// why.
		InfoPublishActivity publish = open(1, "Garden news for every class this week", "Open day on Saturday.");
		assertEquals("Garden news for ever", publish.titleEdit.getText().toString());
		assertEquals("The title can have at most 20 characters", ShadowToast.getTextOfLatestToast());

		// For this type the right button first shows a class list dialog rather than the confirm
		// dialog.
		publish.findViewById(R.id.title_right_button).performClick();
		AlertDialog classes = ShadowAlertDialog.getLatestAlertDialog();
		ListView names = classes.getListView();
		// The list's rows arrive through the main looper, so it idles before the two rows are
		// counted.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, names.getCount());
		// Clicking both rows and then confirming must leave no class chosen. The publish stops at
		// a toast, before any confirm dialog is built.
		names.performItemClick(names.getChildAt(0), 0, 0);
		names.performItemClick(names.getChildAt(1), 1, 1);
		classes.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Please choose at least one class", ShadowToast.getTextOfLatestToast());
		assertEquals(null, publish.confirmDialog);

		// The test keeps using the earlier dialog and list, so it relies on the screen showing
		// that same dialog again. Clicking row 1 alone leaves one class chosen.
		publish.findViewById(R.id.title_right_button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		names.performItemClick(names.getChildAt(1), 1, 1);
		classes.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		publish.confirmDialog.positiveButton.performClick();
		Screens.until(publish::isFinishing);
		// Parent 13800000003 gets the notice on channel 100002. It carries the shortened title and
		// topic type 16.
		GardenMessageInfo notice = received("13800000003", "100002");
		assertEquals("Garden news for ever", notice.getTitle());
		assertEquals("16", notice.getTopicType());
	}

	@Test
	public void aNoticeNeedsATitleAndContentOrAPicture() throws Exception {
		login("13900000001");
		// An empty title is rejected before the content is looked at. Then a title with empty
		// content is rejected, and neither attempt builds a confirm dialog.
		InfoPublishActivity publish = open(0, "", "Bring a hat.");
		publish.findViewById(R.id.title_right_button).performClick();
		assertEquals("Please enter a title", ShadowToast.getTextOfLatestToast());
		((EditText) publish.findViewById(R.id.title_edittext)).setText("Hats");
		((EditText) publish.findViewById(R.id.latest_info_menu_new_content)).setText("");
		publish.findViewById(R.id.title_right_button).performClick();
		assertEquals("Please enter the content or add a picture", ShadowToast.getTextOfLatestToast());
		assertEquals(null, publish.confirmDialog);

		// A picture alone satisfies the content rule, so the third tap shows the confirm dialog.
		addPicture(publish, "hat.jpg");
		publish.findViewById(R.id.title_right_button).performClick();
		assertTrue(publish.confirmDialog.isShowing());
	}

	@Test
	public void principalAnnouncesToARangeOfTheGarden() throws Exception {
		login("13900000009");
		// Type 3 with a null title keeps the generated title: a fixed prefix, one character, a
		// number/number pair in parentheses, then Notice.
		InfoPublishActivity publish = open(3, null, "The garden is closed on Monday.");
		Spinner topic = (Spinner) publish.findViewById(R.id.latest_info_menu_new_topic);
		Spinner range = (Spinner) publish.findViewById(R.id.latest_info_menu_new_range);
		// Idles so both spinners get their adapters and the default range, Everyone, is selected.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(publish.titleEdit.getText().toString().matches("星期.\\(\\d+/\\d+\\)Notice"));
		assertEquals("Everyone", range.getSelectedItem());
		// Choosing topic 2 rewrites the title to that topic's name and moves the range to Parents.
		// Later, topic 1 moves it to Teachers, so the topic drives the range.
		topic.setSelection(2);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Letter to parents", publish.titleEdit.getText().toString());
		assertEquals("Parents", range.getSelectedItem());

		publish.findViewById(R.id.title_right_button).performClick();
		assertEquals("Publish to Parents?", ((TextView) publish.confirmDialog.findViewById(
				R.id.textview_action_dialog_message)).getText().toString());
		publish.confirmDialog.positiveButton.performClick();
		Screens.until(publish::isFinishing);
		// A second notice from the same login, on a fresh screen, goes to the Teachers range.
		publish = open(3, null, "Staff meeting on Tuesday.");
		((Spinner) publish.findViewById(R.id.latest_info_menu_new_topic)).setSelection(1);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Teachers", ((Spinner) publish.findViewById(R.id.latest_info_menu_new_range)).getSelectedItem());
		publish.findViewById(R.id.title_right_button).performClick();
		publish.confirmDialog.positiveButton.performClick();
		Screens.until(publish::isFinishing);

		// Both notices use channel 100001, and each recipient's conversation holds exactly one
		// message. So teacher 13900000002 got only the staff notice and parent 13800000003 only
		// the letter, which carries topic type 4 and receiver range 2.
		assertEquals("Staff meeting on Tuesday.", received("13900000002", "100001").getContent());
		assertEquals(1, EMChatManager.getInstance().getConversation("100001").getMsgCount());
		GardenMessageInfo notice = received("13800000003", "100001");
		assertEquals(1, EMChatManager.getInstance().getConversation("100001").getMsgCount());
		assertEquals("Letter to parents", notice.getTitle());
		assertEquals("4", notice.getTopicType());
		assertEquals("2", notice.getReceiverRanger());
	}

	/** Logs the account in and returns the newest notice in its conversation with the channel. */
	static GardenMessageInfo received(String account, String channel) {
		// Logging in switches the chat user, so the conversation fetched next belongs to this
		// account.
		login(account);
		EMConversation notices = EMChatManager.getInstance().getConversation(channel);
		// The message arrives asynchronously, so the looper runs until it is there. Its text body
		// is JSON that Gson maps onto GardenMessageInfo.
		Screens.until(() -> notices.getMsgCount() > 0);
		String body = ((TextMessageBody) notices.getLastMessage().getBody()).getMessage();
		return new Gson().fromJson(body, GardenMessageInfo.class);
	}
}
