/*
 * Builds one TextView tab per page of a ViewPager's adapter and keeps their look in step with the
 * selected page. setViewPager must come after the pager has its adapter; it fills tabsContainer
 * and marks pager.getCurrentItem() as selected, and refreshTabs restyles every tab from the shared
 * style fields each time a setter changes one. dispatchDraw paints a thin underline across all
 * tabs and, above it, an indicator under currentPosition that slides toward the next tab by
 * currentPositionOffset. Icons appear only when the adapter implements PageIconProvider.
 */
package com.quanotor.mudboyparent.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A strip of tabs, one per page of a ViewPager, each with the page's title and icon. The selected
 * tab shows the page's selected icon and background; a line marks the current page.
 */
public class PagerSlidingTabView extends HorizontalScrollView {

	ViewPager pager;
	LinearLayout tabsContainer;
	ViewPager.OnPageChangeListener delegatePageListener;
	/**
	 * Page and drag fraction (0 at rest, toward 1 as the next page comes in) that dispatchDraw
	 * places the indicator by; nothing in this class writes them, and being package-private they
	 * can be set from this package.
	 */
	int currentPosition;
	float currentPositionOffset;
	/**
	 * Index of the tab refreshTabs styles as selected and the value passed to the tab-selected
	 * listener.
	 */
	int selectedPosition;

	private OnTabSelectedListener tabSelectedListener;
	private final Paint paint = new Paint();
	private boolean shouldExpand;
	private int scrollOffset;
	private int indicatorHeight;
	/**
	 * Colors are ARGB; the underline's 0x1A alpha is 26 of 255, about a tenth opaque, so it shows
	 * as a faint line.
	 */
	private int indicatorColor = 0xFF666666;
	/**
	 * Both heights start at 0, so neither the underline nor the indicator shows until its setter
	 * is called.
	 */
	private int underlineHeight;
	private int underlineColor = 0x1A000000;
	private int textSize;
	private int textColor = 0xFF666666;
	private int tabBackgroundResId;
	private int selectedTabBackgroundResId;

	public PagerSlidingTabView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Stretches the tab container to the strip's full width, which the equal-width tabs of
		// shouldExpand need to fill the strip.
		setFillViewport(true);
		setWillNotDraw(false);
		setHorizontalScrollBarEnabled(false);
		// 12sp turned into pixels once here; setTextSize later takes pixels, and refreshTabs
		// applies the value as COMPLEX_UNIT_PX.
		textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
		tabsContainer = new LinearLayout(context);
		tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
		addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/**
	 * Builds one tab per page of the pager and follows its page changes.
	 */
	public void setViewPager(ViewPager pager) {
		this.pager = pager;
		// Replaces whatever page-change listener the pager had, so only one such listener stays
		// attached through this strip.
		pager.setOnPageChangeListener(new TabPageChangeListener(this));
		tabsContainer.removeAllViews();
		PagerAdapter adapter = pager.getAdapter();
		// getAdapter() must be set by now; an adapter with no pages leaves the strip empty.
		for (int i = 0; i < adapter.getCount(); i++) {
			TextView tab = new TextView(getContext());
			tab.setText(adapter.getPageTitle(i));
			tab.setGravity(Gravity.CENTER);
			tab.setSingleLine();
			tab.setFocusable(true);
			tab.setOnClickListener(new TabClickListener(this, i));
			tabsContainer.addView(tab);
		}
		selectedPosition = pager.getCurrentItem();
		refreshTabs();
		// A new layout listener is added on each call, so calling setViewPager again adds another.
		getViewTreeObserver().addOnGlobalLayoutListener(new InitialLayoutListener(this));
	}

	public void setOnTabSelectedListener(OnTabSelectedListener listener) {
		tabSelectedListener = listener;
	}

	/**
	 * Restyles the tabs for the page just selected, then tells the listener.
	 */
	void updateTabStyles() {
		refreshTabs();
		if (tabSelectedListener != null) {
			tabSelectedListener.onTabSelected(selectedPosition);
		}
	}

