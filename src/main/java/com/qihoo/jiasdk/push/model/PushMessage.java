package com.qihoo.jiasdk.push.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * A package from the push server, one JSON object: its "op", and the fields of that op (a
 * message package's "ack" and "messages", each with its "data").
 */
public class PushMessage {
    private final JSONObject json;

    public PushMessage(JSONObject json) {
        this.json = json;
    }

    public String getString(String key) {
        return json.optString(key, null);
    }

    public List<com.qihoo.jiasdk.push.message.PushMessage> getMessages() {
        List<com.qihoo.jiasdk.push.message.PushMessage> messages = new ArrayList<com.qihoo.jiasdk.push.message.PushMessage>();
        JSONArray items = json.optJSONArray("messages");
        for (int i = 0; items != null && i < items.length(); i++) {
            String data = items.optJSONObject(i).optString("data");
            messages.add(new com.qihoo.jiasdk.push.message.PushMessage(data.getBytes(StandardCharsets.UTF_8)));
        }
        return messages;
    }
}
