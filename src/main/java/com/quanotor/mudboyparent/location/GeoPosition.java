package com.quanotor.mudboyparent.location;

/**
 * A position on the map, with the address, the kind of fix and its time as the watch service
 * reports them.
 */
public class GeoPosition {
	private final String latitude;
	private final String longitude;
	private final String address;
	private final String locType;
	private final String locTime;

	public GeoPosition(String latitude, String longitude, String address, String locType, String locTime) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.address = address;
		this.locType = locType;
		this.locTime = locTime;
	}

	public String getLatitude() {
		return latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	/** The time, the address and the coordinates, as the guard screen shows them. */
	@Override
	public String toString() {
		return locTime + " " + address + " " + latitude + "," + longitude;
	}
}
