/*
 * Copies the interval chosen in a row's itime spinner into that row's DeviceLocreportInfo and
 * marks the row modified, so that saveReports will send it.
 */
package com.quanotor.mudboyparent.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.quanotor.mudboyparent.network.watchdatabeans.DeviceLocreportInfo;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class ItimeSelectedListener implements AdapterView.OnItemSelectedListener {
	final LocReportAdapter owner;

	ItimeSelectedListener(LocReportAdapter owner, DeviceLocreportInfo info) {
		this.owner = owner;
		this.info = info;
	}

	private final DeviceLocreportInfo info;

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// take the first run of digits in the option text, "6" if none
		final String itemString = owner.itimeOptions[position];
		// The pattern also matches empty strings between characters, so the loop skips empty
		// matches. Example: an option "every 15 min" yields "15".
		final Pattern pattern = Pattern.compile("\\d*");
		final Matcher matcher = pattern.matcher(itemString);
		String itime = "6";
		while (matcher.find()) {
			if (!"".equals(matcher.group())) {
				itime = matcher.group();
				break;
			}
		}

		// The row is updated only when the chosen digits do not start with the stored itime, so
		// choosing the current value again, for example "20" over "20", does not mark the row
		// modified.
		if (!itime.startsWith(info.getItime())) {
			info.setItime(itime);
			info.setModifyState(true);
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
