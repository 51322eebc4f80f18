/*
 * Hosts a full-size GL2VideoView for live or playback video and overlays a logo bitmap from the
 * app's assets in the bottom-right corner. The constructor attaches a ViewReadyListener that sets
 * the package-visible ready flag, which isViewReady reports. onPause and onResume forward to the
 * GL view, and onSizeChanged rescales the logo against the view's current size.
 */
package com.qihoo.jiasdk;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.qihoo.jia.play.oper.GL2VideoView;
import com.qihoo.jiasdk.util.LogUtil;
import com.qihoo.sdk.report.QHStatAgent;

import java.io.IOException;
import java.io.InputStream;

/**
 * 实时监控、回看播放窗口
 */
public class CameraVideoView extends RelativeLayout {

    private GL2VideoView glVideoView;
    /**
     * Set only by ViewReadyListener once the GL view reports itself ready; it stays false until
     * then.
     */
    boolean ready;
    private View logoView;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CameraVideoView(Context context, AttributeSet attribute) {
        super(context, attribute);
        paint.setColor(Color.RED);
        paint.setTextSize(100);

        glVideoView = new GL2VideoView(context, null);
        glVideoView.setStatusChangeListener(new ViewReadyListener(this));
        RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        this.addView(glVideoView, rl);
        glVideoView.setTouchListener(new TouchListener(this));
        glVideoView.addListener(false);
        // A missing logo.png asset aborts construction with a RuntimeException, so the asset must
        // ship with the app.
        try {
            InputStream logoStream = this.getResources().getAssets().open("logo.png");
            @SuppressWarnings("deprecation")
            BitmapDrawable logo = new BitmapDrawable(this.getResources(), logoStream);
            // The stream can be closed here because the BitmapDrawable constructor has already
            // decoded the bitmap from it.
            logoStream.close();
            logoView = new View(context);
            logoView.setBackgroundDrawable(logo);
            // The bitmap's natural size is kept so that onSizeChanged can scale from it on every
            // resize.
            logoWidth = logo.getBitmap().getWidth();
            logoHeight = logo.getBitmap().getHeight();
            RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(logoWidth, logoHeight);
            rlParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            rlParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            rlParams.rightMargin = 10;
            rlParams.bottomMargin = 10;

            addView(logoView, rlParams);
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException("Cannot find logo!");
        }

    }

    private int logoWidth;
    private int logoHeight;

    public GL2VideoView getGlVideoView() {
        return glVideoView;
    }

    public boolean isViewReady() {
        return ready;
    }

    /**
     * Only clears the references; the GL view stays in the layout, and onPause, onResume and
     * onSizeChanged dereference these fields, so they must not run after this.
     */
    public void onDestroy() {
        glVideoView = null;
        logoView = null;
    }

    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Scales the logo against a 1280x728 reference: a 640x364 view with a 200x80 logo gives
        // 100x40. The existing params are changed in place and apply on the next layout pass.
        int lw = (int) ((double) w / 1280 * logoWidth);
        int lh = (int) ((double) h / 728 * logoHeight);
        RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) logoView.getLayoutParams();
        rl.width = lw;
        rl.height = lh;
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public void onPause() {
        glVideoView.onPause();
        LogUtil.debug("onPause:");
    }

    public void onResume() {
        glVideoView.onResume();
        // Every resume also sends a statistics event through QHStatAgent.
        QHStatAgent.onEvent(getContext(), "1101");
        LogUtil.debug("onResume:");
    }
}
