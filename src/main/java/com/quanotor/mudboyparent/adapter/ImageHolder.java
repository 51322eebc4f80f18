/*
 * Caches a row's ImageView for ImageAdapter's recycled rows.
 */
package com.quanotor.mudboyparent.adapter;

import android.widget.ImageView;

/**
 * 
 * 图片Holder
 */
final class ImageHolder {
	ImageView imageView;
}
