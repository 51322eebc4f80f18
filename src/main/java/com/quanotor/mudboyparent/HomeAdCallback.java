/*
 * Picasso callback for the home screen ad image. After a successful load the ad is shown only
 * while tab 0 is current. The image is then tagged with its AdInfo and a spot-ad statistics update
 * is sent with status "0". A load that finishes on another tab hides the ad.
 */
package com.quanotor.mudboyparent;

import android.view.View;

import com.quanotor.mudboyparent.databeans.AdInfo;
import com.quanotor.mudboyparent.network.SpotAdInfoController;

/**
 * 首页广告加载回调响应事件
 * 
 */
final class HomeAdCallback implements com.squareup.picasso.Callback {
	final HomeActivity activity;
	
	private final AdInfo adInfo;
	HomeAdCallback(HomeActivity activity, AdInfo adInfo) {
		this.activity = activity;
		this.adInfo = adInfo;
	}

	@Override
	public final void onSuccess() {
		if (activity.currentTab == 0) {
			activity.adImage.setTag(adInfo);
			activity.setAdVisibility(View.VISIBLE);
			SpotAdInfoController
					.getInstance()
					.updateSpotADStatistics(
							activity.handler,
							activity.schoolCode,
							activity.userName,
							adInfo.getUUID(),
							"0");
		} else
			activity.setAdVisibility(View.GONE);
	}

	@Override
	public final void onError() {
		// onError() always hides the ad area, whatever tab is current.
		activity.setAdVisibility(View.GONE);
	}
}
