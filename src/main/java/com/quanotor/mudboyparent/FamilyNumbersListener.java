/*
 * Handles the cancel and OK buttons of a watch settings numbers dialog. Both buttons dismiss and
 * clear the dialog. OK then acts by type: for 2 it joins the fields into a comma list and sends it
 * only if it changed, and for 7 it passes the fields to editDailsNumbers.
 */
package com.quanotor.mudboyparent;

import android.view.View;
import android.widget.EditText;

import com.quanotor.mudboyparent.network.WatchManagerController;

import java.util.ArrayList;
import java.util.Iterator;

final class FamilyNumbersListener implements View.OnClickListener {
	final WatchSettingsActivity activity;
	/**
	 * Selects the OK action: 2 for family numbers, 7 for dial numbers. Any other value only closes
	 * the dialog.
	 */
	private final int type;
	private final ArrayList editTexts;
	private final EditText firstEdit;
	private final EditText secondEdit;
	
	FamilyNumbersListener(WatchSettingsActivity paramActivity, int paramType, final ArrayList paramTexts, final EditText paramFirstEdit, final EditText paramSecondEdit) {
		super();
		activity = paramActivity;
		type = paramType;
		editTexts = paramTexts;
		firstEdit = paramFirstEdit;
		secondEdit= paramSecondEdit;
	}
	
	public final void onClick(View button)
	{
		switch(button.getId())
		{
		case R.id.btn_cancel:
			activity.dialog.dismiss();
			WatchSettingsActivity.clearDialog(activity, null);
			break;
		case R.id.btn_ok:
			activity.dialog.dismiss();
			WatchSettingsActivity.clearDialog(activity, null);
			if(2 == type)
			{
				 // firstEdit adds its text with no comma, secondEdit is skipped, and every other
				 // field adds a leading comma. With fields A (first), B (second) and C in that
				 // order, the result is "A,C".
				 String numbers = "";
				 Iterator<EditText> iter = editTexts.iterator();
				 while(iter.hasNext())
				 {
					 EditText editText = iter.next();
					 if(editText == firstEdit)
					 {
						 numbers += editText.getText().toString();
					 }
					 else if(editText != secondEdit)
					 {//Filter the Operator Number
						 numbers += "," + editText.getText().toString();
					 }
				 }
				 
				 // Comparing with the stored keynum skips the request when nothing changed.
				 if(!numbers.equals(activity.deviceData.getKeynum()))
				 {
					activity.loadingView.setVisibility(View.VISIBLE);
					WatchManagerController.getInstance().editFamilyNumbers(activity.settingsHandler, activity.deviceNumber, numbers);
					// The local copy is updated right after the request is sent, before its result
					// arrives.
					activity.deviceData.setKeynum(numbers);
				 }
			}
			else if(7 == type)
			{
				WatchSettingsActivity.editDailsNumbers(activity, editTexts);
			}
			break;
		}
	}
}
