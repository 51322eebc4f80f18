/*
 * Caps the publish title at 20 characters. When the title field grows longer, it toasts a warning,
 * keeps the first 20 characters and restores the cursor, clamped to the new end.
 */
package com.quanotor.mudboyparent;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.Toast;

import com.quanotor.mudboyparent.util.ToastUtil;

final class InfoPublishTextWatcher implements TextWatcher {
	final InfoPublishActivity activity;

	InfoPublishTextWatcher(InfoPublishActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void afterTextChanged(Editable s) {
		Editable editable = activity.titleEdit.getText(); 
		int len = editable.length();
		if(len > 20){
			ToastUtil.getInstance().showToast(activity, R.string.title_content_over_max, Toast.LENGTH_LONG);
			int selEndIndex = Selection.getSelectionEnd(editable);
			String str = editable.toString();
			//截取新字符串
			String newStr = str.substring(0,20);
			// If this watcher is attached to titleEdit, setText re-enters it, but the length is
			// then 20, so that call stops at the check.
			activity.titleEdit.setText(newStr);
			editable = activity.titleEdit.getText();
			
			//新字符串的长度
			int newLen = editable.length();
			//旧光标位置超过字符串长度
			if(selEndIndex > newLen) {
				// Example: a cursor at 23 after a paste becomes 20.
				selEndIndex = editable.length();
			}
			//设置新光标所在的位置
			Selection.setSelection(editable, selEndIndex);
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
		
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}
}
