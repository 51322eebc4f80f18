/*
 * Rejects typed or pasted text that fails TextValidator. beforeTextChanged records where the edit
 * starts and the text before it. onTextChanged checks only the inserted characters, and if they
 * are invalid it restores the earlier text, puts the cursor back at the edit start and shows a
 * toast.
 */
package com.quanotor.mudboyparent.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import com.quanotor.mudboyparent.R;
import com.quanotor.mudboyparent.util.TextValidator;
import com.quanotor.mudboyparent.util.ToastUtil;

final class RestrictedTextWatcher implements TextWatcher	{

	final RegularEditText editText;
	private final Context context;
			
			
	
	RestrictedTextWatcher(RegularEditText editText,Context context)
	{
		this.editText = editText;
		this.context = context;
	}
	
	@Override
	public void afterTextChanged(Editable arg0) {
		
		
	}
	@Override
	public void beforeTextChanged(
			CharSequence s,
			int start, int count,
			int after)
	{
		
		// Snapshot of where each user edit starts and of the text before it, used to revert an
		// invalid insertion.
		if(!editText.restoring)
		{
            editText.selectionStart = start;
            editText.previousText = s.toString();
        }
		
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if(!editText.restoring)
		{
          // A count of 0 means a pure deletion, so nothing is checked. The bound check keeps
          // subSequence inside the text. For example, typing "#" at the end of "ab" gives
          // selectionStart 2 and count 1, so only "#" is validated.
          if(count!=0 && this.editText.selectionStart+count<= s.length())
          {
              String textChanges = s.subSequence(this.editText.selectionStart, editText.selectionStart+count).toString();
              if(!TextValidator.isValid(textChanges))
              {
                  
            	  // The flag is set before setText because setText fires this watcher again. That
            	  // nested pass skips the snapshot in beforeTextChanged, and in onTextChanged it
            	  // only clears the flag, so the restored text is never re-validated.
            	  editText.restoring = true;
            	  editText.setText(this.editText.previousText);
                  editText.invalidate();
                  // Puts the cursor back where the rejected insertion began.
                  editText.setSelection(this.editText.selectionStart);

                  ToastUtil.getInstance().showToast(context, R.string.input_must_alphabet_number_or_underline, Toast.LENGTH_SHORT);
              }
          }
		}
		else
		{
            editText.restoring = false;
        }
		
	}

}
