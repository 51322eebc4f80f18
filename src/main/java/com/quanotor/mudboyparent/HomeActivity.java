/*
 * Runs the main screen: a ViewPager of pages under a sliding tab bar, a title bar whose title,
 * action text and badge change with the selected page, a two-tab home panel that only non-parent
 * users see on page 0, and a full-screen spot ad overlay. onCreate looks up the views, builds the
 * pager adapter for parent or non-parent mode, selects page 0 and the first home panel, then asks
 * for spot ads for the first bound school. The field currentTab is shared by onTabSelected and
 * showSpotAd and decides whether an ad may still appear. The back key first hides a visible ad and
 * then needs two presses to leave. onResume checks login, the update interval and the network each
 * time the screen returns.
 */
package com.quanotor.mudboyparent;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quanotor.mudboyparent.adapter.MainPagerAdapter;
import com.quanotor.mudboyparent.databeans.AdInfo;
import com.quanotor.mudboyparent.databeans.MultiChildInfo;
import com.quanotor.mudboyparent.easemob.ImageLoader;
import com.quanotor.mudboyparent.init.AppInitializer;
import com.quanotor.mudboyparent.network.InfoManagerController;
import com.quanotor.mudboyparent.network.NetworkController;
import com.quanotor.mudboyparent.network.SpotAdInfoController;
import com.quanotor.mudboyparent.network.UserInfoController;
import com.quanotor.mudboyparent.network.beans.UserInfoResponse;
import com.quanotor.mudboyparent.network.utils.ZNetworkStateDetector;
import com.quanotor.mudboyparent.util.AppPrefs;
import com.quanotor.mudboyparent.util.FileUtils;
import com.quanotor.mudboyparent.util.ToastUtil;
import com.quanotor.mudboyparent.views.ActionDialog;
import com.quanotor.mudboyparent.views.OnTabSelectedListener;
import com.quanotor.mudboyparent.views.PagerSlidingTabView;
import com.qihoo.jiasdk.Qihoo360Camera;

import java.util.List;
import java.util.Random;

/**
 * 功能：主界面
 */
