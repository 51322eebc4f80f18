package com.quanotor.mudboyparent.fragment;

import java.util.ArrayList;

import com.quanotor.mudboyparent.upload.UploadCallback;

final class UploadResultCallbackImpl implements UploadCallback {
	final DrabsFragment fragment;

	private final ArrayList serverUrls;
    private final String title;
	private final String content;

    UploadResultCallbackImpl(DrabsFragment fragment, ArrayList serverUrls, String title, String content) {
    	this.fragment = fragment;
		this.serverUrls = serverUrls;
		this.title = title;
		this.content = content;
    }

	@Override
	public void onUploadResult(boolean success, String serverPath, String error) {
		// A failed file ends the publish at once, as the timeout does. Every other result counts;
		// when the count reaches the number of server URLs in serverUrls, the timeout is removed
		// and the drab is published.
		if (!success) {
			fragment.handler.sendEmptyMessage(291);
			return;
		}
		fragment.uploadedCount++;
        int count = serverUrls.size();
		if (fragment.uploadedCount == count) {
			fragment.handler.removeMessages(291);
			fragment.uploadDialog.dismiss();
			fragment.uploadDialog.setProgress(100);
			fragment.publishDrabs(title, content, serverUrls);
		} else {
			// 上传图片时按已上传数量显示进度
			if (fragment.videoPath == null) {
				fragment.uploadDialog.setProgress(fragment.uploadedCount * 100 / count);
			}
		}
	}
}
