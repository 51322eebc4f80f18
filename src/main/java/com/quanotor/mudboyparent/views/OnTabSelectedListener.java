package com.quanotor.mudboyparent.views;

public interface OnTabSelectedListener
{
	/**
	 * Receives the zero-based index of the tab that became selected.
	 */
	public void onTabSelected( int index );

}
