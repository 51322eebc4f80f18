/*
 * Turns byte progress of the current image into overall progress, giving each image 100/n percent.
 * With 3 images, each gets 33, so halfway through the second image the bar shows 33+16 = 49.
 */
package com.quanotor.mudboyparent;

import com.quanotor.mudboyparent.upload.LongProgressCallback;

final class UploadProgressListener implements LongProgressCallback {
    final InfoPublishActivity activity;

    UploadProgressListener(InfoPublishActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onProgress(long current, long total) {
        int count = 100/ activity.message.getImageList().size();
        long c = activity.sendCount * count + count * current /total;
        activity.progressDialog.setProgress((int)c);
    }
}
