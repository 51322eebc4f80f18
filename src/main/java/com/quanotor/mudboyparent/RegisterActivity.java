/*
 * Handles both login and registration on one screen, and the visibility of the confirm field is
 * the mode flag that onClick, onBackPressed and setRegisterMode all read. Submitting checks the
 * fields, shows the loading block and calls UserInfoController.userRegistLogin with the handler.
 * It passes the confirm text to register, or null to log in. Auth results arrive in onAuthResult
 * and are forwarded to the handler as messages. onLoginSuccess either shows the guide or calls
 * enterHome, and the guide's action also ends in enterHome.
 */
package com.quanotor.mudboyparent;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.chat.EMChatManager;
import com.quanotor.mudboyparent.easemob.AuthCallback;
import com.quanotor.mudboyparent.util.AppPrefs;
import com.quanotor.mudboyparent.util.ToastUtil;
import com.quanotor.mudboyparent.network.UserInfoController;
import com.quanotor.mudboyparent.views.GuideActionListener;
import com.quanotor.mudboyparent.views.GuideView;

public class RegisterActivity extends Activity implements View.OnClickListener,
		AuthCallback, GuideActionListener {
	private Button submitButton;
	EditText usernameField;
	private EditText passwordField;
	private EditText confirmField;
	private TextView forgotPasswordLink;
	private ImageView clearButton;
	View loadingView;
	private TextView loadingText;

	private TextView titleView;
	private View backButton;
	private View loginPanel;

	private InputMethodManager inputMethodManager;

	/**
	 * Receives the register or login reply and the messages posted by onAuthResult.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new RegisterHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		titleView = (TextView) findViewById(R.id.title);
		// The screen opens in login mode, and only the register link switches it to register mode.
		titleView.setText(R.string.login);
		clearButton = (ImageView) findViewById(R.id.btn_clear);
		submitButton = (Button) findViewById(R.id.btn_submit);
		usernameField = (EditText) findViewById(R.id.edittext_username);
		passwordField = (EditText) findViewById(R.id.edittext_password);
		confirmField = (EditText) findViewById(R.id.edittext_confirm);
		forgotPasswordLink = (TextView) findViewById(R.id.link_forgot_password);
		String resetText = getResources().getString(R.string.dialog_password_reset);
		forgotPasswordLink.setText(Html.fromHtml("<u>" + resetText + "</u>"));
		loadingView = findViewById(R.id.loading_block);
		loadingText = (TextView) findViewById(R.id.loading_text);
		backButton = findViewById(R.id.btn_back);
		loginPanel = findViewById(R.id.panel_login);

		findViewById(R.id.link_register).setOnClickListener(this);

		forgotPasswordLink.setOnClickListener(this);
		clearButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		backButton.setOnClickListener(this);

		// Fills in the last stored username and places the cursor after it. The empty check skips
		// the selection when nothing was stored.
		String username = AppPrefs.getInstance().getUsername();
		usernameField.setText(username);
		if (!TextUtils.isEmpty(username))
			usernameField.setSelection(username.length());
	}

	/**
	 * Reads the credentials from the fields again, so they must still hold what was submitted.
	 * Stores them, then the login record that the password reset checks again, as the login reply
	 * stored it before them; loads conversations, then finishes so Back does not return to this screen.
	 */
	final void enterHome() {
		String username = usernameField.getText().toString();
		String password = passwordField.getText().toString();
		MainApplication.getInstance().loginUser(username);
		MainApplication.getInstance().setChatPassword("quanotor");
		AppPrefs.getInstance().setUsername(username);
		AppPrefs.getInstance().setPassword(password);
		AppPrefs.getInstance().setLoginUserInfo(UserInfoController.getInstance().getUserInfo().getInfoSerializable());
		EMChatManager.getInstance().loadAllConversations();
		Intent intent = new Intent("com.quanotor.mudboyparent.homeactivity");
		startActivity(intent);
		finish();
	}

	/**
	 * Runs after a successful login: shows the guide when it was not shown for this version, whose
	 * button leads to enterHome(), else enters home at once.
	 */
	void onLoginSuccess() {
		String versionName = AppUtils.getVersionName(this, getPackageName());
		String savedVersionName = AppPrefs.getDisplayGuide();
		// A null version name skips the guide and enters home directly.
		if (versionName != null && !versionName.equals(savedVersionName)) {
			GuideView guideView = (GuideView) findViewById(R.id.v_guide_view);
			guideView.setVisibility(View.VISIBLE);
			// The guide's action comes back through the no-argument onClick(), which calls
			// enterHome.
			guideView.setListener(this);
		} else
			enterHome();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			onBackPressed();
			break;
		case R.id.btn_clear:
			usernameField.setText("");
			break;
		case R.id.btn_submit:
			// The confirm field's visibility marks register mode, so the same button either
			// registers or logs in.
			if (confirmField.getVisibility() == View.VISIBLE) {
				String username = usernameField.getText().toString();
				String password = passwordField.getText().toString();
				String confirm = confirmField.getText().toString();
				// A blank field stops the submit here with a prompt, and no request is sent.
				if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)
						|| TextUtils.isEmpty(confirm)) {
					ToastUtil.getInstance().showToast(this,
							R.string.quanotor_login, Toast.LENGTH_LONG,
							Gravity.CENTER);
				} else if (password.equals(confirm)) {
					// Only matching passwords reach the request, with the loading block shown over
					// the form.
					loadingView.setVisibility(View.VISIBLE);
					loadingText.setText(R.string.register_on);
					UserInfoController.getInstance().userRegistLogin(handler,
							username, password, confirm);
				} else {
					// On a mismatch, such as "abc" against "abd", both password fields are cleared
					// and the username is kept.
					ToastUtil.getInstance().showToast(this,
							R.string.confirm_wrong, Toast.LENGTH_LONG,
							Gravity.CENTER);
					passwordField.setText("");
					confirmField.setText("");
				}
			} else {
				String username = usernameField.getText().toString();
				String password = passwordField.getText().toString();
				if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
					ToastUtil.getInstance().showToast(this,
							R.string.quanotor_login, Toast.LENGTH_LONG,
							Gravity.CENTER);
				} else {
					loadingView.setVisibility(View.VISIBLE);
					loadingText.setText(R.string.login_on);
					// Login passes null where registration passes the confirm text.
					UserInfoController.getInstance().userRegistLogin(handler,
							username, password, null);
				}
			}
			break;
		case R.id.link_forgot_password:
			Intent intent = new Intent("com.quanotor.mudboyparent.passwdreset");
			startActivity(intent);
			break;
		case R.id.link_register:
			// Register mode can only be entered from this link, and leaving it goes through
			// onBackPressed.
			setRegisterMode(true);
			break;
		}
	}

	/**
	 * Switches between the two modes as mirrors. Register shows the confirm field and back button,
	 * hides the reset link and login panel, and labels the title and button as register. Login
	 * reverses each of these.
	 */
	private void setRegisterMode(boolean register) {
		if (register) {
			confirmField.setVisibility(View.VISIBLE);
			backButton.setVisibility(View.VISIBLE);
			forgotPasswordLink.setVisibility(View.GONE);
			loginPanel.setVisibility(View.GONE);
			submitButton.setText(R.string.register);
			titleView.setText(R.string.register);
		} else {
			confirmField.setVisibility(View.GONE);
			backButton.setVisibility(View.GONE);
			forgotPasswordLink.setVisibility(View.VISIBLE);
			loginPanel.setVisibility(View.VISIBLE);
			submitButton.setText(R.string.login);
			titleView.setText(R.string.login);
		}
	}

	@Override
	public void onAuthResult(int status, String msg) {
		// Posts message 0 for status 0 and message 1 for any other status, with msg as the object.
		// The result is then handled by the handler rather than inside the callback.
		if (status == 0)
			handler.sendMessage(handler.obtainMessage(0, msg));
		else
			handler.sendMessage(handler.obtainMessage(1, msg));
	}

	@Override
	public void onBackPressed() {
		// In register mode, Back returns to login mode instead of closing the screen, and so does
		// the on-screen back button, which calls this method.
		if (confirmField.getVisibility() == View.VISIBLE) {
			setRegisterMode(false);
		} else
			super.onBackPressed();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public void onClick() {
		// Called by the guide's action, so dismissing the guide enters home.
		enterHome();
	}
}
