/*
 * Handler for the footer time screen whose handleMessage drops every message and does not call the
 * base class.
 */
package com.quanotor.mudboyparent;

import android.os.Handler;
import android.os.Message;

final class WatchFooterTimeHandler extends Handler {
	final WatchFooterTimeActivity activity;
	
	WatchFooterTimeHandler(WatchFooterTimeActivity paramActivity) {
		super();
		activity = paramActivity;
	}

	public final void handleMessage(Message msg)
	{
	}
}
