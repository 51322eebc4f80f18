/*
 * Lets the signed-in user change their password. On the confirm button, onClick checks the three
 * fields in order: none may be empty, the new and confirm entries must be equal, and the old entry
 * must equal the password held in AppPrefs. At the first failure it shows a toast and clears the
 * fields involved. Only when all checks pass does it send the change for the stored username
 * through UserInfoController, and passwordHandler receives the reply.
 */
package com.quanotor.mudboyparent;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.quanotor.mudboyparent.network.UserInfoController;
import com.quanotor.mudboyparent.util.AppPrefs;
import com.quanotor.mudboyparent.util.ToastUtil;

public class PassWordModifyActivity extends Activity implements View.OnClickListener {
    private EditText oldPasswordEdit;
    EditText newPasswordEdit;
    private EditText confirmPasswordEdit;

    private View backButton;

    /**
     * Built with this activity and handed to the change request to receive its reply.
     */
    @SuppressLint("HandlerLeak")
    private Handler passwordHandler = new PassWordModifyHandler(this);

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.passwd_modify_confirm:
            String oldPassword = oldPasswordEdit.getText().toString();
            String newPassword = newPasswordEdit.getText().toString();
            String confirmPassword = confirmPasswordEdit.getText().toString();
            String storedPassword = AppPrefs.getInstance().getPassword();
            String username = AppPrefs.getInstance().getUsername();

            // The order matters. An empty field is reported first and a mismatch next, and the old
            // password is checked last. So a wrong old password combined with mismatched new
            // entries reports only the mismatch.
            if (TextUtils.isEmpty(oldPassword) || TextUtils.isEmpty(newPassword)
                    || TextUtils.isEmpty(confirmPassword)) {
                ToastUtil.getInstance().showToast(this, R.string.toast_passward_modify_empty_input_info, Toast.LENGTH_LONG);
            } else if (!newPassword.equals(confirmPassword)) {
                ToastUtil.getInstance().showToast(this, R.string.toast_passward_modify_not_match_info, Toast.LENGTH_LONG);
                // A mismatch clears both new fields so they are typed again together. The old
                // field is kept.
                newPasswordEdit.setText("");
                confirmPasswordEdit.setText("");
            } else if (!oldPassword.equals(storedPassword)) {
                ToastUtil.getInstance().showToast(this, R.string.toast_passward_modify_wrong_old_info, Toast.LENGTH_LONG);
                // A wrong old password clears only the old field. The new entries stay.
                oldPasswordEdit.setText("");
            } else {
                // The stored username is sent, not anything typed on this screen.
                UserInfoController.getInstance().userModifyPwd(passwordHandler, username, newPassword);
            }

            break;

        case R.id.quanotor_back:
            onBackPressed();
            break;

        default:
            break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_modify);

        oldPasswordEdit = (EditText) findViewById(R.id.passwd_modify_old_passwd);
        newPasswordEdit = (EditText) findViewById(R.id.passwd_modify_new_passwd);
        confirmPasswordEdit = (EditText) findViewById(R.id.passwd_modify_confirm_passwd);
        findViewById(R.id.passwd_modify_confirm).setOnClickListener(this);
        ((TextView) findViewById(R.id.title)).setText(R.string.label_password_modify);

        // The back button shares onClick, which calls onBackPressed.
        backButton = findViewById(R.id.quanotor_back);
        backButton.setOnClickListener(this);
        backButton.setVisibility(View.VISIBLE);
    }

}
