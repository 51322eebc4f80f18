/*
 * Click handler bound to one parenting row; it forwards that row's content URL and title to the
 * adapter's ArticleClickListener, read at click time, if one is set.
 */
package com.quanotor.mudboyparent.adapter;

import android.view.View;

import com.quanotor.mudboyparent.databeans.ParentingInfo;

final class ParentingClickListener implements View.OnClickListener {
	final ParentingAdapter adapter;
	private final ParentingInfo info;
	
	ParentingClickListener(ParentingAdapter adapter, ParentingInfo info) {
		this.adapter = adapter;
		this.info = info;
	}
	
	@Override
	public void onClick(View v) {
		if (adapter.listener != null) {
			adapter.listener.openArticle(info.getContentUrl(), info.getTitle());
		}
	}
}
