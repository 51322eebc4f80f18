/*
 * Settings screen for the watch whose number and child name arrive as intent extras. onCreate
 * builds eight setting rows, with a header showing the child's photo, name and number and a delete
 * footer below. It then asks the watch controller for device data, dial numbers and guardians,
 * with replies going to settingsHandler. The dialogs read deviceData, dailsInfos and guarderInfos,
 * which stay null until set. A row tap opens a numbers dialog (rows 0, 2, 3 and 7), the
 * notification switch dialog (row 4) or a feature activity with a publish type. editDailsNumbers
 * turns the numbers typed into the dial dialog into add and delete requests, then reloads the dial
 * list.
 */
package com.quanotor.mudboyparent;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.quanotor.mudboyparent.databeans.MultiChildInfo;
import com.quanotor.mudboyparent.easemob.ImageLoader;
import com.quanotor.mudboyparent.upload.UploadTask;
import com.quanotor.mudboyparent.util.AppPrefs;
import com.quanotor.mudboyparent.network.UserInfoController;
import com.quanotor.mudboyparent.network.WatchManagerController;
import com.quanotor.mudboyparent.network.watchbeans.DeviceInfoManager;
import com.quanotor.mudboyparent.network.watchdatabeans.DeviceDailsInfo;
import com.quanotor.mudboyparent.network.watchdatabeans.DeviceDataInfo;
import com.quanotor.mudboyparent.network.watchdatabeans.DeviceGuarderInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WatchSettingsActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private String childName;
    /**
     * Device number from the intent; every controller request from this screen is keyed by it.
     */
    String deviceNumber;

    private TextView nameView;
    private TextView numberView;

    private List<MultiChildInfo> childInfos;
    /**
     * Username from app prefs, sent as the user id when the delete is confirmed.
     */
    private String userId;
    private ListView settingsList;
    View loadingView;

    /**
     * 90% of the screen width, applied to each dialog this screen opens.
     */
    private int dialogWidth;

    /**
     * Row titles in list order. An index here is the row index used by onItemClick and
     * showEditDialog, and titleIds[id] also titles the edit dialog.
     */
    private final int[] titleIds = new int[] { R.string.device_name, R.string.device_change_alert, R.string.device_change_keys, R.string.device_change_sos,
            R.string.device_noticesetting, R.string.device_sparklelist, R.string.device_reachdevice, R.string.device_phonebook };

    /**
     * Same length as titleIds, so the adapter loop can index both arrays together.
     */
    private final int[] headImages = new int[8];

    /**
     * The single open dialog; each new dialog dismisses the previous one first.
     */
    AlertDialog dialog = null;

    /**
     * While this is null, rows 2 and 3 open without prefilled data and row 4 does not open.
     */
    DeviceDataInfo deviceData = null;
    List<DeviceDailsInfo> dailsInfos = null;
    List<DeviceGuarderInfo> guarderInfos = null;

    /**
     * Returns the ID of the first dial whose number matches exactly, or null if none does. Needs
     * dailsInfos to be non-null. The callers in editDailsNumbers only reach it when dailsInfos
     * had entries.
     */
    private String findIdByNumber(String number) {
        String result = null;
        for (DeviceDailsInfo dial : dailsInfos) {
            if (number.equals(dial.getNumber())) {
                result = dial.getID();
                break;
            }
        }
        return result;
    }

    /**
     * Only drops the reference, so the next dialog skips dismissing one that has already closed;
     * it does not dismiss anything itself.
     */
    static void clearDialog(WatchSettingsActivity activity, AlertDialog dialog) {
        activity.dialog = null;
    }

    /** 比较输入的号码和已有号码, 新增、删除并去掉重复的号码 */
    static void editDailsNumbers(WatchSettingsActivity activity, ArrayList list) {
        // First, existing dial numbers are joined into a comma list without repeats, and the last
        // repeated number is remembered. Wrapping both sides in commas makes only whole entries
        // match, so 12 is not found in 112,.
        int count = activity.dailsInfos == null ? 0 : activity.dailsInfos.size();
        String newNumbers = "";
        String duplicateNumber;
        String oldNumbers;
        if (count > 0) {
            String joined = "";
            duplicateNumber = null;
            for (DeviceDailsInfo dial : activity.dailsInfos) {
                if (!("," + joined).contains("," + dial.getNumber() + ",")) {
                    joined = joined + dial.getNumber() + ",";
                    continue;
                }
                duplicateNumber = dial.getNumber();
            }
            // Drops the trailing comma; joined holds at least one entry here because count > 0.
            oldNumbers = joined.substring(0, joined.length() - 1);
        } else {
            oldNumbers = "";
            duplicateNumber = null;
        }
        // Next, the non-empty inputs are collected in box order, with repeats skipped the same
        // way.
        for (EditText editText : (ArrayList<EditText>) list) {
            if (!TextUtils.isEmpty(editText.getText().toString()) && !("," + newNumbers).contains("," + editText.getText().toString() + ",")) {
                newNumbers = newNumbers + editText.getText().toString() + ",";
            }
        }
        if (newNumbers.length() > 0) {
            newNumbers = newNumbers.substring(0, newNumbers.length() - 1);
        }
        boolean sent = false;
        // Example: existing 111,222,111 gives oldNumbers 111,222 and duplicate 111. Inputs 222,
        // 333 and an empty box give 222,333. So 333 is added and 111 is deleted. Equal strings
        // skip both loops.
        if (!oldNumbers.equals(newNumbers)) {
            // An empty string splits to one empty entry, which the isEmpty check skips.
            String[] added = newNumbers.split(",");
            for (int index = 0; index < added.length; index++) {
                if (!("," + oldNumbers + ",").contains("," + added[index] + ",") && !TextUtils.isEmpty(added[index])) {
                    // Id "0" together with a number asks for a new dial.
                    WatchManagerController.getInstance().editDailsInfo(activity.settingsHandler, activity.deviceNumber, "0", added[index]);
                    sent = true;
                }
            }
            String[] removed = oldNumbers.split(",");
            for (int index = 0; index < removed.length; index++) {
                if (!("," + newNumbers + ",").contains("," + removed[index] + ",") && !TextUtils.isEmpty(removed[index])) {
                    String dialId = activity.findIdByNumber(removed[index]);
                    if (dialId != null) {
                        // A dial id with a null number asks for a delete; a number with no
                        // matching dial sends nothing.
                        WatchManagerController.getInstance().editDailsInfo(activity.settingsHandler, activity.deviceNumber, dialId, null);
                        sent = true;
                    }
                }
            }
        }
        boolean changed;
        String duplicateId;
        // A number repeated among the existing dials also gets a delete for the first dial
        // carrying it, even when the two lists were equal.
        if (duplicateNumber != null && (duplicateId = activity.findIdByNumber(duplicateNumber)) != null) {
            WatchManagerController.getInstance().editDailsInfo(activity.settingsHandler, activity.deviceNumber, duplicateId, null);
            changed = true;
        } else {
            changed = sent;
        }
        // The loading view shows and the dial list reloads only when some request was sent.
        if (changed) {
            activity.loadingView.setVisibility(View.VISIBLE);
            WatchManagerController.getInstance().getDailsInfos(activity.settingsHandler, activity.deviceNumber);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
            // Request 1 is the confirmation started by the footer delete button. OK shows the
            // loading view and deletes the stored user.
            case 1:
                loadingView.setVisibility(View.VISIBLE);
                WatchManagerController.getInstance().deleteUser(settingsHandler, userId);
                break;
            default:
                break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @SuppressLint("HandlerLeak")
    Handler settingsHandler = new WatchSettingsHandler(this);

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.title_left_view:
            onBackPressed();
            break;
        case R.id.btn_delete:
            String title = getResources().getString(R.string.confirm_delete_guard);
            // The master sees the delete wording and others see the drop wording; both confirm
            // through request 1.
            if (!DeviceInfoManager.getInstance().getIsMaster()) {
                title = getResources().getString(R.string.confirm_drop_guard);
            }
            startActivityForResult(new Intent("com.quanotor.mudboyparent.alertdialogactivity").putExtra("titleIsCancel", true).putExtra("msg", title).putExtra("cancel", true), 1);
            break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        childName = getIntent().getStringExtra("value_username");
        deviceNumber = getIntent().getStringExtra("number");
        setContentView(R.layout.watch_settings_layout);
        if (UserInfoController.getInstance().getUserInfo() != null) {
            childInfos = UserInfoController.getInstance().getUserInfo().getRuleInfos(false);
        }
        userId = AppPrefs.getInstance().getUsername();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // For example, a screen 1080 pixels wide gives 972.
        dialogWidth = (int) (dm.widthPixels * 0.9);
        initViews();

        // Sent after initViews, which has already shown the loading view.
        WatchManagerController.getInstance().getDeviceInfo(settingsHandler, deviceNumber);
        WatchManagerController.getInstance().getDailsInfos(settingsHandler, deviceNumber);
        WatchManagerController.getInstance().getGuarderInfos(settingsHandler, deviceNumber);
    }

    // 头像和姓名
    private void initViews() {
        loadingView = findViewById(R.id.loading_dialog);
        loadingView.setVisibility(View.VISIBLE);
        settingsList = (ListView) findViewById(R.id.list_settings);
        View goBackView = findViewById(R.id.title_left_view);
        goBackView.setVisibility(View.VISIBLE);
        goBackView.setOnClickListener(this);
        TextView titleView = (TextView) findViewById(R.id.title_text);
        titleView.setText(R.string.millet_seting);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View header = inflater.inflate(R.layout.listitem_content_header, settingsList, false);
        View infoContainer = header.findViewById(R.id.layout_info);
        header.findViewById(R.id.btn_addchild).setVisibility(View.GONE);
        header.findViewById(R.id.img_add).setVisibility(View.GONE);
        infoContainer.findViewById(R.id.txt_typeid).setVisibility(View.GONE);
        // Added with isSelectable false, so the header takes list position 0 and onItemClick
        // subtracts 1 to get the row index.
        settingsList.addHeaderView(header, null, false);
        View footView = inflater.inflate(R.layout.comm_delete_footview, settingsList, false);
        settingsList.addFooterView(footView);
        Button deleteBtn = (Button) footView.findViewById(R.id.btn_delete);
        deleteBtn.setText(R.string.delete_guard);
        deleteBtn.setOnClickListener(this);
        // Non-master guardians get the drop label instead of delete.
        if (!DeviceInfoManager.getInstance().getIsMaster()) {
            deleteBtn.setText(R.string.drop_guard);
        }
        String childHeadUrl = null;
        // The first child's photo is used when user info exists. Otherwise childHeadUrl stays null
        // and the loader is given the default head drawable as placeholder.
        if (UserInfoController.getInstance().getUserInfo() != null) {
            if (childInfos.size() > 0) {
                MultiChildInfo child = childInfos.get(0);
                childHeadUrl = child.getChildHeadUrl();
            }
        }

        ImageView childHeadImage = (ImageView) infoContainer.findViewById(R.id.img_childurl);
        nameView = (TextView) findViewById(R.id.txt_name);
        numberView = (TextView) findViewById(R.id.txt_typeidvalue);
        nameView.setText(childName);
        numberView.setText(deviceNumber);
        ImageLoader.loadImage(this, UploadTask.toThumbnailUrl(childHeadUrl), R.drawable.default_head, childHeadImage, null);
        List<Map<String, Object>> adapterList = new ArrayList<Map<String, Object>>();
        for (int index = 0; index < titleIds.length; index++) {
            Map<String, Object> item = new HashMap<String, Object>();
            // Title holds a string resource id rather than text; the view binder set below
            // receives both values.
            item.put("Title", titleIds[index]);
            item.put("HeadImage", headImages[index]);
            adapterList.add(item);
        }
        SimpleAdapter listAdapter = new SimpleAdapter(this, adapterList, R.layout.listitem_content_arrow, new String[] { "Title", "HeadImage" }, new int[] { R.id.text_title,
                R.id.img_arrow });
        listAdapter.setViewBinder(new WatchSettingsViewBinder(this));
        settingsList.setAdapter(listAdapter);
        settingsList.setOnItemClickListener(this);
    }

    private void showEditDialog(final int id) {
        // Keeps a single dialog open: the previous one is dismissed and replaced.
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = new AlertDialog.Builder(this).create();
        // show() must come before setContentView on the window, because AlertDialog installs its
        // own layout when shown.
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setContentView(R.layout.dialog_edit_numbers);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = dialogWidth;
        dialogWindow.setAttributes(params);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the soft keyboard open for the edit boxes in this
        // dialog.
        dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        TextView titleView = (TextView) dialogWindow.findViewById(R.id.text_title);
        titleView.setText(titleIds[id]);
        final ArrayList<EditText> editTexts = new ArrayList<EditText>();
        final EditText editText1 = (EditText) dialogWindow.findViewById(R.id.etxt_number1);
        final EditText editText2 = (EditText) dialogWindow.findViewById(R.id.etxt_number2);
        final EditText editText3 = (EditText) dialogWindow.findViewById(R.id.etxt_number3);
        final EditText editText4 = (EditText) dialogWindow.findViewById(R.id.etxt_number4);
        final EditText editText5 = (EditText) dialogWindow.findViewById(R.id.etxt_number5);
        editTexts.add(editText1);
        editTexts.add(editText2);
        editTexts.add(editText3);
        editTexts.add(editText4);
        editTexts.add(editText5);
        Button addBtn = (Button) dialogWindow.findViewById(R.id.btn_ok);
        Button cancelBtn = (Button) dialogWindow.findViewById(R.id.btn_cancel);
        // One listener serves OK and Cancel. It gets the row id, all five boxes, and the first and
        // fifth boxes separately.
        FamilyNumbersListener listener = new FamilyNumbersListener(this, id, editTexts, editText1, editText5);
        addBtn.setOnClickListener(listener);
        cancelBtn.setOnClickListener(listener);
        switch (id) {
        case 0:// 关注人
            // Row 0 lists up to five guardians as read-only number and name, marks the master, and
            // hides the spare boxes and the cancel button. With no guardians, the boxes stay empty
            // and editable.
            if (guarderInfos != null) {
                int length = guarderInfos.size();
                if (length > 0) {
                    int index = 0;
                    for (EditText editText : editTexts) {
                        if (index < length) {
                            String display = guarderInfos.get(index).getNumber() + "   " + guarderInfos.get(index).getName();
                            if (guarderInfos.get(index).isMaster()) {
                                display = display + "(" + getResources().getString(R.string.guarder_master) + ")";
                            }
                            editText.setText(display);
                            editText.setEnabled(false);
                            editText.setBackground(null);
                        } else {
                            editText.setVisibility(View.GONE);
                        }
                        index++;
                    }
                    cancelBtn.setVisibility(View.GONE);
                }
            }
            break;
        case 2:
            if (deviceData != null) {
                editText1.setEnabled(false);
                editText1.setBackground(null);
                String keynum = deviceData.getKeynum();
                // split returns at least one element, so length > 0 holds for any keynum. With
                // keys a,b, boxes 1 and 2 show them and boxes 3 and 4 get hints made of the title
                // plus 3 and 4. Box 5 is hidden and box 1 is read-only.
                String[] keynums = keynum.split(",");
                int length = keynums.length;
                if (length > 0) {
                    StringBuilder hint = new StringBuilder(getResources().getString(R.string.device_change_keys));
                    int index = 0;
                    for (EditText editText : editTexts) {
                        editText.setText(length > index ? keynums[index] : "");
                        editText.setHint(length > index ? "" : hint + String.valueOf(index + 1));
                        index++;
                    }
                    editText5.setVisibility(View.GONE);
                }
            }
            break;
        case 3:
            if (deviceData != null) {
                // Row 3 shows only the SOS number, read-only in the first box.
                cancelBtn.setVisibility(View.GONE);
                for (EditText editText : editTexts) {
                    if (editText == editText1) {
                        editText.setEnabled(false);
                        editText.setBackground(null);
                        editText.setText(deviceData.getKeysos());
                    } else {
                        editText.setVisibility(View.GONE);
                    }
                }
            }
            break;
        case 7:
            // Existing dial numbers fill the boxes in list order, and free boxes get numbered
            // hints. Dials after the fifth are not shown, and these boxes are what
            // editDailsNumbers compares later.
            int length = dailsInfos == null ? 0 : dailsInfos.size();
            StringBuilder hint = new StringBuilder(getResources().getString(R.string.device_click_editor));
            int index = 0;
            for (EditText editText : editTexts) {
                editText.setText(length > index ? dailsInfos.get(index).getNumber() : "");
                editText.setHint(length > index ? "" : hint + String.valueOf(index + 1));
                index++;
            }
            break;
        }
    }

    /**
     * Opens the shared feature activity: type picks the feature, and title is a string resource
     * id.
     */
    private void openFeature(int title, int type) {
        Intent intent = new Intent("com.quanotor.mudboyparent.watchfeature");
        intent.putExtra("value_username", childName);
        intent.putExtra("number", deviceNumber);
        intent.putExtra("value_title", title);
        intent.putExtra("publish_type", type);
        startActivity(intent);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position - 1 undoes the header, so the case numbers match indexes in titleIds.
        switch (position - 1) {
        case 0:
            showEditDialog(0);
            break;
        case 2:
            showEditDialog(2);
            break;
        case 3:
            showEditDialog(3);
            break;
        case 7:
            showEditDialog(7);
            break;
        case 1:
            openFeature(R.string.device_change_alert, 4);
            break;
        case 5:
            openFeature(R.string.device_sparklelist, 2);
            break;
        case 4:
            // Row 4 opens only once device data exists. Each switch starts selected when its
            // stored value is "1".
            if (deviceData != null) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                dialog = new AlertDialog.Builder(this).create();
                dialog.show();
                Window dialogWindow = dialog.getWindow();
                dialogWindow.setContentView(R.layout.dialog_setting_notifylisten);
                WindowManager.LayoutParams params = dialogWindow.getAttributes();
                params.width = dialogWidth;
                dialogWindow.setAttributes(params);
                dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                TextView titleView = (TextView) dialogWindow.findViewById(R.id.text_title);
                titleView.setText(R.string.device_noticesetting);
                Button addBtn = (Button) dialogWindow.findViewById(R.id.btn_ok);
                Button cancelBtn = (Button) dialogWindow.findViewById(R.id.btn_cancel);
                TextView leftText = (TextView) dialogWindow.findViewById(R.id.etxt_startlisten);
                leftText.setText(R.string.start_oolisten);
                TextView rightText = (TextView) dialogWindow.findViewById(R.id.etxt_endlisten);
                rightText.setText(R.string.end_oolisten);
                ImageView leftSwitch = (ImageView) dialogWindow.findViewById(R.id.on_switch);
                ImageView rightSwitch = (ImageView) dialogWindow.findViewById(R.id.pause_switch);
                leftSwitch.setSelected("1".equals(deviceData.getNotioo()));
                rightSwitch.setSelected("1".equals(deviceData.getNotipl()));
                // One listener handles both switches and both buttons.
                NotifySwitchListener listener = new NotifySwitchListener(this, leftSwitch, rightSwitch);
                leftSwitch.setOnClickListener(listener);
                rightSwitch.setOnClickListener(listener);
                addBtn.setOnClickListener(listener);
                cancelBtn.setOnClickListener(listener);
            }
            break;
        case 6:
            openFeature(R.string.device_reachdevice, 3);
            break;
        case 8:
            openFeature(R.string.device_soundlisten, 1);
            break;
        }
    }
}
