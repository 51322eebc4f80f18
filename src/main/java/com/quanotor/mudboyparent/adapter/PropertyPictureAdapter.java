/*
 * Shows PictureProperty items in a grid as square thumbnails a quarter of itemWidth on each side,
 * with a badge drawn for selected items. Views are inflated once per recycled cell and found again
 * through a ThumbnailHolder stored in the tag. Each bind reloads the thumbnail and resets the
 * badge.
 */
package com.quanotor.mudboyparent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.quanotor.mudboyparent.R;
import com.quanotor.mudboyparent.databeans.PictureProperty;

import java.util.ArrayList;

/**
 * Grid adapter for picture thumbnails.
 */
public final class PropertyPictureAdapter extends BaseAdapter {
	private ArrayList<PictureProperty> pictures;
	private LayoutInflater inflater;
	/**
	 * Only written when a cell is inflated; it holds the layout params of the most recently
	 * created thumbnail.
	 */
	private ViewGroup.LayoutParams params;
	private int itemWidth;
	private Context context;

	public PropertyPictureAdapter(Context context, int itemWidth, ArrayList<PictureProperty> pictures) {
		this.inflater = LayoutInflater.from(context);
		this.itemWidth = itemWidth;
		this.pictures = pictures;
		this.context = context;
	}

	@Override
	public int getCount() {
		return pictures.size();
	}

	@Override
	public Object getItem(int position) {
		return pictures.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PictureProperty picture = (PictureProperty) getItem(position);
		ThumbnailHolder viewHolder = null;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.grid_item_thumbnail, parent, false);
			viewHolder = new ThumbnailHolder();
			viewHolder.thumbnailView = (ImageView) convertView.findViewById(R.id.thumbnail_view);
			params = viewHolder.thumbnailView.getLayoutParams();
			// Integer division; for example, itemWidth 482 gives 120-pixel sides.
			params.height = itemWidth / 4;
			params.width = itemWidth / 4;
			viewHolder.thumbnailView.setLayoutParams(params);
			viewHolder.overlayFrame = (FrameLayout) convertView.findViewById(R.id.overlay_frame);
			viewHolder.badgeView = (ImageView) convertView.findViewById(R.id.overlay_badge);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ThumbnailHolder) convertView.getTag();
		}

		// ClipData is used when non-null, otherwise DATA, and the thumbnail is requested at the
		// same quarter-width size.
		com.quanotor.mudboyparent.easemob.ImageLoader.loadThumbnail(context,(picture.ClipData ==null?picture.DATA:picture.ClipData),R.drawable.im_default_selector, viewHolder.thumbnailView,
				itemWidth/4,itemWidth/4);
		if (picture.selected) {
			viewHolder.badgeView.setBackgroundResource(R.drawable.manager_checkbox_1);
		} else {
			// Resource 0 removes the badge background, so a recycled cell does not keep the
			// previous item's badge.
			viewHolder.badgeView.setBackgroundResource(0);
		}

		return convertView;
	}
}
