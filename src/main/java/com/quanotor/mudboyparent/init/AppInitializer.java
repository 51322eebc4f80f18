package com.quanotor.mudboyparent.init;

import android.content.Context;
import android.os.Environment;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;

/**
 * Sets up what the screens after the login need: the image loader of the album, whose files go
 * to quanotor/Cache under the name their URL ends with, where FileUtils.getCacheFilePath looks.
 */
public final class AppInitializer {
	private AppInitializer() {
	}

	public static void init(Context context) {
		File cacheDir = new File(Environment.getExternalStorageDirectory(), "quanotor/Cache");
		ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(context.getApplicationContext())
				.diskCache(new UnlimitedDiskCache(cacheDir, null, new CacheFileNameGenerator())).build());
	}
}
