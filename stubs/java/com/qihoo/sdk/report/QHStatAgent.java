/*
 * Stand-in for the analytics SDK's agent, a reporting service that can't be had here: it keeps
 * the channel and tags it is given, logs each event, and sends nothing.
 */
package com.qihoo.sdk.report;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class QHStatAgent {
    private static String channel;
    private static String tags;

    public static void init(Context context) {
    }

    public static void setChannel(Context context, String value) {
        channel = value;
    }

    public static void setTags(Context context, String value) {
        tags = value;
    }

    public static void onEvent(Context context, String event) {
        Log.d("QHStatAgent", "event " + event);
    }

    /** The client's part of a report header: its package, channel and tags. */
    public static JSONObject getClientDataJSONObject(Context context, boolean full) {
        JSONObject json = new JSONObject();
        try {
            json.put("pkg", context.getPackageName());
            json.put("channel", channel);
            json.put("tags", tags);
        } catch (JSONException e) {
            Log.e("QHStatAgent", "client data", e);
        }
        return json;
    }
}
