/*
 * Turns per-file upload progress into the upload dialog's percentage. For pictures, each file gets
 * an equal share, added to the shares of the files already finished. For a video, the bar follows
 * the current file alone.
 */
package com.quanotor.mudboyparent.fragment;

import java.util.ArrayList;

import com.quanotor.mudboyparent.upload.LongProgressCallback;

final class UploadProgressCallbackImpl implements LongProgressCallback {
    final DrabsFragment fragment;
	private final ArrayList serverUrls;

    UploadProgressCallbackImpl(DrabsFragment fragment, ArrayList serverUrls) {
    	this.fragment = fragment;
		this.serverUrls = serverUrls;
    }

	@Override
	public void onProgress(long progress, long max) {
        int share = 100 / serverUrls.size();
        long base = fragment.uploadedCount * share;
        // With three files the share is 33; after one finished file, half of the second gives 33 *
        // 50 / 100 + 33 = 49.
        int percent = (int) (share * progress / max + base);
        if (fragment.videoPath != null) {
            // For a video, files of 51200 or less show 0.
            if (max > 50 * 1024) {
                percent = (int) (progress * 100 / max);
                if (percent > 100) {
                    percent = 0;
                }
            } else {
                percent = 0;
            }
        }
        fragment.uploadDialog.setProgress(percent);
	}
}
