package com.quanotor.mudboyparent;

import android.view.View;

final class EnterMoreImageCallback implements com.squareup.picasso.Callback {
	final EnterMoreActivity activity;
	EnterMoreImageCallback(EnterMoreActivity activity){
		this.activity=activity;
	}
	@Override
	public final void onSuccess() {
		// onSuccess() hides the container; onError() leaves the view unchanged.
		activity.container.setVisibility(View.GONE);
	}
	@Override
	public final void onError() {
		
	}
}
