/*
 * Removes a schedule row when its remove icon is tapped. A row with ID "0" has never been saved,
 * so it is dropped at once; any other row opens a confirm dialog whose OK button moves it to
 * deletedRows through ConfirmRemoveListener and whose cancel button just closes the dialog.
 */
package com.quanotor.mudboyparent.adapter;

import android.app.AlertDialog;
import android.view.View;

import com.quanotor.mudboyparent.R;
import com.quanotor.mudboyparent.network.watchdatabeans.DeviceLocreportInfo;

final class RemoveSlotClickListener implements View.OnClickListener {
	final LocReportAdapter owner;

	RemoveSlotClickListener(LocReportAdapter owner, DeviceLocreportInfo info) {
		this.owner = owner;
		this.info = info;
	}

	private final DeviceLocreportInfo info;

	@Override
	public void onClick(View view) {
		if ("0".equals(info.getID())) {
			owner.rows.remove(info);
			owner.notifyDataSetChanged();
		}
		else {
			new AlertDialog.Builder(owner.context)
					.setTitle(R.string.dialog_title_note)
					.setMessage(R.string.repeatTimesPeriodDelNoti)
					.setPositiveButton(android.R.string.ok,
							new ConfirmRemoveListener(this, info))
					.setNegativeButton(android.R.string.cancel,
							new CancelRemoveListener(this)).show();
		}
	}
}
