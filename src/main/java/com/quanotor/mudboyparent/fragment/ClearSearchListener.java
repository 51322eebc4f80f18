/*
 * Click handler that empties the contact fragment's search field and then hides the soft keyboard.
 */
package com.quanotor.mudboyparent.fragment;

import android.view.View;

final class ClearSearchListener implements View.OnClickListener
{
	final ContactListFragment fragment;

	ClearSearchListener(ContactListFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v)
	{
		fragment.searchInput.getText().clear();
		fragment.hideKeyboard();
	}
}
