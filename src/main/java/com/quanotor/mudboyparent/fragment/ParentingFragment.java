/*
 * Builds the parenting-class home: a paged article list with an auto-advancing ad carousel in its
 * header and six category buttons. onCreate requests the ad list for the first bound child's
 * school code, and onCreateView requests the first article page. ParentingHandler fills
 * parentingInfos and adInfos in place, the same lists the adapters were given, and drives the
 * carousel with message 1 every four seconds. onResume starts that timer, onStop cancels it,
 * onLoadStateChanged and onPrevious restart or stop it, and ad taps go through onNext, which opens
 * a video or article screen and reports the view.
 */
package com.quanotor.mudboyparent.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quanotor.mudboyparent.R;
import com.quanotor.mudboyparent.adapter.AdPageListener;
import com.quanotor.mudboyparent.adapter.AdPagerAdapter;
import com.quanotor.mudboyparent.adapter.ArticleClickListener;
import com.quanotor.mudboyparent.adapter.ParentingAdapter;
import com.quanotor.mudboyparent.databeans.AdInfo;
import com.quanotor.mudboyparent.databeans.ParentingInfo;
import com.quanotor.mudboyparent.network.ParentingInfoController;
import com.quanotor.mudboyparent.network.SpotAdInfoController;
import com.quanotor.mudboyparent.network.UserInfoController;
import com.quanotor.mudboyparent.network.beans.UserInfoResponse;
import com.quanotor.mudboyparent.util.AppPrefs;
import com.quanotor.mudboyparent.util.FileUtils;
import com.quanotor.mudboyparent.views.AutoListView;
import com.quanotor.mudboyparent.views.DotsView;
import com.quanotor.mudboyparent.views.GuideNavigation;
import com.quanotor.mudboyparent.views.InnerViewPager;
import com.quanotor.mudboyparent.views.Refreshable;
import com.quanotor.mudboyparent.views.Updatable;

import java.util.ArrayList;

/**
 * 这个是育儿课堂显示的主页面
 */
public final class ParentingFragment extends Fragment implements ViewPager.OnPageChangeListener, View.OnClickListener, ArticleClickListener, AdPageListener, Refreshable, Updatable, GuideNavigation
{
	AutoListView				listView;			// 内容的列表
	ParentingAdapter			parentingAdapter;	// 课堂的页面
	AdPagerAdapter				adPagerAdapter;		// 广告页面的适配器
	InnerViewPager				adPager;			// 广告栏
	DotsView					dotsView;			// 这个点的显示
	private String 				username;			// 用户名
	private String				schoolCode;			// 这个当前孩子的所在SchoolCode
	/**
	 * Adapter-owned list instances: the handler clears and refills them, so they must not be
	 * reassigned.
	 */
	ArrayList<ParentingInfo>	parentingInfos = new ArrayList<ParentingInfo>();// 育儿课堂信息
	ArrayList<AdInfo>			adInfos = new ArrayList<AdInfo>();	// 广告的信息
	/**
	 * Handles message 1 (ad auto-paging) as well as the ad-list and article-list network results.
	 */
	@SuppressLint("HandlerLeak")
	private Handler				handler = new ParentingHandler(this);				// 消息处理对象
	
	/**
	 * 加载育儿课堂信息
	 * @param loadType			加载的类型，0或1
	 */
	private void loadParentingInfos(int loadType) {
		// Type 0 passes -1 to the controller and type 1 passes 0; any other type sends no request.
		// update uses type 0 and refresh uses type 1.
		if (loadType == 0) {
			ParentingInfoController.getInstance().obtainParentingInfos(handler, -1, "", username);
		}
		else if (loadType == 1) {
			ParentingInfoController.getInstance().obtainParentingInfos(handler, 0, "", username);
		}
	}
	
	/**
	 * 打开一个分类列表
	 */
	private void openClassify(int type) {
		// The category index goes in the extra "index"; onClick passes values 11 through 16.
		Intent intent = new Intent("com.quanotor.mudboyparent.parentingclasify");
		intent.putExtra("index", type);
		startActivity(intent);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.tab_parenting, viewGroup, false);
		loadParentingInfos(0);
		
		listView = (AutoListView) view.findViewById(R.id.list);
		parentingAdapter = new ParentingAdapter(getActivity(), parentingInfos, this);
		listView.setAdapter(parentingAdapter);
		listView.setOnLoadMoreListener(this);
		// The footer starts with the current item count and no further pages.
		listView.setFooterState(parentingInfos.size(), false);
		
