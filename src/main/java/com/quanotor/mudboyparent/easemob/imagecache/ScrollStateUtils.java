package com.quanotor.mudboyparent.easemob.imagecache;

import android.os.Build;

/**
 * Whether thumbnails may go on loading while a grid is flung: from Honeycomb on, drawing is fast
 * enough that loading need not pause.
 */
public final class ScrollStateUtils {
	private ScrollStateUtils() {
	}

	public static boolean isFlingPauseDisabled() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
	}
}
