/*
 * Click handler for one headline row. At click time it reads the adapter's callback and, if it is
 * non-null, passes it that row's GardenMessageInfo.
 */
package com.quanotor.mudboyparent.adapter;

import android.view.View;

import com.quanotor.mudboyparent.databeans.GardenMessageInfo;

final class HeadlineClickListener implements View.OnClickListener {
	final HeadlineMessageAdapter adapter;
	private final GardenMessageInfo info;
	HeadlineClickListener(final HeadlineMessageAdapter adapter,
			final GardenMessageInfo info) {
		this.adapter = adapter;
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		if (adapter.listener != null) {
			adapter.listener.onMessageClick(info);
		}
	}
}
