/*
 * Main-thread handler for the card application request. It handles a result message (16384) and a
 * timeout message (17810), and both paths hide the activity's progress view.
 */
package com.quanotor.mudboyparent;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.quanotor.mudboyparent.util.AppPrefs;
import com.quanotor.mudboyparent.util.ToastUtil;

final class CardApplyHandler extends Handler {
	final CardApplyActivity activity;
	
	CardApplyHandler(CardApplyActivity paramActivity) {
		super();
		activity = paramActivity;
	}
	
	public final void handleMessage(Message msg)
	{
		switch(msg.what)
		{
			case 16384:
				if(msg.arg1 == 0)
				{//Success
					// On success, obj is a pipe-separated string such as "A|B". "B" is stored as
					// the current card uuid, and both parts are passed to startPay.
					String values = (String)msg.obj;
					String[] valueArr = values.split("\\|");
					AppPrefs.getInstance().setCardCurrentUuid(valueArr[1], 0);
					CardApplyActivity.startPay(activity, valueArr[0], valueArr[1]);
				}
				else
				{
					ToastUtil.getInstance().showToast(activity, R.string.apply_error, Toast.LENGTH_LONG);
				}
				
				// Removing the pending 17810 messages from the activity's resultHandler keeps the
				// time-out toast from also appearing once a result has arrived.
				activity.resultHandler.removeMessages(17810);
				activity.progressView.setVisibility(View.GONE);
				break;
			case 17810:
				ToastUtil.getInstance().showToast(activity, R.string.apply_time_out, Toast.LENGTH_LONG);
				activity.progressView.setVisibility(View.GONE);
				break;
		}
		super.handleMessage(msg);
	}
}
