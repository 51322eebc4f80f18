package com.quanotor.mudboyparent.init;

import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;

/**
 * Names a cached image after the last part of its URL.
 */
final class CacheFileNameGenerator implements FileNameGenerator {
	@Override
	public String generate(String imageUri) {
		return imageUri.substring(imageUri.lastIndexOf('/') + 1);
	}
}
