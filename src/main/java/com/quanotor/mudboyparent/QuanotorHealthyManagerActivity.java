/*
 * Edits one child's health record: a healthy or unhealthy radio choice, a description, and a list
 * of check items shown by HealthyInfoAdapter. onCreate reads the school and child codes from the
 * intent and asks QuanotorManagerController to load the record through healthyHandler.
 * showHealthyInfo then copies the loaded state and description into the form. The radio choice is
 * kept in overallState. Save and back both test for changes through the controller: save writes
 * and uploads them, while back with changes opens a confirm screen and finishes only when that
 * screen returns RESULT_OK.
 */
package com.quanotor.mudboyparent;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.quanotor.mudboyparent.adapter.HealthyCheckListener;
import com.quanotor.mudboyparent.adapter.HealthyInfoAdapter;
import com.quanotor.mudboyparent.network.QuanotorManagerController;
import com.quanotor.mudboyparent.network.beans.GetHealthyInfoResponse;

public class QuanotorHealthyManagerActivity extends Activity implements View.OnClickListener,
        AdapterView.OnItemClickListener, RadioGroup.OnCheckedChangeListener, HealthyCheckListener {

    HealthyInfoAdapter adapter;
    private ListView listView;
    private View backButton;
    private TextView saveButton;

    RadioGroup stateRadioGroup;
    EditText descriptionEdit;
    private String schoolCode;
    private String childCode;
    /**
     * 0 for healthy and 1 for any other checked button. onCheckedChanged updates it, and save and
     * back read it.
     */
    private int overallState = 0;

    // Fills the state radio group and description with the loaded healthy info.
    static void showHealthyInfo(QuanotorHealthyManagerActivity activity) {
        // Does nothing while the controller holds no record. An overall state of 0 checks healthy
        // and any other value checks unhealthy. Checking the group also fires onCheckedChanged,
        // which keeps overallState in step.
        GetHealthyInfoResponse healthyInfo = QuanotorManagerController.getInstance().getHealthyInfo();
        if (healthyInfo != null) {
            if (healthyInfo.getQuanotorHealthyInfo().getOverallState() == 0) {
                activity.stateRadioGroup.check(R.id.healthy_radio_healthy);
            } else {
                activity.stateRadioGroup.check(R.id.healthy_radio_unhealthy);
            }
            activity.descriptionEdit.setText(healthyInfo.getQuanotorHealthyInfo().getDescription());
        }
    }

    @Override
    public final void onAbnormalStateChanged(boolean isChecked) {
        if (isChecked) {
            stateRadioGroup.check(R.id.healthy_radio_unhealthy);
        } else {
            stateRadioGroup.check(R.id.healthy_radio_healthy);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 0 is the confirm screen opened from onBackPressed. Only an OK result closes this
        // screen, so a cancel leaves the edits in place.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 0) {
                finish();
            }
        }
    }


    @Override
    public void onBackPressed() {
        // The result of this call with false, together with any modification the controller
        // already reports, decides whether to ask before leaving. The call with true is made only
        // on save.
        boolean healthyChanged = QuanotorManagerController.
                getInstance().updateHealthyInfo(overallState, descriptionEdit.getText().toString(), false);

        if (QuanotorManagerController.getInstance().hasModified() || healthyChanged) {
            String title = getResources().getString(R.string.label_confirm_cancel);
            Intent intent = new Intent("com.quanotor.mudboyparent.alertdialogactivity")
                    .putExtra("titleIsCancel", true)
                    .putExtra("msg", title)
                    .putExtra("cancel", true);
            // The answer comes back in onActivityResult under request code 0.
            startActivityForResult(intent, 0);
        } else {
            super.onBackPressed();
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler healthyHandler = new HealthyHandler(this);

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any id other than the healthy button gives 1, for example the unhealthy button.
        overallState = checkedId == R.id.healthy_radio_healthy ? 0 : 1;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.quanotor_back:
            onBackPressed();
            break;

        case R.id.quanotor_save:
            // Save runs the same test as back. With nothing changed it goes to onBackPressed,
            // which finds nothing changed again and leaves normally.
            boolean healthyChanged = QuanotorManagerController.
                    getInstance().updateHealthyInfo(overallState, descriptionEdit.getText().toString(), false);

            if (QuanotorManagerController.getInstance().hasModified() || healthyChanged) {
                // Only save makes the call with true, and it does so before the upload for the
                // school and child codes. The upload's reply goes to healthyHandler.
                QuanotorManagerController.getInstance().updateHealthyInfo(overallState, descriptionEdit.getText().toString(), true);
                QuanotorManagerController.getInstance().updateQuanotorHealthyInfo(healthyHandler, schoolCode, childCode);
            } else {
                onBackPressed();
            }
            break;

        default:
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quanotor_healthy_manager);
        schoolCode = getIntent().getStringExtra("school_code");
        childCode = getIntent().getStringExtra("child_code");
        final String nickname = getIntent().getStringExtra("value_nickname");

        // The record is requested before the form views below are looked up. Its reply goes to
        // healthyHandler.
        QuanotorManagerController.getInstance().getQuanotorHealthyInfo(healthyHandler, schoolCode, childCode);

        listView = (ListView) findViewById(R.id.quanotor_healthy_list_view);
        adapter = new HealthyInfoAdapter(this, this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        backButton = findViewById(R.id.quanotor_back);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);
        ((TextView) findViewById(R.id.title)).setText(nickname);

        saveButton = (TextView) findViewById(R.id.quanotor_save);
        saveButton.setVisibility(View.VISIBLE);
        saveButton.setText(R.string.healthy_save_btn_label);
        saveButton.setOnClickListener(this);

        stateRadioGroup = (RadioGroup) findViewById(R.id.healthy_state_radio_group);
        stateRadioGroup.setOnCheckedChangeListener(this);
        descriptionEdit = (EditText) findViewById(R.id.healthy_desc_edit);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Tapping a row flips its checkbox and shows or hides its detail. Every other visible row
        // with a selected checkbox is then cleared, so at most one visible row stays open.
        View checkBox = view.findViewById(R.id.childtest_checkbox);
        checkBox.setSelected(!checkBox.isSelected());

        View childTestDetail = view.findViewById(R.id.healthy_item_detail_layout);
        if (checkBox.isSelected()) {
            childTestDetail.setVisibility(View.VISIBLE);
            adapter.setCheckedPosition(position);
            // Opening a row past index 6 jumps to the last row. For example, tapping row 8 of 10
            // calls setSelection(9).
            if (position > 6) {
                listView.setSelection(adapter.getCount() - 1);
            }
        } else {
            childTestDetail.setVisibility(View.GONE);
        }

        // getChildCount counts only the row views now on screen, so only those rows are visited.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View childCheckBox = parent.getChildAt(i).findViewById(R.id.childtest_checkbox);
            if (childCheckBox != checkBox && childCheckBox.isSelected()) {
                childCheckBox.setSelected(false);
                View detailView = parent.getChildAt(i).findViewById(R.id.healthy_item_detail_layout);
                detailView.setVisibility(View.GONE);
            }
        }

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
