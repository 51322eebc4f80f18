package com.quanotor.mudboyparent.network.utils;

/**
 * Progress of a read, in percent, for whoever listens.
 */
public final class NpPercent {
	public interface OnPercentChangedListener {
		void onPercentChanged(int percent);
	}
}
