package com.quanotor.mudboyparent.fragment;

import java.util.ArrayList;

import com.quanotor.mudboyparent.upload.LongProgressCallback;

final class UploadProgressCallbackImpl implements LongProgressCallback {
    final DrabsFragment fragment;
	private final ArrayList imagePaths;

    UploadProgressCallbackImpl(DrabsFragment fragment, ArrayList imagePaths) {
    	this.fragment = fragment;
		this.imagePaths = imagePaths;
    }

	@Override
	public void onProgress(long progress, long max) {
        // Each file gets an equal share of 100. For example, with 3 files the share is 33, so the
        // second file at half done shows 33 + 16 = 49. For video, the whole-file percentage is
        // used when max exceeds 50 KB; otherwise, or when it passes 100, 0 is shown.
        int total = 100 / imagePaths.size();
        long base = fragment.uploadedCount * total;
        int pro = (int) (total * progress / max + base);
        if (fragment.videoPath != null) {
            if (max > 50 * 1024) {
                pro = (int) (progress * 100 / max);
                if (pro > 100) {
                    pro = 0;
                }
            } else {
                pro = 0;
            }
        }
        fragment.uploadDialog.setProgress(pro);
	}
}
