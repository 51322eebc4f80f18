/*
 * Logs content at error priority under tag, returning Log.println's result.
 */
package com.quanotor.mudboyparent.util;

import android.util.Log;

public final class LogUtil {

	public static int logError(String tag, String content) {
		return Log.println(Log.ERROR, tag, content);
	}

}
