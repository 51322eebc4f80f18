package com.quanotor.mudboyparent.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;

import android.os.Message;

import com.quanotor.mudboyparent.MainApplication;
import com.quanotor.mudboyparent.Screens;
import com.quanotor.mudboyparent.databeans.DrabsInfo;
import com.quanotor.mudboyparent.databeans.GardenMessageInfo;
import com.quanotor.mudboyparent.databeans.User;
import com.quanotor.mudboyparent.network.watchdatabeans.DeviceLocateInfo;
import com.quanotor.mudboyparent.network.watchdatabeans.DeviceUserInfo;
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
 * The jobs of the network layer, each through the app's own controllers against the stand-in
 * server: the reply reaches the screen's handler and the controller's caches.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerJobsTest {
	private final Screens.Replies screen = new Screens.Replies();

	@Before
	public void startServer() throws Exception {
		StandInServer.start();
	}

	private Message login(String account, String password) throws InterruptedException {
		UserInfoController.getInstance().userRegistLogin(screen, account, password, null);
		return screen.await(16);
	}

	@Test
	public void loginGivesTheBindingsOfTheAccount() throws Exception {
		assertEquals(0, login("13800000001", "123456").arg1);
		assertEquals("Lily", UserInfoController.getInstance().getUserInfo().getBindInfo().get(0).getChildName());
		assertTrue(UserInfoController.getInstance().isParent());
	}

	@Test
	public void registerCreatesAnAccountThatLogsIn() throws Exception {
		String account = "137" + System.nanoTime() % 100000000;
		UserInfoController.getInstance().userRegistLogin(screen, account, "secret", "secret");
		assertEquals(0, screen.await(16).arg1);
		assertEquals(0, login(account, "secret").arg1);
		assertEquals(1, login(account, "wrong").arg1);
	}

	@Test
	public void parentContactsAreTheTeachersOfTheChildrensClasses() throws Exception {
		login("13800000001", "123456");
		UserInfoController.getInstance().getParentContacts(screen, "13800000001");
		assertEquals(0, screen.await(80).arg1);
		StringBuilder names = new StringBuilder();
		for (User user : MainApplication.getUserList()) {
			names.append(user.getNick()).append(',');
		}
		assertTrue(names.toString(), names.toString().startsWith("Ms Chen,Mrs Wu,Headlines,"));
	}

	@Test
	public void teacherContactsGroupTheParentsByTaughtClass() throws Exception {
		login("13900000002", "123456");
		UserInfoController.getInstance().getTeacherContacts(screen, "13900000002");
		assertEquals(0, screen.await(96).arg1);
		assertEquals("Rainbow", UserInfoController.getInstance().getParents().get(0).getClassName());
		assertEquals("13800000003", UserInfoController.getInstance().getParents().get(0).getUsers().get(0).getUsername());
		List<User> users = MainApplication.getUserList();
		assertEquals(0, users.get(users.size() - 1).getIdentity());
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
	public void albumPageShowsTheClassPostsNewestFirstWithMyThumbs() throws Exception {
		InfoManagerController info = InfoManagerController.getInstance();
		String content = "Painting " + System.nanoTime();
		info.publishDrabsInfo(screen, "1001", Arrays.asList("2001"), "13900000001", "", content,
				Arrays.asList("/13900000001/paint.jpg", "/13900000001/video/v.mp4"), "");
		assertEquals(0, screen.await(512).arg1);

		info.obtainDrabsInfos(screen, -1, "1001", Arrays.asList("2001"), "13800000002");
		assertEquals(0, screen.await(1024).arg1);
		List<DrabsInfo> page = info.getDrabsInfos();
		assertEquals(content, page.get(0).getContent());
		assertEquals("/13900000001/video/v.mp4", page.get(0).getVideoPath());
		DrabsInfo seeded = page.get(page.size() - 1);
		assertEquals(1, seeded.getThumbFlag());
		assertFalse(info.hasNextDrabsInfos());

		info.thumbupDrab(screen, page.get(0).getUUID(), "1001", "13800000002");
		assertEquals("Tom's Dad", screen.await(40960).obj);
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

	@Test
	public void boundWatchTellsItsLocation() throws Exception {
		WatchManagerController watch = WatchManagerController.getInstance();
		watch.devicebind(screen, "Tom's Dad", "13800000002", "13500000001", "000000");
		assertEquals(1, screen.await(0x2000000).arg1);
		watch.devicebind(screen, "Tom's Dad", "13800000002", "13500000001", "888888");
		Message bound = screen.await(0x2000000);
		assertEquals(0, bound.arg1);
		assertEquals("13500000001", ((List<DeviceUserInfo>) bound.obj).get(0).getTNumber());

		watch.getCurrentLocationInfo(screen, "13500000001");
		Message location = screen.await(0x5000000);
		assertEquals(0, location.arg1);
		assertEquals("Garden Road bus stop", ((DeviceLocateInfo) location.obj).getAddress());
	}
}
