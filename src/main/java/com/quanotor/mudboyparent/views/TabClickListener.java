package com.quanotor.mudboyparent.views;

import android.view.View;

/**
 * Each tab gets its own instance, bound to its zero-based position.
 */
final class TabClickListener implements View.OnClickListener
{

	/** The reference to the {@link PagerSlidingTabView} instance */
	final PagerSlidingTabView tabs;

	/** The positional index of the tab to be clicked upon */
	private final int position;

	/** Creates a new instance of the {@link TabClickListener} with the tabs instance and the position of the tab */
	TabClickListener( PagerSlidingTabView tabs, int position )
	{
		this.tabs = tabs;
		this.position = position;
	}

	/** @see android.view.View.OnClickListener#onClick(android.view.View) */
	@Override
	public final void onClick( View v )
	{
		// Only the pager's page is changed here; the tab strip itself is not touched.
		this.tabs.pager.setCurrentItem( this.position );
	}

}
