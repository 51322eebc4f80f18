package com.quanotor.mudboyparent.network.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态检测
 */
public final class ZNetworkStateDetector {

	private ZNetworkStateDetector() {
	}

	/**
	 * Whether the system has an active network at all.
	 */
	public static boolean isAvailable(Context context) {
		NetworkInfo info = activeNetwork(context);
		return info != null && info.isAvailable();
	}

	/**
	 * Whether the active network is connected and can carry data.
	 */
	public static boolean isConnected(Context context) {
		NetworkInfo info = activeNetwork(context);
		return info != null && info.isConnected();
	}

	private static NetworkInfo activeNetwork(Context context) {
		ConnectivityManager manager = ZSystemService.getConnectivityManager(context);
		return manager == null ? null : manager.getActiveNetworkInfo();
	}
}
