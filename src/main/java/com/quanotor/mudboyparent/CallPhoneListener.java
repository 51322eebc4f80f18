/*
 * Click handler that dials the stored number directly with an ACTION_CALL intent started from the
 * feedback activity.
 */
package com.quanotor.mudboyparent;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class CallPhoneListener implements View.OnClickListener{
	final FeedbackActivity activity;
	private final String phoneNumber;
	CallPhoneListener(FeedbackActivity activity,String phoneNumber){
		this.activity=activity;
		this.phoneNumber=phoneNumber;
	}
	@Override
	public final void onClick(View v) {
		Uri uri = Uri.parse("tel:"+phoneNumber);
		// ACTION_CALL needs the CALL_PHONE permission.
		Intent intent = new Intent(Intent.ACTION_CALL, uri);
		activity.startActivity(intent);
	}

}
