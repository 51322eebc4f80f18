/*
 * Picasso Callback for the image of one ad page. It hides that page's progress bar on success, and
 * on success or error it reports state 1 to the adapter's listener. On success it also shows the
 * overlay icon when the ad's content URL ends in mp4 or 3gp.
 */
package com.quanotor.mudboyparent.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.squareup.picasso.Callback;
import com.quanotor.mudboyparent.databeans.AdInfo;

final class AdImageCallback implements Callback {
	private final AdInfo info;
	final AdPagerAdapter adapter;
	private final ProgressBar progressBar;
	private final ImageView imageView;
	
	AdImageCallback(AdPagerAdapter adapter, ProgressBar progressBar, AdInfo info, ImageView imageView) {
		this.adapter = adapter;
		this.progressBar = progressBar;
		this.info = info;
		this.imageView = imageView;
	}
	
	@Override
	public void onSuccess() {
		progressBar.setVisibility(View.GONE);
		if (adapter.listener != null) {
			adapter.listener.onLoadStateChanged(1);
		}
		// Only a successful load reveals the overlay; after an error it keeps whatever visibility
		// the page layout gave it.
		if (info.getContentUrl() != null && (info.getContentUrl().endsWith("mp4") || info.getContentUrl().endsWith("3gp"))) {
			imageView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onError() {
		if (adapter.listener != null) {
			adapter.listener.onLoadStateChanged(1);
		}
	}
}
