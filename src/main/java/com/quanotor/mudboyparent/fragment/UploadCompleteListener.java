package com.quanotor.mudboyparent.fragment;

import com.quanotor.mudboyparent.upload.UploadCallback;
import com.quanotor.mudboyparent.util.LogUtil;

/**
 * Upload callback that only logs the outcome; it changes no state.
 */
final class UploadCompleteListener implements UploadCallback
{
	final MinePageFragment fragment;

	UploadCompleteListener(MinePageFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onUploadResult(boolean isComplete, String fileUrl, String errorMsg)
	{
		LogUtil.logError("CompleteListener", "isComplete:" + isComplete
			+ ";result:" + fileUrl + ";error:" + errorMsg);
	}
}
