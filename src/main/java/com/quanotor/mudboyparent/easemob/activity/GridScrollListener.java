/*
 * Pauses thumbnail loading in the fragment's image fetcher while the grid flings, unless
 * ScrollStateUtils reports fling pausing as disabled. It resumes loading on any other scroll
 * state.
 */
package com.quanotor.mudboyparent.easemob.activity;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

import com.quanotor.mudboyparent.easemob.imagecache.ScrollStateUtils;

final class GridScrollListener implements OnScrollListener {
	final VideoGridFragment fragment;
	GridScrollListener(VideoGridFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) { }

	@Override
	public void onScrollStateChanged(AbsListView absListView, int scrollState) {
		// pause image loading while flinging
		if (scrollState == OnScrollListener.SCROLL_STATE_FLING) {
			if (!ScrollStateUtils.isFlingPauseDisabled())
				fragment.imageFetcher.setPauseWork(true);
		} else {
			// Idle and touch scrolling both resume work, so a fetcher paused by a fling, or by a
			// tap in the fragment, is released as soon as a non-fling state arrives.
			fragment.imageFetcher.setPauseWork(false);
	    }
	}
}
