/*
 * Copies the text of a fence's name field into that fence's name after every edit, so submitFences
 * sees typed names without reading the views. Only afterTextChanged acts; the other two callbacks
 * do nothing.
 */
package com.quanotor.mudboyparent.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import com.quanotor.mudboyparent.network.watchdatabeans.DeviceFenceInfo;

final class FenceNameWatcher implements TextWatcher {
	private final DeviceFenceInfo fence;
	final DeviceFenceAdapter adapter;
	
	FenceNameWatcher(DeviceFenceAdapter fenceAdapter, DeviceFenceInfo deviceFence) {
		adapter = fenceAdapter;
		fence = deviceFence;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		if (editable != null) {
			fence.setName(editable.toString());
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence text, int start, int before, int count) {
	}
	
}
