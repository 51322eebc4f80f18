package com.quanotor.mudboyparent.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quanotor.mudboyparent.R;

/**
 * A row of page dots; the dot of the current page is highlighted.
 */
public final class DotsView extends LinearLayout {
	private int currentIndex;

	public DotsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
	}

	public void setDotCount(int count) {
		removeAllViews();
		int padding = (int) (4 * getResources().getDisplayMetrics().density);
		for (int i = 0; i < count; i++) {
			ImageView dot = new ImageView(getContext());
			dot.setPadding(padding, 0, padding, 0);
			addView(dot);
		}
		setCurrentIndex(0);
	}

	public void setCurrentIndex(int index) {
		currentIndex = index;
		for (int i = 0; i < getChildCount(); i++) {
			((ImageView) getChildAt(i)).setImageResource(i == index ? R.drawable.guide_focus : R.drawable.guide_default);
		}
	}

	/** Moves to the next dot, after the last back to the first. */
	public void advance() {
		if (getChildCount() > 0) {
			setCurrentIndex((currentIndex + 1) % getChildCount());
		}
	}

	public int getCurrentIndex() {
		return currentIndex;
	}
}
