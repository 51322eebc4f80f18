/*
 * Handles network replies for the about screen. When the version-info request finishes with arg1
 * equal to 0, it opens an update prompt built from the cached version info and the activity's
 * callback. It hides the loading view either way.
 */
package com.quanotor.mudboyparent;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.quanotor.mudboyparent.network.InfoManagerController;
import com.quanotor.mudboyparent.update.UpdatePrompter;
import com.quanotor.mudboyparent.network.NetworkController;

final class AboutHandler extends Handler {

    final AboutActivity activity;

    AboutHandler(AboutActivity activity){
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        int what = msg.what;
        switch (what) {
        case NetworkController.NETWORK_DONE_ON_GET_VERSION_INFO:
            if (msg.arg1 == 0) {
                new UpdatePrompter(activity, InfoManagerController.getInstance().getVersionInfo(), activity.callback);
            }
            activity.loadingView.setVisibility(View.GONE);
            break;
        }
        // Message codes other than the version-info one reach only the default handling.
        super.handleMessage(msg);
    }
}
