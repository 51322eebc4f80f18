/*
 * Upload callback that ignores the result arguments and posts a PublishCompletionRunnable to the
 * activity's handler, so completion runs on that handler's thread.
 */
package com.quanotor.mudboyparent;

import com.quanotor.mudboyparent.upload.UploadCallback;

/**
 * 发布页面信息异步上传回调
 */
final class InfoPublishUploadCallback implements UploadCallback{
	final InfoPublishActivity activity;
	InfoPublishUploadCallback(InfoPublishActivity activity){
		this.activity=activity;
	}
	
	@Override
	public final void onUploadResult(boolean success,String uploadedImages,String failedImages) {
		activity.handler.post(new PublishCompletionRunnable(this));
	}
}
