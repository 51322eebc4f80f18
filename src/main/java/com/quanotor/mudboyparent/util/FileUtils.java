/*
 * Groups storage, network and media helpers around a quanotor folder on external storage. Static
 * methods handle URL parameters, a ping check, gallery saving, the local IP and the Cache and
 * Video folders. Instance methods, reached through the shared singleton, cache the storage root in
 * externalRoot once it is mounted. They build paths under it for output images, the video folder
 * and downloaded files.
 */
package com.quanotor.mudboyparent.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.UUID;

public final class FileUtils {
	private static FileUtils instance = new FileUtils();

	public static FileUtils getInstance() {
		return instance;
	}

	private String externalRoot;
	private ArrayList<String> entries = new ArrayList<String>();

	public static String appendMobileParam(String url, String mobile) {
		String result = url;
		if ((url.indexOf("?") != -1) && (url.indexOf("=") != -1)) {
			result = url + "&mobile=" + mobile + "&from=app";
		} else {
			result = url + "?mobile=" + mobile + "&from=app";
		}
		return result;
	}
	
	public static final boolean pingServer(Context context) {
		int pingCount = 3;
		String pingHost = "www.parentapp.example";
		
		try {
			// Sends three pings with a 10-second deadline. Output is read to the end before
			// waitFor so the child is not left blocked writing it, and exit status 0 counts as
			// reachable.
			Process p = Runtime.getRuntime().exec(
					"ping -c " + pingCount + " -w 10 " + pingHost);
			InputStream input = p.getInputStream();
			BufferedReader in = new BufferedReader(new InputStreamReader(input));
			StringBuffer stringBuffer = new StringBuffer();
			String content = "";
			while ((content = in.readLine()) != null) {
				stringBuffer.append(content);
			}

			int status = p.waitFor();

			if (status == 0) {
				return true;
			} else {
				return false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	public static boolean saveImageToGallery(Context context, Bitmap bmp, String fileName, String note) {
        Uri uri = null;
		// insertImage gives null when the insert fails, and the method then returns false.
		String url = MediaStore.Images.Media.insertImage(context.getContentResolver(), bmp, note, "description");
        if (url == null || TextUtils.isEmpty(url)) { 
            return false; 
        } 
        
        uri = Uri.parse(url);
        
        // The path comes straight from file or schemeless URIs, or from the DATA column for
        // content URIs. If none is found the scan broadcast is skipped, but true is still
        // returned.
        String imagePath = null;
		if (null != uri) {
			String scheme = uri.getScheme();
			if (scheme == null) {
				imagePath = uri.getPath();
			} else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
				imagePath = uri.getPath();
			} else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
				Cursor c = context.getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
				if (null != c) {
					if (c.moveToFirst()) {
						int index = c.getColumnIndex(MediaStore.Images.Media.DATA);
						if (index >= 0) {
							imagePath = c.getString(index);
						}
					}
					c.close();
				}
			}
		}

        if (imagePath != null) { 
           context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + imagePath)));  
		} 
        
        return true;
	}

	public static boolean isVideoPath(String path) {
		return (path != null && path.contains("quanotor/Video"));
	}
	
	public static String getLocalIp() {
		String ipaddress = "127.0.0.1";
		try {
			Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
			interfaces: while (en.hasMoreElements()) {
				NetworkInterface nif = en.nextElement();
				Enumeration<InetAddress> inet = nif.getInetAddresses();
				while (inet.hasMoreElements()) {
					InetAddress ip = inet.nextElement();
					if (!ip.isLoopbackAddress()) {
						ipaddress = ip.getHostAddress();
						if (!ipaddress.contains(".")) {
							continue;
						}
						break interfaces;
					} 
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return ipaddress;
	}


	/**
	 * Gives the absolute path only when the file already exists under quanotor/Cache, otherwise
	 * null.
	 */
	public static String getCacheFilePath(String fileName) {
		String path = null;
		String status = Environment.getExternalStorageState();
		if (status != null) {
			String root = Environment.getExternalStorageDirectory().toString();
			try {
				File file = new File(root + "/quanotor/Cache/" + fileName);
				if (file.exists()) {
					path = file.getAbsolutePath();
				}
			} catch (Exception e) {

			}
		}

		return path;
	}
	
	private static File cacheDir;
	private static File videoDir;

	/**
	 * Creates quanotor/Cache and quanotor/Video on the first call and remembers them, then deletes the
	 * files directly inside each. If either mkdirs fails, nothing is deleted.
	 */
	public static void clearCacheDirs() {
		try {
			boolean checkDirs = true;
			String status = Environment.getExternalStorageState();
			if (status == null) {
				checkDirs = false;
			} else {
				String root = Environment.getExternalStorageDirectory().toString();
				if (cacheDir == null) {
					cacheDir = new File(root + "/quanotor/Cache");
					if ((!cacheDir.exists()) && (!cacheDir.mkdirs())) {
						// Resetting to null makes the next call try to create the folder again.
						cacheDir = null;
						checkDirs = false;
					}
				}
				
				if (checkDirs && videoDir == null) {
					videoDir = new File(root + "/quanotor/Video");
					if ((!videoDir.exists()) && (!videoDir.mkdirs())) {
						videoDir = null;
						checkDirs = false;
					} 
				}
			} 
			
			if (checkDirs) {
				// Deletes only plain entries; a non-empty subfolder stays because delete fails
				// quietly. A null Cache listing returns early, leaving the Video folder untouched.
				File[] files = cacheDir.listFiles();
				if (null != files) {
					for (int i=0; i<files.length; i++) {
						files[i].delete();
					}
				} else {
					return ;
				}
				
				files = videoDir.listFiles();
				if (null != files) {
					for (int i=0; i<files.length; i++) {
						files[i].delete();
					}
				} else {
					return ;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static void deleteFile(String filepath) {
		try {
			File file = new File(filepath);
			if (file.exists()) {
				file.delete();
			}
		} catch (Exception e) {

		}
	}

	private String getExternalRoot() {
		// Stays null while storage is not mounted and is retried on the next call; once set it is
		// never refreshed.
		if ((externalRoot == null) && (Environment.getExternalStorageState().equals("mounted"))) {
			externalRoot = Environment.getExternalStorageDirectory().toString();
		}

		return externalRoot;
	}

	private String ensureDir(String fileDirector) {
		externalRoot = getExternalRoot();
		if (externalRoot == null) {
			return null;
		}

		File dir = new File(externalRoot + fileDirector);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return externalRoot + fileDirector;
	}

	/**
	 * Writes each byte as hex without zero padding, so 0x0a adds "a" and the name can be under 32
	 * characters. If MD5 is unavailable, the input comes back unchanged.
	 */
	private static String md5(String string) {
		try {
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			md5.update(string.getBytes());
			byte[] bytes = md5.digest();
			StringBuilder sb = new StringBuilder();
			for (byte b : bytes) {
				sb.append(Integer.toHexString(0xFF & b)).append("");
			}
			string = sb.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}

		return string;
	}

	public final File getDribFile(String url) {
		externalRoot = getExternalRoot();

		// Uses DCIM/Camera when it exists, otherwise quanotor/DribVideo. The file name is the URL's
		// last path segment.
		String dir = externalRoot + "/DCIM/Camera";
		File imgPath = new File(dir);
		if (!imgPath.exists()) {
			dir = externalRoot + "/quanotor/DribVideo";
			imgPath = new File(externalRoot + "/quanotor/DribVideo");
			if (!imgPath.exists()) {
				imgPath.mkdirs();
			}
		}
		// A URL with no "/" is used whole as the file name.
		String filename = url.substring(url.lastIndexOf("/") + 1);
		return new File(dir + "/" + filename);
	}

	public final String getVideoDir() {
		externalRoot = getExternalRoot();
		
		// Same folder that clearCacheDirs empties; paths under it satisfy isVideoPath.
		File file = new File(new StringBuilder(String.valueOf(externalRoot)).append("/quanotor/Video").toString());
		if (!file.exists()) {
			file.mkdirs();
		}
		return new StringBuilder(String.valueOf(externalRoot)).append("/quanotor/Video").toString();
	}

	public final Uri createOutputUri() {
		String outputDir = ensureDir("/quanotor/output");
		if (outputDir == null) {
			return null;
		}

		// A fresh 32-character name on each call, so every URI is new; the file itself is not
		// created.
		String uuid = UUID.randomUUID().toString().replaceAll("-", "");
		outputDir = outputDir + "/" + uuid + ".jpg";
		return Uri.fromFile(new File(outputDir));
	}

	public final String createOutputPath(String url) {
		String outputDir = ensureDir("/quanotor/output");
		if (outputDir == null) {
			return null;
		}

		// Unlike createOutputUri, the name comes from the URL, so the same URL always maps to the
		// same path.
		String fn = md5(url);
		outputDir = outputDir + "/" + fn + ".jpg";
		return outputDir;
	}
}
