package com.qihoo.jiasdk;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The time line of a camera's recordings, centred on the chosen time. Dragging it moves that time
 * (one pixel is ten seconds); letting go reports it to the choose listener, once the recordings'
 * base time is known, and the line is refreshed 30 seconds later.
 */
public class TimeLineView extends View {
    static final long MS_PER_PIXEL = 10000;

    public interface OnChooseListener {
        void onChooseComplete(long time);
    }

    public OnChooseListener chooseListener;
    public long baseTime;
    public long currentTime;
    final Handler timeHandler = new TimeLineHandler(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX;

    public TimeLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setTextSize(24);
    }

    String formatTime(long time) {
        return new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date(time));
    }

    void refreshTimeLine() {
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                timeHandler.removeMessages(1);
                lastX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                currentTime -= (long) ((event.getX() - lastX) * MS_PER_PIXEL);
                lastX = event.getX();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                timeHandler.sendEmptyMessage(0);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float middle = getWidth() / 2f;
        canvas.drawLine(middle, 0, middle, getHeight(), paint);
        canvas.drawText(formatTime(currentTime), middle + 4, getHeight() / 2f, paint);
    }
}
