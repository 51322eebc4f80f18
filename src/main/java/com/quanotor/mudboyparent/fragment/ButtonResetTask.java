/*
 * Runnable that RefreshHandler posts three seconds after a successful load; for a garden master it
 * puts the fragment's publish button back to its publish label.
 */
package com.quanotor.mudboyparent.fragment;

import com.quanotor.mudboyparent.R;
import com.quanotor.mudboyparent.util.AppPrefs;

final class ButtonResetTask implements Runnable
{
	final RefreshHandler handler;

	ButtonResetTask(RefreshHandler handler)
	{
		this.handler = handler;
	}

	@Override
	public void run()
	{
		if (AppPrefs.getInstance().isGardenMaster())
		{
			// The button is set in onActivityCreated, so it can still be null here.
			if (handler.fragment.publishButton != null)
			{
				handler.fragment.publishButton.setText(R.string.btn_publish_quanotor);
			}
		}
	}
}
