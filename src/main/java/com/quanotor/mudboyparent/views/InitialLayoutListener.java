package com.quanotor.mudboyparent.views;

import android.view.ViewTreeObserver;

/**
 * The global layout listener that is set on the top-level view tree observer to initialise the
 * view to the currently selected page in the pager
 *
 */
final class InitialLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{

	/** The reference to the {@link PagerSlidingTabView} instance */
	final PagerSlidingTabView tabs;

	/** Creates a new instance of the {@link InitialLayoutListener} with the tabs instance */
	InitialLayoutListener( PagerSlidingTabView tabs )
	{
		this.tabs = tabs;
	}

	/** @see android.view.ViewTreeObserver.OnGlobalLayoutListener#onGlobalLayout() */
	@SuppressWarnings( "deprecation" )
	@Override
	public final void onGlobalLayout()
	{
		// Removed first so this runs only once, on the first layout, when the tab views have
		// measured widths.
		this.tabs.getViewTreeObserver().removeGlobalOnLayoutListener( this );
		// Starts the strip at the pager's current page.
		this.tabs.currentPosition = this.tabs.pager.getCurrentItem();
		this.tabs.scrollToChild( this.tabs.currentPosition, 0 );
	}
}
