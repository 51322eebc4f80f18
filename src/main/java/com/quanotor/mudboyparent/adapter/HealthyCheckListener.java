/*
 * Callback telling whether any tracked health state is now abnormal.
 */
package com.quanotor.mudboyparent.adapter;

public interface HealthyCheckListener {
	public void onAbnormalStateChanged(boolean hasAbnormalState);
}
