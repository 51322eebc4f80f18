/*
 * Shows a contact's details for the number passed as "value_username", looked up with
 * ImageLoader.findUser, and closes at once when there is no match. When the "index" extra is 1,
 * which is also its default, teacher info is requested through the handler as well. The small
 * avatar opens a full-size overlay that a tap or Back hides. The call and message buttons dial or
 * text the same number.
 */
package com.quanotor.mudboyparent;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanotor.mudboyparent.databeans.User;
import com.quanotor.mudboyparent.easemob.ImageLoader;
import com.quanotor.mudboyparent.network.UserInfoController;
import com.quanotor.mudboyparent.upload.UploadTask;

public class TeacherDetailsActivity extends Activity implements View.OnClickListener {

	@SuppressLint("HandlerLeak")
	private Handler handler = new TeacherDetailsHandler(this);

	TextView nicknameView;
	TextView subjectView;
	TextView schoolView;
	TextView introView;
	private User user;
	private String username;
	private int indexType;
	private ImageView bigAvatarView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_teacherdetails);
		username = getIntent().getStringExtra("value_username");
		// The default of 1 means a caller that omits the extra still gets the teacher request.
		indexType = getIntent().getIntExtra("index", 1);
		user = ImageLoader.findUser(username);
		if (user == null){
			finish();
			// The return keeps the rest of onCreate from running with a null user.
			return;
		}
		if (indexType == 1) {
			UserInfoController.getInstance().getTeacherInfo(handler, username);
		}
		View backButton = findViewById(R.id.btn_back);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new TeacherDetailsBackListener(this));
		((TextView) findViewById(R.id.title)).setText(user.getDisplayName());
		View headerView = findViewById(R.id.teacher_details);
		((TextView) headerView.findViewById(R.id.name)).setText(user
				.getDisplayName());
		((TextView) headerView.findViewById(R.id.phone)).setText(username);
		ImageView avatar = (ImageView) headerView.findViewById(R.id.btn_avatar);
		// The thumbnail URL is used here, and the full upload URL is loaded only when the overlay
		// opens.
		ImageLoader.displayImage(this,
				UploadTask.toThumbnailUrl(user.getAvatar()),
				R.drawable.default_avatar, avatar, null);
		avatar.setOnClickListener(this);
		headerView.findViewById(R.id.btn_call).setOnClickListener(this);
		findViewById(R.id.btn_message).setOnClickListener(this);
		nicknameView = (TextView) findViewById(R.id.nickname);
		subjectView = (TextView) findViewById(R.id.subject);
		schoolView = (TextView) findViewById(R.id.school_name);
		introView = (TextView) findViewById(R.id.introduction);
		introView.setMovementMethod(ScrollingMovementMethod.getInstance());
		bigAvatarView = (ImageView) findViewById(R.id.big_avatar);
		bigAvatarView.setOnClickListener(this);
		// The nickname is the display name up to the first "(": "Ann(Math)" gives "Ann". Without a
		// "(", the view keeps its layout text.
		if(user.getDisplayName().contains("(")){
			nicknameView.setText(user.getDisplayName().substring(0,user.getDisplayName().indexOf("(")));
		}
	}

	@Override
	public void onBackPressed() {
		// Back closes the avatar overlay first and leaves the screen only when the overlay is
		// hidden.
		if (bigAvatarView.getVisibility() == View.VISIBLE) {
			bigAvatarView.setVisibility(View.GONE);
		} else
			super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_avatar:
			bigAvatarView.setVisibility(View.VISIBLE);
			ImageLoader.displayImage(this, UploadTask.toUploadUrl(user.getAvatar()),
					R.drawable.default_avatar, bigAvatarView, null);
			break;
		case R.id.big_avatar:
			bigAvatarView.setVisibility(View.GONE);
			break;
		case R.id.btn_call:
			Uri uriCall = Uri.parse("tel:" + username);
			// ACTION_CALL dials directly, without a dialer confirmation step, and needs the
			// call-phone permission.
			startActivity(new Intent(Intent.ACTION_CALL, uriCall));
			break;
		case R.id.btn_message:
			Uri uri = Uri.parse("smsto:" + username);
			Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
			intent.putExtra("address", username);
			intent.putExtra("sms_body", "");
			// Clears the messaging screen from this task when the task is reset, for example when
			// it is relaunched from the launcher.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
			startActivity(intent);
			break;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
}
