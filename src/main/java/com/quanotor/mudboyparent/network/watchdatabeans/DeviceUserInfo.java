package com.quanotor.mudboyparent.network.watchdatabeans;

/**
 * One watch that the account guards: its number and its name.
 */
public class DeviceUserInfo {
	private String tNumber;
	private String tName;

	public String getTNumber() {
		return tNumber;
	}

	public String getTName() {
		return tName;
	}

	public void setTName(String tName) {
		this.tName = tName;
	}
}
