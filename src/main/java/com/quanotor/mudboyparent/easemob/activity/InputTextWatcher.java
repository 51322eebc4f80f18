/*
 * Swaps the chat input's more button for the send button while the text is non-empty, and swaps
 * back when it empties. After each change exactly one of the two buttons is visible.
 */
package com.quanotor.mudboyparent.easemob.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

final class InputTextWatcher implements TextWatcher {
	final ChatActivity activity;
	InputTextWatcher(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable arg0) { }

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// TextUtils.isEmpty treats null and zero-length text alike, so clearing the field brings
		// back the more button.
		if(!TextUtils.isEmpty(s)){
			activity.moreButton.setVisibility(View.GONE);
			activity.sendButton.setVisibility(View.VISIBLE);
		}else{
			activity.moreButton.setVisibility(View.VISIBLE);
			activity.sendButton.setVisibility(View.GONE);
		}

	}
}
