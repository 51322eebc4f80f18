/*
 * Plays a post's video from a URL, turns the screen and saves the video to the phone. The test
 * starts the server, uploads a twelve-byte payload by PUT to a fresh URL and opens the player on
 * it with a state and publish type. The rotate control must alternate landscape and portrait, and
 * the download must write those exact bytes to the file getDribFile(url) names, which a broadcast
 * then carries.
 */
package com.quanotor.mudboyparent.album;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Environment;
import android.view.View;

import com.quanotor.mudboyparent.R;
import com.quanotor.mudboyparent.Screens;
import com.quanotor.mudboyparent.util.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

import java.io.File;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;

/** Playing a post's video, saving it to the phone and turning the screen. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayTest {
	@Test
	public void aPostsVideoIsSavedToThePhoneAndTheScreenTurns() throws Exception {
		StandInServer.start();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// System.nanoTime gives each run a new file name on the server.
		String url = "http://www.parent-service.example:8090/13900000001/video/play" + System.nanoTime() + ".mp4";
		// Twelve bytes that open like an MP4 ftyp box; only their equality after download is
		// checked.
		byte[] video = { 0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2' };
		// Puts the bytes at url before the player asks for them; the response body is discarded.
		HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(url)).PUT(HttpRequest.BodyPublishers.ofByteArray(video)).build(),
				HttpResponse.BodyHandlers.discarding());

		Activity player = Screens.start(new Intent("com.quanotor.mudboyparent.videoplay").putExtra("value_content", url)
				.putExtra("state", 1.5f).putExtra("publish_type", "drab"));
		View rotate = player.findViewById(R.id.play_refresh_container);
		// Each press flips the requested orientation, first to landscape and then back to
		// portrait.
		rotate.performClick();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.getRequestedOrientation());
		rotate.performClick();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, player.getRequestedOrientation());

		player.findViewById(R.id.play_download).performClick();
		File saved = FileUtils.getInstance().getDribFile(url);
		// The download runs asynchronously, so waiting for the success toast orders it before the
		// byte comparison.
		Screens.until(() -> player.getString(R.string.download_file_success).equals(ShadowToast.getTextOfLatestToast()));
		assertArrayEquals(video, Files.readAllBytes(saved.toPath()));
		// The first broadcast recorded for the application has the saved file's path as its data.
		assertTrue(shadowOf(player.getApplication()).getBroadcastIntents().get(0).getData().getPath().equals(saved.getPath()));
	}
}
