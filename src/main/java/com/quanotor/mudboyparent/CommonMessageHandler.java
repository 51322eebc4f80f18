/*
 * Main-thread handler for the message screen. It consumes two network results: the publish-info
 * list, which fills the adapter or shows the empty view, and survey feedback, which stores the
 * pending answer locally once it has been sent. Both pending survey fields are reset on every
 * feedback result.
 */
package com.quanotor.mudboyparent;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.quanotor.mudboyparent.databeans.GardenMessageInfo;
import com.quanotor.mudboyparent.network.InfoManagerController;
import com.quanotor.mudboyparent.util.AppPrefs;
import com.quanotor.mudboyparent.util.ToastUtil;

import java.util.ArrayList;
import com.quanotor.mudboyparent.network.NetworkController;

final class CommonMessageHandler extends Handler {
	final CommonMessageActivity activity;
	
	CommonMessageHandler(CommonMessageActivity paramActivity) {
		super();
		activity = paramActivity;
	}
	
	public final void handleMessage(Message msg)
	{
		ArrayList<GardenMessageInfo> publishInfos;
		switch(msg.what)
		{
		case NetworkController.NETWORK_DONE_ON_GET_PUBLISH_INFO:
			if(msg.arg1 == 0)
			{//Success
				// The list is read from the controller's shared store, not from msg.obj. An empty
				// list only shows the empty view and leaves the adapter's current messages in
				// place.
				publishInfos = InfoManagerController.getInstance().getPublishInfos();
				if(publishInfos.size() > 0)
				{
					activity.adapter.setMessages(publishInfos);
					activity.emptyView.setVisibility(View.GONE);
				}
				else
				{
					activity.emptyView.setVisibility(View.VISIBLE);
				}
			}
			else
			{
				activity.emptyView.setVisibility(View.VISIBLE);
			}
			// The load-more bar is hidden on success and failure alike.
			activity.moreLoadingBar.setVisibility(View.GONE);
			break;
		case NetworkController.NETWORK_DONE_ON_SURVEY_FEEDBACK:
			//need to clear the answers
			if(msg.arg1 != 0)
			{//Fail
				ToastUtil.getInstance().showToast(activity, R.string.info_posting_fail, Toast.LENGTH_LONG);
			}
			
			// The answer is stored locally once it was sent. 255 is the no-option value set
			// below.
			if(msg.arg1 == 0 && !TextUtils.isEmpty(activity.pendingSurveyAnswer) && activity.pendingSurveyOption != 255)
			{
				// The answer string is the key and the option is the stored value. The adapter is
				// redrawn after storing.
				AppPrefs.getInstance().setIdentityForKey(activity.pendingSurveyAnswer, activity.pendingSurveyOption);
				activity.adapter.notifyDataSetChanged();
			}
			
			// The reset runs on success and failure, so a later feedback result cannot store a
			// stale answer.
			activity.pendingSurveyAnswer = null;
			activity.pendingSurveyOption = 255;
			break;
		}

		super.handleMessage(msg);
	}
}
