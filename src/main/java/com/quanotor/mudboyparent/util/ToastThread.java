/*
 * Shows a long crash toast on its own looper thread, using CrashHandler's context.
 */
package com.quanotor.mudboyparent.util;

import android.os.Looper;
import android.widget.Toast;

final class ToastThread extends Thread {
	final CrashHandler crashHandler;

	ToastThread(CrashHandler crashHandler) {
		this.crashHandler = crashHandler;
	}

	@Override
	public final void run() {
		// Toast needs a Looper on this thread, and loop keeps the thread running so the toast can
		// show.
		Looper.prepare();
		Toast.makeText(this.crashHandler.context, 2131361793, Toast.LENGTH_LONG).show();
		Looper.loop();
	}
}
