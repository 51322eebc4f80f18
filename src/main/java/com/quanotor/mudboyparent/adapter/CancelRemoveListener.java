/*
 * Cancel button of the remove-row dialog opened by RemoveSlotClickListener; it only closes the
 * dialog and leaves the row in the list.
 */
package com.quanotor.mudboyparent.adapter;

import android.content.DialogInterface;

final class CancelRemoveListener implements
		android.content.DialogInterface.OnClickListener {
	final RemoveSlotClickListener owner;

	CancelRemoveListener(RemoveSlotClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
