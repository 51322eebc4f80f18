/*
 * Exercises the video grid opened by the imagegrid intent: picking a gallery video, recording a
 * new one, and being refused for length. Each test starts with storage mounted, DeviceGallery
 * emptied and caches cleared, then adds video rows before start() opens the screen. Position 0 of
 * the grid opens the recorder and gallery videos follow from position 1, which is why one added
 * video gives a count of 2. Results come back on the activity's result intent as a "path" and a
 * "dur" extra.
 */
package com.quanotor.mudboyparent.album;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.GridView;

import com.quanotor.mudboyparent.R;
import com.quanotor.mudboyparent.Screens;
import com.quanotor.mudboyparent.easemob.activity.ImageGridActivity;
import com.quanotor.mudboyparent.easemob.activity.RecorderVideoActivity;
import com.quanotor.mudboyparent.util.FileUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** The video grid that a teacher picks or records the video of a post with. */
@RunWith(RobolectricTestRunner.class)
public class VideoGridTest {
	/**
	 * Set by start() or by the rotation test; the result assertions read it.
	 */
	private Activity grid;

	@Before
	public void openGrid() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		DeviceGallery.install();
		FileUtils.clearCacheDirs();
	}

	/**
	 * Opens the grid with value_content "dribs", keeps the activity in grid and returns its
	 * GridView.
	 */
	private GridView start() {
		grid = Screens.start(new Intent("com.quanotor.mudboyparent.easemob.activity.imagegrid").putExtra("value_content", "dribs"));
		return (GridView) grid.findViewById(R.id.ImageGridView);
	}

	/**
	 * Writes size zero bytes with 7 in the last one into the app's video folder; size must be at
	 * least 1, or the index write throws.
	 */
	static File video(String name, int size) throws Exception {
		File file = new File(FileUtils.getInstance().getVideoDir(), name);
		byte[] bytes = new byte[size];
		bytes[size - 1] = 7;
		Files.write(file.toPath(), bytes);
		return file;
	}

	@Test
	public void aVideoOfLowRateIsHandedBackAsItIs() throws Exception {
		// 100 KB over 10,000 ms is about 10 KB per second, low enough that the grid finishes at
		// once and returns the original path and duration unchanged.
		File clip = video("clip.mp4", 100 * 1024);
		DeviceGallery.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, clip.getPath(), 10000, clip.length());
		GridView view = start();
		assertEquals(2, view.getAdapter().getCount());
		view.performItemClick(null, 1, 1);
		assertTrue(grid.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(grid).getResultCode());
		assertEquals(clip.getPath(), shadowOf(grid).getResultIntent().getStringExtra("path"));
		assertEquals(10000, shadowOf(grid).getResultIntent().getIntExtra("dur", 0));
	}

	@Test
	public void aVideoOfHighRateIsCompressedIntoTheVideoFolder() throws Exception {
		// 300 KB over 500 ms is about 600 KB per second, which sends the pick through compression
		// instead.
		File clip = video("big.mp4", 300 * 1024);
		DeviceGallery.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, clip.getPath(), 500, clip.length());
		start().performItemClick(null, 1, 1);
		// Compression ends off the main thread, so the test polls until the screen finishes.
		Screens.until(grid::isFinishing);
		String path = shadowOf(grid).getResultIntent().getStringExtra("path");
		assertTrue(path.startsWith(FileUtils.getInstance().getVideoDir()));
		assertFalse(path.equals(clip.getPath()));
		// The result is a new file in the video folder with the same bytes as the source.
		assertArrayEquals(Files.readAllBytes(clip.toPath()), Files.readAllBytes(new File(path).toPath()));
		assertEquals(500, shadowOf(grid).getResultIntent().getIntExtra("dur", 0));
	}

	@Test
	public void anEncodeEndingAfterTheScreenTurnedLeavesTheTurnedScreenToPickFrom() throws Exception {
		File clip = video("big.mp4", 300 * 1024);
		// 300 KB over 1000 ms is about 300 KB per second, so this pick also starts an encode.
		DeviceGallery.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, clip.getPath(), 1000, clip.length());
		ActivityController<ImageGridActivity> screen = Robolectric.buildActivity(ImageGridActivity.class,
				new Intent("com.quanotor.mudboyparent.easemob.activity.imagegrid").putExtra("value_content", "dribs")).setup();
		((GridView) screen.get().findViewById(R.id.ImageGridView)).performItemClick(null, 1, 1);
		// the screen turns while the video encodes; then the encode ends
		screen.recreate();
		// Joins every live thread whose class is named VideoEncodeThread, so the encode has ended
		// before the main looper runs anything it posted.
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread.getClass().getSimpleName().equals("VideoEncodeThread")) {
				thread.join();
			}
		}
		// Runs the work the encode posted back; the recreated screen must not finish from it.
		shadowOf(Looper.getMainLooper()).idle();
		// After recreate(), get() returns the new instance.
		grid = screen.get();
		assertFalse(grid.isFinishing());
		((GridView) grid.findViewById(R.id.ImageGridView)).performItemClick(null, 1, 1);
		Screens.until(grid::isFinishing);
		assertTrue(shadowOf(grid).getResultIntent().getStringExtra("path").startsWith(FileUtils.getInstance().getVideoDir()));
	}

	@Test
	public void aRecordedVideoIsHandedBackFromTheGallery() {
		// Position 0 starts the recorder rather than choosing a video.
		start().performItemClick(null, 0, 0);
		Intent toRecorder = shadowOf(grid).getNextStartedActivity();
		// The recorder is built from the exact intent the grid started, and its result is later
		// fed back through receiveResult as if it had returned.
		Activity recorder = Robolectric.buildActivity(RecorderVideoActivity.class, toRecorder).setup().get();
		recorder.findViewById(R.id.recorder_start).performClick();
		recorder.findViewById(R.id.recorder_stop).performClick();
		assertTrue(recorder.isFinishing());
		shadowOf(grid).receiveResult(toRecorder, Activity.RESULT_OK, shadowOf(recorder).getResultIntent());
		String path = shadowOf(grid).getResultIntent().getStringExtra("path");
		// The path doubles as the failure message.
		assertTrue(path, path.startsWith(FileUtils.getInstance().getVideoDir()) && path.endsWith(".mp4"));
	}

	@Test
	public void videosLongerThanThreeMinutesAreRefused() {
		// Two 200 s videos of different sizes: the smaller draws the length_23 toast and the
		// larger the length_22 toast with 200, and neither finishes the grid.
		DeviceGallery.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "/sdcard/long.mp4", 200000, 4 * 1024 * 1024);
		DeviceGallery.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "/sdcard/huge.mp4", 200000, 300 * 1024 * 1024);
		GridView view = start();
		view.performItemClick(null, 1, 1);
		assertEquals(grid.getString(R.string.length_23, 3495), ShadowToast.getTextOfLatestToast());
		view.performItemClick(null, 2, 2);
		assertEquals(grid.getString(R.string.length_22, 200), ShadowToast.getTextOfLatestToast());
		assertFalse(grid.isFinishing());
	}
}
