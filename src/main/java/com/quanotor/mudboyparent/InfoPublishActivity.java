/*
 * Lets the user compose a post with a title, body text and a grid of pictures, then publish it to
 * classes. The "publish_type" extra (publishType) picks the title prefill, which topic spinners
 * appear, the topic-type numbers and the receiver code. Pictures come from a picker (request 16)
 * or the camera (request 17) and go in through imageAdapter, which shares the imagePaths list with
 * this activity. The title bar's right button checks the input and builds a GardenMessageInfo,
 * then showClassSelection opens dialog 1 (pick classes) or dialog 2 (confirm) through showDialog
 * and onCreateDialog, whose listeners carry on the publish. Helper listeners and the handler reach
 * back through the static helpers that manage message 291 and the progress dialog.
 */
package com.quanotor.mudboyparent;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.quanotor.mudboyparent.adapter.ImageGridAdapter;
import com.quanotor.mudboyparent.adapter.PictureActionListener;
import com.quanotor.mudboyparent.adapter.StringSpinnerAdapter;
import com.quanotor.mudboyparent.databeans.GardenMessageInfo;
import com.quanotor.mudboyparent.databeans.MultiChildInfo;
import com.quanotor.mudboyparent.upload.LongProgressCallback;
import com.quanotor.mudboyparent.upload.UploadCallback;
import com.quanotor.mudboyparent.upload.UploadTask;
import com.quanotor.mudboyparent.util.AppPrefs;
import com.quanotor.mudboyparent.util.BitmapUtils;
import com.quanotor.mudboyparent.util.DateFormatUtils;
import com.quanotor.mudboyparent.util.FileUtils;
import com.quanotor.mudboyparent.util.ToastUtil;
import com.quanotor.mudboyparent.network.UserInfoController;
import com.quanotor.mudboyparent.network.beans.UserInfoResponse;
import com.quanotor.mudboyparent.views.ActionDialog;
import com.quanotor.mudboyparent.views.DownloadProgressDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * Acts as the click listener for its own views and the photo popup, as the topic spinner's
 * selection listener, and as the picture callback receiver passed to imageAdapter.
 */
public class InfoPublishActivity extends Activity implements View.OnClickListener, AdapterView.OnItemSelectedListener, PictureActionListener {
    private View backButton;
    private Spinner topicSpinner;
    private Spinner rangeSpinner;
    EditText titleEdit;
    private EditText contentEdit;

    private TextView sendButton;
    private View optionsLayout;
    /**
     * Index into imagePaths of the picture whose delete bar is showing. It is -1 whenever the bar
     * is hidden, because hideDeleteButton resets it and onPictureLongClick sets it.
     */
    private int selectedIndex = -1;
    private int screenWidth;
    /**
     * Side of one grid cell in pixels, computed once in onCreate. It is used both for the grid's
     * column width and for growing the grid's width in addImage.
     */
    private int itemSize;
    private GridView imageGrid;

    String schoolCode;
    String receiverCode;
    /**
     * Same list instance handed to imageAdapter, so the adapter's adds and removals show up here.
     * The view tags seen by the picture callbacks index into this list.
     */
    ArrayList<String> imagePaths;
    ArrayList<String> selectedClassCodes;
    
    private View deleteBar;
    private PopupWindow photoPopup;
    private View popupAnchor;
    /**
     * Camera output location. It is set just before request 17 is launched and cleared once the
     * photo has been added.
     */
    private Uri cameraImageUri;
    private InputMethodManager inputMethodManager;
    private ImageGridAdapter imageAdapter;
    
    GardenMessageInfo message;
    String userId;
    
    /**
     * Read from the "publish_type" extra and never changed. Types 0, 1 and 3 get their own setup,
     * and type 2 never reaches class selection.
     */
    int publishType;
    DownloadProgressDialog progressDialog;
    ActionDialog confirmDialog;
    String titleText = null;
    
    private TextWatcher textWatcher = new InfoPublishTextWatcher(this);
    
