package com.quanotor.mudboyparent.network.watchdatabeans;

/**
 * A time slot of the watch (location reports, or do-not-disturb): week holds the days as digits
 * 1 (Monday) to 7 (Sunday), stime and etime are "H:m", itime the report interval in minutes.
 * ID "0" is a slot not yet on the server. The modify flag stays on the phone.
 */
public class DeviceLocreportInfo {
	private String ID;
	private String week;
	private String stime;
	private String etime;
	private String itime;
	private transient boolean modified;

	public String getID() {
		return ID;
	}

	public void setID(String id) {
		this.ID = id;
	}

	public String getWeek() {
		return week;
	}

	public void setWeek(String week) {
		this.week = week;
	}

	public String getStime() {
		return stime;
	}

	public void setStime(String stime) {
		this.stime = stime;
	}

	public String getEtime() {
		return etime;
	}

	public void setEtime(String etime) {
		this.etime = etime;
	}

	public String getItime() {
		return itime;
	}

	public void setItime(String itime) {
		this.itime = itime;
	}

	public boolean hasModify() {
		return modified;
	}

	public void setModifyState(boolean modified) {
		this.modified = modified;
	}
}
