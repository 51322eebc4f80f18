/*
 * Main-thread handler for the watch guard map screen. A successful device-info result chains a
 * current-location request to the activity's locationHandler. That result becomes the watch
 * position and, from the phone's last network fix, the phone's own position, both kept in
 * DeviceInfoManager. Location history results go to updateLocations, and the status view is hidden
 * afterwards.
 */
package com.quanotor.mudboyparent;

import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.quanotor.mudboyparent.location.GeoPosition;
import com.quanotor.mudboyparent.network.WatchManagerController;
import com.quanotor.mudboyparent.network.utils.ZSystemService;
import com.quanotor.mudboyparent.network.watchbeans.DeviceInfoManager;
import com.quanotor.mudboyparent.network.watchdatabeans.DeviceLocateInfo;
import com.quanotor.mudboyparent.util.ToastUtil;

import java.util.List;
import com.quanotor.mudboyparent.network.WatchNetworkController;

final class WatchGuardHandler extends Handler {
	final WatchGuardActivity activity;
	
	WatchGuardHandler(WatchGuardActivity paramActivity) {
		super();
		activity = paramActivity;
	}
	
	public final void handleMessage(Message msg)
	{
		DeviceLocateInfo locateInfo;
		List infos;
		switch(msg.what) {
			case WatchNetworkController.NETWORK_DONE_ON_GET_DEVICE_INFO:
				if(msg.arg1 == 0)
				{//Success
					WatchManagerController.getInstance().getCurrentLocationInfo(activity.locationHandler, activity.device.getTNumber());
				}
				else
				{
					// Without device info the screen closes.
					activity.finish();
				}
				break;
			case WatchNetworkController.NETWORK_DONE_ON_GET_CUR_LOC_INFO:
				if(msg.arg1 == 0)
				{//Success
					locateInfo= (DeviceLocateInfo)msg.obj;
					// Coordinates starting with "0.00" count as empty. When both are empty and the
					// activity is still locating, locating stops and a setup dialog is shown
					// instead of a position.
					if(locateInfo != null && (locateInfo.getLatitude().startsWith("0.00")) && (locateInfo.getLongitude().startsWith("0.00")) && activity.locating)
					{//No location data in server, so try to locate
						WatchGuardActivity.stopLocating(activity, false);
						WatchGuardActivity.showServerSetupDialog(activity);
					}
					else if(locateInfo != null)
					{
						String cLatitude = locateInfo.getClatitude();
						String cLongitude= locateInfo.getClongitude();
						// The c-prefixed coordinates are preferred. A null or "0.00" value falls
						// back to the plain field for that axis, so clatitude "0.00" with latitude
						// "22.5" uses "22.5".
						if(cLatitude == null || cLatitude.startsWith("0.00"))
						{
							cLatitude = locateInfo.getLatitude();
						}
						if(cLongitude == null || cLongitude.startsWith("0.00"))
						{
							cLongitude = locateInfo.getLongitude();
						}
						GeoPosition position = new GeoPosition(cLatitude, cLongitude, locateInfo.getAddress(), locateInfo.getLoctype(), locateInfo.getLocTime());
						DeviceInfoManager.getInstance().setDevicePosition(position);
						// showPositions runs before the phone position below is updated.
						activity.showPositions();
						// The phone's own position is its last network fix; without one, the watch's stands in.
						Location fix = ZSystemService.getLocationManager(activity).getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
						// The phone position has no address or time. Its type is the provider
						// name.
						DeviceInfoManager.getInstance().setMyPosition(fix == null ? position : new GeoPosition(String.valueOf(fix.getLatitude()), String.valueOf(fix.getLongitude()), null, fix.getProvider(), null));
					}
				}
				else
				{//Fail
					ToastUtil.getInstance().showToast(MainApplication.getInstance(), R.string.watch_locate_fail, Toast.LENGTH_LONG);
				}
				break;
			// Location history results: updateLocations shows the list, and a no-data toast
			// appears when it returns false.
			case WatchNetworkController.NETWORK_DONE_ON_GET_LOC_RECORD_INFO:
				if(msg.arg1 == 0)
				{//Success
					infos = (List)msg.obj;
					// updateLocations returns false when there is nothing to show.
					if(!WatchGuardActivity.updateLocations(activity, infos))
					{//No Data to Show
						ToastUtil.getInstance().showToast(MainApplication.getInstance(), R.string.watch_no_report_data, Toast.LENGTH_LONG);
					}
				}
				else
				{//Fail
					ToastUtil.getInstance().showToast(MainApplication.getInstance(), R.string.watch_locate_fail, Toast.LENGTH_LONG);
				}
				// The status view is hidden on both success and failure.
				activity.statusView.setVisibility(View.GONE);
				break;
			// Fence results are accepted here without any action.
			case WatchNetworkController.NETWORK_DONE_ON_FENCE_INFO:
				if(msg.arg1 == 0)
				{//Success
				}
				break;
		}
		super.handleMessage(msg);
	}
}
