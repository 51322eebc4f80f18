/*
 * Callback with a single no-argument onClick for a guide action.
 */
package com.quanotor.mudboyparent.views;

public interface GuideActionListener {
	public void onClick();
}
