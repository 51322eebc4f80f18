/*
 * Handles the SMS notification dialog of the watch settings screen. The two switch views toggle
 * their selected state in place. OK turns them into "1"/"0" values and sends them only if either
 * differs from the device data. Cancel just closes and clears the dialog.
 */
package com.quanotor.mudboyparent;

import android.view.View;
import android.widget.ImageView;

import com.quanotor.mudboyparent.network.WatchManagerController;

final class NotifySwitchListener implements View.OnClickListener {
	final WatchSettingsActivity activity;
	private final ImageView firstSwitch;
	private final ImageView secondSwitch;
	
	NotifySwitchListener(WatchSettingsActivity paramActivity, ImageView paramFirstSwitch, ImageView paramSecondSwitch) {
		super();
		activity = paramActivity;
		firstSwitch = paramFirstSwitch;
		secondSwitch= paramSecondSwitch;
	}
	
	public final void onClick(View button)
	{
		switch(button.getId())
		{
		case R.id.btn_cancel:
			activity.dialog.dismiss();
			WatchSettingsActivity.clearDialog(activity, null);
			break;
		case R.id.btn_ok:
			// A selected switch maps to "1" and an unselected one to "0".
			String fNoti = firstSwitch.isSelected() ? "1" : "0";
			String sNoti = secondSwitch.isSelected() ? "1" : "0";
			// One request carries both values. The device data copy is updated right after
			// sending, before the result arrives.
			if(!fNoti.equals(activity.deviceData.getNotioo()) || !sNoti.equals(activity.deviceData.getNotipl()))
			{
				activity.loadingView.setVisibility(View.VISIBLE);
				WatchManagerController.getInstance().editSmsNotify(activity.settingsHandler, activity.deviceNumber, fNoti, sNoti);
				activity.deviceData.setNotioo(fNoti);
				activity.deviceData.setNotipl(sNoti);
			}

			activity.dialog.dismiss();
			WatchSettingsActivity.clearDialog(activity, null);
			break;
		case R.id.on_switch:
			// Toggling only changes the view's state; nothing is sent until OK.
			firstSwitch.setSelected(firstSwitch.isSelected() ? false : true);
			break;
		case R.id.pause_switch:
			secondSwitch.setSelected(secondSwitch.isSelected() ? false : true);
			break;
		}
	}
}
