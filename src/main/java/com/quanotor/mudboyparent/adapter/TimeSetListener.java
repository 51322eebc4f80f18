/*
 * Receives the time picked for a schedule row's start or end view, writes it as "H:m" to that view
 * and to the row, and marks the row modified.
 */
package com.quanotor.mudboyparent.adapter;

import android.app.TimePickerDialog;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.TimePicker;

import com.quanotor.mudboyparent.R;
import com.quanotor.mudboyparent.network.watchdatabeans.DeviceLocreportInfo;

final class TimeSetListener implements
		android.app.TimePickerDialog.OnTimeSetListener {
	final LocReportAdapter owner;

	TimeSetListener(LocReportAdapter owner, TextView timeView, String startTime,
			DeviceLocreportInfo info) {
		this.owner = owner;
		this.timeView = timeView;
		time = startTime;
		this.info = info;
	}

	private final TextView timeView;
	private final String time;
	private final DeviceLocreportInfo info;

	@Override
	public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
		// An end that is not after the start shown when the picker opened is dropped without
		// notice; example: start "9:30" and a picked end of 9:15 give "9:15", which fails the
		// check, so nothing changes.
		if (this.timeView.getId() == R.id.textview_end && !TextUtils.isEmpty(time)) {
			// Minutes are not zero-padded, so 9:05 becomes "9:5"; isValidTimeRange compares parsed
			// numbers, so the check still works.
			final String newEnd = String.valueOf(hourOfDay) + ":" + minute;
			if (!LocReportAdapter.isValidTimeRange(time, newEnd))
				return;
		}
		this.timeView.setText(String.valueOf(hourOfDay) + ":" + minute);
		if (this.timeView.getId() == R.id.textview_start) {
			info.setStime(String.valueOf(hourOfDay) + ":" + minute);
		}
		else if (this.timeView.getId() == R.id.textview_end) {
			info.setEtime(String.valueOf(hourOfDay) + ":" + minute);
		}
		info.setModifyState(true);
	}
}
