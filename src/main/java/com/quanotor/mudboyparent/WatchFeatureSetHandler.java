/*
 * Main-thread handler for the watch feature screen's network results: fence lists, location-report
 * times, alarms, do-not-disturb entries, and edits of each. Query results fill the activity's
 * adapters. For feature type 4, the location times are stored first and a fence query is chained;
 * its result is checked with removeInvalidFences against those times. Edit results close the
 * screen only while the loading view is still shown.
 */
package com.quanotor.mudboyparent;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.quanotor.mudboyparent.network.WatchManagerController;
import com.quanotor.mudboyparent.util.ToastUtil;

import java.util.List;
import com.quanotor.mudboyparent.network.WatchNetworkController;

final class WatchFeatureSetHandler extends Handler {
	final WatchFeatureSetActivity activity;
	
	WatchFeatureSetHandler(WatchFeatureSetActivity paramAct) {
		super();
		activity = paramAct;
	}
	
	public final void handleMessage(Message msg)
	{
		switch(msg.what)
		{
		case WatchNetworkController.NETWORK_DONE_ON_FENCE_INFO:
			activity.loadingView.setVisibility(View.GONE);
			if(msg.arg1 == 0)
			{//Success
				// When removeInvalidFences returns true, the list from obj is shown with the
				// stored reports and the footer is revealed. Otherwise the adapter gets null.
				if(activity.removeInvalidFences((List)msg.obj, activity.locReportInfos))
				{
					activity.fenceAdapter.setFenceInfos((List)msg.obj, activity.locReportInfos);
					if(activity.footerView != null)
					{
						activity.footerView.setVisibility(View.VISIBLE);
					}
				}
				else
				{
					// Passing null keeps the stored reports but shows no fences.
					activity.fenceAdapter.setFenceInfos(null, activity.locReportInfos);
				}
			}
			else
			{//Fail
				activity.fenceAdapter.setFenceInfos(null, activity.locReportInfos);
			}
			break;
		case WatchNetworkController.NETWORK_DONE_ON_EDIT_FENCE_INFO:
		case WatchNetworkController.NETWORK_DONE_ON_EDIT_LOC_TIMES:
		case WatchNetworkController.NETWORK_DONE_ON_EDIT_ALARM_INFO:
		case WatchNetworkController.NETWORK_DONE_ON_EDIT_VOID_DISTURB_INFO:
			if(msg.arg1 == 0)
			{//Success
				// The screen closes only if the loading view is still visible here. It is hidden
				// just below, so a second success result gets no toast and no finish.
				if(activity.loadingView.getVisibility() == View.VISIBLE)
				{
					ToastUtil.getInstance().showToast(activity, R.string.watch_operate_succes, Toast.LENGTH_LONG);
					activity.finish();
				}
			}
			else
			{
				ToastUtil.getInstance().showToast(activity, R.string.watch_operate_fail, Toast.LENGTH_LONG);
			}
			activity.loadingView.setVisibility(View.GONE);
			break;
		case WatchNetworkController.NETWORK_DONE_ON_QUERY_LOC_TIMES:
			activity.loadingView.setVisibility(View.GONE);
			if(msg.arg1 == 0)
			{//Success
				if(activity.featureType == 4)
				{
					// The loading view is shown again because a fence query follows, answered to
					// activity.handler.
					activity.loadingView.setVisibility(View.VISIBLE);
					// These reports are passed along with the fence result to removeInvalidFences
					// and setFenceInfos.
					activity.locReportInfos = (List)msg.obj;
					
					WatchManagerController.getInstance().getFenceInfos(activity.handler, activity.deviceNumber);
				}
				else
				{
					// Other feature types append the reports directly to the list adapter.
					activity.adapter.addReports((List)msg.obj);
				}
			}
			else
			{//Fail
				// Only type 4 toasts on failure; other types fail silently.
				if(activity.featureType == 4)
				{
					ToastUtil.getInstance().showToast(activity, R.string.watch_location_report_fail, Toast.LENGTH_LONG);
				}
			}
			break;
		case WatchNetworkController.NETWORK_DONE_ON_QUERY_ALARM_INFO:
			activity.loadingView.setVisibility(View.GONE);
			if(msg.arg1 == 0)
			{//Success
				// Alarms are appended, as the reports below are. Failures leave the list untouched.
				activity.adapter.addAlarms((List)msg.obj);
			}
			break;
		case WatchNetworkController.NETWORK_DONE_ON_VOID_DISTURB_INFO:
			activity.loadingView.setVisibility(View.GONE);
			if(msg.arg1 == 0)
			{//Success
				// Do-not-disturb entries are appended through addReports as well.
				activity.adapter.addReports((List)msg.obj);
			}
			break;
		}
		
		super.handleMessage(msg);
	}
}
