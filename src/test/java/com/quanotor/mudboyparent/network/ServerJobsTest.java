package com.quanotor.mudboyparent.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Message;

import com.quanotor.mudboyparent.MainApplication;
import com.quanotor.mudboyparent.databeans.User;
import com.quanotor.mudboyparent.util.AppPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/**
 * The jobs of the network layer, each through the app's own controllers against the stand-in
 * server: the reply reaches the screen's handler and the controller's caches.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerJobsTest {
	private final Replies screen = new Replies();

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
}
