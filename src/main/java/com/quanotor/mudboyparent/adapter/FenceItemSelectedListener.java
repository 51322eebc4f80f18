/*
 * Writes a spinner choice into the fence bound to one row, choosing the field by the spinner's
 * view ID. The report spinner sets the LRID. The position spinner sets coordinates from the user's
 * or the device's current position. The range spinner sets the rang from the digits in the chosen
 * range name.
 */
package com.quanotor.mudboyparent.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.quanotor.mudboyparent.R;
import com.quanotor.mudboyparent.location.GeoPosition;
import com.quanotor.mudboyparent.network.watchbeans.DeviceInfoManager;
import com.quanotor.mudboyparent.network.watchdatabeans.DeviceFenceInfo;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class FenceItemSelectedListener implements AdapterView.OnItemSelectedListener {
	private final DeviceFenceInfo fence;
	final DeviceFenceAdapter adapter;
	
	FenceItemSelectedListener(DeviceFenceAdapter fenceAdapter, DeviceFenceInfo deviceFence) {
		adapter = fenceAdapter;
		fence = deviceFence;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		if (R.id.fence_time_spinner == parent.getId()) {
			// position indexes locReports directly. This holds because setFenceInfos builds the spinner
			// labels from reportList in the same order.
			fence.setLRID(adapter.locReports.get(position).getID());
		} else if (R.id.fence_position_spinner == parent.getId()) {
			// Position 0 takes the user's position and 1 the device's; any other position, such as
			// the last label holding the fence's own coordinates, leaves the coordinates as they
			// are.
			switch (position) {
			case 0: {
				GeoPosition myPosition = DeviceInfoManager.getInstance().getMyPosition();
				fence.setLatitude(String.valueOf(myPosition.getLatitude()));
				fence.setLongitude(String.valueOf(myPosition.getLongitude()));
				break;
			}
			case 1: {
				GeoPosition devicePosition = DeviceInfoManager.getInstance().getDevicePosition();
				fence.setLatitude(String.valueOf(devicePosition.getLatitude()));
				fence.setLongitude(String.valueOf(devicePosition.getLongitude()));
				break;
			}
			default:
				break;
			}
		} else if (R.id.fence_rang_spinner == parent.getId()) {
			// first run of digits in the selected name, "6" if there is none
			String rangValue = "6";
			// "\\d*" also matches zero characters before each non-digit, so empty matches are
			// skipped: for "r500" the first find gives "" and the second gives "500".
			Matcher matcher = Pattern.compile("\\d*").matcher(adapter.rangNames[position]);
			while (matcher.find()) {
				if (!"".equals(matcher.group())) {
					rangValue = matcher.group();
					break;
				}
			}
			fence.setRang(rangValue);
		}
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
	}
	
}
