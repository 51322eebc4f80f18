package com.quanotor.mudboyparent;

import android.view.View;

import com.quanotor.mudboyparent.network.InfoManagerController;
import com.quanotor.mudboyparent.upload.UploadTask;

import java.io.File;
import java.util.ArrayList;

/**
 * Positive button of the publish confirmation: uploads the chosen pictures, after which
 * PublishCompletionRunnable publishes, or publishes at once when there is no picture.
 */
final class PublishClickListener implements View.OnClickListener {
	final InfoPublishActivity activity;
	private final ArrayList<String> classCodes;

	PublishClickListener(InfoPublishActivity activity, ArrayList<String> classCodes) {
		this.activity = activity;
		this.classCodes = classCodes;
	}

	@Override
	public final void onClick(View v) {
		activity.confirmDialog.dismiss();
		InfoPublishActivity.clearConfirmDialog(activity, activity.confirmDialog);
		// PublishCompletionRunnable sends this list as the class codes.
		activity.selectedClassCodes = classCodes;

		ArrayList<String> localPaths = new ArrayList<String>();
		ArrayList<String> serverPaths = new ArrayList<String>();
		// Pictures go under /userId/, keeping the local file name.
		for (String path : activity.imagePaths) {
			if (!"add".equals(path)) {
				localPaths.add(path);
				serverPaths.add(File.separator + activity.userId + File.separator
						+ path.substring(path.lastIndexOf("/") + 1));
			}
		}
		activity.message.setImageList(serverPaths);
		activity.sendCount = 0;

		if (serverPaths.size() > 0) {
			activity.progressDialog.show();
			InfoPublishActivity.restartTimeout(activity, serverPaths.size());
			activity.uploadHelper = new UploadTask(localPaths, serverPaths, 0, activity.uploadListener,
					activity.sendListener);
		} else {
			InfoManagerController.getInstance().publishMessageInfo(activity.handler, activity.schoolCode,
					classCodes, activity.receiverCode, activity.message);
		}
	}
}
