/*
 * Handles the negative button of DrabsFragment's publish confirmation, closing the dialog and
 * clearing the fragment's reference to it.
 */
package com.quanotor.mudboyparent.fragment;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
	final DrabsFragment fragment;

	CancelClickListener(DrabsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
        fragment.publishDialog.dismiss();
        fragment.publishDialog = null;
    }
}