    @SuppressLint("HandlerLeak")
    Handler handler = new InfoPublishHandler(this);
    
    UploadTask uploadHelper;
    int sendCount = 0;
    
    UploadCallback uploadListener = new InfoPublishUploadCallback(this);
    
    LongProgressCallback sendListener = new UploadProgressListener(this);
    
    /**
     * Fills the title from the topic spinner. For every position except 2, the topic is prefixed
     * with the weekday and month/day; e.g. a Wednesday 5 March gives "星期三(3/5)" followed by the
     * topic. Position 2 uses the topic text alone. The cursor is then put at the end.
     */
    private void setTopicText() {
        int selectedPosition = topicSpinner.getSelectedItemPosition();
        String selectedItem = (String) topicSpinner.getSelectedItem();
        
        if (selectedPosition != 2) {
            Calendar calendar = Calendar.getInstance();
            // The date parts are read in fixed GMT+8, not the device zone, so near midnight the
            // prefix can differ from the local date.
            calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
            
            String month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
            String day = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
            // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). The chain below replaces that
            // number with the character written after "星期".
            String week = String.valueOf(calendar.get(Calendar.DAY_OF_WEEK));
            
            if ("1".equals(week)) {
                week = "天";
            } else if ("2".equals(week)) {
                week = "一";
            } else if ("3".equals(week)) {
                week = "二";
            } else if ("4".equals(week)) {
                week = "三";
            } else if ("5".equals(week)) {
                week = "四";
            } else if ("6".equals(week)) {
                week = "五";
            } else if ("7".equals(week)) {
                week = "六";
            }
            
            StringBuilder text = new StringBuilder(String.valueOf("星期" + week + "(" + month + "/" + day + ")"));
            
            selectedItem = text.append(selectedItem).toString();
        }
        
        titleEdit.setText(selectedItem);
        
        titleEdit.setSelection(titleEdit.getText().length());
    }
    
    /**
     * Lets a dialog listener drop the activity's reference, so the next onCreateDialog(2) is not
     * blocked by the showing check and builds a fresh dialog.
     */
    static void clearConfirmDialog(InfoPublishActivity activity, ActionDialog dialog) {
        activity.confirmDialog = null;
    }
    
    /**
     * The adapter makes the insertion into the shared list. The grid is then widened to one cell
     * per entry; e.g. 4 entries with itemSize 342 give 1368 px.
     */
    private void addImage(String path) {
        imageAdapter.addPath(path, 0);
        
        ((LinearLayout.LayoutParams) imageGrid.getLayoutParams()).width = itemSize * imagePaths.size();
    }
    
    void dismissPhotoPopup() {
        if (photoPopup != null && photoPopup.isShowing()) {
            photoPopup.dismiss();
        }
    }
    
    /**
     * Cancels any pending 291 message before closing the progress dialog, so that message cannot
     * arrive after progress has ended.
     */
    static void dismissProgress(InfoPublishActivity activity) {
        activity.handler.removeMessages(291);
        activity.progressDialog.dismiss();
    }
    
    // Re-schedules message 291 to fire after 90 seconds
    static void restartTimeout(InfoPublishActivity activity, int count) {
        // Removing first keeps at most one 291 message pending, so each call pushes the deadline
        // to 90 s after the latest call.
        activity.handler.removeMessages(291);
        activity.handler.sendEmptyMessageDelayed(291, 90000L);
    }
    
    /**
     * Also resets selectedIndex, so image_delete taps do nothing until a new long click.
     */
    private void hideDeleteButton() {
        deleteBar.setVisibility(View.GONE);
        selectedIndex = -1;
    }
    
