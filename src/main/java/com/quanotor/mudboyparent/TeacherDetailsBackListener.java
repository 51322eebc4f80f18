/*
 * Click listener that sends any click to the teacher details screen's onBackPressed, like the back
 * key.
 */
package com.quanotor.mudboyparent;

import android.view.View;

final class TeacherDetailsBackListener implements View.OnClickListener {
	final TeacherDetailsActivity activity;
	
	TeacherDetailsBackListener(TeacherDetailsActivity paramAct) {
		super();
		activity = paramAct;
	}
	
	public final void onClick(View v)
	{
		activity.onBackPressed();
	}
}