		// Inflated against listView for its layout params but not attached, then added as the list
		// header that holds the ad pager and dots.
		View headerView = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.parenting_item, listView, false);
		listView.addHeaderView(headerView);
		
		adPager = (InnerViewPager) headerView.findViewById(R.id.ad_pager);
		dotsView = (DotsView) headerView.findViewById(R.id.ad_dots);
		adPagerAdapter = new AdPagerAdapter(getActivity(), adInfos, this);
		DisplayMetrics metrics = getActivity().getApplicationContext().getResources().getDisplayMetrics();
		// Touch slop is one thirtieth of the screen width; for example, 1080 pixels gives 36.
		adPager.setParentAndSlop((ViewGroup) view, metrics.widthPixels / 30);
		adPager.setOnPageChangeListener(this);
		adPager.setAdapter(adPagerAdapter);
		adPager.setTouchListener(this);
		// Dots start matching the current ad count, which is zero on a fresh fragment until the ad
		// reply arrives.
		dotsView.setDotCount(adInfos.size());
		dotsView.setCurrentIndex(0);
		
		view.findViewById(R.id.parenting_home_classify).setOnClickListener(this);
		view.findViewById(R.id.parenting_wenhua_classify).setOnClickListener(this);
		view.findViewById(R.id.parenting_weisheng_classify).setOnClickListener(this);
		view.findViewById(R.id.parenting_jiaoyu_classify).setOnClickListener(this);
		view.findViewById(R.id.parenting_shehui_classify).setOnClickListener(this);
		view.findViewById(R.id.parenting_fazhan_classify).setOnClickListener(this);
		return view;
	}
	
	@Override
	public void onPageSelected(int position) {
		// Keeps the dot indicator in step with manual swipes; message 1 and onNext both read this
		// index.
		this.dotsView.setCurrentIndex(position);
	}
	
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The username is read once here and reused for every request and for the article URL
		// parameter.
		username = AppPrefs.getInstance().getUsername();
		UserInfoResponse response = UserInfoController.getInstance().getUserInfo();
		// Only the first bound child's school code is used; without user info or bindings the code
		// is an empty string.
		if (response != null && response.getBindInfo() != null && response.getBindInfo().size() != 0) {
			schoolCode = response.getBindInfo().get(0).getSchoolCode();
		}
		else {
			schoolCode = "";
		}
		ParentingInfoController.getInstance().getParentingADInfos(handler, schoolCode, username);
	}
	
	@Override
	public void openArticle(String content, String title) {
		Intent intent = new Intent("com.quanotor.mudboyparent.parentingactivity");
		intent.putExtra("value_title", title);
		intent.putExtra("value_content", content);
		startActivity(intent);
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {
	}
	
	@Override
	public void onLoadStateChanged(int state) {
		// State 0 stops automatic ad paging; any other state restarts the 4-second countdown.
		handler.removeMessages(1);
		if (state != 0) {
			handler.sendEmptyMessageDelayed(1, 4000L);
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Starts auto-paging; onStop removes any pending message 1.
		handler.sendEmptyMessageDelayed(1, 4000L);
	}
	
	@Override
	public void onStop() {
		super.onStop();
		handler.removeMessages(1);
	}
	
	/**
	 * 获取广告的标题，用"|"连接成字符串；与已保存的标题相同时返回null
	 */
	public final String getAdTitles() {
		// Starts as null, so no ads gives null. For titles "A" and "B" the loop builds "A|B"; the
		// bar is added only after non-empty text, so a leading empty title adds no bar, and a null
		// title is appended as the text "null".
		String hotTitlesString = null;
		if (adInfos != null && adInfos.size() > 0) {
			hotTitlesString = "";
			for (AdInfo adInfo : adInfos) {
				if (!TextUtils.isEmpty(hotTitlesString)) {
					hotTitlesString += "|";
				}
				hotTitlesString += adInfo.getTitle();
			}
			
			// Titles identical to the saved string count as unchanged and are reported as null.
			if (hotTitlesString.equals(AppPrefs.getInstance().getAdHotTitles())) {
				hotTitlesString = null;
			}
		}
		return hotTitlesString;
	}
	
	@Override
	public void refresh() {
		loadParentingInfos(1);
	}
	
	@Override
	public void update() {
		loadParentingInfos(0);
	}
	
	@Override
	public void onPrevious() {
		// Cancels the pending tick and starts a fresh 4-second wait.
		handler.removeMessages(1);
		handler.sendEmptyMessageDelayed(1, 4000L);
	}
	
	@Override
	public void onClick(View view) {
		// Each category view maps to a fixed index from 11 to 16 for openClassify; any other id is
		// ignored.
		switch (view.getId()) {
			case R.id.parenting_home_classify:
				this.openClassify(11);
				break;
			case R.id.parenting_wenhua_classify:
				this.openClassify(12);
				break;
			case R.id.parenting_weisheng_classify:
				this.openClassify(13);
				break;
			case R.id.parenting_jiaoyu_classify:
				this.openClassify(14);
				break;
			case R.id.parenting_shehui_classify:
				this.openClassify(15);
				break;
			case R.id.parenting_fazhan_classify:
				this.openClassify(16);
				break;
		}
	}
	
	@Override
	public void onNext() {
		// The dot index stands for the current ad; it must be in range and the ad must have a
		// content URL, or nothing happens.
		int index = dotsView.getCurrentIndex();
		if (index >= 0 && index < adInfos.size() && !TextUtils.isEmpty(adInfos.get(index).getContentUrl())) {
			String contentUrl = adInfos.get(index).getContentUrl();
			// The suffix check is case-sensitive: only all-lower or all-upper .mp4 and .3gp open
			// the video player, so for example ".Mp4" opens the article screen.
			if (contentUrl.endsWith(".mp4") || contentUrl.endsWith(".MP4") || contentUrl.endsWith(".3gp") || contentUrl.endsWith(".3GP")) {
				Intent videoIntent = new Intent("com.quanotor.mudboyparent.videoplay");
				videoIntent.putExtra("value_content", contentUrl);
				getActivity().startActivity(videoIntent);
			}
			else {
				String title = adInfos.get(index).getTitle();
				Intent intent = new Intent("com.quanotor.mudboyparent.parentingactivity");
				intent.putExtra("value_title", title);
				// Articles get the username appended through FileUtils.appendMobileParam; videos
				// receive the raw URL.
				intent.putExtra("value_content", FileUtils.appendMobileParam(contentUrl, username));
				startActivity(intent);
			}
			// Reported with the ad UUID and "1" after either screen opens, using the same school
			// code as the ad request.
			SpotAdInfoController.getInstance().updateSpotADStatistics(handler, schoolCode, username, 
					adInfos.get(index).getUUID(), "1");
		}
	}
}
