package com.quanotor.mudboyparent.network.watchdatabeans;

/**
 * An alarm of the watch; time is "H:m", week the days it rings as digits 1 (Monday) to 7 (Sunday).
 */
public class DeviceAlarmInfo {
	private String ID;
	private String time;
	private String week;

	public DeviceAlarmInfo() {
	}

	public DeviceAlarmInfo(String id, String time, String week) {
		this.ID = id;
		this.time = time;
		this.week = week;
	}

	public String getID() {
		return ID;
	}

	public String getTime() {
		return time;
	}

	public String getWeek() {
		return week;
	}
}
