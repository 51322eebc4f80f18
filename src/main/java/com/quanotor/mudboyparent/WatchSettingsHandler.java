/*
 * Main-thread handler for the watch settings screen's network results. It refreshes the activity's
 * device data, dial list and guarder list from query results, and toasts the outcome of edits. It
 * closes the screen after a successful user deletion or a failed device-info query.
 */
package com.quanotor.mudboyparent;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.quanotor.mudboyparent.network.WatchManagerController;
import com.quanotor.mudboyparent.network.watchbeans.DeviceInfoManager;
import com.quanotor.mudboyparent.util.ToastUtil;

import java.util.List;
import com.quanotor.mudboyparent.network.WatchNetworkController;

final class WatchSettingsHandler extends Handler {
	final WatchSettingsActivity activity;
	
	WatchSettingsHandler(WatchSettingsActivity paramAct) {
		super();
		activity = paramAct;
	}
	
	public final void handleMessage(Message msg)
	{
		switch(msg.what)
		{
			case WatchNetworkController.NETWORK_DONE_ON_DELETE_USER:
				activity.loadingView.setVisibility(View.GONE);
				if(msg.arg1 == 0)
				{//Success, Finish Activity
			        // The cached device user list is cleared before the screen closes.
			        DeviceInfoManager.getInstance().setDeviceUserInfo((List)null);
					activity.finish();
				}
				else
				{
					ToastUtil.getInstance().showToast(activity, R.string.watch_logout_failure, Toast.LENGTH_LONG);
				}
				break;
			case WatchNetworkController.NETWORK_DONE_ON_GET_DEVICE_INFO:
				activity.loadingView.setVisibility(View.GONE);
				if(msg.arg1 == 0)
				{//Success
					// Device data is read from DeviceInfoManager by device number, not from
					// msg.obj.
					activity.deviceData = DeviceInfoManager.getInstance().getUserDeviceDataInfo(activity.deviceNumber);
				}
				else
				{//Query fail
					activity.finish();
				}
				break;
			case WatchNetworkController.NETWORK_DONE_ON_QUERY_DAILS_INFO:
				if(msg.arg1 == 0)
				{//Success
					// A failed query keeps the previous list.
					activity.dailsInfos = (List)msg.obj;
				}
				break;
			case WatchNetworkController.NETWORK_DONE_ON_MODIFY_DEVICE_INFO:
			case WatchNetworkController.NETWORK_DONE_ON_EDIT_DAILS_INFO:
				activity.loadingView.setVisibility(View.GONE);
				if(msg.arg1 == 0)
				{//Success
					ToastUtil.getInstance().showToast(activity, R.string.watch_operate_succes, Toast.LENGTH_LONG);
				}
				else
				{
					ToastUtil.getInstance().showToast(activity, R.string.watch_operate_fail, Toast.LENGTH_LONG);
				}
					
				// Only when what equals 805306368 is the dial list queried again after the edit,
				// with the result coming back to settingsHandler.
				if(805306368 == msg.what)
				{
					WatchManagerController.getInstance().getDailsInfos(activity.settingsHandler, activity.deviceNumber);
				}
				break;
			case WatchNetworkController.NETWORK_DONE_ON_GET_GUARDERS_INFO:
				if(msg.arg1 == 0)
				{//Success
					// A failed query keeps the previous guarder list.
					activity.guarderInfos = (List)msg.obj;
				}
				break;
		}
		
		super.handleMessage(msg);
	}
}
