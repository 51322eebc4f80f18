package com.quanotor.mudboyparent.album;

import static com.quanotor.mudboyparent.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityThread;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.quanotor.mudboyparent.HomeActivity;
import com.quanotor.mudboyparent.R;
import com.quanotor.mudboyparent.Screens;
import com.quanotor.mudboyparent.databeans.DrabsInfo;
import com.quanotor.mudboyparent.fragment.DrabsFragment;
import com.quanotor.mudboyparent.network.InfoManagerController;
import com.quanotor.mudboyparent.views.ActionDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

import java.io.File;
import java.util.Arrays;
import java.util.function.Consumer;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

/** The class album, page 2 of home, used from the app's start by teachers and parents. */
@RunWith(RobolectricTestRunner.class)
public class AlbumTest {
	@Before
	public void startServer() throws Exception {
		StandInServer.start();
		// External storage is mounted, since the camera flow writes its photo file there.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		DeviceGallery.install();
		// Touch mode makes views respond as they do under a finger, which the long click on a wall
		// tile relies on.
		ActivityThread.currentActivityThread().getInstrumentation().setInTouchMode(true);
	}

	/** Logs in on the login screen, as a user does, and opens the album page of home. */
	static Activity album(String account) {
		Activity home = Screens.home(account);
		((ViewPager) home.findViewById(R.id.pager)).setCurrentItem(2);
		// Idling lets the page's fragment attach and start loading its feed.
		shadowOf(Looper.getMainLooper()).idle();
		return home;
	}

	/** The row of the feed that shows the post of the title, scrolled into sight once the feed has it. */
	static View row(Activity home, String title) {
		ListView list = (ListView) home.findViewById(R.id.drabs_listview);
		// Waits until the adapter has a post with the title and takes its position; a null from
		// the search keeps the wait going.
		int p = Screens.await(() -> {
			for (int i = 0; i < list.getCount(); i++) {
				Object item = list.getItemAtPosition(i);
				if (item instanceof DrabsInfo && title.equals(((DrabsInfo) item).getTitle())) {
					return i;
				}
			}
			return null;
		});
		// Scrolls half a list height toward the post until its position is visible: with the post
		// at 15 and rows 3 to 9 visible, each pass scrolls down.
		Screens.until(() -> {
			boolean shown = p >= list.getFirstVisiblePosition() && p <= list.getLastVisiblePosition();
			if (!shown) {
				list.scrollListBy((p < list.getFirstVisiblePosition() ? -1 : 1) * list.getHeight() / 2);
			}
			return shown;
		});
		// Child indexes count from the first visible position, so the post's row is child p minus
		// that.
		return list.getChildAt(p - list.getFirstVisiblePosition());
	}

	/** Sends a request of the app's network layer and waits for its reply. */
	static Message ask(int what, Consumer<Handler> request) {
		// A fresh Replies for each request keeps replies to other requests from being taken for
		// this one.
		Screens.Replies replies = new Screens.Replies();
		request.accept(replies);
		return replies.await(what);
	}

	/** A post of the teacher Ms Chen to a class, put on the server as her app does; returns its id. */
	static String post(String classCode, final String title, final String... images) {
		final InfoManagerController info = InfoManagerController.getInstance();
		// Publishes, then fetches the class's posts so that getDrabsInfos holds the new post with
		// its id.
		ask(512, h -> info.publishDrabsInfo(h, "1001", Arrays.asList(classCode), "13900000001", title, "", Arrays.asList(images), ""));
		ask(1024, h -> info.obtainDrabsInfos(h, -1, "1001", Arrays.asList(classCode), "13900000001"));
		for (DrabsInfo drab : info.getDrabsInfos()) {
			if (title.equals(drab.getTitle())) {
				return drab.getUUID();
			}
		}
		// Fails the test with the title when the fetched posts lack it.
		throw new AssertionError(title);
	}

	/** Picks the item of the popup the add tile of the image wall opens. */
	static void addToWall(Activity home, int choice) {
		GridView wall = shown((GridView) home.findViewById(R.id.drabs_images_grid));
		// The wall's last tile is the add tile, which opens a popup of choices.
		wall.getChildAt(wall.getChildCount() - 1).findViewById(R.id.item_image).performClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(choice).performClick();
	}

	/** The grid, once it shows a view for each of its items. */
	static GridView shown(GridView grid) {
		// Waits until the grid has a view for every item, so child indexes match items.
		Screens.until(() -> grid.getChildCount() == grid.getAdapter().getCount());
		return grid;
	}

