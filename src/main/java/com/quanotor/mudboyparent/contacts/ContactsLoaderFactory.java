package com.quanotor.mudboyparent.contacts;

import android.content.Context;

import com.quanotor.mudboyparent.search.ContactSearcher;

/**
 * Makes the searcher over the app's contacts.
 */
public final class ContactsLoaderFactory {
	private ContactsLoaderFactory() {
	}

	public static ContactSearcher create(Context context) {
		return new ContactSearcher();
	}
}
