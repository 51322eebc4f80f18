package com.quanotor.mudboyparent.search;

import com.quanotor.mudboyparent.databeans.User;

import java.util.List;

/**
 * Receives the contacts that a search found.
 */
public interface SearchCallback {
	/**
	 * total counts every match; users holds at most the number of hits asked for.
	 */
	public void onSearchResult(String query, long total, List<User> users);
}
