/*
 * Forwards a click on a ClassifyAdapter item to the adapter's listener, passing the
 * ParentingClassifyInfo captured when this listener was built; nothing happens while the adapter's
 * listener is null.
 */
package com.quanotor.mudboyparent.adapter;

import android.view.View;

import com.quanotor.mudboyparent.databeans.ParentingClassifyInfo;

final class ClassifyClickListener implements View.OnClickListener {
	final ClassifyAdapter owner;

	ClassifyClickListener(ClassifyAdapter owner, ParentingClassifyInfo info) {
		this.owner = owner;
		this.info = info;
	}

	private final ParentingClassifyInfo info;

	@Override
	public void onClick(View view) {
		if (owner.listener != null) {
			owner.listener.onClick(info);
		}
	}
}
