/*
 * Runs when the publish confirmation is accepted. It builds the local and server path lists,
 * either for one video with its thumbnail or for the grid's pictures. It then uploads them under a
 * timeout, or publishes at once when there is nothing to upload. UploadResultCallbackImpl
 * publishes once every file is in, and a 291 message on fragment.handler ends the attempt.
 */
package com.quanotor.mudboyparent.fragment;

import android.view.View;

import com.quanotor.mudboyparent.upload.UploadTask;

import java.io.File;
import java.util.ArrayList;

final class PublishClickListener implements View.OnClickListener {
	final DrabsFragment fragment;
    private final String title;
	private final String content;

    PublishClickListener(DrabsFragment fragment, String title, String content) {
    	this.fragment = fragment;
		this.title = title;
		this.content = content;
    }

    @Override
    public void onClick(View v) {
        // Clearing publishDialog matches the cancel path in CancelClickListener.
        fragment.publishDialog.dismiss();
        fragment.publishDialog = null;

        ArrayList<String> serverUrls = new ArrayList<String>();
		ArrayList<String> imagePaths = new ArrayList<String>();
        // Timeout per file in milliseconds. It is later multiplied by the file count before being
        // passed to sendEmptyMessageDelayed.
        int uploadTimeout = 20000;
        if (fragment.videoPath != null && fragment.imagePaths.size() == 1 && !"add".equals(fragment.imagePaths.get(0))) {
        	// 视频有2个路径，一个mp4，一个缩略图
        	int dur = (fragment.videoDuration / 10000) + 1;
            uploadTimeout *= dur;
            // Server paths take the form separator, userId, "video", file name. Picture paths
            // below omit the "video" segment.
            String videoPath = File.separator + fragment.userId + File.separator + "video" + File.separator + fragment.videoPath.substring(fragment.videoPath.lastIndexOf("/") + 1);
            String videoThumbPath = File.separator + fragment.userId + File.separator + "video" + File.separator + fragment.videoThumbPath.substring(fragment.videoThumbPath.lastIndexOf("/") + 1);
			serverUrls.add(videoPath);
            imagePaths.add(fragment.videoPath);
            serverUrls.add(videoThumbPath);
            imagePaths.add(fragment.videoThumbPath);
        } else {
            // 图片
			for (String path : fragment.imagePaths) {
        		if (!"add".equals(path)) {
        			serverUrls.add(File.separator + fragment.userId + File.separator + path.substring(path.lastIndexOf("/") + 1));
			        imagePaths.add(path);
        		}
        	}
        }

		// Resets the count before the task is created, so progress and completion start from zero.
		fragment.uploadedCount = 0;
        if (serverUrls.size() > 0) {
            // 上传
        	fragment.uploadTask = new UploadTask(imagePaths, serverUrls, 0, new UploadResultCallbackImpl(fragment, serverUrls, title, content), new UploadProgressCallbackImpl(fragment, serverUrls));
            fragment.uploadDialog.show();
            int timeout = serverUrls.size() * uploadTimeout;
            // Any earlier pending timeout is removed so that only the one for this upload can
            // fire.
            fragment.handler.removeMessages(291);
            fragment.handler.sendEmptyMessageDelayed(291, timeout);
        } else {
            // 无需上传，直接发表
            fragment.publishDrabs(title, content, serverUrls);
        }
        fragment.imageAdapter.exitDeleteMode();
    }
}
