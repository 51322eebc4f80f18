package com.quanotor.mudboyparent.wheelWidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.quanotor.mudboyparent.wheelWidget.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of items: the current one in the middle row, its neighbours dimmed above and below, the
 * label at the right. Dragging up or down by a row's height turns it by one item; a cyclic wheel
 * goes round from the last item to the first.
 */
public class WheelView extends LinearLayout {
	private static final int VISIBLE_ITEMS = 3;

	private ArrayWheelAdapter adapter;
	private String label;
	private boolean cyclic;
	private int currentItem;
	private float lastY;
	private final List<OnWheelChangedListener> listeners = new ArrayList<OnWheelChangedListener>();
	private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		setWillNotDraw(false);
		labelPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
				getResources().getDisplayMetrics()));
	}

	/** Sets the label. */
	public void setLabel(String label) {
		this.label = label;
		invalidate();
	}

	/** Sets the items. */
	public void setViewAdapter(ArrayWheelAdapter adapter) {
		this.adapter = adapter;
		showItems();
	}

	/** Sets whether the wheel goes round. */
	public void setCyclic(boolean cyclic) {
		this.cyclic = cyclic;
		showItems();
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		listeners.add(listener);
	}

	/** Turns the wheel to the item. */
	public void setCurrentItem(int index) {
		int count = adapter.getItemCount();
		index = cyclic ? (index % count + count) % count : Math.max(0, Math.min(count - 1, index));
		if (index != currentItem) {
			int old = currentItem;
			currentItem = index;
			showItems();
			for (OnWheelChangedListener listener : listeners) {
				listener.onWheelChanged(this, old, index);
			}
		}
	}

	/** Given the ids of two views beside the wheel; this wheel shows all it needs itself. */
	public void setSideViewIds(int firstId, int secondId) {
	}

	private void showItems() {
		removeAllViews();
		if (adapter == null) {
			return;
		}
		int count = adapter.getItemCount();
		for (int row = 0; row < VISIBLE_ITEMS; row++) {
			int index = currentItem + row - VISIBLE_ITEMS / 2;
			if (cyclic) {
				index = (index % count + count) % count;
			}
			View item = index < 0 || index >= count ? new View(getContext()) : adapter.getView(index, null, this);
			item.setAlpha(row == VISIBLE_ITEMS / 2 ? 1f : 0.4f);
			addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			lastY = event.getY();
		} else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && adapter != null) {
			float rowHeight = getHeight() / (float) VISIBLE_ITEMS;
			int rows = (int) ((lastY - event.getY()) / rowHeight);
			if (rows != 0) {
				lastY -= rows * rowHeight;
				setCurrentItem(currentItem + rows);
			}
		}
		return true;
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (label != null) {
			canvas.drawText(label, getWidth() - labelPaint.measureText(label),
					(getHeight() + labelPaint.getTextSize()) / 2, labelPaint);
		}
	}
}
