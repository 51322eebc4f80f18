/*
 * Static helpers that fetch Android platform services for a caller-supplied Context. Each getter
 * except getPackageManager passes one Context service-name constant to getSystemService and casts
 * the result to the matching manager type. getPackageManager reads Context.getPackageManager
 * instead. The class keeps no state, so calls can come in any order.
 */
package com.quanotor.mudboyparent.network.utils;

import android.app.ActivityManager;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;

/**
 * 系统服务工具
 * 
 */
public final class ZSystemService {

	/**
	 * The private constructor, together with the final class and all-static methods, means the
	 * class is never instantiated or subclassed.
	 */
	private ZSystemService() {
	}

	public static ActivityManager getActivityManager(Context context) {
		// Each key is paired with the manager type it casts to. Pairing a constant with the wrong
		// type would throw ClassCastException only when that getter is called.
		return (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
	}

	public static ConnectivityManager getConnectivityManager(Context context) {
		return (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
	}

	public static DownloadManager getDownloadManager(Context context) {
		return (DownloadManager) context
				.getSystemService(Context.DOWNLOAD_SERVICE);
	}

	public static InputMethodManager getInputMethodManager(Context context) {
		return (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	public static LayoutInflater getLayoutInflater(Context context) {
		return (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public static LocationManager getLocationManager(Context context) {
		return (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);
	}

	public static NotificationManager getNotificationManager(Context context) {
		return (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	public static PackageManager getPackageManager(Context context) {
		// PackageManager is not fetched by service name, so this getter delegates to the Context
		// method.
		return context.getPackageManager();
	}

	public static SensorManager getSensorManager(Context context) {
		return (SensorManager) context
				.getSystemService(Context.SENSOR_SERVICE);
	}

	public static TelephonyManager getTelephonyManager(Context context) {
		return (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
	}

	public static WifiManager getWifiManager(Context context) {
		// Same key-and-cast pattern, kept on one line.
		return (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
	}
}