    /**
     * Returns silently when there is no user info or no bind entry. Otherwise it stores the first
     * bind entry's school code and a receiver code chosen by publishType, then copies the rule
     * infos' class codes and names into a Bundle. Dialog 1 (pick classes) is shown when there is
     * more than one class and publishType is not 3, dialog 2 (confirm) otherwise. With an empty or
     * null rule list, no dialog is shown and the fields keep their old values.
     */
    private void showClassSelection() {
        UserInfoResponse userInfo = UserInfoController.getInstance().getUserInfo();
        if (userInfo == null || userInfo.getBindInfo() == null || userInfo.getBindInfo().size() == 0) {
            return;
        }
        
        String schoolCode = userInfo.getBindInfo().get(0).getSchoolCode();
        List<MultiChildInfo> list = userInfo.getRuleInfos(true);
        String receiverCode;
        
        if (publishType == 0) {
            receiverCode = "100003";
        } else if (publishType == 1) {
            receiverCode = "100002";
        } else {
            receiverCode = "100001";
            
        }
        
        if (list != null && list.size() > 0) {
            ArrayList<String> classCodes = new ArrayList<String>();
            ArrayList<String> classNames = new ArrayList<String>();
            
            for (MultiChildInfo ruleInfo : list) {
                classCodes.add(ruleInfo.getClassCode());
                classNames.add(ruleInfo.getClassName());
            }
            
            Bundle bundle = new Bundle();
            this.schoolCode = schoolCode;
            this.receiverCode = receiverCode;
            bundle.putStringArrayList("class codes", classCodes);
            bundle.putStringArrayList("class names", classNames);
            
            if (classCodes.size() > 1 && publishType != 3) {
                showDialog(1, bundle);
            } else {
                showDialog(2, bundle);
            }
        }
    }
    
    @Override
    public final void onPictureClick(View view) {
        hideDeleteButton();
        
        int position = (Integer) view.getTag();
        ArrayList<String> pictures = new ArrayList<String>();
        
        for (String path : imagePaths) {
            if (!"add".equals(path)) {
                pictures.add(path);
            }
        }
        
        Intent intent = new Intent("com.quanotor.mudboyparent.picgalleryactivity");
        intent.putExtra("url_list", pictures);
        intent.putExtra("number", pictures.size());
        intent.putExtra("index", position);
        
        startActivity(intent);
    }
    
    @Override
    public final void onAddClick(View view) {
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                && getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
        
        hideDeleteButton();
        
        View popupView = LayoutInflater.from(this).inflate(R.layout.photo_view_popup, null);
        // The bottom padding is forced to 0 so the popup's content ends flush with the bottom
        // edge.
        popupView.setPadding(popupView.getPaddingLeft(), popupView.getPaddingTop(), popupView.getPaddingRight(), 0);
        photoPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        photoPopup.setBackgroundDrawable(getResources().getDrawable(R.drawable.pop_photo));
        photoPopup.showAtLocation(popupAnchor,Gravity.BOTTOM, 0, 0);
        popupView.findViewById(R.id.parent_img_popup_camera).setOnClickListener(this);
        popupView.findViewById(R.id.parent_img_popup_gallery).setOnClickListener(this);
        popupView.findViewById(R.id.parent_img_popup_cancel).setOnClickListener(this);
    }
   
