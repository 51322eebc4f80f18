/*
 * Bundles the session strings uid, usid, push key, device serial, serial token and expire. They
 * are set once in the constructor and read only through getters, because there are no setters.
 */
package com.quanotor.mudboyparent.databeans;

public class MonitorSession {

	public MonitorSession(String uid, String usid, String pushKey, String deviceSn, String snToken, String expire) {
		this.uid = uid;
		this.usid = usid;
		this.pushKey = pushKey;
		this.deviceSn = deviceSn;
		this.snToken = snToken;
		this.expire = expire;
	}
	
	public String getDeviceSn() {
		return deviceSn;
	}
	
	public String getPushKey() {
		return pushKey;
	}
	
	/**
	 * expire is returned as the raw string passed in. Nothing here parses it or checks whether it
	 * has passed.
	 */
	public String getExpire() {
		return expire;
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
	
	private String expire;
	private String snToken;
	private String deviceSn;
	private String usid;
	private String pushKey;
	private String uid;
}
