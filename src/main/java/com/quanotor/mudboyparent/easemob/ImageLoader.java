package com.quanotor.mudboyparent.easemob;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.quanotor.mudboyparent.MainApplication;
import com.quanotor.mudboyparent.R;
import com.quanotor.mudboyparent.databeans.User;
import com.quanotor.mudboyparent.upload.UploadTask;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;

/**
 * Shows images from the servers or from local files in image views, with a placeholder until they
 * arrive and when they fail.
 */
public final class ImageLoader {
	private ImageLoader() {
	}

	/**
	 * Loads the image at the URL, or at the absolute path of a local file, into the view, and tells
	 * the callback, if any, when it is shown or has failed.
	 */
	public static void loadImage(Context context, String url, int placeholder, ImageView view, Callback callback) {
		request(context, url, placeholder).into(view, callback);
	}

	/**
	 * Loads the image cropped to the given size.
	 */
	public static void loadImage(Context context, String url, int placeholder, ImageView view, int height, int width) {
		RequestCreator request = request(context, url, placeholder);
		if (width > 0 && height > 0) {
			request.resize(width, height).centerCrop();
		}
		request.into(view);
	}

	public static void load(Context context, String url, int placeholder, ImageView view, Callback callback) {
		loadImage(context, url, placeholder, view, callback);
	}

	public static void display(Context context, String url, int placeholder, ImageView view, Callback callback) {
		loadImage(context, url, placeholder, view, callback);
	}

	public static void displayImage(Context context, String url, int placeholder, ImageView view, Callback callback) {
		loadImage(context, url, placeholder, view, callback);
	}

	public static void displayResizedImage(Context context, String url, int placeholder, ImageView view, int height, int width) {
		loadImage(context, url, placeholder, view, height, width);
	}

	public static void loadThumbnail(Context context, String path, int placeholder, ImageView view, int height, int width) {
		loadImage(context, path, placeholder, view, height, width);
	}

	/**
	 * Shows the contact's avatar; an unknown contact, or one without an avatar, gets the default.
	 */
	public static void loadAvatar(Context context, String username, ImageView view) {
		User user = findUser(username);
		loadImage(context, user == null ? null : UploadTask.toThumbnailUrl(user.getAvatar()), R.drawable.default_avatar, view, null);
	}

	/**
	 * The contact with the given user name, or null.
	 */
	public static User findUser(String username) {
		return MainApplication.getContactMap(false).get(username);
	}

	private static RequestCreator request(Context context, String url, int placeholder) {
		Picasso picasso = Picasso.with(context);
		RequestCreator request = url != null && url.startsWith("/") ? picasso.load(new File(url))
				: picasso.load(TextUtils.isEmpty(url) ? null : url);
		return request.placeholder(placeholder).error(placeholder);
	}
}
