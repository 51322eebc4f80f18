/*
 * Receives the three broadcasts that NetworkStateNotifier registers for and passes each to
 * notifyListeners after logging a line for that action. Any other action is only logged.
 */
package com.qihoo.sdk.report.event;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class NetworkStateReceiver extends BroadcastReceiver {
   @Override
   public final void onReceive(Context context, Intent intent) {
      String action = intent.getAction();
      LogUtil.log("BM", action);
      if(action.equals("android.net.conn.CONNECTIVITY_CHANGE")) {
         LogUtil.log("BM", "网络状态已经改变");
         NetworkStateNotifier.notifyListeners(context, action);
      } else if(action.equals("android.intent.action.SCREEN_ON")) {
         LogUtil.log("BM", "屏幕已解锁");
         NetworkStateNotifier.notifyListeners(context, action);
      } else if(action.equals("android.intent.action.SCREEN_OFF")) {
         LogUtil.log("BM", "已锁屏");
         NetworkStateNotifier.notifyListeners(context, action);
      }

   }
}
