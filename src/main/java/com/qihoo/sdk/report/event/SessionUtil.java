package com.qihoo.sdk.report.event;

import android.content.Context;

/**
 * The report session of this run of the app: it begins with the first report, and its id is the
 * time it began, in ms.
 */
final class SessionUtil {
   private static String sessionId;

   static synchronized Object getSessionInfo(Context context) {
      if(sessionId == null) {
         sessionId = String.valueOf(System.currentTimeMillis());
      }
      return sessionId;
   }
}
