/*
 * Tests Requester and the app's controllers on the wire, with a route of StandInServer that
 * records each raw request body. Requests are built by hand or made through a controller.
 * screen.await then blocks for the handler message whose what matches the response type and
 * returns it, so arg1 and arg2 can be checked. The tests cover the body format, a server error
 * with retries, a stopped server and a failure with hints turned off.
 */
package com.quanotor.mudboyparent.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quanotor.mudboyparent.MainApplication;
import com.quanotor.mudboyparent.R;
import com.quanotor.mudboyparent.Screens;
import com.quanotor.mudboyparent.network.beans.GetContactsRequest;
import com.quanotor.mudboyparent.network.beans.ResponseBase;
import com.quanotor.mudboyparent.network.beans.UserInfoRequest;

import lib.codec.text.TextCodec;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The rules of the wire between the app's Requester and the back-end: the body, the status, a
 * failed connection, and retries.
 */
@RunWith(RobolectricTestRunner.class)
public class WireTest {
	/**
	 * Static, so the route's lambda can fill it; it is cleared after the server starts, before
	 * each test.
	 */
	private static final List<String> bodies = new ArrayList<>();
	private final Screens.Replies screen = new Screens.Replies();

	@Before
	public void startServer() throws Exception {
		// A path ending in "broken" gets a 500 with an empty body; any other path gets a 200 with
		// status "0".
		StandInServer.route("www.parent-app.example", "/test/", (path, query, body) -> {
			bodies.add(new String(body, StandardCharsets.UTF_8));
			return path.endsWith("broken") ? new StandInServer.Reply(500, "text/plain", new byte[0])
					: new StandInServer.Reply(200, "application/json", "{\"status\":\"0\",\"message\":\"ok\"}".getBytes());
		});
		StandInServer.start();
		bodies.clear();
	}

	@Test
	public void bodyIsTheFormEncodedJsonOfTheBeanWithItsCredentialsEncoded() throws Exception {
		UserInfoRequest request = new UserInfoRequest();
		request.setHandler(screen);
		request.setClazz(ResponseBase.class);
		// Response type 7 is the message what that screen.await(7) waits for.
		request.setResponseType(7);
		request.setRetryTimes(1);
		request.setUrl("http://www.parent-app.example:8090/test/echo");
		request.setUserName("13800000001");
		request.setPassWord("p=ss word");
		Requester.request(screen, request);
		screen.await(7);

		String raw = bodies.get(0);
		// The body is URL-encoded JSON, so it begins with the encoded form of an opening brace and
		// a quote.
		assertTrue(raw, raw.startsWith("%7B%22"));
		JsonObject json = JsonParser.parseString(URLDecoder.decode(raw, "UTF-8")).getAsJsonObject();
		// Only the two credentials are sent; the bean adds no other fields.
		assertEquals(2, json.size());
		// The user name is sent in an encoded form pinned here. The password must decode through
		// TextCodec back to the text typed, including its "=" and space.
		assertEquals("MTM4MDAwMDAwMDE=", json.get("userName").getAsString());
		assertEquals("p=ss word", TextCodec.decode(json.get("passWord").getAsString()));
		assertEquals("0", ((ResponseBase) request.getResponse()).getStatus());
	}

	@Test
	public void aFailureShowsNoMessageWhenHintsAreOff() throws Exception {
		InfoManagerController.getInstance().checkVersionInfo(screen, 1, false);
		// With hints off, a failure still reaches the handler with arg1 1, but no toast is shown.
		assertEquals(1, screen.await(1792).arg1);
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aFailedConnectionIsAFailureWithTheNetworkHint() throws Exception {
		// With the server stopped the connection fails; the finally block restarts the server so
		// later tests find it.
		StandInServer.stop();
		try {
			UserInfoController.getInstance().userRegistLogin(screen, "13800000001", "123456", null);
			assertEquals(1, screen.await(16).arg1);
			assertEquals(MainApplication.getInstance().getString(R.string.network_error),
					ShadowToast.getTextOfLatestToast());

			WatchManagerController.getInstance().tryLogin(screen, "13800000001");
			// tryLogin reports the failed connection in arg2, as
			// NetworkController.CONNECT_SERVER_ERROR.
			assertEquals(NetworkController.CONNECT_SERVER_ERROR, screen.await(0x1000000).arg2);
		} finally {
			StandInServer.start();
		}
	}

	@Test
	public void aFailedPostIsRepeatedUpToTheRetryTimes() throws Exception {
		GetContactsRequest request = new GetContactsRequest();
		request.setHandler(screen);
		request.setClazz(ResponseBase.class);
		request.setResponseType(8);
		request.setRetryTimes(2);
		request.setUrl("http://www.parent-app.example:8090/test/broken");
		Requester.request(screen, request);
		screen.await(8);
		// A retry count of 2 sends the failing POST twice, and after the 500 no response is
		// parsed.
		assertEquals(2, bodies.size());
		assertNull(request.getResponse());
	}
}
