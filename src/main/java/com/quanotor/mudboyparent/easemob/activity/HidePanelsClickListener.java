/*
 * On a click, collapses the chat input's more, emoji and options panels and resets the emoji
 * toggle to its unchecked icon. The keyboard is left as it is.
 */
package com.quanotor.mudboyparent.easemob.activity;

import android.view.View;

final class HidePanelsClickListener implements View.OnClickListener {
	final ChatActivity activity;

	HidePanelsClickListener(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
			activity.moreContainer.setVisibility(View.GONE);
			activity.emojiNormalIcon.setVisibility(View.VISIBLE);
			activity.emojiCheckedIcon.setVisibility(View.INVISIBLE);
			activity.emojiContainer.setVisibility(View.GONE);
			activity.optionsContainer.setVisibility(View.GONE);
	}
}
