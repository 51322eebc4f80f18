package com.qihoo.sdk.report.event;

import android.content.Context;

final class AppUtil {
   /** The running app's version name, or null when it cannot be read. */
   static String getVersionName() {
      try {
         Context app = (Context)Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
         return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
      } catch (Exception e) {
         LogUtil.log("AppUtil", "version name", e);
         return null;
      }
   }
}
