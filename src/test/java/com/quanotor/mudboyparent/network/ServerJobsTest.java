/*
 * Checks UploadTask against StandInServer: two files are queued, one real and one missing. Each
 * file must give exactly one result through UploadCallback, in queue order. The progress callback
 * must end at the real file's byte count, and the real file's bytes must come back from the URL
 * that UploadTask.toUploadUrl builds for its server path.
 */
package com.quanotor.mudboyparent.network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.quanotor.mudboyparent.Screens;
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
 * against the stand-in server: uploads one result per file.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerJobsTest {
	@Before
	public void startServer() throws Exception {
		StandInServer.start();
	}

	@Test
	public void uploadedFilesAreServedBackOnePerResult() throws Exception {
		File first = File.createTempFile("photo", ".jpg");
		Files.write(first.toPath(), new byte[] {1, 2, 3});
		final List<String> results = new ArrayList<>();
		final long[] progress = new long[2];
		String server = "/13800000001/" + first.getName();
		// The second local path does not exist, so it must give a failed result while the first
		// still succeeds.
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
		// Waits for both results, since the upload runs off the test thread.
		Screens.until(() -> results.size() == 2);
		assertEquals(Arrays.asList("true " + server, "false /13800000001/x.jpg"), results);
		// The last progress seen is 3 of 3, the three bytes written to the real file.
		assertArrayEquals(new long[] {3, 3}, progress);
		// Reading the uploaded file back proves the server stored the exact bytes under that path.
		try (InputStream in = new URL(UploadTask.toUploadUrl(server)).openStream()) {
			assertArrayEquals(new byte[] {1, 2, 3}, in.readAllBytes());
		}
	}
}
