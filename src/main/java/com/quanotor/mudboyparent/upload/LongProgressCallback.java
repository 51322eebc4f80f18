package com.quanotor.mudboyparent.upload;

/**
 * Bytes sent of the file being uploaded, on the main thread.
 */
public interface LongProgressCallback {
	void onProgress(long current, long total);
}
