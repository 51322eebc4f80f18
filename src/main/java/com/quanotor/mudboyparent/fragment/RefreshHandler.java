/*
 * Main-thread handler for QuanotorListFragment that reacts when the children's info has finished
 * downloading.
 */
package com.quanotor.mudboyparent.fragment;

import android.os.Handler;
import android.os.Message;

import com.quanotor.mudboyparent.network.NetworkController;

final class RefreshHandler extends Handler
{
	final QuanotorListFragment fragment;

	RefreshHandler(QuanotorListFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg)
	{
		switch (msg.what)
		{
			case NetworkController.NETWORK_DONE_ON_GET_QUANOTOR_INFOS:
			{
				// On success it reloads without refresh, redraws the list and, three seconds
				// later, runs ButtonResetTask on this handler.
				if (msg.arg1 == 0)
				{
					fragment.loadQuanotorInfos(false);
					fragment.quanotorAdapter.notifyDataSetChanged();
					fragment.refreshHandler.postDelayed(new ButtonResetTask(this), 3000);
				}
				break;
			}
		}
		super.handleMessage(msg);
	}
}