public class HomeActivity extends FragmentActivity implements
		View.OnClickListener, OnTabSelectedListener {

	/**
	 * 判断返回事件的按键次数
	 */
	int backPressCount = 0;

	/**
	 * 首次选中的非零标签页，为0时才显示广告
	 */
	int currentTab = 0;

	/** 是否已打开监控界面 */
	private boolean monitorLaunched = false;

	/**
	 * Display width in pixels, set in onCreate and used to size centered ads.
	 */
	int screenWidth;
	private MainPagerAdapter pageAdapter;
	private ViewPager viewPager;
	private PagerSlidingTabView tabView;
	private TextView titleView;
	private TextView actionText;
	/**
	 * 监控入口
	 */
	private TextView badgeText;

	private View homeLayout;
	private TextView firstTab;
	private TextView secondTab;
	private View firstPanel;
	private View secondPanel;
	private View firstIndicator;
	private View secondIndicator;
	private View adContainer;
	ImageView adImage;
	
	/**
	 * 用户代码
	 */
	String userName;

	/**
	 * 单位代码
	 */
	String schoolCode;

	/**
	 * 提示网络状态框
	 */
	ActionDialog networkDialog = null;

	/**
	 * Hides or shows the whole ad overlay, both the image and its close button.
	 */
	void setAdVisibility(int visibility) {
		adContainer.setVisibility(visibility);
	}

	/**
	 * Passed to the controllers for spot ads, ad statistics and version checks, and used by
	 * onKeyDown to post message 0 three seconds after each back press.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new HomeHandler(this);

	/**
	 * 随机选取一条广告并显示
	 */
	void showSpotAd(List<AdInfo> adInfos) {
		// Only shows an ad while currentTab is still 0, so once the user has opened any non-zero
		// tab no ad appears.
		if (adInfos != null && adInfos.size() > 0 && currentTab == 0) {
			// Picks one ad uniformly at random, for example index 0 to 2 when three ads arrive.
			AdInfo adInfo = adInfos.get(new Random().nextInt(adInfos.size()));
			String displayType = adInfo.getDisplayType();
			if (displayType != null) {
				// Display type "0" stretches the image to fill its view, "2" shows it centered at
				// four fifths of the screen width, and any other type leaves the layout as it is.
				if ("0".equals(displayType)) {
					adImage.setScaleType(ImageView.ScaleType.FIT_XY);
				} else if ("2".equals(displayType)) {
					RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) adImage
							.getLayoutParams();
					if (layoutParams == null) {
						// With a 1080 px wide screen the ad becomes 1080 * 4 / 5 = 864 px wide and
						// full height.
						layoutParams = new RelativeLayout.LayoutParams(
								screenWidth * 4 / 5,
								RelativeLayout.LayoutParams.MATCH_PARENT);
					} else {
						layoutParams.width = screenWidth * 4 / 5;
						layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
					}
					layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
					adImage.setLayoutParams(layoutParams);
				}
			}
			// Loads the ad image into adImage with a default placeholder, and hands the chosen
			// AdInfo to HomeAdCallback.
			ImageLoader.loadImage(this,
					AppUtils.toFullUrl(adInfo.getIconUrl()), R.drawable.default_big_image,
					adImage, new HomeAdCallback(this, adInfo));
		}
	}

	/**
	 * Switches the home layout between its two panels and marks the matching tab as selected.
	 */
	private void selectTab(boolean isFirst) {
		firstTab.setSelected(isFirst);
		firstPanel.setVisibility(isFirst ? View.VISIBLE : View.GONE);
		secondTab.setSelected(!isFirst);
		secondPanel.setVisibility(isFirst ? View.GONE : View.VISIBLE);
	}

	/**
	 * Sends an activity update for the first child or rule entry of the current user, using the
	 * teacher list when the user is not a parent. Nothing is sent when there is no user info or
	 * the list is empty.
	 */
	final void reportActivity() {
		UserInfoResponse userInfo = UserInfoController.getInstance()
				.getUserInfo();
		if (userInfo != null) {
			boolean teacher = !UserInfoController.getInstance().isParent();
			List<MultiChildInfo> ruleInfos = userInfo.getRuleInfos(teacher);
			if (ruleInfos != null && ruleInfos.size() > 0) {
				MultiChildInfo multiChildInfo = ruleInfos.get(0);
				NetworkController.getInstance().updateActivityDegree(
						multiChildInfo.getSchoolCode(), userName,
						multiChildInfo.getChildCode());
			}
		}
	}

	/**
	 * True only when user info exists and its monitor list has at least one entry.
	 */
	private static boolean hasMonitorInfo() {
		return UserInfoController.getInstance().getUserInfo() != null
				&& UserInfoController.getInstance().getUserInfo()
						.getMonitorInfo() != null
				&& UserInfoController.getInstance().getUserInfo()
						.getMonitorInfo().size() > 0;
	}

	@Override
	public final void onTabSelected(int selectedTabPosition) {
		// Keeps the first non-zero tab the user selects and never changes it afterwards. For
		// example, selecting 0, then 2, then 1 leaves currentTab at 2.
		if (currentTab == 0) {
			currentTab = selectedTabPosition;
		}
		// Badge and action text start hidden on every tab change, and the branches below show them
		// again where they apply.
		badgeText.setVisibility(View.GONE);
		actionText.setVisibility(View.GONE);
		// Only non-parent users on page 0 get the two-panel home layout instead of the title.
		if (selectedTabPosition == 0
				&& !UserInfoController.getInstance().isParent()) {
			titleView.setVisibility(View.GONE);
			homeLayout.setVisibility(View.VISIBLE);
		} else {
			titleView.setVisibility(View.VISIBLE);
			homeLayout.setVisibility(View.GONE);
		}
		// On page 2 the read time is saved and the tabs are refreshed, so the tab bar can redraw
		// after the page is viewed. Only non-parent users get the action text there.
		if (selectedTabPosition == 2) {
			if (!UserInfoController.getInstance().isParent()) {
				actionText.setVisibility(View.VISIBLE);
				pageAdapter.updateDrabsText(actionText, true);
			}
			pageAdapter.saveDrabsReadTime();
			tabView.refreshTabs();
		}
		if (selectedTabPosition == 1
				&& !UserInfoController.getInstance().isParent()
				&& hasMonitorInfo()) {
			badgeText.setVisibility(View.VISIBLE);
			badgeText.setText(R.string.view_monitor_status);
		} else if (selectedTabPosition == 1
				&& UserInfoController.getInstance().isParent()) {
			UserInfoResponse info = UserInfoController.getInstance()
					.getUserInfo();
			List<MultiChildInfo> ruleInfos = info.getRuleInfos(false);
			if (ruleInfos != null && ruleInfos.size() > 1) {
				actionText.setVisibility(View.VISIBLE);
				pageAdapter.updateMemberText(actionText, false);
			}
			if (hasMonitorInfo()) {
				badgeText.setVisibility(View.VISIBLE);
				badgeText.setText(R.string.view_monitor_status);
			}
		} else if (selectedTabPosition == 3) {
			pageAdapter.openKnowledge();
			tabView.refreshTabs();
		}
		titleView.setText(pageAdapter.getPageTitle(selectedTabPosition));
		// For parents, page 0 is titled with the first bound school name instead of the adapter's
		// page title.
		if (selectedTabPosition == 0 && UserInfoController.getInstance().isParent()) {
			UserInfoResponse userInfo = UserInfoController.getInstance().getUserInfo();
			if (userInfo != null && userInfo.getBindInfo() != null && userInfo.getBindInfo().size() > 0) {
				titleView.setText(userInfo.getBindInfo().get(0).getSchoolName());
			}
		}
	}

	/**
	 * Returns -1 for parents, otherwise 0 or 1 depending on which home panel is selected.
	 */
	public final int getCurrentTab() {
		return UserInfoController.getInstance().isParent() ? -1
				: (firstTab.isSelected() ? 0 : 1);
	}

	public final void refreshIndicators() {
		tabView.refreshTabs();
		// The panel indicators are updated only while the home layout is on screen.
		if (homeLayout.getVisibility() == View.VISIBLE) {
			if (pageAdapter.isHomeChecked(true)) {
				firstIndicator.setVisibility(View.VISIBLE);
			} else {
				firstIndicator.setVisibility(View.GONE);
			}
			if (pageAdapter.isHomeChecked(false)) {
				secondIndicator.setVisibility(View.VISIBLE);
			} else {
				secondIndicator.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ad_image:
			Object tag = adImage.getTag();
			// The click only acts when the image's tag holds an AdInfo with a non-empty content
			// URL.
			if (tag instanceof AdInfo) {
				AdInfo adInfo = (AdInfo) tag;
				if (!TextUtils.isEmpty(adInfo.getContentUrl())) {
					String url = FileUtils.appendMobileParam(
							adInfo.getContentUrl(), userName);
					// The URL with the mobile parameter appended is stored back into the same
					// AdInfo before it is passed on.
					adInfo.setContentUrl(url);
					SpotAdInfoController.getInstance().updateSpotADStatistics(
							handler, schoolCode, userName, adInfo.getUUID(),
							"1");

					Intent intent = new Intent("com.quanotor.mudboyparent.parentingactivity");
					intent.putExtra("value_title",
							adInfo.getTitle());
					intent.putExtra("value_content",
							adInfo.getContentUrl());
					intent.putExtra("state", 0);
					startActivity(intent);

					// The ad overlay closes after its content page is opened.
					setAdVisibility(View.GONE);
				}
			}
			break;
		case R.id.ad_close:
			setAdVisibility(View.GONE);
			break;
		case R.id.homework_action:
			// The action text belongs to page 2 (drabs) or page 1 (members), depending on the
			// current pager item.
			if (viewPager.getCurrentItem() == 2) {
				pageAdapter.updateDrabsText(actionText, false);
			}
			if (viewPager.getCurrentItem() == 1) {
				pageAdapter.updateMemberText(actionText, true);
			}
			break;
		case R.id.badge_text:
			// Blocks repeated launches of the monitor screen until onResume clears the flag.
			if (!monitorLaunched) {
				monitorLaunched = true;
				startActivity(new Intent("com.quanotor.mudboyparent.monitor360"));
			}
			break;
		case R.id.tab_first:
			selectTab(true);
			pageAdapter.refreshHome();
			break;
		case R.id.tab_second:
			selectTab(false);
			pageAdapter.refreshHome();
			break;
		default:
			break;
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		AppInitializer.init(this);
		
		if (hasMonitorInfo()) {
			Qihoo360Camera.init(getApplicationContext(), null);
		}
		
		 // Registered here and unregistered in onDestroy, so each created instance holds exactly
		 // one registration.
		 registerReceiver(closeDialogReceiver, new IntentFilter(
		 "android.intent.action.CLOSE_SYSTEM_DIALOGS"));		 
		 userName = AppPrefs.getInstance().getUsername();
		 
		titleView = (TextView) findViewById(R.id.center_text);
		actionText = (TextView) findViewById(R.id.homework_action);
		badgeText = (TextView) findViewById(R.id.badge_text);
		homeLayout = findViewById(R.id.home_layout);
		firstTab = (TextView) findViewById(R.id.tab_first);
		secondTab = (TextView) findViewById(R.id.tab_second);
		firstPanel = findViewById(R.id.panel_first);
		secondPanel = findViewById(R.id.panel_second);
		firstTab.setOnClickListener(this);
		secondTab.setOnClickListener(this);
		actionText.setOnClickListener(this);
		badgeText.setOnClickListener(this);

		firstIndicator = findViewById(R.id.tab_first_indicator);
		secondIndicator = findViewById(R.id.tab_second_indicator);

		viewPager = (ViewPager) findViewById(R.id.pager);
		pageAdapter = new MainPagerAdapter(this, getSupportFragmentManager(),
				UserInfoController.getInstance().isParent() ? true : false);
		viewPager.setAdapter(pageAdapter);
		// Keeps up to six pages on each side of the current one alive, so switching tabs does not
		// recreate their fragments.
		viewPager.setOffscreenPageLimit(6);

		tabView = (PagerSlidingTabView) findViewById(R.id.tabs);
		tabView.setViewPager(viewPager);
		tabView.setOnTabSelectedListener(this);

		final DisplayMetrics dm = getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;
		final float height = 1.0f;// height
		tabView.setShouldExpand(true);
		tabView.setScrollOffset(0);
		// A height of 1 dp becomes 3 px on a display with density 3.
		tabView.setIndicatorHeight((int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, height, dm));
		tabView.setUnderlineHeight((int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, height, dm));
		tabView.setTextSize((int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_SP, 11, dm));
		tabView.setTabBackgroundResource(R.color.indicator_text_nor_color);
		tabView.setIndicatorColor(getResources().getColor(
				R.color.color_tab_indicator));
		tabView.setTextColor(getResources().getColor(R.color.color_tab_text));
		tabView.setSelectedTabBackground(R.color.color_tab_selected);
		// The adapter and tab view must exist before this call because onTabSelected uses both.
		// onClick(firstTab) then selects the first home panel and refreshes it.
		onTabSelected(0);
		onClick(firstTab);

		// The ad views are looked up only after the initial tab and panel setup, which does not
		// use them.
		adContainer = findViewById(R.id.ad_layout);
		adImage = (ImageView) findViewById(R.id.ad_image);
		findViewById(R.id.ad_close).setOnClickListener(this);
		adImage.setOnClickListener(this);

		UserInfoResponse userInfo = UserInfoController.getInstance()
				.getUserInfo();
		if (userInfo != null && userInfo.getBindInfo() != null
				&& userInfo.getBindInfo().size() > 0) {
			// The school code is kept so that later ad clicks can report statistics against it.
			schoolCode = userInfo.getBindInfo().get(0).getSchoolCode();
			SpotAdInfoController.getInstance().getSpotADInfos(handler,
					schoolCode, userName);
		}
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(closeDialogReceiver);
		// Starts a CacheClearThread with the tag "tidy" whenever the screen is destroyed.
		new CacheClearThread(this, "tidy").start();
		if (hasMonitorInfo()) {
			// SDK logout errors are printed and swallowed so that super.onDestroy still runs.
			try {
				Qihoo360Camera.logoutSDK();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// While an ad is showing, back only closes the ad and consumes the key.
			if (adContainer.getVisibility() == View.VISIBLE) {
				setAdVisibility(View.GONE);
				return true;
			}
			backPressCount++;
			handler.sendEmptyMessageDelayed(0, 3000);
			// The first press shows an exit hint. A second press moves the task to the home screen
			// when a launcher component is found, and otherwise finishes the screen and ends the
			// process.
			if (backPressCount < 2) {
				ToastUtil.getInstance().showToast(this, R.string.toast_exit, Toast.LENGTH_SHORT);
				return false;
			} else {
				backPressCount = 0;
				if (MainApplication.getLauncherComponent(getPackageManager()) != null) {
					Intent homeIntent = new Intent(Intent.ACTION_MAIN);
					homeIntent.addCategory(Intent.CATEGORY_HOME);
					startActivity(homeIntent);
				} else {
					finish();
					System.exit(0);
				}
			}
			// Reached only on the second press, after the screen has been left.
			reportActivity();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 监听系统键
	 */
	private BroadcastReceiver closeDialogReceiver = new CloseDialogReceiver(
			this);

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		// Clears the guard so that the monitor badge can launch again after returning.
		monitorLaunched = false;
		super.onResume();
        
		// Without user info the screen closes and the cover screen opens instead.
		if (UserInfoController.getInstance().getUserInfo() == null) {
			finish();
			startActivity(new Intent(this, CoverActivity.class));
		}

		long launchTime = AppPrefs.getInstance().getStartTime();
		// 隔12小时检查更新
		if (System.currentTimeMillis() - launchTime >= 12 * 60 * 60 * 1000) {
		
			InfoManagerController.getInstance().checkVersionInfo(handler,
					AppUtils.getVersionCode(this, getPackageName()), false);
		}
		
		// The dialog appears when the network is either unavailable or not connected, and it can
		// only be closed through its OK button.
		if (!ZNetworkStateDetector.isAvailable(HomeActivity.this)
				|| !ZNetworkStateDetector.isConnected(HomeActivity.this)) {
			networkDialog = new ActionDialog(HomeActivity.this);
			networkDialog.setTitle(R.string.my_setting_title);
			networkDialog.setMessage(R.string.network_is_not_available);
			networkDialog.setCancelable(false);
			networkDialog.setPositiveButton(android.R.string.ok,
					new HomeDialogDismissListener(this));
			networkDialog.show();
		}
	}
}
