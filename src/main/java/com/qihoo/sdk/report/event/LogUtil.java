package com.qihoo.sdk.report.event;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.util.List;

final class LogUtil {
   static void log(String tag, String msg) {
      Log.d(tag, msg);
   }

   static void log(String tag, String msg, Throwable e) {
      Log.e(tag, msg, e);
   }

   /** The type of the active network (ConnectivityManager.TYPE_*), or -1 without one. */
   static int getNetworkType(Context context) {
      NetworkInfo info = activeNetwork(context);
      return info == null ? -1 : info.getType();
   }

   static boolean isNetworkAvailable(Context context) {
      NetworkInfo info = activeNetwork(context);
      return info != null && info.isConnected();
   }

   /** The activity in front: the given one, or else the top of the app's task; "" if none. */
   static String getActivityName(Context context) {
      if(context instanceof Activity) {
         return context.getClass().getName();
      }
      List<ActivityManager.RunningTaskInfo> tasks = ((ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningTasks(1);
      return tasks.isEmpty() ? "" : tasks.get(0).topActivity.getClassName();
   }

   private static NetworkInfo activeNetwork(Context context) {
      return ((ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
   }
}
