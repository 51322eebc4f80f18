/*
 * Sizes the video thumbnails once the grid has a usable width, then unregisters itself so the
 * sizing runs only once.
 */
package com.quanotor.mudboyparent.easemob.activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.ViewTreeObserver;
import android.widget.GridView;

final class GridLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	private final GridView gridView;
	final VideoGridFragment fragment;
	GridLayoutListener(VideoGridFragment fragment, GridView gridView) {
		this.fragment = fragment;
		this.gridView = gridView;
	}

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@Override
	public final void onGlobalLayout() {
	    // Integer division runs before the floor. For example, a 1080-pixel grid with 200-pixel
	    // cells and 10-pixel spacing gives 1080 / 210 = 5 columns, and each cell is 1080 / 5 - 10
	    // = 206 pixels wide.
	    final int numColumns = (int) Math.floor(gridView.getWidth() / (fragment.columnWidth + fragment.spacing));
	    // While the width fits no column, for example 0 before layout, the listener stays
	    // registered and tries again on the next layout pass.
	    if (numColumns > 0) {
	        int columnWidth = (gridView.getWidth() / numColumns) - fragment.spacing;
	        fragment.adapter.setItemSize(columnWidth);
	        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					gridView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
	        	}else{
					gridView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
				}
		}
	}
}
