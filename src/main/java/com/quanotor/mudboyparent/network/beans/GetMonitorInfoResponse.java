/*
 * Read-only response with six string fields and no setters. getUID and getUSID return the
 * lowercase uid and usid fields, so the casing of these accessors differs from the field names.
 */
package com.quanotor.mudboyparent.network.beans;

public class GetMonitorInfoResponse extends ResponseBase{

	private String deviceSn;
	private String expire;
	private String pushKey;
	private String snToken;
	private String uid;
	private String usid;

	public String getDeviceSn() {
		return deviceSn;
	}

	public String getExpire() {
		return expire;
	}

	public String getPushKey() {
		return pushKey;
	}

	public String getSnToken() {
		return snToken;
	}

	public String getUID() {
		return uid;
	}

	public String getUSID() {
		return usid;
	}
}
