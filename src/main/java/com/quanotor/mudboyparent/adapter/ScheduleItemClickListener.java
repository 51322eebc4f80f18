/*
 * Handles taps on one schedule row's start, end and weekday views. A tap on start or end opens a
 * 24-hour time picker set to the current time and passes the shown start text, so that
 * TimeSetListener can check a new end against it. A weekday tap flips the label's colour, adds or
 * removes that day's digit in the row's week string while keeping the digits sorted, and marks the
 * row modified.
 */
package com.quanotor.mudboyparent.adapter;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.TextView;

import com.quanotor.mudboyparent.R;
import com.quanotor.mudboyparent.network.watchdatabeans.DeviceLocreportInfo;

import java.util.Arrays;
import java.util.Calendar;

final class ScheduleItemClickListener implements View.OnClickListener {
	final LocReportAdapter owner;

	ScheduleItemClickListener(LocReportAdapter owner,
			DeviceLocreportInfo info, LocReportViewHolder holder) {
		this.owner = owner;
		this.info = info;
		this.holder = holder;
	}

	private final DeviceLocreportInfo info;
	private final LocReportViewHolder holder;

	@Override
	public void onClick(View view) {
		// change color
		if (view instanceof TextView) {
			TextView textView = (TextView) view;
			if (view.getId() == R.id.textview_start || view.getId() == R.id.textview_end) {
				// show time set dialog
				final String startTime = holder.startView.getText().toString();
				final Calendar calendar = Calendar.getInstance();
				calendar.setTimeInMillis(System.currentTimeMillis());
				final int hour = calendar.get(Calendar.HOUR_OF_DAY);
				final int minute = calendar.get(Calendar.MINUTE);
				new TimePickerDialog(owner.context, new TimeSetListener(
						owner, textView, startTime, info), hour, minute, true)
						.show();
			}
			else {
				// The old colour decides the action: a chosen day is removed, any other colour
				// adds the day.
				int color = textView.getCurrentTextColor();
				textView.setTextColor(color == owner.selectedColor ? owner.unselectedColor
						: owner.selectedColor);
				// Day digit from the id offset, so the third weekday view gives "3".
				final String weekday = String.valueOf(textView.getId()
						- R.id.textview_week_1 + 1);
				String newWeek = null;
				if (color == owner.selectedColor) {
					newWeek = info.getWeek().replaceAll(weekday, "");
				}
				else if (info.getWeek().length() == 0) {
					newWeek = info.getWeek() + weekday;
				}
				else {
					// Any existing copy of the digit is removed first so the day is never added
					// twice; example: week "15" plus "3" becomes "153", sorted to "135".
					String oldWeek = info.getWeek().replaceAll(weekday, "");
					newWeek = oldWeek + weekday;
					// sort asc
					char[] chars = newWeek.toCharArray();
					Arrays.sort(chars);
					newWeek = String.valueOf(chars);
				}
				info.setModifyState(true);
				info.setWeek(newWeek);
			}
		}
	}
}
