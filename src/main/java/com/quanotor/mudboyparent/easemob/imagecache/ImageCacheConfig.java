package com.quanotor.mudboyparent.easemob.imagecache;

/**
 * Settings of an ImageFetcher's cache.
 */
public class ImageCacheConfig {
	/** Size of the memory cache, in kilobytes. */
	public int memCacheSize;
}
