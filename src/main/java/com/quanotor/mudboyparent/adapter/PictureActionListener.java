package com.quanotor.mudboyparent.adapter;

import android.view.View;

/**
 * Callbacks for clicks in the picture grid.
 */
public interface PictureActionListener {
	/**
	 * Fired event when user clicks picture in gallery view.
	 */
	public void onPictureClick(View v);

	/**
	 * Fired event when user clicks "add" icon in gallery view.
	 */
	public void onAddClick(View v);

	/**
	 * Fired event when user long-clicks a picture in gallery view.
	 */
	public void onPictureLongClick(View v);
}
