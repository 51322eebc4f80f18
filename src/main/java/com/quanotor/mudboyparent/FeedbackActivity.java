/*
 * Feedback form: the text typed in feedbackInput is sent by FeedbackSubmitListener, and
 * FeedbackHandler receives the replies. The back button closes the screen through
 * FeedbackCloseListener. A phone number from the resources is shown underlined, and tapping it
 * passes that same number to CallPhoneListener.
 */
package com.quanotor.mudboyparent;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class FeedbackActivity extends Activity {

	/**
	 * 反馈意见输入框
	 */
	EditText feedbackInput;
	private Button submitButton;
	@SuppressLint("HandlerLeak")
	Handler handler = new FeedbackHandler(this);
	private TextView linkText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_feedback);
		this.feedbackInput = (EditText) this.findViewById(R.id.etv_comment);
		this.submitButton = (Button) this.findViewById(R.id.btn_submit);
		this.submitButton.setOnClickListener(new FeedbackSubmitListener(this));
		View backButton = this.findViewById(R.id.imv_title_back);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new FeedbackCloseListener(this));
		((TextView) this.findViewById(R.id.txv_title_text)).setText(R.string.title_feedback);
		this.linkText = (TextView) findViewById(R.id.txv_feedback_tel);
		final String message = getResources().getString(R.string.telephone_quanotor);
		// Wrapping the number in HTML u tags underlines it so it reads as a link; the listener
		// gets the raw string without the tags.
		this.linkText.setText(Html.fromHtml("<u>" + message + "</u>"));
		this.linkText.setOnClickListener(new CallPhoneListener(this,message));

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
}
