package com.quanotor.mudboyparent.wheelWidget;

/**
 * Told each time a wheel turns to another item.
 */
public interface OnWheelChangedListener {
	void onWheelChanged(WheelView wheel, int oldValue, int newValue);
}
