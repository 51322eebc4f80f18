package com.quanotor.mudboyparent.network.watchdatabeans;

/**
 * One location fix of the watch. The c-prefixed coordinates are the corrected ones; "0.00…" means
 * no fix.
 */
public class DeviceLocateInfo {
	private String latitude;
	private String longitude;
	private String clatitude;
	private String clongitude;
	private String address;
	private String loctype;
	private String locTime;

	public String getLatitude() {
		return latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public String getClatitude() {
		return clatitude;
	}

	public String getClongitude() {
		return clongitude;
	}

	public String getAddress() {
		return address;
	}

	public String getLoctype() {
		return loctype;
	}

	public String getLocTime() {
		return locTime;
	}
}
