/*
 * Handles taps on the emoji grid. A regular cell looks up, by reflection, the SmileUtils field
 * named after the cell's file name and appends its smiley text to the message box. The delete cell
 * removes the whole emoji code, or a single character, just before the cursor. Taps do nothing
 * while the keyboard-mode button is visible, and any exception is swallowed.
 */
package com.quanotor.mudboyparent.easemob.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.quanotor.mudboyparent.easemob.SmileUtils;
import com.quanotor.mudboyparent.easemob.chatlist.DrawableArrayAdapter;

import java.lang.reflect.Field;

final class SmileGridClickListener implements AdapterView.OnItemClickListener {
	private final DrawableArrayAdapter adapter;

	SmileGridClickListener(ChatActivity activity, DrawableArrayAdapter adapter) {
		this.activity = activity;
		this.adapter = adapter;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String filename = adapter.getItem(position);
		try {
			    if (activity.keyboardModeButton.getVisibility() != View.VISIBLE) {
				if (filename != "delete_expression") { // 不是删除键，显示表情
				    // 这里用的反射，所以混淆的时候不要混淆SmileUtils这个类
				    Class smileUtilsClass = Class.forName("com.quanotor.mudboyparent.easemob.SmileUtils");
				    // getField needs a public field whose name matches the file name; a missing
				    // name throws, and the tap is dropped silently.
				    Field field = smileUtilsClass.getField(filename);
					activity.messageEditText.append(SmileUtils.getSmiledText(activity, (String) field.get(null)));
				} else { // 删除文字或者表情
					if (!TextUtils.isEmpty(activity.messageEditText.getText())) {

					int selectionStart = activity.messageEditText.getSelectionStart();// 获取光标的位置
					if (selectionStart > 0) {
						String body = activity.messageEditText.getText().toString().substring(0, selectionStart);
						// For example, with text "ab[x]" and the cursor at 5, the last '[' is at
						// 2. The span "[x]" is deleted whole if SmileUtils has it as a key;
						// otherwise only the ']' before the cursor goes.
						int endIndex = body.lastIndexOf("[");// 获取最后一个表情的位置
						if (endIndex != -1) {
							CharSequence cs = body.substring(endIndex, selectionStart);
							if (SmileUtils.containsKey(cs.toString()))
								activity.messageEditText.getEditableText().delete(endIndex, selectionStart);
							else
								activity.messageEditText.getEditableText().delete(selectionStart - 1, selectionStart);
						}else {
							activity.messageEditText.getEditableText().delete(selectionStart - 1, selectionStart);
						}
					}
				}
				}
			}
		} catch (Exception e) {
		}
	}

	final ChatActivity activity;
}
