/*
 * Click handler for one row's cover image layout. At click time it reads the adapter's listener
 * and, if it is non-null, calls onItemClick with that row's DrabsInfo.
 */
package com.quanotor.mudboyparent.adapter;

import android.view.View;

import com.quanotor.mudboyparent.databeans.DrabsInfo;

final class DrabsItemClickListener implements View.OnClickListener {
	final DrabsListAdapter adapter;
	private final DrabsInfo info;
	DrabsItemClickListener(final DrabsListAdapter adapter,
			final DrabsInfo info) {
		this.adapter= adapter;
		this.info = info;
	}
	
	@Override
	public void onClick(View v) {
		if (adapter.listener != null) {
			adapter.listener.onItemClick(info);
		}
	}

}
