package com.quanotor.mudboyparent;

import com.quanotor.mudboyparent.network.InfoManagerController;

final class PublishCompletionRunnable implements Runnable {

    final InfoPublishUploadCallback task;

    PublishCompletionRunnable(InfoPublishUploadCallback task){
        this.task = task;
    }


    @Override
    public final void run() {
        // Runs once per finished image upload. When the count reaches the image total, the message
        // is published with the collected URLs. Until then, progress is the share done; for
        // example, 2 of 5 gives 40.
        task.activity.sendCount++;
        int length = task.activity.message.getImageList().size();
        if (task.activity.sendCount == length) {
            task.activity.dismissPhotoPopup();
            task.activity.progressDialog.setProgress(100);
            // For publish type 0, content identical to the title is cleared so it is not sent
            // twice.
            if(task.activity.publishType == 0){
                if(task.activity.titleText != null && task.activity.message.getContent() != null && task.activity.titleText.equals(task.activity.message.getContent())){
                    task.activity.message.setContent("");
                }
            }
            InfoManagerController.getInstance().publishMessageInfo(task.activity.handler, task.activity.schoolCode, task.activity.imageUrlList, task.activity.receiverCode, task.activity.message);
        } else {
            task.activity.progressDialog.setProgress(100 * task.activity.sendCount / length);
        }
    }
}
