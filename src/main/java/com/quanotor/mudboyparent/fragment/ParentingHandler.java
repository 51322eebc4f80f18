/*
 * Dispatches the parenting fragment's messages on the looper of the thread that constructs it. The
 * two network results replace the fragment's ad or article lists only when arg1 is 0, but they
 * still refresh the pager adapter or the list footer on failure. Message 1 advances the ad
 * carousel and re-posts itself every four seconds until the fragment removes it.
 */
package com.quanotor.mudboyparent.fragment;

import android.os.Handler;
import android.os.Message;

import com.quanotor.mudboyparent.HomeActivity;
import com.quanotor.mudboyparent.network.NetworkController;
import com.quanotor.mudboyparent.network.ParentingInfoController;

/**
 * 育儿课堂的消息处理
 */
final class ParentingHandler extends Handler {
	final ParentingFragment	fragment;
	
	ParentingHandler(ParentingFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
			// refreshIndicators runs only when getAdTitles reports titles that differ from the
			// saved ones and the fragment is still attached to an activity.
			case NetworkController.NETWORK_DONE_ON_GET_VARIOS_AD_LIST:		// 广告信息更新
				if (msg.arg1 == 0) {
					fragment.adInfos.clear();
					fragment.adInfos.addAll(ParentingInfoController.getInstance().getADInfos());
					fragment.dotsView.setDotCount(fragment.adInfos.size());
					fragment.dotsView.setCurrentIndex(0);
					if (fragment.getAdTitles() != null && fragment.getActivity() != null) {
						((HomeActivity)fragment.getActivity()).refreshIndicators();
					}
				}
				fragment.adPagerAdapter.refresh();
				break;
			// Case labels must be distinct, so neither network constant can equal 1.
			case 1:			// 广告栏自动翻页
				fragment.dotsView.advance();
				int index = fragment.dotsView.getCurrentIndex();
				fragment.adPager.setCurrentItem(index, true);
				// Rescheduling itself keeps paging from a single start; onStop and
				// onLoadStateChanged(0) end it with removeMessages(1).
				sendEmptyMessageDelayed(1, 4000L);
				break;
			case NetworkController.NETWORK_DONE_ON_GET_PARENTING_INFOS:		// 育儿课堂信息更新
				if (msg.arg1 == 0) {
					fragment.parentingInfos.clear();
					fragment.parentingInfos.addAll(ParentingInfoController.getInstance().getParentingInfos());
				}
				fragment.listView.resetHeader();
				fragment.listView.finishLoadMore();
				// The footer state uses the list size and whether the controller reports more
				// pages.
				fragment.listView.setFooterState(fragment.parentingInfos.size(), ParentingInfoController.getInstance().hasNextPages());
				fragment.parentingAdapter.notifyDataSetChanged();
				break;
		}
	}
}
