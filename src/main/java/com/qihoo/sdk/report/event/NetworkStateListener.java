/*
 * Hears network changes and screen on or off, each with availability and the network's type.
 */
package com.qihoo.sdk.report.event;

public interface NetworkStateListener {
   void onNetworkChanged(boolean available, int networkType);

   void onScreenOn(boolean available, int networkType);

   void onScreenOff(boolean available, int networkType);
}
