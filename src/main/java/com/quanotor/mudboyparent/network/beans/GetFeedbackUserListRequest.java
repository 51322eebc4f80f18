/*
 * Request that carries a single UUID string, null until setUUID is called.
 */
package com.quanotor.mudboyparent.network.beans;

public class GetFeedbackUserListRequest extends RequestBase {

	private String UUID;

	public String getUUID() {
		return UUID;
	}

	public void setUUID(String uUID) {
		UUID = uUID;
	}

}
