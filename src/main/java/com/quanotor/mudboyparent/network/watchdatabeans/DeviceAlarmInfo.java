package com.quanotor.mudboyparent.network.watchdatabeans;

/**
 * An alarm of the watch; time is "H:m".
 */
public class DeviceAlarmInfo {
	private String ID;
	private String time;

	public String getID() {
		return ID;
	}

	public String getTime() {
		return time;
	}
}
