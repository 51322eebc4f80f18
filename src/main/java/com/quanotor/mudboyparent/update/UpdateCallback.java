package com.quanotor.mudboyparent.update;

public interface UpdateCallback
{
	/**
	 * Version update finished
	 */
	void onFinished(boolean cancel);
}
