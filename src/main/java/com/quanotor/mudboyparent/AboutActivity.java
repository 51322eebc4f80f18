/*
 * Shows an about screen with the app label and version name, an update button and a back button in
 * the title bar. Click handling goes to separate listener classes that are each given this
 * activity. The handler and update callback are also built with the activity, and together with
 * loadingView they are package-visible fields rather than private.
 */
package com.quanotor.mudboyparent;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quanotor.mudboyparent.update.UpdateCallback;

public class AboutActivity extends Activity {

	private TextView versionView;
	private Button actionButton = null;
	View loadingView;

	/**
	 * Created as a field initializer, so it exists before onCreate runs.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new AboutHandler(this);
	UpdateCallback callback = new AboutFinishListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		versionView = (TextView) findViewById(R.id.about_version);

		String about = getResources().getString(R.string.about_apk_name);
		// The version name is appended straight after the label string, so any separator has to be
		// part of the string resource.
		versionView.setText(about + AppUtils.getVersionName(AboutActivity.this, getPackageName()));
		actionButton = (Button) findViewById(R.id.about_update);
		actionButton.setOnClickListener(new AboutUpdateListener(this));
		View backButton = findViewById(R.id.back_button);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new AboutBackListener(this));
		((TextView) findViewById(R.id.title_label)).setText(R.string.about_app);
		loadingView = findViewById(R.id.about_loading_layout);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the activity, but the key event is still passed on to the default handling
		// afterwards.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
}
