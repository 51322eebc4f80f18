/*
 * Stand-in for the chat SDK's event: what happened, and the message (or user) it is about.
 */
package com.easemob;

public class EMNotifierEvent {
	public enum Event {
		/** A message arrived; the data is the message. */
		EventNewMessage,
		/** The other side read a sent message; the data is the message. */
		EventReadAck,
		/** The account logged in elsewhere and this session ended; the data is the user name. */
		EventConflict
	}

	private final Event event;
	private final Object data;

	public EMNotifierEvent(Event event, Object data) {
		this.event = event;
		this.data = data;
	}

	public Event getEvent() {
		return event;
	}

	public Object getData() {
		return data;
	}
}
