/*
 * Live search for the contact fragment: each text change filters the list for the current tab and
 * shows the clear button while text is present.
 */
package com.quanotor.mudboyparent.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class SearchTextWatcher implements TextWatcher
{
	final ContactListFragment fragment;

	SearchTextWatcher(ContactListFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void afterTextChanged(Editable s)
	{
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
		// Tab 0 filters the grouped list through the group adapter; other tabs use the flat
		// contact adapter's Filter.
		if (fragment.homeActivity.getCurrentTab() != 0)
		{
			fragment.contactAdapter.getFilter().filter(s);
		}
		else
		{
			fragment.groupAdapter.filterContacts(s, fragment.groupList);
		}

		if (s.length() > 0)
		{
			fragment.clearButton.setVisibility(View.VISIBLE);
		}
		else
		{
			// INVISIBLE rather than GONE keeps the button's space, so the layout does not shift as
			// text is typed or cleared.
			fragment.clearButton.setVisibility(View.INVISIBLE);
		}

	}
}
