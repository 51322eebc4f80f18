/*
 * Builds the JSON objects used for analytics reports: events with optional segments, session and
 * A/B test data; crash and error records; sessions; social platform profiles; and a header that
 * wraps client data. The event and platform builders throw JSONException to the caller. The error,
 * session and header builders log it and return whatever fields were set before the failure.
 */
package com.qihoo.sdk.report.event;

import android.content.Context;
import android.text.TextUtils;

import com.qihoo.sdk.report.AbTestTag;
import com.qihoo.sdk.report.QHStatAgent;
import com.qihoo.sdk.report.social.PlatformData;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportJsonBuilder {
   public static JSONObject buildEventJson(Context context, String key, String label, HashMap segments, int sum, String abTest, AbTestTag tag) throws JSONException {
      JSONObject event = new JSONObject();
      // The timestamp is taken when the object is built.
      event.put("time", System.currentTimeMillis());
      event.put("key", key);
      event.put("label", label);
      event.put("acc", sum);
      JSONObject segObj;
      if(segments != null) {
         segObj = new JSONObject();
         // Segment keys are cast to String, so a key of any other type throws ClassCastException.
         Iterator keys = segments.keySet().iterator();

         while(keys.hasNext()) {
            String name = (String)keys.next();
            segObj.put(name, segments.get(name));
         }

         event.put("seg", segObj);
      }

      JsonUtil.putValue(event, "session", SessionUtil.getSessionInfo(context));
      if(!TextUtils.isEmpty(abTest)) {
         JsonUtil.putValue(event, "abt", abTest);
         // Here the tag object itself is stored, while buildSessionJson stores tag.name().
         JsonUtil.putValue(event, "ab", tag);
      }

      return event;
   }

   public static JSONObject buildCrashJson(String stacktrace, Context context, String level) {
      return buildErrorJson(stacktrace, level, LogUtil.getActivityName(context), System.currentTimeMillis(), AppUtil.getVersionName());
   }

   public static JSONObject buildErrorJson(String stacktrace, String level, String activityName, long errorTime, String versionName) {
      JSONObject errorJson = new JSONObject();

      try {
         // The stack trace is URL-encoded as UTF-8, e.g. "at a.b(X.java:1)" becomes
         // "at+a.b%28X.java%3A1%29". If encoding fails, no field is set and an empty object is
         // returned.
         errorJson.put("stacktrace", URLEncoder.encode(stacktrace, "utf-8"));
         errorJson.put("time", errorTime);
         errorJson.put("level", level);
         errorJson.put("activity", activityName);
         JsonUtil.putValue(errorJson, "vn", versionName);
      } catch (JSONException e) {
         LogUtil.log("JSON", "JSON", e);
      } catch (UnsupportedEncodingException e) {
         LogUtil.log("JSON", "Unsupported", e);
      }

      return errorJson;
   }

   public static JSONObject buildSessionJson(String activities, long startMillis, long endMillis, long duration, String label, String referer, long depths, String abTest, AbTestTag tag) {
      JSONObject sessionJson = new JSONObject();

      try {
         sessionJson.put("start_millis", startMillis);
         sessionJson.put("end_millis", endMillis);
         sessionJson.put("duration", duration);
         sessionJson.put("activities", activities);
         sessionJson.put("label", label);
         sessionJson.put("referer", referer);
         JsonUtil.putValue(sessionJson, "depths", Long.valueOf(depths));
         if(!TextUtils.isEmpty(abTest)) {
            JsonUtil.putValue(sessionJson, "abt", abTest);
            JsonUtil.putValue(sessionJson, "ab", tag.name());
         }
      } catch (JSONException e) {
         LogUtil.log("JSON", "", e);
      }

      return sessionJson;
   }

   public static JSONObject buildPlatformJson(PlatformData pd) throws JSONException {
      JSONObject jobj = new JSONObject();
      jobj.put("time", pd.getTime());
      // Platform and gender are sent as enum ordinals, so reordering either enum changes the
      // numbers sent.
      jobj.put("plat", pd.getPlatform().ordinal());
      jobj.put("uid", pd.getUserId());
      jobj.put("wid", pd.getWeiboId());
      jobj.put("name", pd.getName());
      if(pd.getGender() != null) {
         jobj.put("gender", pd.getGender().ordinal());
      }

      return jobj;
   }

   public static JSONObject buildHeader(Context context, long ts) {
      JSONObject json = QHStatAgent.getClientDataJSONObject(context, false);
      JSONObject header = new JSONObject();

      try {
         // fs is added to the object returned by getClientDataJSONObject, which is then nested
         // under header alongside type 2.
         JsonUtil.putValue(json, "fs", Long.valueOf(ts));
         header.put("header", json);
         header.put("type", 2);
      } catch (JSONException e) {
         LogUtil.log("JSON", "", e);
      }

      return header;
   }
}
