package com.quanotor.mudboyparent.network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.quanotor.mudboyparent.Screens;
import com.quanotor.mudboyparent.databeans.GardenMessageInfo;
import com.quanotor.mudboyparent.upload.LongProgressCallback;
import com.quanotor.mudboyparent.upload.UploadCallback;
import com.quanotor.mudboyparent.upload.UploadTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Rules of the network layer that the screens' tests do not reach, through the app's own controllers
 * against the stand-in server: a notice's audience and receipts, and uploads one result per file.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerJobsTest {
	private final Screens.Replies screen = new Screens.Replies();

	@Before
	public void startServer() throws Exception {
		StandInServer.start();
	}

	@Test
	public void publishedMessageReachesTheParentsOfItsClassesWithReceipts() throws Exception {
		InfoManagerController info = InfoManagerController.getInstance();
		String title = "Sports day " + System.nanoTime();
		GardenMessageInfo message = new GardenMessageInfo(System.currentTimeMillis(), "13900000002", title,
				"Bring trainers.", "", new ArrayList<String>());
		message.setTopicType("1");
		info.publishMessageInfo(screen, "1001", Arrays.asList("2002"), "100002", message);
		assertEquals(0, screen.await(256).arg1);

		info.obtainPublishInfos(screen, "1001", "100002", "13800000001");
		assertEquals(0, screen.await(2048).arg1);
		for (GardenMessageInfo m : info.getPublishInfos()) {
			assertFalse(title.equals(m.getTitle()));
		}
		info.obtainPublishInfos(screen, "1001", "100002", "13800000003");
		screen.await(2048);
		GardenMessageInfo read = info.getPublishInfos().get(0);
		assertEquals(title, read.getTitle());

		info.infoFeedbackState(read.getUUID(), "3003", "13800000003", 1);
		Screens.until(() -> {
			info.getFeedbackInfoiList(screen, read.getUUID());
			return screen.await(28672).arg1 == 0 && "1".equals(info.getChildFeedbackInfos().get(0).getState());
		});
		assertEquals("Mia", info.getChildFeedbackInfos().get(0).getAudienceName());
		assertEquals("1", info.getChildFeedbackInfos().get(0).getState());
		assertEquals("0", info.getTeacherFeedbackInfos().get(0).getState());
	}

	@Test
	public void uploadedFilesAreServedBackOnePerResult() throws Exception {
		File first = File.createTempFile("photo", ".jpg");
		Files.write(first.toPath(), new byte[] {1, 2, 3});
		final List<String> results = new ArrayList<>();
		final long[] progress = new long[2];
		String server = "/13800000001/" + first.getName();
		new UploadTask(Arrays.asList(first.getPath(), "/no/such/file.jpg"), Arrays.asList(server, "/13800000001/x.jpg"),
				0, new UploadCallback() {
					@Override
					public void onUploadResult(boolean success, String serverPath, String error) {
						results.add(success + " " + serverPath);
					}
				}, new LongProgressCallback() {
					@Override
					public void onProgress(long current, long total) {
						progress[0] = current;
						progress[1] = total;
					}
				});
		Screens.until(() -> results.size() == 2);
		assertEquals(Arrays.asList("true " + server, "false /13800000001/x.jpg"), results);
		assertArrayEquals(new long[] {3, 3}, progress);
		try (InputStream in = new URL(UploadTask.toUploadUrl(server)).openStream()) {
			assertArrayEquals(new byte[] {1, 2, 3}, in.readAllBytes());
		}
	}
}
