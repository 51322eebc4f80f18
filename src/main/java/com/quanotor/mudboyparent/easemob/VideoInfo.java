package com.quanotor.mudboyparent.easemob;

/**
 * A video of the device's gallery: its media id, title, file, length in milliseconds and size in
 * bytes.
 */
public class VideoInfo {
	public int id;
	public String name;
	public String path;
	public int duration;
	public int size;
}
