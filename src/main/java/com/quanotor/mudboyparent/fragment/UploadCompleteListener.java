package com.quanotor.mudboyparent.fragment;

import com.quanotor.mudboyparent.network.NetworkController;
import com.quanotor.mudboyparent.network.UserInfoController;
import com.quanotor.mudboyparent.upload.UploadCallback;
import com.quanotor.mudboyparent.util.LogUtil;

/**
 * Upload callback of a head photo: logs the outcome, then tells the server the new path, or
 * UserInfoHandler that the change failed.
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
		boolean parent = fragment.selectedHeadImage == fragment.parentHeadImage;
		if (!isComplete)
		{
			// answered as a refused change, which restores the old photo
			fragment.handler.obtainMessage(parent ? NetworkController.NETWORK_DONE_ON_ADD_HEAD_PHOTO
					: NetworkController.NETWORK_DONE_ON_MODIFY_CHILD_HEAD_PHOTO, 1, 0).sendToTarget();
		}
		else if (parent)
		{
			UserInfoController.getInstance().userModifyHeadPhoto(
					fragment.handler,
					fragment.userAccount, fragment.headPhotoPath);
		}
		else
		{
			// Every child gets the same path. The handler's case 64 stores it only on the first
			// child.
			if (fragment.childInfos.size() > 0)
			{
				// 按小孩个数依次发送修改
				for (int i = 0; i < fragment.childInfos.size(); i++)
				{
					UserInfoController.getInstance().modifyChildHeadPhoto(
							fragment.handler, 
							fragment.childInfos.get(i).getSchoolCode(),
							fragment.childInfos.get(i).getChildCode(), fragment.headPhotoPath);
				}
			}
		}
	}
}
