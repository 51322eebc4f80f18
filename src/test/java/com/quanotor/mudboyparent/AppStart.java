package com.quanotor.mudboyparent;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import standin.server.StandInServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The program's start (README): starts the stand-in server, then runs the app in its host from the
 * manifest's launcher activity, keeps its main looper running, prints each screen it reaches and
 * writes a PNG of it to target/screen-<activity>.png. Runs until stopped, or for -Dstart.seconds.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
	@Test
	public void start() throws IOException {
		StandInServer.start();
		long seconds = Long.getLong("start.seconds", 0);
		long end = seconds > 0 ? System.currentTimeMillis() + seconds * 1000 : Long.MAX_VALUE;
		Activity shown = null;
		Activity current = Screens.launch();
		while (System.currentTimeMillis() < end) {
			Activity next = Screens.run(current, 1000);
			if (next != shown && next == current) {
				shown = next;
				System.out.println("Screen: " + shown.getClass().getSimpleName() + "\n" + Screens.texts(shown));
				File png = new File("target/screen-" + shown.getClass().getSimpleName() + ".png");
				write(shown.getWindow().getDecorView(), png);
				System.out.println("Picture: " + png.getAbsolutePath());
			}
			current = next;
		}
	}

	private static void write(View view, File file) throws IOException {
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
