package com.quanotor.mudboyparent.network.watchdatabeans;

/**
 * A safe area of the watch: a circle of radius rang metres around latitude, longitude, active in
 * the report slot LRID. lridWeek and lridTime ("H:mm-H:mm") describe that slot. ID "0" is a fence
 * not yet on the server.
 */
public class DeviceFenceInfo {
	private String ID;
	private String name;
	private String LRID;
	private String rang;
	private String latitude;
	private String longitude;
	private String lridWeek;
	private String lridTime;

	public DeviceFenceInfo() {
	}

	public DeviceFenceInfo(String id, String name, String lrid, String rang) {
		this.ID = id;
		this.name = name;
		this.LRID = lrid;
		this.rang = rang;
	}

	public String getID() {
		return ID;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLRID() {
		return LRID;
	}

	public void setLRID(String lrid) {
		this.LRID = lrid;
	}

	public String getRang() {
		return rang;
	}

	public void setRang(String rang) {
		this.rang = rang;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getLridWeek() {
		return lridWeek;
	}

	public String getLridTime() {
		return lridTime;
	}

	/**
	 * The fields an edit changes, without the ID: two fences with the same toString need no update.
	 */
	@Override
	public String toString() {
		return name + "|" + LRID + "|" + rang + "|" + latitude + "|" + longitude;
	}
}
