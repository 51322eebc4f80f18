/*
 * On any touch, hides the soft keyboard, collapses the more, emoji and options panels and resets
 * the emoji icons.
 */
package com.quanotor.mudboyparent.easemob.activity;

import android.view.MotionEvent;
import android.view.View;

final class HidePanelsTouchListener implements View.OnTouchListener {
	final ChatActivity activity;
	HidePanelsTouchListener(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		activity.hideKeyboard();
		activity.moreContainer.setVisibility(View.GONE);
		activity.emojiNormalIcon.setVisibility(View.VISIBLE);
		activity.emojiCheckedIcon.setVisibility(View.INVISIBLE);
		activity.emojiContainer.setVisibility(View.GONE);
		activity.optionsContainer.setVisibility(View.GONE);
		// Returning false leaves the event unconsumed, so the touched view still receives it.
		return false;
	}
}
