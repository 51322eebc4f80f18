/*
 * Stand-in for the chat SDK's message body: what a message carries, by type.
 */
package com.easemob.chat;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class MessageBody {
	/** Puts the body's fields into the message's JSON form (store and relay). */
	abstract void write(JSONObject json) throws JSONException;
}
