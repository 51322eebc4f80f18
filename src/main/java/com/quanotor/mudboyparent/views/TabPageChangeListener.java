package com.quanotor.mudboyparent.views;

import android.support.v4.view.ViewPager;

/**
 * The tab page change listener that listens to the page changes of the ViewPager and appropriately
 * sets the necessary view attributes
 *
 */
final class TabPageChangeListener implements ViewPager.OnPageChangeListener
{

	/** The reference to the {@link PagerSlidingTabView} instance */
	final PagerSlidingTabView tabs;

	/** Creates a new instance of the {@link TabPageChangeListener} with the tabs instance */
	TabPageChangeListener( PagerSlidingTabView tabs )
	{
		this.tabs = tabs;
	}

	/** @see android.support.v4.view.ViewPager.OnPageChangeListener#onPageScrollStateChanged(int) */
	@Override
	public final void onPageScrollStateChanged( int state )
	{
		if( state == ViewPager.SCROLL_STATE_IDLE )
		{
			// Once scrolling settles, the strip snaps to the current page with zero offset,
			// dropping any partial offset left by the drag.
			this.tabs.scrollToChild( this.tabs.pager.getCurrentItem(), 0 );
		}

		// The strip's own bookkeeping runs first, then the event is forwarded to the delegate,
		// which may be null.
		if( tabs.delegatePageListener!=null )
		{
			tabs.delegatePageListener.onPageScrollStateChanged(state);
		}
	}

	/** @see android.support.v4.view.ViewPager.OnPageChangeListener#onPageScrolled(int, float, int) */
	@Override
	public final void onPageScrolled( int position, float positionOffset, int positionOffsetPixels )
	{
		this.tabs.currentPosition = position;
		this.tabs.currentPositionOffset = positionOffset;

		// The pixel offset is the fraction of the current tab's width; 0.5 over a 200-pixel tab
		// gives 100. A tab must exist at every page position.
		this.tabs.scrollToChild( position, ( int ) ( positionOffset * this.tabs.tabsContainer.getChildAt( position ).getWidth() ) );

		this.tabs.invalidate();
		if( tabs.delegatePageListener!=null )
		{
			tabs.delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	/** @see android.support.v4.view.ViewPager.OnPageChangeListener#onPageSelected(int) */
	@Override
	public final void onPageSelected( int position )
	{
		this.tabs.selectedPosition = position;
		this.tabs.updateTabStyles();

		if( tabs.delegatePageListener!=null )
		{
			tabs.delegatePageListener.onPageSelected(position);
		}

	}

}
