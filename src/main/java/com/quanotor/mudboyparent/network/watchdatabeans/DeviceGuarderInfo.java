package com.quanotor.mudboyparent.network.watchdatabeans;

/**
 * A guardian of the watch; the master is the one who bound it first.
 */
public class DeviceGuarderInfo {
	private String name;
	private String number;
	private boolean isMaster;

	public String getName() {
		return name;
	}

	public String getNumber() {
		return number;
	}

	public boolean isMaster() {
		return isMaster;
	}
}
