/*
 * An EditText that attaches a RestrictedTextWatcher in both constructors. The three
 * package-private fields hold the state that watcher reads and writes in order to undo rejected
 * input.
 */
package com.quanotor.mudboyparent.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class RegularEditText extends EditText {

	int selectionStart = 0;
	/**
	 * True only while the watcher is writing back the previous text, so that its own change is not
	 * validated or recorded.
	 */
	boolean restoring;
	String previousText;
	
	public RegularEditText(Context context,AttributeSet attrs) {
		super(context, attrs);
		addInputWatcher(context);
	}
	
	public RegularEditText(Context context) {
		super(context);
		addInputWatcher(context);
	}
	

	private void addInputWatcher(Context context)
	{
		addTextChangedListener(new RestrictedTextWatcher(this,context));
	}

}
