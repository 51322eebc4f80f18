package com.qihoo.jiasdk;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touches on the video surface. The live view has no gestures of its own, so each touch is left
 * to the view.
 */
final class TouchListener implements View.OnTouchListener {
    final CameraVideoView view;

    TouchListener(CameraVideoView view) {
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
