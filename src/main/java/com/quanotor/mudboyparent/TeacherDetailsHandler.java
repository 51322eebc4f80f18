/*
 * Main-thread handler that fills the teacher details screen from the teacher-info network result,
 * or shows a network failure toast.
 */
package com.quanotor.mudboyparent;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.quanotor.mudboyparent.util.ToastUtil;
import com.quanotor.mudboyparent.network.NetworkController;

final class TeacherDetailsHandler extends Handler {
	final TeacherDetailsActivity activity;
	
	TeacherDetailsHandler(TeacherDetailsActivity paramActivity) {
		super();
		activity = paramActivity;
	}
	
	public final void handleMessage(Message msg)
	{
		String[] strs;
		switch(msg.what)
		{
			case NetworkController.NETWORK_DONE_ON_GET_TEACHER_INFO:
				if(msg.arg1 == 0)
				{//Success
					// On success, obj is a string array read by position: nickname, subject,
					// school and intro. A null array or one with fewer than four entries leaves
					// the views unchanged.
					strs = (String[])msg.obj;
					if(strs != null && strs.length >= 4)
					{
						activity.nicknameView.setText(strs[0]);
						activity.subjectView.setText(strs[1]);
						activity.schoolView.setText(strs[2]);
						
						activity.introView.setText(strs[3]);
						// An empty intro is replaced by a placeholder string.
						if(TextUtils.isEmpty(strs[3]))
						{
							activity.introView.setText(R.string.intro_is_empty);
						}
					}
				}
				else
				{//Fail
					ToastUtil.getInstance().showToast(activity, R.string.info_net_fail, Toast.LENGTH_LONG);
				}
				break;
		}
		super.handleMessage(msg);
	}
}
