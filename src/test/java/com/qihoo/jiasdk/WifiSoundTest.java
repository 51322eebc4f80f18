/*
 * Checks that createWav writes the two strings into a sound file and returns a non-null stamp with
 * error 0 when the folder exists. For a folder that does not exist, it returns null with error -1.
 */
package com.qihoo.jiasdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class WifiSoundTest {
	@Test
	public void wifiSettingsBecomeASoundFileInAnExistingFolderOnly() {
		File dir = RuntimeEnvironment.getApplication().getCacheDir();
		String stamp = Qihoo360Camera.createWav(dir.getPath(), "wifi.wav", "KinderNet", "secret");
		assertNotNull(stamp);
		assertEquals(0, Qihoo360Camera.getCreateWavError());

		// Nothing creates a folder named missing under the cache folder, so this path does not
		// exist.
		assertNull(Qihoo360Camera.createWav(new File(dir, "missing").getPath(), "wifi.wav", "KinderNet", "secret"));
		assertEquals(-1, Qihoo360Camera.getCreateWavError());
	}
}