    @Override
    public final void onPictureLongClick(View view) {
        int longClickIndex = (Integer) view.getTag();
        
        if (deleteBar.getVisibility() == View.VISIBLE && longClickIndex == selectedIndex) {
            hideDeleteButton();
        } else {
            deleteBar.setVisibility(View.VISIBLE);
            
            int[] location = new int[2];
            view.getLocationInWindow(location);
            
            int left = location[0] + view.getWidth() / 2 - deleteBar.getWidth() / 2;
            ((RelativeLayout.LayoutParams) deleteBar.getLayoutParams()).leftMargin = left;
            selectedIndex = longClickIndex;
            
            // Needed so the changed leftMargin takes effect.
            deleteBar.requestLayout();
        }
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 16) {
                String[] selectedImages = data.getStringArrayExtra("EXTRA_TYPE_COMPRESSED_IMAGE_URLS");
                
                for (int i = 0; i < selectedImages.length; i++) {
                    addImage(selectedImages[i]);
                }
            } else if (requestCode == 17 && cameraImageUri != null) {
                String capturedImagePath = cameraImageUri.getPath();
                
                int orientation = BitmapUtils.getExifOrientation(capturedImagePath);
                BitmapUtils.saveBitmap(BitmapUtils.decodeSampledBitmap(capturedImagePath, 720, 1280), 80, capturedImagePath);
                // The orientation is read before the re-save and written back after it, because
                // re-encoding a bitmap does not keep the EXIF tags.
                BitmapUtils.setExifOrientation(capturedImagePath, orientation);
                
                addImage(capturedImagePath);
                
                // Cleared so that a later request-17 result without a new capture is ignored.
                cameraImageUri = null;
            }
        }
        
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        
        switch (id) {
            case R.id.title_left_button:
                onBackPressed();
                break;
            case R.id.title_right_button:
                // The title is required. The body may be empty only when imagePaths holds more
                // than one entry. For type 2, nothing happens after these checks.
                String subject = titleEdit.getText().toString();
                String content = contentEdit.getText().toString();
                
                if (TextUtils.isEmpty(subject)) {
                    ToastUtil.getInstance().showToast(this, R.string.title_is_empty_tip, Toast.LENGTH_LONG);
                    return ;
                } 
                
                // A list of size 0 or 1 is treated as having no pictures.
                if (TextUtils.isEmpty(content) && (imagePaths.size() <= 1)) {
                    ToastUtil.getInstance().showToast(this, R.string.content_is_empty_tip, Toast.LENGTH_LONG);
                    return ;
                }
                
                if (publishType != 2) {
                    message = new GardenMessageInfo(System.currentTimeMillis(), userId,
                            subject, content, null, (ArrayList<String>) null);
                    
                    if (publishType == 3) {
                        int position = topicSpinner.getSelectedItemPosition();
                        // Position 2 maps to 4 and any other position to position + 1, so 0→1,
                        // 1→2, 2→4 and 3→4.
                        int topicType = position == 2 ? position + 2 : position + 1;
                        message.setTopicType(String.valueOf(topicType));
                        // The range is the range spinner position plus one; e.g. the first item
                        // gives "1".
                        message.setReceiverRanger(String.valueOf(rangeSpinner.getSelectedItemPosition() + 1));
                    } else if (publishType == 1) {
                        // Type 1 offsets its topic positions by 16; e.g. position 0 gives "16".
                        int topicType = topicSpinner.getSelectedItemPosition() + 16;
                        message.setTopicType(String.valueOf(topicType));
                        
                    }
                    
                    showClassSelection();
                }
                break;
            case R.id.parent_img_popup_camera:
                // A null uri means there is no writable output location, so the popup closes and a
                // toast is shown. Otherwise the camera writes to the uri and the case falls
                // through to the cancel case.
                cameraImageUri = FileUtils.getInstance().createOutputUri();
                if (cameraImageUri == null) {
                    dismissPhotoPopup();
                    ToastUtil.getInstance().showToast(this, R.string.sdncard_is_readonly, Toast.LENGTH_LONG);
                    return ;
                } else {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
                    
                    startActivityForResult(intent, 17);
                }
                // falls through to dismiss the popup
            case R.id.parent_img_popup_cancel:
                dismissPhotoPopup();
                break;
            case R.id.parent_img_popup_gallery:
                // The adapter's path count goes to the picker as "number", and the picker's result
                // arrives as request 16.
                int remaining = imageAdapter.getPathCount();
                Intent intent = new Intent("com.quanotor.mudboyparent.pickpictrue");
                intent.putExtra("number", remaining);
                startActivityForResult(intent, 16);

                dismissPhotoPopup();
                break;
            case R.id.image_delete:
                if (selectedIndex != -1) {
                    imageAdapter.removePath(imagePaths.get(selectedIndex));
                    hideDeleteButton();
                }
                break;
            case R.id.title_right_text_button:
                // Opens the message list in "network" state, with a group code picked by the same
                // publishType mapping as in showClassSelection.
                String group;
                
                if (publishType == 0) {
                    group = "100003";
                } else if (publishType == 1) {
                    group = "100002";
                } else {
                    group = "100001";
                }
                
                Intent inboxIntent = new Intent("com.quanotor.mudboyparent.commonmessageactivity");
                inboxIntent.putExtra("state", "network");
                inboxIntent.putExtra("value_username", group);
                startActivity(inboxIntent);
                break;
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.info_publish);
        
        // Defaults to 0 when the extra is missing.
        publishType = getIntent().getIntExtra("publish_type", 0);
        if (publishType == 0) {
            titleText = getResources().getString(R.string.whisper_for_teacher_reference);
        }
        
        userId = AppPrefs.getInstance().getUsername();
        
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        progressDialog = new DownloadProgressDialog(this);
        
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        int padding = getResources().getDimensionPixelSize(R.dimen._9);
        int columnCount = 3;
        // Three cells fit across after padding on both sides; e.g. width 1080 with padding 27
        // gives (1080−54)/3 = 342 px.
        itemSize = (screenWidth - padding * 2) / columnCount;
        
        imageGrid = (GridView) findViewById(R.id.GalleryView);
        // The grid starts one cell wide and grows in addImage. With 3×3 = 9 columns and no
        // stretching, each cell keeps itemSize.
        imageGrid.setLayoutParams(new LinearLayout.LayoutParams(itemSize * 1, itemSize));
        imageGrid.setColumnWidth(itemSize);
        imageGrid.setStretchMode(GridView.NO_STRETCH);
        imageGrid.setNumColumns(columnCount * columnCount);
        
        deleteBar = findViewById(R.id.image_delete);
        deleteBar.setOnClickListener(this);
        
        optionsLayout = findViewById(R.id.latest_info_menu_new_options_layout);
        // The options row is hidden first and shown only for types 3 and 1, and type 1 also hides
        // the range arrow.
        optionsLayout.setVisibility(View.GONE);
        
        if (publishType == 3) {
            optionsLayout.setVisibility(View.VISIBLE);
        } else if (publishType == 1) {
            optionsLayout.setVisibility(View.VISIBLE);
            findViewById(R.id.latest_info_menu_school_new_range_arrow).setVisibility(View.GONE);
        }
        
        topicSpinner = (Spinner) findViewById(R.id.latest_info_menu_new_topic);
        rangeSpinner = (Spinner) findViewById(R.id.latest_info_menu_new_range);
        topicSpinner.setOnItemSelectedListener(this);
        rangeSpinner.setSelection(rangeSpinner.getCount() - 1);
        
        String[] topicValues = getResources().getStringArray(R.array.promote_topic_values);
        
        // Type 1 uses its own topic list instead of the promote list.
        if (publishType == 1) {
            topicValues = getResources().getStringArray(R.array.parent_info_cercis_type_values);
        }
        
        StringSpinnerAdapter topicAdapter = new StringSpinnerAdapter(this, topicValues);
        topicSpinner.setAdapter(topicAdapter);
        
        String[] rangeValues = getResources().getStringArray(R.array.notice_range);
        StringSpinnerAdapter rangeAdapter = new StringSpinnerAdapter(this, rangeValues);
        rangeSpinner.setAdapter(rangeAdapter);
        
        titleEdit = (EditText) findViewById(R.id.title_edittext);
        contentEdit = (EditText) findViewById(R.id.latest_info_menu_new_content);
        
        popupAnchor = findViewById(R.id.parent_img_popup_anchor);
        findViewById(R.id.title_right_button).setOnClickListener(this);
        imagePaths = new ArrayList<String>();
        imageAdapter = new ImageGridAdapter(this, imagePaths, itemSize, this);
        imageGrid.setAdapter(imageAdapter);
        
        backButton = findViewById(R.id.title_left_button);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);
        sendButton = (TextView) findViewById(R.id.title_right_text_button);
        sendButton.setVisibility(View.VISIBLE);
        sendButton.setOnClickListener(this);
        sendButton.setText(R.string.send);
        
        if (publishType == 0) {
            ((TextView) findViewById(R.id.title_middle_text)).setText(R.string.whisper_Info);
            titleEdit.setText(getResources().getString(R.string.whisper_for_teacher_topic,
                    DateFormatUtils.formatMonthDay(System.currentTimeMillis())));
            contentEdit.setText(R.string.whisper_for_teacher_reference);
        } 
        else if (publishType == 1) {
            ((TextView) findViewById(R.id.title_middle_text)).setText(R.string.promote_garden_circle_new_title);
            titleEdit.setText(getResources().getString(R.string.promote_garden_circle_new_content_topic,
                    DateFormatUtils.formatMonthDay(System.currentTimeMillis())));
            // The watcher is attached after the initial setText, so filling in the title here does
            // not trigger it.
            titleEdit.addTextChangedListener(textWatcher);
            contentEdit.setHint(R.string.latest_info_menu_new_content_hint);
        } 
        else if (publishType == 3) {
            ((TextView) findViewById(R.id.title_middle_text)).setText(R.string.promote_garden_new_title);
            setTopicText();
            titleEdit.addTextChangedListener(textWatcher);
            contentEdit.setHint(R.string.latest_info_menu_new_content_hint);
        }
        
        // Puts the cursor after whatever title was filled in.
        titleEdit.setSelection(titleEdit.getText().length());
        ((TextView) findViewById(R.id.promote_garden_new_hold)).setText(
                getResources().getString(R.string.promote_garden_new_hold, 9));
    }
    
    @Override
    protected Dialog onCreateDialog(final int id, final Bundle args) {
        final ArrayList<String> classCodes = args.getStringArrayList("class codes");
        ArrayList<String> classNames = args.getStringArrayList("class names");
        
        switch (id) {
            case 1:
                final boolean[] checkedItems = new boolean[classNames.size()];
                
                for (int i = 0; i < checkedItems.length; i++) {
                    checkedItems[i] = true;
                }
                
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this,
                        android.app.AlertDialog.THEME_HOLO_LIGHT);
                builder.setTitle(R.string.select_class_to_publish);
                builder.setMultiChoiceItems(classNames.toArray(new String[0]), checkedItems,
                        new MultiChoiceListener(this, checkedItems));
                builder.setPositiveButton(android.R.string.ok,
                        new ClassSelectClickListener(this, checkedItems, classCodes, classNames, args));
                builder.setNegativeButton(android.R.string.cancel, new DismissDialogListener(this));
                
                return builder.create();
            case 2:
                if (confirmDialog != null && confirmDialog.isShowing()) {
                    return null;
                }
                
                confirmDialog = new ActionDialog(this);
                confirmDialog.setTitle(R.string.title_warnning);
                
                String[] classes = classNames.toArray(new String[0]);
                // Builds a quoted list separated by "、"; e.g. names A and B give "A、B" in quotes.
                String classInfo = "\"";
                
                for (int i = 0; i < classes.length; i++) {
                    if (i == classes.length - 1) {
                        classInfo += classes[i];
                    } else {
                        classInfo += classes[i] + "、";
                    }
                }
                
                classInfo += "\"";
                
                String  infoAlert= getResources().getString(R.string.publish_in_class_information, classInfo);
                    
                // Type 3 replaces the class-list message with one naming the selected range.
                if (publishType == 3) {
                    String range = (String) rangeSpinner.getSelectedItem();
                    infoAlert = getResources().getString(R.string.publish_in_garden_information, range); 
                }
                    
                confirmDialog.setMessageText(infoAlert);
                confirmDialog.setCancelable(true);
                confirmDialog.setPositiveButton(R.string.publish, new PublishClickListener(this, classCodes));
                confirmDialog.setNegativeButton(R.string.no_longer_publish, new CancelPublishClickListener(this));
                confirmDialog.show();
                break;
            default:
                break;
        }
        
        return null;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        setTopicText();
        
        if (position == 0) {
            rangeSpinner.setSelection(rangeSpinner.getCount() - 1);
        } else {
            rangeSpinner.setSelection(position - 1);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        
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