	/**
	 * Reads each tab's icon again (the icons tell of new content) and marks the selected tab.
	 */
	public void refreshTabs() {
		// Before setViewPager the container has no children, so this loop never reaches the
		// still-null pager; that is why the style setters can be called first.
		for (int i = 0; i < tabsContainer.getChildCount(); i++) {
			PagerAdapter adapter = pager.getAdapter();
			TextView tab = (TextView) tabsContainer.getChildAt(i);
			// With shouldExpand every tab gets zero width and weight 1, sharing the strip equally;
			// otherwise each is as wide as its text.
			tab.setLayoutParams(shouldExpand ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f)
					: new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
			tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
			tab.setTextColor(textColor);
			boolean selected = i == selectedPosition;
			// A resource id of 0 means unset: the selected background is used only when set, and
			// when the chosen id is 0 the tab's current background is left as it is.
			int background = selected && selectedTabBackgroundResId != 0 ? selectedTabBackgroundResId : tabBackgroundResId;
			if (background != 0) {
				tab.setBackgroundResource(background);
			}
			if (adapter instanceof PageIconProvider) {
				PageIconProvider icons = (PageIconProvider) adapter;
				// The icon goes above the title (the top compound drawable), the selected variant
				// only on the selected tab.
				tab.setCompoundDrawablesWithIntrinsicBounds(null,
						selected ? icons.getPageSelectedIcon(i) : icons.getPageIcon(i), null, null);
			}
		}
	}

	/**
	 * Scrolls the strip so that the given tab, moved on by the given pixels, shows.
	 */
	void scrollToChild(int position, int offset) {
		View child = tabsContainer.getChildAt(position);
		if (child == null) {
			return;
		}
		// Example: a tab whose left edge is at 300 px, an offset of 40 and a scrollOffset of 100
		// scroll the strip to 240, so the tab sits 100 px from the left. The first tab at rest
		// gets no scrollOffset, so the strip stays at its start.
		int newScrollX = child.getLeft() + offset;
		if (position > 0 || offset > 0) {
			newScrollX -= scrollOffset;
		}
		scrollTo(newScrollX, 0);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		View current = tabsContainer.getChildAt(currentPosition);
		if (current == null) {
			return;
		}
		int height = getHeight();
		paint.setColor(underlineColor);
		// The underline spans the whole tab container, not just the visible part, and is drawn
		// first so the indicator covers it.
		canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, paint);
		// The line moves from the current tab toward the next one as the page is dragged.
		float left = current.getLeft();
		float right = current.getRight();
		View next = tabsContainer.getChildAt(currentPosition + 1);
		if (currentPositionOffset > 0f && next != null) {
			// Example: current tab from 0 to 100, next from 100 to 250, offset 0.5 gives an
			// indicator from 50 to 175, moving both edges so its width changes too.
			left += (next.getLeft() - left) * currentPositionOffset;
			right += (next.getRight() - right) * currentPositionOffset;
		}
		paint.setColor(indicatorColor);
		canvas.drawRect(left, height - indicatorHeight, right, height, paint);
	}

	public void setShouldExpand(boolean shouldExpand) {
		this.shouldExpand = shouldExpand;
		refreshTabs();
	}

	/**
	 * Read only when scrollToChild runs, so no redraw is needed here.
	 */
	public void setScrollOffset(int scrollOffsetPx) {
		this.scrollOffset = scrollOffsetPx;
	}

	public void setIndicatorHeight(int indicatorHeightPx) {
		this.indicatorHeight = indicatorHeightPx;
		invalidate();
	}

	public void setUnderlineHeight(int underlineHeightPx) {
		this.underlineHeight = underlineHeightPx;
		invalidate();
	}

	public void setTextSize(int textSizePx) {
		this.textSize = textSizePx;
		refreshTabs();
	}

	public void setTabBackgroundResource(int resId) {
		this.tabBackgroundResId = resId;
		refreshTabs();
	}

	public void setIndicatorColor(int indicatorColor) {
		this.indicatorColor = indicatorColor;
		invalidate();
	}

	public void setTextColor(int textColor) {
		this.textColor = textColor;
		refreshTabs();
	}

	public void setSelectedTabBackground(int resId) {
		this.selectedTabBackgroundResId = resId;
		refreshTabs();
	}
}
