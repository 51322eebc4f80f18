/*
 * Adds an empty schedule row when the add button in the last row of a LocReportAdapter list is
 * tapped, then redraws the list.
 */
package com.quanotor.mudboyparent.adapter;

import android.view.View;

import com.quanotor.mudboyparent.network.watchdatabeans.DeviceLocreportInfo;

final class AddSlotClickListener implements View.OnClickListener {
	final LocReportAdapter owner;

	AddSlotClickListener(LocReportAdapter owner, LocReportViewHolder holder) {
		this.owner = owner;
		this.holder = holder;
	}

	private final LocReportViewHolder holder;

	@Override
	public void onClick(View view) {
		final DeviceLocreportInfo info = new DeviceLocreportInfo();
		// ID "0" marks a row the device does not have yet: saveReports sends it whatever its
		// modify state, and RemoveSlotClickListener drops it without asking.
		info.setID("0");
		info.setWeek("");
		info.setItime("20");
		// insert before the trailing add-button row
		owner.rows.add(owner.rows.size() - 1, info);

		holder.removeIcon.setSelected(true);
		owner.notifyDataSetChanged();
	}
}
