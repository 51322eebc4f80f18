/*
 * OK button of the remove-row dialog: it moves the row from the adapter's shown rows to
 * deletedRows, which saveReports later sends with cleared times, then redraws the list and closes
 * the dialog.
 */
package com.quanotor.mudboyparent.adapter;

import android.content.DialogInterface;

import com.quanotor.mudboyparent.network.watchdatabeans.DeviceLocreportInfo;

final class ConfirmRemoveListener implements
		android.content.DialogInterface.OnClickListener {
	final RemoveSlotClickListener owner;

	ConfirmRemoveListener(RemoveSlotClickListener owner,
			DeviceLocreportInfo info) {
		this.owner = owner;
		this.info = info;
	}

	private final DeviceLocreportInfo info;

	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.owner.rows.remove(info);
		owner.owner.deletedRows.add(info);
		owner.owner.notifyDataSetChanged();
		dialog.dismiss();
	}
}
