package com.quanotor.mudboyparent.adapter;

/**
 * Interface containing callback methods for ad view.
 *
 */
public interface AdPageListener {
	/**
	 * Toggle loading state of an ad image.
	 * @param state 0 for loading; 1 for finished.
	 */
	public void onLoadStateChanged(int state);
}
