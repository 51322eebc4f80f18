/*
 * Stand-in for the chat SDK's event listener interface.
 */
package com.easemob;

public interface EMEventListener {
	void onEvent(EMNotifierEvent event);
}
