/*
 * Checks two parts of the report package. NetworkStateNotifier passes connectivity and screen
 * broadcasts on to its listeners, and ReportJsonBuilder builds event and crash JSON. The first
 * test records each listener call in heard, sends the broadcasts, and idles the main looper to
 * deliver them. The second builds two events with different segments, counts and test tags and
 * compares their fields.
 */
package com.qihoo.sdk.report.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.qihoo.sdk.report.AbTestTag;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReportEventTest {
	@Test
	public void networkAndScreenChangesReachTheListeners() {
		Application app = RuntimeEnvironment.getApplication();
		// The expected network type is read from the shadowed connectivity manager rather than
		// fixed in the test.
		int type = ((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo().getType();
		List<String> heard = new ArrayList<>();
		NetworkStateNotifier.addListener(app, new NetworkStateListener() {
			@Override
			public void onNetworkChanged(boolean available, int networkType) {
				heard.add("network " + available + " " + networkType);
			}

			@Override
			public void onScreenOn(boolean available, int networkType) {
				heard.add("on");
			}

			@Override
			public void onScreenOff(boolean available, int networkType) {
				heard.add("off");
			}
		});
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		shadowOf(Looper.getMainLooper()).idle();
		// A connectivity change reports available true with that type. Screen off calls only
		// onScreenOff, and onScreenOn is never heard.
		assertEquals(Arrays.asList("network true " + type, "off"), heard);
	}

	@Test
	public void eventsShareTheSessionAndNameAnAbTestOnlyWhenGiven() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		HashMap<String, String> segments = new HashMap<>();
		segments.put("camera", "CAM1");
		// With an empty test name there is no abt key even though tag A is passed. The segments
		// map appears under seg.
		JSONObject plain = ReportJsonBuilder.buildEventJson(app, "play", "live", segments, 2, "", AbTestTag.A);
		assertEquals("CAM1", plain.getJSONObject("seg").getString("camera"));
		assertFalse(plain.has("abt"));

		JSONObject tested = ReportJsonBuilder.buildEventJson(app, "play", "live", null, 1, "quality", AbTestTag.B);
		// Both events carry the same session value. Tag B is written under ab and the test name
		// under abt.
		assertEquals(plain.get("session"), tested.get("session"));
		assertEquals("quality", tested.getString("abt"));
		assertEquals("B", tested.getString("ab"));
		// The crash JSON carries 1.0 under vn.
		assertEquals("1.0", ReportJsonBuilder.buildCrashJson("trace", app, "fatal").getString("vn"));
	}
}
