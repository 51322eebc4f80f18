/*
 * Fans connectivity and screen on/off broadcasts out to registered listeners. addListener stores
 * the listener in a shared set and, the first time only, registers one receiver on the application
 * context. NetworkStateReceiver then calls notifyListeners, which reads the network type and
 * availability once per broadcast and passes them to each listener's method for that action.
 */
package com.qihoo.sdk.report.event;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

public class NetworkStateNotifier {
   private static boolean registered = false;
   private static BroadcastReceiver receiver = new NetworkStateReceiver();
   /**
    * Backed by a HashSet, so adding the same listener twice still gives one callback per
    * broadcast; it is created lazily by addListener.
    */
   private static Collection listeners;

   public static void addListener(Context context, NetworkStateListener listener) {
      if(listeners == null) {
         listeners = new HashSet();
      }

      listeners.add(listener);
      registerReceiver(context);
   }

   private static void registerReceiver(Context context) {
      LogUtil.log("BM", "StartRegisterReceiver:" + registered + ",listeners.size:" + listeners.size());
      if(!registered) {
         IntentFilter filter = new IntentFilter();
         filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
         filter.addAction("android.intent.action.SCREEN_ON");
         filter.addAction("android.intent.action.SCREEN_OFF");
         // The receiver is registered on the application context, not the caller's, and registered
         // keeps this to once per process.
         context.getApplicationContext().registerReceiver(receiver, filter);
         registered = true;
      }

      LogUtil.log("BM", "EndRegisterReceiver:" + registered + ",listeners.size:" + listeners.size());
   }

   static void notifyListeners(Context context, String action) {
      try {
         int networkType = LogUtil.getNetworkType(context);
         boolean avail = LogUtil.isNetworkAvailable(context);
         NetworkStateListener listener = null;
         Iterator it = listeners.iterator();

         while(it.hasNext()) {
            listener = (NetworkStateListener)it.next();
            if(action.equals("android.net.conn.CONNECTIVITY_CHANGE")) {
               listener.onNetworkChanged(avail, networkType);
            } else if(action.equals("android.intent.action.SCREEN_ON")) {
               listener.onScreenOn(avail, networkType);
            } else if(action.equals("android.intent.action.SCREEN_OFF")) {
               listener.onScreenOff(avail, networkType);
            }
         }
      } catch (Exception e) {
         LogUtil.log("BM", "", e);
      }

   }
}
