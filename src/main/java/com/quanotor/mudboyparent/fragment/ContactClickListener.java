/*
 * Opens a chat when a contact row under a group is tapped, using the clicked child's username and
 * display name.
 */
package com.quanotor.mudboyparent.fragment;

import android.view.View;
import android.widget.ExpandableListView;

import com.quanotor.mudboyparent.databeans.User;

final class ContactClickListener implements ExpandableListView.OnChildClickListener
{
	final ContactListFragment fragment;

	ContactClickListener(ContactListFragment fragment)
	{
		this.fragment = fragment;
	}

	/**
	 * Callback method to be invoked when a child list item has been clicked.
	 */
	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id)
	{
		// The group adapter returns the row's User; a null child leaves the click without effect.
		Object object = fragment.groupAdapter.getChild(groupPosition, childPosition);
		if (object != null)
		{
			User user = (User) object;
			String username = user.getUsername();
			String nickname = user.getDisplayName();

			ContactListFragment.startChat(fragment, username, nickname);
		}
		// Returning false reports the click as unhandled, so the list's default child-click
		// handling still runs.
		return false;
	}
}
