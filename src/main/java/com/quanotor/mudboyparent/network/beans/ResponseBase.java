package com.quanotor.mudboyparent.network.beans;

/**
 * Envelope of every reply: status "0" means success, message tells why otherwise.
 */
public class ResponseBase {
	private String status;
	private String message;

	public String getMessage() {
		return message;
	}

	public String getStatus() {
		return status;
	}
}
