package com.quanotor.mudboyparent.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

/**
 * A pager inside a scrolling parent: a sideways drag keeps the touches from the parent, a touch
 * tells the listener to wait again, and a tap without movement tells it to go on.
 */
public class InnerViewPager extends ViewPager {
	private ViewGroup parent;
	private int slop;
	private GuideNavigation touchListener;
	private float downX;
	private float downY;
	private boolean moved;

	public InnerViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setParentAndSlop(ViewGroup parent, int slop) {
		this.parent = parent;
		this.slop = slop;
	}

	public void setTouchListener(GuideNavigation touchListener) {
		this.touchListener = touchListener;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			downY = event.getY();
			moved = false;
			if (touchListener != null) {
				touchListener.onPrevious();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			float dx = Math.abs(event.getX() - downX);
			float dy = Math.abs(event.getY() - downY);
			if (dx > slop || dy > slop) {
				moved = true;
				if (dx > dy && parent != null) {
					parent.requestDisallowInterceptTouchEvent(true);
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			if (!moved && touchListener != null) {
				touchListener.onNext();
			}
			break;
		}
		return super.dispatchTouchEvent(event);
	}
}
