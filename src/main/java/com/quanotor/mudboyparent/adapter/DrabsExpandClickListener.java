/*
 * Click handler for one row's expand arrow. At click time it reads the adapter's current listener
 * and, if it is non-null, passes it that row's DrabsInfo.
 */
package com.quanotor.mudboyparent.adapter;

import android.view.View;

import com.quanotor.mudboyparent.databeans.DrabsInfo;

final class DrabsExpandClickListener implements View.OnClickListener {
	final DrabsListAdapter adapter;
	private final DrabsInfo info;
	DrabsExpandClickListener(final DrabsListAdapter adapter,
			final DrabsInfo info) {
		this.adapter= adapter;
		this.info = info;
	}
	
	@Override
	public void onClick(View v) {
		if (adapter.listener != null) {
			adapter.listener.onExpandClick(info);
		}
	}
}
