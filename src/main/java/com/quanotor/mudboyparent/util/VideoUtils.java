package com.quanotor.mudboyparent.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

/**
 * The picture that stands for a video on the image wall: its first frame, kept beside the app's
 * videos in quanotor/Video, so that a publish that removes the video removes it too.
 */
public final class VideoUtils {
	private VideoUtils() {
	}

	/**
	 * Makes sure the folder of the videos and their thumbnails exists.
	 */
	public static void prepare() {
		FileUtils.getInstance().getVideoDir();
	}

	/**
	 * Saves the video's first frame as a JPEG named after the video; returns its path, or null when
	 * no frame can be read.
	 */
	public static String createThumbnail(Context context, String videoPath) {
		Bitmap frame = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MINI_KIND);
		String name = videoPath.substring(videoPath.lastIndexOf('/') + 1);
		String path = FileUtils.getInstance().getVideoDir() + "/" + name + ".jpg";
		return BitmapUtils.saveBitmap(frame, 80, path) ? path : null;
	}
}
