package com.quanotor.mudboyparent.network.watchdatabeans;

/**
 * One entry of the watch's phone book. ID "0" asks the server to add it; a null number deletes it.
 */
public class DeviceDailsInfo {
	private String ID;
	private String number;

	public DeviceDailsInfo() {
	}

	public DeviceDailsInfo(String id, String number) {
		this.ID = id;
		this.number = number;
	}

	public String getID() {
		return ID;
	}

	public String getNumber() {
		return number;
	}
}
