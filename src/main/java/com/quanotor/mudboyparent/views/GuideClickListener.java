package com.quanotor.mudboyparent.views;

import android.view.View;

import com.quanotor.mudboyparent.AppUtils;
import com.quanotor.mudboyparent.util.AppPrefs;

final class GuideClickListener implements View.OnClickListener
{

    /** Field containing a reference to the view */
    final GuideView guideView;

    /**
     * Creates a new instance of the GuideClickListener with a
     * reference to the view
     */
    GuideClickListener( GuideView guideView )
    {
        this.guideView = guideView;
    }

    /**
     * Handler for clicks on the main button.  Stores the current version name
     * as the one the guide was shown for, then notifies the callback
     * @param v view
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public final void onClick(View v) {
    	AppPrefs.getInstance();
    	// Records the app's current version name as the one the guide was shown for, before the
    	// optional callback runs.
    	AppPrefs.setDisplayGuide(AppUtils.getVersionName(guideView.context,guideView.context.getPackageName()));

        // The callback is optional; without one, a click only records the version.
        if( guideView.callback != null )
        	guideView.callback.onClick();
    
    }

}
