/*
 * Launches the app with no stored login, then starts the screen the cover asked for: the cover
 * finishes and hands over to the register screen, which shows its log-in title.
 */
package com.quanotor.mudboyparent;

import static com.quanotor.mudboyparent.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void launcherWithoutStoredLoginShowsLoginScreen() {
		Activity cover = Screens.launch();
		assertTrue(cover instanceof CoverActivity);
		Activity screen = Screens.start(Screens.started());
		assertTrue(screen instanceof RegisterActivity);
		assertTrue(cover.isFinishing());
		assertEquals("Log in", text(screen, R.id.title));
	}
}
