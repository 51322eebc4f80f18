package com.quanotor.mudboyparent.adapter;

import android.widget.ImageView;

/**
 * Class holds view widgets for ImageGridAdapter.
 * 
 */
final class ImageGridViewHolder {
	/**
	 * Views of one grid_image_gallery cell, kept in its tag.
	 */
	ImageView image;
	ImageView deleteIcon;
}
