/*
 * The fragment's video list is read on every call, so a notifyDataSetChanged is enough to show a
 * change. Cell 0 opens the recorder and cell n shows video n - 1. Thumbnails come from the
 * fragment's image fetcher. setItemSize makes every cell a square once the grid knows its column
 * width.
 */
package com.quanotor.mudboyparent.easemob.activity;

import android.content.Context;
import android.text.format.DateUtils;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanotor.mudboyparent.R;
import com.quanotor.mudboyparent.easemob.VideoInfo;

/**
 * The cells of the video grid: first the one that opens the recorder, then one per video of the
 * fragment's list with its thumbnail, length and size. Cells are square, of the size the grid's
 * layout gives.
 */
final class VideoGridAdapter extends BaseAdapter {
	private final VideoGridFragment fragment;
	private final LayoutInflater inflater;
	private final Context context;
	/**
	 * 0 until set; then cells keep the size from their layout.
	 */
	private int itemSize;

	VideoGridAdapter(VideoGridFragment fragment, Context context) {
		this.fragment = fragment;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	void setItemSize(int size) {
		itemSize = size;
		// Redraws the cells so those already shown take the new size too.
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// One more than the video count for the recorder cell, so an empty list still shows 1
		// cell.
		return fragment.videos.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		// Position 0 is the recorder and gives null; position 3 gives videos.get(2).
		return position == 0 ? null : fragment.videos.get(position - 1);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.choose_griditem, parent, false);
		}
		if (itemSize > 0) {
			convertView.setLayoutParams(new AbsListView.LayoutParams(itemSize, itemSize));
		}
		ImageView image = (ImageView) convertView.findViewById(R.id.imageView);
		TextView length = (TextView) convertView.findViewById(R.id.chatting_length_iv);
		TextView size = (TextView) convertView.findViewById(R.id.chatting_size_iv);
		VideoInfo video = (VideoInfo) getItem(position);
		convertView.findViewById(R.id.video_icon).setVisibility(video == null ? View.GONE : View.VISIBLE);
		// A reused cell may have shown a video before, so each case sets every view.
		if (video == null) {
			image.setTag(null);
			image.setImageResource(R.drawable.actionbar_camera_icon);
			length.setText(R.string.recording_video);
			size.setText("");
		} else {
			fragment.imageFetcher.loadImage(video.path, image);
			// duration is in milliseconds and formatElapsedTime takes seconds: 75500 ms gives 75,
			// shown as "01:15".
			length.setText(DateUtils.formatElapsedTime(video.duration / 1000));
			size.setText(Formatter.formatShortFileSize(context, video.size));
		}
		return convertView;
	}
}
