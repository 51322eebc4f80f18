/*
 * Drives the picture picker and the full-size picture gallery through their intents, with
 * DeviceGallery answering as the device's media provider. Before each test, external storage is
 * mounted, the gallery is emptied and the cache folders are cleared, so rows and copies from one
 * test never reach the next. The picker test copies one seed image under three names, registers
 * each as an image row, toggles them in the grid and reads the copies from the result intent. The
 * gallery test passes a URL list with a start index and reads the page counter.
 */
package com.quanotor.mudboyparent.album;

import static com.quanotor.mudboyparent.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.TextView;

import com.quanotor.mudboyparent.R;
import com.quanotor.mudboyparent.Screens;
import com.quanotor.mudboyparent.util.FileUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;

/** Choosing pictures from the device's gallery, and looking at a post's pictures full size. */
@RunWith(RobolectricTestRunner.class)
public class PictureScreensTest {
	@Before
	public void mountStorage() {
		// Mounted first because picture() writes its files into the external storage directory.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		DeviceGallery.install();
		FileUtils.clearCacheDirs();
	}

	/**
	 * Copies the seed PNG under the given name and registers it as an image row sized by the copy,
	 * so gallery ids run 1, 2, 3 in call order; Files.copy throws if that name already exists.
	 */
	static String picture(String name) throws Exception {
		File file = new File(Environment.getExternalStorageDirectory(), name);
		Files.copy(Paths.get("stubs/server/files/seed/drab.png"), file.toPath());
		DeviceGallery.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, file.getPath(), 0, file.length());
		return file.getPath();
	}

	@Test
	public void chosenPicturesComeBackAsCopiesUpToTheFreePlacesOfTheWall() throws Exception {
		String first = picture("a.png");
		picture("b.png");
		String third = picture("c.png");
		Activity picker = Screens.start(new Intent("com.quanotor.mudboyparent.pickpictrue").putExtra("number", 7));
		GridView grid = (GridView) picker.findViewById(R.id.gridView);
		// Toggle trace: a is selected, b is selected and then unselected, and c is selected,
		// leaving two. The last tap on b hits the limit of two, so the toast fires and b stays
		// out.
		grid.performItemClick(null, 0, 0);
		grid.performItemClick(null, 1, 1);
		grid.performItemClick(null, 1, 1);
		grid.performItemClick(null, 2, 2);
		grid.performItemClick(null, 1, 1);
		assertEquals(picker.getString(R.string.load_image_max, 2), ShadowToast.getTextOfLatestToast());
		// The title shows the selected count against the same limit, 2 of 2.
		assertEquals(picker.getString(R.string.pick_image_selected, 2, 2), text(picker, R.id.title));
		picker.findViewById(R.id.ok_btn).performClick();

		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
		// Copies come back in selection order, a then c, each at the output path FileUtils derives
		// from its source.
		String[] copies = shadowOf(picker).getResultIntent().getStringArrayExtra("EXTRA_TYPE_COMPRESSED_IMAGE_URLS");
		assertEquals(2, copies.length);
		assertEquals(FileUtils.getInstance().createOutputPath(first), copies[0]);
		assertEquals(FileUtils.getInstance().createOutputPath(third), copies[1]);
		assertNotEquals(copies[0], copies[1]);
		// A non-empty file shows that the copy was actually written, not only named.
		assertTrue(new File(copies[0]).length() > 0);
	}

	@Test
	public void galleryOpensAtTheGivenPictureAndCountsThePages() {
		ArrayList<String> urls = new ArrayList<String>(Arrays.asList("http://www.parent-service.example:8090/seed/drab.png",
				"http://www.parent-service.example:8090/seed/parent.png", "http://www.parent-service.example:8090/seed/teacher.png"));
		// Index 1 opens the second of three pages, so the counter reads 2/3 and follows a page
		// change to 3/3.
		Activity gallery = Screens.start(new Intent("com.quanotor.mudboyparent.picgalleryactivity").putExtra("url_list", urls)
				.putExtra("number", 3).putExtra("index", 1));
		TextView counter = (TextView) gallery.findViewById(R.id.image_number);
		ViewPager pager = (ViewPager) gallery.findViewById(R.id.pic_gallery);
		assertEquals(1, pager.getCurrentItem());
		assertEquals("2/3", counter.getText().toString());
		pager.setCurrentItem(2);
		assertEquals("3/3", counter.getText().toString());
	}
}
