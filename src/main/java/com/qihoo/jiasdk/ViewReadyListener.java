/*
 * GL2VideoView callback that marks the owning CameraVideoView ready, which its isViewReady then
 * reports.
 */
package com.qihoo.jiasdk;

import com.qihoo.jia.play.oper.GL2VideoView;

final class ViewReadyListener implements GL2VideoView.StatusChangeListener {
    final CameraVideoView view;

    ViewReadyListener(CameraVideoView view) {
        this.view = view;
    }

    @Override
    public final void onViewIsReady() {
        view.ready = true;
    }
}
