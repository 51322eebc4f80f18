/*
 * Checks an account, a school name and a code against login details kept in AppPrefs and, if they
 * match, asks UserInfoController to change that account's password. The stored details are read
 * once in onCreate as one '|'-separated string and split into storedFields. A bit test on field 1
 * decides whether the code is compared with field 0 or with fields 5 onward, and the same test
 * relabels the code prompt. After the request is sent, the completion layout is shown and a
 * delayed message is queued on resetHandler.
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

public class PasswdResetActivity extends Activity implements View.OnClickListener {
    private EditText accountEdit;
    private EditText schoolEdit;
    private EditText codeEdit;
    private String storedInfo;
    /**
     * storedInfo split on '|'. Index 1 is a number read as flags, 2 is the account, 4 is text that
     * must contain the school name, and 0 and 5 onward are the candidate codes. It stays null when
     * nothing is stored.
     */
    private String[] storedFields;

    View resetLayout;

    @SuppressLint("HandlerLeak")
    Handler resetHandler = new PasswdResetHandler(this);

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.reset_btn:
            String account = accountEdit.getText().toString();
            String schoolName = schoolEdit.getText().toString();
            String code = codeEdit.getText().toString();

            if (TextUtils.isEmpty(account) || TextUtils.isEmpty(schoolName) || TextUtils.isEmpty(code)) {
                ToastUtil.getInstance().showToast(this, R.string.toast_empty_reset_info,
                        Toast.LENGTH_LONG);
            } else if (TextUtils.isEmpty(storedInfo) || storedFields.length < 5 || !account.equals(storedFields[2])) {
                ToastUtil.getInstance().showToast(this, R.string.toast_invalid_account_info,
                        Toast.LENGTH_LONG);

            } else {
                // Every "幼儿园" is removed from the entered name before the check, so typing "X幼儿园"
                // checks whether field 4 contains "X".
                schoolName = schoolName.replace("幼儿园", "");
                if (!storedFields[4].contains(schoolName)) {
                    ToastUtil.getInstance().showToast(this, R.string.toast_invalid_verify_code,
                            Toast.LENGTH_LONG);
                } else {
                    boolean passed = false;
                    // If none of the bits in 0xF0 (bits 4 to 7) are set in field 1, the code must
                    // equal one of fields 5 onward. Otherwise it must equal field 0. For example,
                    // state 3 uses the list and state 16 (0x10) uses field 0. With exactly five
                    // fields the list is empty and no code passes.
                    int state = Integer.valueOf(storedFields[1]).intValue();
                    if ((state & 0xF0) == 0) {
                        for (int i = 5; i < storedFields.length; i++) {
                            if (code.equals(storedFields[i])) {
                                passed = true;
                                break;
                            }
                        }

                    } else {
                        if (code.equals(storedFields[0])) {
                            passed = true;
                        }
                    }

                    if (!passed) {
                        ToastUtil.getInstance().showToast(this, R.string.toast_invalid_verify_code,
                                Toast.LENGTH_LONG);

                    } else {
                        // The completion layout appears at once, without waiting for the reply to
                        // reach resetHandler.
                        UserInfoController.getInstance().userModifyPwd(resetHandler, account, "");
                        resetLayout.setVisibility(View.VISIBLE);

                        // Message 17810 reaches resetHandler after 10 000 ms. What happens then is
                        // up to that handler.
                        resetHandler.sendEmptyMessageDelayed(17810, 10000L);
                    }
                }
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_passwd);

        // Read only once, so later changes to the stored details aren't seen by this screen.
        storedInfo = AppPrefs.getInstance().getLoginUserInfo();

        ((TextView) findViewById(R.id.title)).setText(R.string.label_password_reset);

        accountEdit = (EditText) findViewById(R.id.reset_account);
        schoolEdit = (EditText) findViewById(R.id.reset_school);
        codeEdit = (EditText) findViewById(R.id.reset_code);

        resetLayout = findViewById(R.id.reset_self_complete);
        if (!TextUtils.isEmpty(storedInfo)) {
            // The escape is needed because split takes a regex, and a bare '|' would match the
            // empty string.
            storedFields = storedInfo.split("\\|");

            // This is the same 0xF0 test as in onClick. When field 0 is the expected code, the
            // prompt switches to the school-code label and the hint is cleared.
            int state = Integer.valueOf(storedFields[1]).intValue();
            if ((state & 0xF0) != 0) {
                ((TextView) findViewById(R.id.reset_code_text)).setText(R.string.pwd_reset_school_code);
                codeEdit.setHint("");
            }
        }

        findViewById(R.id.reset_btn).setOnClickListener(this);

        View backButton = findViewById(R.id.quanotor_back);

        backButton.setOnClickListener(this);

        backButton.setVisibility(View.VISIBLE);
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
