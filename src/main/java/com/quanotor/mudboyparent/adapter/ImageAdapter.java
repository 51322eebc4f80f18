/*
 * Adapter over a list of image URLs that shows each one as a fixed-size square thumbnail. getView
 * inflates a row only when no view is recycled, sets imageSize-by-imageSize params on its image
 * once and keeps it in an ImageHolder tag. Every call then loads the thumbnail form of the URL
 * through ImageLoader, with a default placeholder.
 */
package com.quanotor.mudboyparent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quanotor.mudboyparent.R;
import com.quanotor.mudboyparent.easemob.ImageLoader;
import com.quanotor.mudboyparent.upload.UploadTask;

import java.util.ArrayList;

/**
 * 图片适配器
 */
public final class ImageAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private ArrayList<String> urls;
	private Context context;
	/**
	 * Side length in pixels for each image. It is set once, so a different size needs a new
	 * adapter.
	 */
	private int imageSize;

	public ImageAdapter(Context context, ArrayList<String> urls, int imageSize) {
		inflater = LayoutInflater.from(context);
		this.urls = urls;
		this.context = context;
		this.imageSize = imageSize;
	}

	@Override
	public final int getCount() {
		return urls.size();
	}

	@Override
	public final Object getItem(int position) {
		return urls.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		String url = (String) getItem(position);
		ImageHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_image,
					parent, false);

			holder = new ImageHolder();
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.image);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(imageSize, imageSize);
			holder.imageView.setLayoutParams(lp);

			convertView.setTag(holder);
		} else {
			holder = (ImageHolder) convertView.getTag();
		}

		// 加载缩略图
		ImageLoader.loadImage(context, UploadTask.toThumbnailUrl(url), R.drawable.default_image, holder.imageView, null);
		return convertView;
	}

}
