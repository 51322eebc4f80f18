package com.quanotor.mudboyparent.upload;

/**
 * The outcome of one uploaded file, on the main thread.
 */
public interface UploadCallback {
	/**
	 * @param success whether the file host stored the file
	 * @param serverPath the path the file was sent to
	 * @param error why it failed, or null
	 */
	void onUploadResult(boolean success, String serverPath, String error);
}
