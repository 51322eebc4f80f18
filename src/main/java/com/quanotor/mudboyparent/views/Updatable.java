/*
 * Contract for objects that can be told to update themselves.
 */
package com.quanotor.mudboyparent.views;

public interface Updatable {
	public void update();
}
