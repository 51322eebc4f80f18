package com.quanotor.mudboyparent;

import android.content.Context;
import android.content.pm.PackageManager;

public final class AppUtils {
	/**
	 * Get the version name of the given package.
	 * @param context
	 * @return versionName, or null if the package is not found
	 */
	public static String getVersionName(Context context, final String packageName)
	{
		String versionName = null;
		try {
			versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}
		return versionName;
	}
	
	/**
	 * Exact match on five fixed strings. null returns false because equals is called on the
	 * literals.
	 */
	public static final boolean isSpecialNumber(String number)
	{
		return "100000".equals(number) || "100001".equals(number) || "100002".equals(number) || "100003".equals(number) || "100004".equals(number);
	}

	/**
	 * Get the version code of the given package.
	 * @param context
	 * @return versionCode, or 0 if the package is not found
	 */
	public static int getVersionCode(Context context, final String packageName)
	{
		int versionCode = 0;
		try {
			versionCode = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
		}
		return versionCode;
	}
	
	public static final String toFullUrl(String url)
	{
		// A url starting with "https" also passes unchanged. Any other url, such as "/a.png", gets
		// the base address prepended. A null url becomes the base followed by "null".
		if(url == null || !url.startsWith("http"))
		{
			return "http://www.parent-service.example:8090" + url;
		}
		
		return url;
	}
}