	/** Publishes what the form holds, confirming in the dialog, and waits for the answer. */
	static void publish(Activity home, String title) {
		((EditText) home.findViewById(R.id.drabs_title)).setText(title);
		((EditText) home.findViewById(R.id.drabs_content)).setText("What we did today.");
		home.findViewById(R.id.drabs_publish_button).performClick();
		((ActionDialog) ShadowDialog.getLatestDialog()).positiveButton.performClick();
		Screens.until(() -> home.getString(R.string.publish_success).equals(ShadowToast.getTextOfLatestToast()));
		// A successful publish clears the form's title.
		assertEquals("", ((EditText) home.findViewById(R.id.drabs_title)).getText().toString());
		// homework_action is tapped once more, the button the tests tap to show the form.
		home.findViewById(R.id.homework_action).performClick();
	}

	@Test
	public void aTeacherPublishesAPostWithAPhotoAndAPickedPicture() throws Exception {
		PictureScreensTest.picture("picked.png");
		Activity home = album("13900000001");
		home.findViewById(R.id.homework_action).performClick();
		assertEquals(View.VISIBLE, home.findViewById(R.id.drabs_publish_panel).getVisibility());

		addToWall(home, R.id.choose_camera);
		// The camera intent carries the output Uri where the photo must be written.
		Intent toCamera = shadowOf(home).getNextStartedActivity();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, toCamera.getAction());
		Uri photo = toCamera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		// The test writes a seed image to that Uri's path, standing in for the camera.
		Files.copy(Paths.get("stubs/server/files/seed/parent.png"), Paths.get(DeviceGallery.path(photo)), StandardCopyOption.REPLACE_EXISTING);
		// The result intent is empty since the photo is already at the output path.
		shadowOf(home).receiveResult(toCamera, Activity.RESULT_OK, new Intent());

		addToWall(home, R.id.choose_album);
		Intent toPicker = shadowOf(home).getNextStartedActivity();
		// The picker is started with a number extra of 1.
		assertEquals(1, toPicker.getIntExtra("number", 0));
		Activity picker = Screens.start(new Intent(toPicker));
		((GridView) picker.findViewById(R.id.gridView)).performItemClick(null, 0, 0);
		((GridView) picker.findViewById(R.id.gridView)).performItemClick(null, 1, 1);
		picker.findViewById(R.id.ok_btn).performClick();
		// The picker's result intent is handed back to home.
		shadowOf(home).receiveResult(toPicker, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
		GridView wall = (GridView) home.findViewById(R.id.drabs_images_grid);
		assertEquals(4, wall.getAdapter().getCount());

		// Long-clicking a tile reveals the delete button; tapping it removes that tile.
		shown(wall).getChildAt(2).findViewById(R.id.item_image).performLongClick();
		assertEquals(View.VISIBLE, home.findViewById(R.id.drabs_delete).getVisibility());
		home.findViewById(R.id.drabs_delete).performClick();
		assertEquals(3, wall.getAdapter().getCount());

		home.findViewById(R.id.drabs_publish_button).performClick();
		// Publishing with no title is refused with a toast, before any dialog.
		assertEquals(home.getString(R.string.publish_title_empty), ShadowToast.getTextOfLatestToast());
		String title = "Autumn leaves " + System.nanoTime();
		publish(home, title);
		assertEquals("1/2", ((TextView) row(home, title).findViewById(R.id.drabs_text_counter)).getText().toString());
	}

