/*
 * Callback pair for moving to the previous or next guide step.
 */
package com.quanotor.mudboyparent.views;

public interface GuideNavigation {
	public void onPrevious();
	public void onNext();
}
