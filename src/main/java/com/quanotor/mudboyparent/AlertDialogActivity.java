package com.quanotor.mudboyparent;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * The confirm dialog other screens start for a result: extras title, msg, ok_text; titleIsCancel
 * hides the title, cancel shows the cancel button, iscanceled false keeps Back and outside touches
 * from closing it. OK returns RESULT_OK; anything else returns RESULT_CANCELED.
 */
public class AlertDialogActivity extends Activity implements View.OnClickListener {
	private boolean cancelable;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alert_dialog);
		TextView titleView = (TextView) findViewById(R.id.title);
		String title = getIntent().getStringExtra("title");
		if (getIntent().getBooleanExtra("titleIsCancel", false)) {
			titleView.setVisibility(View.GONE);
		} else if (title != null) {
			titleView.setText(title);
		}
		((TextView) findViewById(R.id.alert_message)).setText(getIntent().getStringExtra("msg"));
		Button okButton = (Button) findViewById(R.id.btn_ok);
		String okText = getIntent().getStringExtra("ok_text");
		if (okText != null) {
			okButton.setText(okText);
		}
		okButton.setOnClickListener(this);
		View cancelButton = findViewById(R.id.btn_cancel);
		cancelButton.setVisibility(getIntent().getBooleanExtra("cancel", false) ? View.VISIBLE : View.GONE);
		cancelButton.setOnClickListener(this);
		cancelable = getIntent().getBooleanExtra("iscanceled", true);
		setFinishOnTouchOutside(cancelable);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_ok) {
			setResult(RESULT_OK);
		}
		finish();
	}

	@Override
	public void onBackPressed() {
		if (cancelable) {
			super.onBackPressed();
		}
	}
}