	@Test
	public void aPhotoThatCannotBeUploadedKeepsThePostUnpublished() throws Exception {
		Activity home = album("13900000001");
		home.findViewById(R.id.homework_action).performClick();
		addToWall(home, R.id.choose_camera);
		Intent toCamera = shadowOf(home).getNextStartedActivity();
		String photo = DeviceGallery.path(toCamera.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
		Files.copy(Paths.get("stubs/server/files/seed/parent.png"), Paths.get(photo), StandardCopyOption.REPLACE_EXISTING);
		shadowOf(home).receiveResult(toCamera, Activity.RESULT_OK, new Intent());
		shown((GridView) home.findViewById(R.id.drabs_images_grid));
		// the photo is deleted from the phone before the post goes
		Files.delete(Paths.get(photo));
		((EditText) home.findViewById(R.id.drabs_title)).setText("Lost photo");
		home.findViewById(R.id.drabs_publish_button).performClick();
		// The toast is reset so the wait below ends only on the publish's own toast.
		ShadowToast.reset();
		((ActionDialog) ShadowDialog.getLatestDialog()).positiveButton.performClick();
		Screens.until(() -> ShadowToast.getTextOfLatestToast() != null);
		// The missing photo fails the upload with network_problem and the form keeps its title.
		assertEquals(home.getString(R.string.network_problem), ShadowToast.getTextOfLatestToast());
		assertEquals("Lost photo", ((EditText) home.findViewById(R.id.drabs_title)).getText().toString());
	}

	@Test
	public void aTeacherPublishesAPostWithAVideo() throws Exception {
		String path = new File(Environment.getExternalStorageDirectory(), "song.mp4").getPath();
		// A 50 KiB file of zeros is the video; the gallery entry gives it a duration of 10000 ms
		// and that size.
		Files.write(Paths.get(path), new byte[50 * 1024]);
		DeviceGallery.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, path, 10000, 50 * 1024);
		ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
		ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");
		ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "10000");
		// The frame is at 5,000,000 µs, 5 s, the middle of the 10 s video.
		ShadowMediaMetadataRetriever.addFrame(path, 5000000, Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888));
		Activity home = album("13900000001");
		home.findViewById(R.id.homework_action).performClick();
		addToWall(home, R.id.choose_video);
		Intent toGrid = shadowOf(home).getNextStartedActivity();
		Activity grid = Screens.start(new Intent(toGrid));
		((GridView) grid.findViewById(R.id.ImageGridView)).performItemClick(null, 1, 1);
		shadowOf(home).receiveResult(toGrid, Activity.RESULT_OK, shadowOf(grid).getResultIntent());
		// The chosen video fills one tile on the wall.
		assertEquals(1, ((GridView) home.findViewById(R.id.drabs_images_grid)).getAdapter().getCount());

		String title = "Our song " + System.nanoTime();
		publish(home, title);
		View row = row(home, title);
		// A video post shows the video icon instead of the image counter.
		assertEquals(View.VISIBLE, row.findViewById(R.id.drabs_video_icon).getVisibility());
		assertEquals(View.GONE, row.findViewById(R.id.drabs_text_counter).getVisibility());
	}

	@Test
	public void aParentSeesTheClassPostsAndThumbsOneUp() {
		String title = "Painting " + System.nanoTime();
		// Images are given as server paths, which the app prefixes with the service's address.
		post("2001", title, "/seed/drab.png", "/seed/parent.png");
		Activity home = album("13800000001");
		View row = row(home, title);
		assertEquals("Ms Chen", text(row, R.id.dranbs_text_nickname));
		assertEquals("1/2", text(row, R.id.drabs_text_counter));
		assertEquals("0", text(row, R.id.drabs_text_thumb_count));
		// A parent gets no delete button on a teacher's post.
		assertEquals(View.GONE, row.findViewById(R.id.drabs_delete_btn).getVisibility());
		assertFalse(row.findViewById(R.id.drabs_image_thumb_flag).isSelected());

		row.findViewById(R.id.drabs_image_thumb_flag).performClick();
		// The thumb is sent to the server and the row rebuilt, so the test waits on a freshly
		// found row.
		Screens.until(() -> row(home, title).findViewById(R.id.drabs_image_thumb_flag).isSelected());
		row = row(home, title);
		assertEquals("1", text(row, R.id.drabs_text_thumb_count));
		// The thumb list shows the parent's nickname.
		assertEquals("Lily's Mum", text(row, R.id.drabs_text_message).trim());
	}

	@Test
	public void aParentOpensThePicturesAndTheVideoOfPosts() {
		String pictures = "Garden " + System.nanoTime();
		post("2001", pictures, "/seed/drab.png", "/seed/parent.png");
		String video = "Dance " + System.nanoTime();
		post("2001", video, "/13900000001/video/dance.mp4", "/seed/drab.png");
		Activity home = album("13800000001");

		row(home, pictures).findViewById(R.id.drabs_image_layout).performClick();
		Intent gallery = shadowOf(home).getNextStartedActivity();
		assertEquals("com.quanotor.mudboyparent.picgalleryactivity", gallery.getAction());
		assertEquals(Arrays.asList("http://www.parent-service.example:8090/seed/drab.png",
				"http://www.parent-service.example:8090/seed/parent.png"), gallery.getStringArrayListExtra("url_list"));
		assertEquals(0, gallery.getIntExtra("index", -1));

		row(home, video).findViewById(R.id.drabs_image_layout).performClick();
		Intent player = shadowOf(home).getNextStartedActivity();
		assertEquals("com.quanotor.mudboyparent.videoplay", player.getAction());
		assertEquals("http://www.parent-service.example:8090/13900000001/video/dance.mp4", player.getStringExtra("value_content"));
		assertEquals("drab", player.getStringExtra("publish_type"));
	}

	@Test
	public void theWholeListOfThumbsOpensUnderAPostWithMoreThanFive() {
		final String title = "Sports day " + System.nanoTime();
		final String uuid = post("2001", title, "/seed/drab.png");
		// Six accounts each thumb the post up, one reply awaited at a time.
		for (final String account : Arrays.asList("13800000001", "13800000002", "13800000003", "13900000001", "13900000002", "13900000009")) {
			ask(40960, h -> InfoManagerController.getInstance().thumbupDrab(h, uuid, "1001", account));
		}
		Activity home = album("13800000002");
		View row = row(home, title);
		TextView thumbs = (TextView) row.findViewById(R.id.drabs_text_message);
		assertEquals("6", text(row, R.id.drabs_text_thumb_count));
		// Collapsed, the row names the first five and sums up the rest with the count.
		assertEquals("Lily's Mum,Tom's Dad,Mia's Mum,Ms Chen,Mr Zhao and others, 6 in all",
				thumbs.getText().toString().trim());
		row.findViewById(R.id.drabs_expand_arrow).performClick();
		// The expand arrow is selected once the full list shows, naming all six.
		Screens.until(() -> row(home, title).findViewById(R.id.drabs_expand_arrow).isSelected());
		assertEquals("Lily's Mum,Tom's Dad,Mia's Mum,Ms Chen,Mr Zhao,Mrs Wu",
				((TextView) row(home, title).findViewById(R.id.drabs_text_message)).getText().toString().trim());
	}

	@Test
	public void aTeacherDeletesHerPostAfterConfirming() {
		final String title = "Old news " + System.nanoTime();
		post("2001", title);
		final Activity home = album("13900000001");
		row(home, title).findViewById(R.id.drabs_delete_btn).performClick();
		// Delete opens the confirm screen by its action; the test starts it and sends its result
		// back.
		Intent confirm = shadowOf(home).getNextStartedActivity();
		assertEquals("com.quanotor.mudboyparent.alertdialogactivity", confirm.getAction());
		Activity dialog = Screens.start(new Intent(confirm));
		assertEquals(home.getString(R.string.confirm_delete), text(dialog, R.id.alert_message));
		dialog.findViewById(R.id.btn_ok).performClick();
		shadowOf(home).receiveResult(confirm, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
		Screens.until(() -> home.getString(R.string.del_success).equals(ShadowToast.getTextOfLatestToast()));
		// Once deleted, the title is in none of home's texts.
		assertFalse(Screens.texts(home).contains(title));
	}

	@Test
	public void theFeedComesPageByPage() {
		String oldest = "Rainbow 1 " + System.nanoTime();
		// The oldest post goes up first, so it should fall beyond the first page.
		post("2002", oldest);
		for (int i = 2; i <= 11; i++) {
			post("2002", "Rainbow " + i);
		}
		Activity home = album("13800000003");
		ListView list = (ListView) home.findViewById(R.id.drabs_listview);
		// The test waits for at least 12 items before reading the first page's count.
		Screens.until(() -> list.getAdapter().getCount() >= 12);
		int firstPage = list.getAdapter().getCount();
		TextView more = (TextView) home.findViewById(R.id.more);
		assertEquals(home.getString(R.string.more), more.getText().toString());
		// The more button loads the next page, which grows the adapter.
		more.performClick();
		Screens.until(() -> list.getAdapter().getCount() > firstPage);
		// row scrolls until the oldest post's row is visible.
		row(home, oldest);
	}

	@Test
	public void pullingTheFeedDownBringsNewPosts() {
		Activity home = album("13800000002");
		ListView list = (ListView) home.findViewById(R.id.drabs_listview);
		Screens.until(() -> list.getCount() > 2);
		String title = "Just now " + System.nanoTime();
		// The post is made after the feed has loaded, so only a refresh can bring it in.
		post("2001", title);
		long now = SystemClock.uptimeMillis();
		// A drag from y 10 to y 600 over 200 ms, starting at the list's top, is the pull-down that
		// refreshes it.
		list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 100, 600, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, 100, 600, 0));
		row(home, title);
	}

	@Test
	public void theAlbumTabTellsOfANewPostUntilItIsOpened() {
		post("2001", "News " + System.nanoTime());
		Activity home = Screens.home("13800000001");
		// FragmentPagerAdapter tags its pages as android:switcher:, the pager id and the position,
		// so this finds the album page's fragment.
		final DrabsFragment album = (DrabsFragment) ((HomeActivity) home).getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pager + ":2");
		// The album flags the new post while another page is shown.
		Screens.until(album::hasNewDrabs);
		((ViewPager) home.findViewById(R.id.pager)).setCurrentItem(2);
		// Turning to the album page clears the flag.
		assertFalse(album.hasNewDrabs());
	}
}
