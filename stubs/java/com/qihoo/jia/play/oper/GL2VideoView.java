/*
 * Stand-in for the camera SDK's native video surface (an OpenGL view drawn by the native player),
 * which can't be had here: a plain black view that reports itself ready once it is attached.
 */
package com.qihoo.jia.play.oper;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class GL2VideoView extends View {

    public interface StatusChangeListener {
        void onViewIsReady();
    }

    private StatusChangeListener statusChangeListener;

    public GL2VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void setStatusChangeListener(StatusChangeListener listener) {
        statusChangeListener = listener;
    }

    public void setTouchListener(View.OnTouchListener listener) {
        setOnTouchListener(listener);
    }

    public void addListener(boolean enable) {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (statusChangeListener != null) {
            statusChangeListener.onViewIsReady();
        }
    }
}
