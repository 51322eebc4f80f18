package com.qihoo.sdk.report.event;

import org.json.JSONException;
import org.json.JSONObject;

final class JsonUtil {
   /** Puts the value under the key; a null value leaves the key out. */
   static void putValue(JSONObject json, String key, Object value) throws JSONException {
      json.put(key, value);
   }
}
