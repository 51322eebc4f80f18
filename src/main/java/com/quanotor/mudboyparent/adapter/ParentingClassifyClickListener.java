/*
 * Passes the tapped parenting category to the ClassifyAdapter's listener, and ignores the tap when
 * no listener is set. The item is fixed when this listener is created.
 */
package com.quanotor.mudboyparent.adapter;

import android.view.View;

import com.quanotor.mudboyparent.databeans.ParentingClassifyInfo;

final class ParentingClassifyClickListener implements View.OnClickListener {
	final ClassifyAdapter owner;
	private final ParentingClassifyInfo info;
	
	ParentingClassifyClickListener(ClassifyAdapter classifyAdapter, ParentingClassifyInfo classifyInfo) {
		owner = classifyAdapter;
		info = classifyInfo;
	}

	@Override
	public final void onClick(View v) {
		if (owner.listener != null) {
			owner.listener.onClick(info);
		}
	}
	
}
