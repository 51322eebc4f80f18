/*
 * Inflates the guide layout into itself, builds one stretched image per entry of PAGES and hands
 * the list to the pager's adapter, sizes the dots to the same count, and passes this view to the
 * page-change listener and to the click handler on the guideview child. The listener given to
 * setListener is kept in callback, left package-private with context and dots so those helpers in
 * this package can reach them.
 */
package com.quanotor.mudboyparent.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.quanotor.mudboyparent.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The first-run guide: pages of what is new, their dots, and a button that leaves the guide.
 */
public final class GuideView extends FrameLayout {
	private static final int[] PAGES = { R.drawable.whatisnew1, R.drawable.whatisnew2, R.drawable.whatisnew9 };

	Context context;
	GuideActionListener callback;
	DotsView dots;

	public GuideView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.guide_view, this);
		List<ImageView> pages = new ArrayList<ImageView>();
		// Each drawable makes one page, so three entries give three pages and, through
		// pages.size(), three dots; FIT_XY stretches every image to fill its page whatever its
		// aspect.
		for (int page : PAGES) {
			ImageView image = new ImageView(context);
			image.setScaleType(ImageView.ScaleType.FIT_XY);
			image.setImageResource(page);
			pages.add(image);
		}
		ViewPager pager = (ViewPager) findViewById(R.id.vPager);
		pager.setAdapter(new GuidePagerAdapter(this, pages));
		pager.setOnPageChangeListener(new GuidePageChangeListener(this));
		dots = (DotsView) findViewById(R.id.dots_view);
		dots.setDotCount(pages.size());
		findViewById(R.id.guideview).setOnClickListener(new GuideClickListener(this));
	}

	public void setListener(GuideActionListener listener) {
		this.callback = listener;
	}
}
