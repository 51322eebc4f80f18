package com.quanotor.mudboyparent.views;

import android.view.View;

/**
 * Default button listener for ActionDialog: any click closes the dialog without calling any result
 * callback.
 */
final class DismissClickListener implements View.OnClickListener
{

	/** Field containing a reference to the dialog */
	final ActionDialog dialog;

	/** Creates a new instance of the DismissClickListener with a reference to the dialog */
	DismissClickListener( ActionDialog dialog )
	{
		this.dialog = dialog;
	}

	/**
	 * Dismiss handler.
	 * @param v view
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick( View v )
	{
		this.dialog.dismiss();
	}

}
