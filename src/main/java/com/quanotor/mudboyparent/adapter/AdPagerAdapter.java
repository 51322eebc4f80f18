/*
 * Pages of ad images for a ViewPager, backed by the AdInfo list passed in and kept by reference.
 * Each page is inflated when the pager asks for it, and the listener hears state 0 as its image
 * starts loading. An AdImageCallback made for that page later hides the spinner and reports state
 * 1. The inflated view is itself the key object returned by instantiateItem, which is why
 * isViewFromObject compares the view to that object.
 */
package com.quanotor.mudboyparent.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.quanotor.mudboyparent.R;
import com.quanotor.mudboyparent.databeans.AdInfo;
import com.quanotor.mudboyparent.AppUtils;

import java.util.ArrayList;

public final class AdPagerAdapter extends PagerAdapter {
	private ArrayList<AdInfo> ads;
	private LayoutInflater inflater;
	private Context context;
	AdPageListener listener;

	public AdPagerAdapter(Context context, ArrayList<AdInfo> ads, AdPageListener listener) {
		this.inflater = LayoutInflater.from(context);
		this.ads = ads;
		this.context = context;
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return ads.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view.equals(object);
	}

	@Override
	public Object instantiateItem(final ViewGroup container, final int position) {
		View result = null;

		// Positions outside the list inflate nothing; null is returned and no view is added to the
		// container.
		if (position >= 0 && position < ads.size()) {
			AdInfo info = ads.get(position);

			result = inflater.inflate(R.layout.page_ad, null);
			final ImageView video = (ImageView) result.findViewById(R.id.overlay_icon);
			final ImageView adImage = (ImageView) result.findViewById(R.id.ad_image);
			adImage.setScaleType(ImageView.ScaleType.FIT_XY);
			final ProgressBar progressBar = (ProgressBar) result.findViewById(R.id.ad_progress);
			progressBar.setVisibility(View.VISIBLE);
			if (listener != null) {
				listener.onLoadStateChanged(0);
			}

			AdImageCallback callback = new AdImageCallback(this, progressBar, info, video);
			com.quanotor.mudboyparent.easemob.ImageLoader.loadImage(context, AppUtils.toFullUrl(info.getIconUrl()), R.drawable.header_default_ad, adImage, callback);

			// Index 0 puts the page first among the container's children; destroyItem later
			// removes it by the same view object.
			container.addView(result, 0);
		}

		return result;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	public void refresh() {
		// getItemPosition keeps PagerAdapter's default of POSITION_UNCHANGED, so this updates the
		// count but keeps pages already built.
		notifyDataSetChanged();
	}

	@Override
	public int getItemPosition(Object object) {
		return super.getItemPosition(object);
	}
}
