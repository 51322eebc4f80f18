/*
 * Runnable that asks the hosting HomeActivity to refresh its indicators.
 */
package com.quanotor.mudboyparent.fragment;

import com.quanotor.mudboyparent.HomeActivity;

final class HomeRefreshTask implements Runnable
{
	final ContactListFragment fragment;

	HomeRefreshTask(ContactListFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void run()
	{
		// Any failure is caught and ignored, including the cast when the activity is not a
		// HomeActivity.
		try
		{
			((HomeActivity) fragment.getActivity()).refreshIndicators();
		}
		catch (Exception e)
		{
		}
	}
}
