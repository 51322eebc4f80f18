package com.quanotor.mudboyparent;

import android.view.View;

final class EnterMoreAdCallback implements com.d.a.m {
	final EnterMoreActivity activity;
	EnterMoreAdCallback(EnterMoreActivity activity){
		this.activity=activity;
	}
	@Override
	public final void a() {
		// a() hides the container; b() leaves the view unchanged.
		activity.container.setVisibility(View.GONE);
	}
	@Override
	public final void b() {
		
	}
}
