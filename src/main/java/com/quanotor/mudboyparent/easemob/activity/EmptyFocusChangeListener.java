/*
 * A focus listener bound to the chat activity whose callback does nothing, so focus changes have
 * no effect.
 */
package com.quanotor.mudboyparent.easemob.activity;

import android.view.View;

final class EmptyFocusChangeListener implements View.OnFocusChangeListener {
	final ChatActivity activity;

	EmptyFocusChangeListener(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
	
	}
}
