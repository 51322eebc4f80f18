/*
 * Runs after each image upload of a publish and counts the finished image. Once the count equals
 * the message's image count, it closes the photo popup, fills the progress bar and publishes the
 * message with the school, class and receiver codes. Until then it shows the finished share as
 * progress.
 */
package com.quanotor.mudboyparent;

import com.quanotor.mudboyparent.network.InfoManagerController;

final class PublishCompletionRunnable implements Runnable {

    final InfoPublishUploadCallback callback;

    PublishCompletionRunnable(InfoPublishUploadCallback callback){
        this.callback = callback;
    }


    @Override
    public final void run() {
        callback.activity.sendCount++;
        int length = callback.activity.message.getImageList().size();
        if (callback.activity.sendCount == length) {
            callback.activity.dismissPhotoPopup();
            callback.activity.progressDialog.setProgress(100);
            // For publish type 0, content that only repeats the title text is cleared before
            // sending.
            if(callback.activity.publishType == 0){
                if(callback.activity.titleText != null && callback.activity.message.getContent() != null && callback.activity.titleText.equals(callback.activity.message.getContent())){
                    callback.activity.message.setContent("");
                }
            }
            InfoManagerController.getInstance().publishMessageInfo(callback.activity.handler, callback.activity.schoolCode, callback.activity.selectedClassCodes, callback.activity.receiverCode, callback.activity.message);
        } else {
            // Multiplying first keeps integer division from giving 0: with 4 images and 1 sent,
            // the result is 100*1/4 = 25.
            callback.activity.progressDialog.setProgress(100 * callback.activity.sendCount / length);
        }
    }
}
