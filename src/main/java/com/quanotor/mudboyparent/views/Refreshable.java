package com.quanotor.mudboyparent.views;

/**
 * Callback contract with a single no-argument refresh operation.
 */
public interface Refreshable {
	public void refresh();
}
