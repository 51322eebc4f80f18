package com.quanotor.mudboyparent.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.quanotor.mudboyparent.R;

/**
 * A list that loads more when it is scrolled to its end, and, with a refresh listener, reloads when
 * it is pulled down from its top. The attributes hasHeader and hasFooter (both true when not given)
 * leave out the pull-down header or the footer.
 */
public class AutoListView extends ListView implements AbsListView.OnScrollListener, View.OnClickListener {
	private final View header;
	private final TextView headerTip;
	private final View headerProgress;
	private final int headerHeight;
	private final TextView footerText;
	private final View footerProgress;
	private Refreshable loadMoreListener;
	private Updatable refreshListener;
	private boolean hasMore;
	private boolean loadingMore;
	private boolean refreshing;
	private float pullStartY = -1;

	public AutoListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AutoListViewAttrs);
		boolean hasHeader = a.getBoolean(R.styleable.AutoListView_hasHeader, true);
		boolean hasFooter = a.getBoolean(R.styleable.AutoListView_hasFooter, true);
		a.recycle();
		LayoutInflater inflater = LayoutInflater.from(context);
		header = inflater.inflate(R.layout.pull_to_refresh_header, this, false);
		headerTip = (TextView) header.findViewById(R.id.tip);
		headerProgress = header.findViewById(R.id.refreshing);
		header.measure(0, 0);
		headerHeight = header.getMeasuredHeight();
		setHeaderPadding(-headerHeight);
		if (hasHeader) {
			addHeaderView(header, null, false);
		}
		View footer = inflater.inflate(R.layout.more_list_footer, this, false);
		footerText = (TextView) footer.findViewById(R.id.more);
		footerProgress = footer.findViewById(R.id.loading);
		footerText.setOnClickListener(this);
		if (hasFooter) {
			addFooterView(footer, null, false);
		}
		setOnScrollListener(this);
	}

	/** Called with refresh() when the list is scrolled to its end and more pages exist. */
	public void setOnLoadMoreListener(Refreshable listener) {
		loadMoreListener = listener;
	}

	/** Called with update() when the list is pulled down from its top and let go. */
	public void setOnRefreshListener(Updatable listener) {
		refreshListener = listener;
	}

	/**
	 * Shows at the list's end whether it is empty, has more pages or holds all.
	 */
	public void setFooterState(int count, boolean hasMore) {
		this.hasMore = hasMore;
		footerText.setText(count == 0 ? R.string.no_data : hasMore ? R.string.more : R.string.load_full);
	}

	/** Ends a pull-down refresh and hides the header. */
	public void resetHeader() {
		refreshing = false;
		headerProgress.setVisibility(View.GONE);
		headerTip.setText(R.string.pull_to_refresh);
		setHeaderPadding(-headerHeight);
	}

	/** Ends loading more. */
	public void finishLoadMore() {
		loadingMore = false;
		footerProgress.setVisibility(View.GONE);
	}

	private void setHeaderPadding(int top) {
		header.setPadding(0, top, 0, 0);
	}

	private void loadMore() {
		if (hasMore && !loadingMore && loadMoreListener != null) {
			loadingMore = true;
			footerProgress.setVisibility(View.VISIBLE);
			loadMoreListener.refresh();
		}
	}

	/** A tap on the footer loads more too, for a list too short to scroll. */
	@Override
	public void onClick(View footer) {
		loadMore();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) {
			loadMore();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (refreshListener != null && !refreshing) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				pullStartY = getFirstVisiblePosition() == 0 ? event.getY() : -1;
				break;
			case MotionEvent.ACTION_MOVE:
				if (pullStartY >= 0) {
					int pull = (int) (event.getY() - pullStartY) / 2;
					setHeaderPadding(Math.max(pull, 0) - headerHeight);
					headerTip.setText(pull > headerHeight ? R.string.release_to_refresh : R.string.pull_to_refresh);
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (pullStartY >= 0 && header.getPaddingTop() > 0) {
					refreshing = true;
					setHeaderPadding(0);
					headerProgress.setVisibility(View.VISIBLE);
					refreshListener.update();
				} else {
					setHeaderPadding(-headerHeight);
				}
				pullStartY = -1;
				break;
			}
		}
		return super.onTouchEvent(event);
	}
}
