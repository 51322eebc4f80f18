/*
 * Follows one cover load for a Drabs row and toggles the row's loading view. On completion it
 * reads the bounds of the cached first image and stores width over height on the DrabsInfo.
 */
package com.quanotor.mudboyparent.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.quanotor.mudboyparent.databeans.DrabsInfo;
import com.quanotor.mudboyparent.upload.UploadTask;
import com.quanotor.mudboyparent.util.FileUtils;

final class VideoRatioLoadListener extends SimpleImageLoadingListener {
	final DrabsListAdapter adapter;
	private final DrabsViewHolder holder;
	private final DrabsInfo info;

	VideoRatioLoadListener(final DrabsListAdapter adapter, final DrabsViewHolder holder, final DrabsInfo info) {
		this.adapter = adapter;
		this.holder = holder;
		this.info = info;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		holder.loadingView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		holder.loadingView.setVisibility(View.GONE);
		String fullPath = UploadTask.toUploadUrl(this.info.getImages().get(0));
		// Stays 1.0 when the URL is empty, no cache path is returned, or the decoded height is 0.
		float videoHWratio = 1.0f;
		if (!TextUtils.isEmpty(fullPath)) 
		{
			// The cache lookup uses the last path segment: a URL ending in /abc.jpg looks up
			// abc.jpg.
			String fileName = fullPath.substring(fullPath.lastIndexOf("/") + 1);
			String localPath = FileUtils.getCacheFilePath(fileName);
			if (localPath != null) 
			{
				BitmapFactory.Options opts = new BitmapFactory.Options();   
				// Bounds-only decoding fills outWidth and outHeight without allocating the pixels.
				opts.inJustDecodeBounds = true;
				BitmapFactory.decodeFile(localPath, opts);
				if (opts.outHeight != 0) {
					// A 1280 by 720 image gives about 1.78; the 1.0f factor forces float division.
					videoHWratio = opts.outWidth * 1.0f / opts.outHeight;
				}
			}
		}
		info.setVideoHWratio(videoHWratio);
	}
	
	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		switch (failReason.getType()) {
		case IO_ERROR:
			break;
		case DECODING_ERROR:
			break;
		case NETWORK_DENIED:
			break;
		case OUT_OF_MEMORY:
			break;
		case UNKNOWN:
			break;
		}
		// The loading view is hidden whatever the failure type.
		holder.loadingView.setVisibility(View.GONE);
	}
}
