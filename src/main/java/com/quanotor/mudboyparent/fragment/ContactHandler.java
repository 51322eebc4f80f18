/*
 * Runs on the main thread to react to contact messages sent to the contact list fragment. A
 * finished parent or teacher contact download with arg1 0 reloads contacts and refreshes the view.
 * Teacher downloads also load parent groups and open a lone group.
 */
package com.quanotor.mudboyparent.fragment;

import android.os.Handler;
import android.os.Message;

import com.quanotor.mudboyparent.network.NetworkController;

final class ContactHandler extends Handler
{
	final ContactListFragment fragment;

	ContactHandler(ContactListFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg)
	{
		switch (msg.what)
		{
			case NetworkController.NETWORK_DONE_ON_GET_PARENT_CONTACTS:
			{
				// arg1 of 0 marks a successful download; other values leave the current list as it
				// is.
				if (msg.arg1 == 0)
				{
					ContactListFragment.loadContacts(fragment);
					fragment.refreshContacts();
				}
				break;
			}
			case NetworkController.NETWORK_DONE_ON_GET_TEACHER_CONTACTS:
			{
				if (msg.arg1 == 0)
				{
					ContactListFragment.loadContacts(fragment);
					ContactListFragment.loadParentGroups(fragment);
					fragment.refreshContacts();
					// With exactly one group it is expanded at once, so its contacts show without
					// an extra tap.
					if (fragment.groups.size() == 1 && fragment.groupList != null)
					{
						fragment.groupList.expandGroup(0);
					}
				}
				break;
			}
			// This code only redraws the list from data already loaded, without reloading it.
			case 61458:
			{
				fragment.refreshContacts();
				break;
			}
			// This code closes the hosting activity.
			case 61459:
			{
				fragment.getActivity().finish();
				break;
			}
		}
		super.handleMessage(msg);
	}
}
