/*
 * Request reporting a completed payment with a paymode string and a UUID, both null until set.
 */
package com.quanotor.mudboyparent.network.beans;

public class PaySuccessRequest extends RequestBase {
	private String paymode;
	private String UUID;

	public String getPaymode() {
		return paymode;
	}

	public String getUUID() {
		return UUID;
	}

	public void setPaymode(String paymode) {
		this.paymode = paymode;
	}

	public void setUUID(String uUID) {
		UUID = uUID;
	}

}
