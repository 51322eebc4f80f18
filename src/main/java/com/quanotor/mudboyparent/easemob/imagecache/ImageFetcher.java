package com.quanotor.mudboyparent.easemob.imagecache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.FragmentManager;
import android.util.LruCache;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shows the thumbnails of video files in image views. Each is made from the video's first frame
 * on a thread of its own and kept in a memory cache; until it is there the view shows the loading
 * image. Work waits while paused.
 */
public class ImageFetcher {
	private final Context context;
	private final int imageSize;
	private final ExecutorService worker = Executors.newSingleThreadExecutor();
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final Object pauseLock = new Object();
	private LruCache<String, Bitmap> cache;
	private Bitmap loadingBitmap;
	private boolean pauseWork;

	public ImageFetcher(Context context, int imageSize) {
		this.context = context;
		this.imageSize = imageSize;
	}

	public void setLoadingImage(int resId) {
		loadingBitmap = BitmapFactory.decodeResource(context.getResources(), resId);
	}

	public void addImageCache(FragmentManager fragmentManager, ImageCacheConfig config) {
		cache = new LruCache<String, Bitmap>(config.memCacheSize) {
			@Override
			protected int sizeOf(String key, Bitmap bitmap) {
				return bitmap.getByteCount() / 1024;
			}
		};
	}

	/** Shows the thumbnail of the video at the path the data names. */
	public void loadImage(Object data, final ImageView view) {
		final String path = String.valueOf(data);
		Bitmap cached = cache.get(path);
		view.setTag(path);
		if (cached != null) {
			view.setImageBitmap(cached);
			return;
		}
		view.setImageBitmap(loadingBitmap);
		worker.execute(new Runnable() {
			@Override
			public void run() {
				waitWhilePaused();
				Bitmap frame = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
				if (frame == null) {
					return;
				}
				final Bitmap thumbnail = ThumbnailUtils.extractThumbnail(frame, imageSize, imageSize);
				cache.put(path, thumbnail);
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						if (path.equals(view.getTag())) {
							view.setImageBitmap(thumbnail);
						}
					}
				});
			}
		});
	}

	public void setPauseWork(boolean pause) {
		synchronized (pauseLock) {
			pauseWork = pause;
			if (!pause) {
				pauseLock.notifyAll();
			}
		}
	}

	/** Tasks are never dropped early; the work goes on. */
	public void setExitTasksEarly(boolean exit) {
		setPauseWork(false);
	}

	/** The cache is in memory only: there is nothing to write out. */
	public void flushCache() {
	}

	public void closeCache() {
		cache.evictAll();
	}

	private void waitWhilePaused() {
		synchronized (pauseLock) {
			while (pauseWork) {
				try {
					pauseLock.wait();
				} catch (InterruptedException e) {
					return;
				}
			}
		}
	}
}
