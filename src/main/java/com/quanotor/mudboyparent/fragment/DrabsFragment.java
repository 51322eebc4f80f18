/*
 * Shows a paged list of drabs to every user. Non-parent users also get a panel to compose a new
 * drab with pictures or one video, laid out in a nine-column grid. onCreateView builds the list
 * for all users, but it wires the grid, title, content and menu views only in the non-parent
 * branch, so the methods that touch those views serve that branch. Requests go through
 * InfoManagerController with handler, a DrabsHandler that applies each reply to this fragment's
 * package-visible fields. Publishing runs PublishClickListener, which uploads local files through
 * UploadTask and the two callback classes and then calls publishDrabs.
 */
package com.quanotor.mudboyparent.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quanotor.mudboyparent.adapter.DrabsActionListener;
import com.quanotor.mudboyparent.adapter.DrabsListAdapter;
import com.quanotor.mudboyparent.adapter.ImageGridAdapter;
import com.quanotor.mudboyparent.adapter.PictureActionListener;
import com.quanotor.mudboyparent.databeans.DrabsInfo;
import com.quanotor.mudboyparent.databeans.MultiChildInfo;
import com.quanotor.mudboyparent.network.InfoManagerController;
import com.quanotor.mudboyparent.network.UserInfoController;
import com.quanotor.mudboyparent.network.beans.UserInfoResponse;
import com.quanotor.mudboyparent.upload.UploadTask;
import com.quanotor.mudboyparent.util.AppPrefs;
import com.quanotor.mudboyparent.util.BitmapUtils;
import com.quanotor.mudboyparent.util.FileUtils;
import com.quanotor.mudboyparent.util.ToastUtil;
import com.quanotor.mudboyparent.util.VideoUtils;
import com.quanotor.mudboyparent.views.ActionDialog;
import com.quanotor.mudboyparent.views.AutoListView;
import com.quanotor.mudboyparent.views.DownloadProgressDialog;
import com.quanotor.mudboyparent.views.Refreshable;
import com.quanotor.mudboyparent.views.Updatable;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener. It is also the grid's picture listener, the list adapter's
 * action listener, and the list view's refresh and load-more listener.
 */
public final class DrabsFragment extends Fragment implements View.OnClickListener, PictureActionListener, DrabsActionListener, Refreshable, Updatable {

    // 图片墙相关
    private GridView imageGrid;
    /**
     * Created only for non-parent users in onCreateView, which is why onResume checks it for null.
     */
    ImageGridAdapter imageAdapter;
    /**
     * Handed to ImageGridAdapter at creation. Grid width is recomputed from its size after the
     * adapter's addPath and removePath calls, and entries equal to "add" are skipped when
     * galleries and upload lists are built.
     */
    ArrayList<String> imagePaths;

    /**
     * Only one of publishPanel and listPanel is visible at a time; switchPanel reads listPanel's
     * visibility to tell which mode is active.
     */
    private View publishPanel;
    private View listPanel;
    /**
     * Its refresh and load-more indicators are reset by DrabsHandler whenever a list reply
     * arrives, whether it succeeded or failed.
     */
    AutoListView listView;
    /**
     * Shares drabsList with this fragment, so DrabsHandler refills the list and then calls
     * notifyDataSetChanged on this adapter.
     */
    DrabsListAdapter drabsAdapter;
    /**
     * Records which list item a thumb-up, expand or delete request was for, because DrabsHandler
     * applies the reply to this field and not to a value carried in the message.
     */
    DrabsInfo selectedDrab;

    /**
     * Read when the publish button is pressed and cleared by DrabsHandler only after a successful
     * publish, so a failure keeps the typed text.
     */
    EditText titleEdit;
    EditText contentEdit;

    /**
     * The delete bubble that onPictureLongClick places above a grid cell; clicking it removes the
     * path at menuPosition.
     */
    private View menuPanel;
    private Button publishButton;
    /**
     * Replaced by a new PopupWindow on every onAddClick, so dismissPopup only closes the most
     * recent one.
     */
    private PopupWindow popupMenu;
    /**
     * The view the chooser popup is shown against, at its bottom edge.
     */
    private View anchorView;

    /**
     * Shown while a delete request is pending; DrabsHandler hides it on both success and failure.
     */
    View loadingView;

    /**
     * 屏幕宽度
     */
    private int screenWidth;
    /**
     * 图片尺寸
     */
    private int imageSize;

    /**
     * 长按照片弹出菜单的位置
     */
    private int menuPosition = -1;

    /**
     * 用户名
     */
    String userId;

    /**
     * 拍照的uri
     */
    private Uri cameraUri;

    /**
     * 学校编码
     */
    private String schoolCode;

    /**
     * 用户信息
     */
    private UserInfoResponse userInfo;

    // 上传相关
    DownloadProgressDialog uploadDialog;
    /**
     * Obtained in onCreate and used by onAddClick to hide the keyboard before the chooser opens.
     */
    private InputMethodManager inputMethodManager;
    /**
     * Kept so the 291 timeout case in DrabsHandler can cancel the running upload.
     */
    UploadTask uploadTask;
    /**
     * Set from the video picker result (request 51) and cleared by onAddClick and after a
     * successful publish. A non-null value with exactly one grid entry that is not "add" marks the
     * post as a video post.
     */
    String videoPath;
    String videoThumbPath;
    /**
     * Read from the picker's "dur" extra, defaulting to 0. PublishClickListener multiplies the
     * per-file timeout by videoDuration / 10000 + 1.
     */
    int videoDuration;

    // 发表点评
    ActionDialog publishDialog;

    // 数据
    ArrayList<DrabsInfo> drabsList = new ArrayList<DrabsInfo>();

    /**
     * Set by onCreateView and onItemClick, and reset to false at the end of every onResume. It
     * suppresses exactly one reload for parents.
     */
    private boolean skipNextReload = false;

    /**
     * Every network reply and the 291 upload timeout are delivered to this DrabsHandler. The
     * handler is bound to the looper of the thread that constructs the fragment.
     */
    @SuppressLint("HandlerLeak")
	Handler handler = new DrabsHandler(this);

    /**
     * Reset to 0 by PublishClickListener, incremented by UploadResultCallbackImpl for each
     * successful file, and read by UploadProgressCallbackImpl to compute the share already
     * finished.
     */
    int uploadedCount = 0;

    /**
     * 加载点评数据
     * @param mode 0 加载第1页，1 加载更多
     */
    private void loadDrabs(int mode) {
        // Mode 0 passes -1 and mode 1 passes 0 to obtainDrabsInfos; any other mode sends nothing.
        // Class codes come from getClassCodes with the parent flag negated, and they can be null.
        // The reply arrives in DrabsHandler as NETWORK_DONE_ON_GET_DRABS_INFOS.
        boolean isParent = UserInfoController.getInstance().isParent();

        if (mode == 0) {
            // 查第1页
            InfoManagerController.getInstance().obtainDrabsInfos(handler, -1, schoolCode, getClassCodes(!isParent), userId);
        } else if (mode == 1) {
            // 加载更多
            InfoManagerController.getInstance().obtainDrabsInfos(handler, 0, schoolCode, getClassCodes(!isParent), userId);
        }
    }

    /**
     * 把图片添加到图片墙
     * @param path 图片路径
     * @param type 0 图片，1 视频缩略图
     */
    private void addImage(String path, int type) {
        // The grid is one cell wide per path. With imageSize 340 and three paths, the width
        // becomes 1020.
        imageAdapter.addPath(path, type);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageGrid.getLayoutParams();
        params.width = imageSize * imagePaths.size();
    }

    /**
     * 发表点评
     * @param title 标题
     * @param content 内容
     * @param serverUrls 已上传文件的服务器路径
     */
    void publishDrabs(String title, String content, ArrayList<String> serverUrls) {
        // Reads the user info fresh from UserInfoController rather than using the copy taken in
        // onCreate, and takes the school from the first bind entry. Nothing is sent when the rule
        // list is null or empty. Duplicate class codes are dropped in first-seen order, so A, B, A
        // becomes A, B.
        UserInfoResponse user = UserInfoController.getInstance().getUserInfo();
        String school = user.getBindInfo().get(0).getSchoolCode();
        List<MultiChildInfo> ruleInfos = user.getRuleInfos(true);
        if (ruleInfos != null && ruleInfos.size() > 0) {
            // 去掉重复的classCode
            ArrayList<String> classCodes = new ArrayList<String>();
            for (MultiChildInfo rule : ruleInfos) {
                if (!containsCode(classCodes, rule.getClassCode())) {
                    classCodes.add(rule.getClassCode());
                }
            }
            InfoManagerController.getInstance().publishDrabsInfo(handler, school, classCodes, userId, title, content, serverUrls, "");
        }
    }

    /**
     * 列表中是否已有该classCode
     */
    private static boolean containsCode(ArrayList<String> classCodes, String classCode) {
        // A linear scan that calls equals on classCode, so classCode must not be null.
        for (String code : classCodes) {
            if (classCode.equals(code)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获得classCode列表
     * @param isParent 传给getRuleInfos的用户类型参数
     */
    private ArrayList<String> getClassCodes(boolean isParent) {
    	// Returns null rather than an empty list when userInfo or its rule list is null. Duplicate
    	// codes are kept here, unlike in publishDrabs.
    	ArrayList<String> classCodes = null;
    	if (userInfo != null) {
    		List<MultiChildInfo> ruleInfos = userInfo.getRuleInfos(isParent);
    		if (ruleInfos != null) {
    			classCodes = new ArrayList<String>();
        		for (MultiChildInfo rule : ruleInfos) {
        			classCodes.add(rule.getClassCode());
        		}
    		}
    	}
    	return classCodes;
    }

    /**
     * 隐藏删除菜单
     */
    private void hideItemMenu() {
        // A menuPosition of -1 means nothing is selected, and the drabs_delete click does nothing
        // while it is -1.
        menuPanel.setVisibility(View.GONE);
        menuPosition = -1;
    }

    /**
     * 隐藏弹出菜单
     */
    private void dismissPopup() {
        // Safe to call before any popup exists, since popupMenu starts as null.
        if (popupMenu != null) {
            if (popupMenu.isShowing()) {
                popupMenu.dismiss();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the fragment manager adds the returned view to the
        // container.
        View view = inflater.inflate(com.quanotor.mudboyparent.R.layout.fragment_drabs, container, false);

        // 上传进度框
        uploadDialog = new DownloadProgressDialog(getActivity());

        // 面板
        publishPanel = view.findViewById(com.quanotor.mudboyparent.R.id.drabs_publish_panel);
        listPanel = view.findViewById(com.quanotor.mudboyparent.R.id.drabs_list_panel);

        // 点评列表
        listView = (AutoListView) listPanel.findViewById(com.quanotor.mudboyparent.R.id.drabs_listview);

        // 等待界面
        loadingView = view.findViewById(com.quanotor.mudboyparent.R.id.loading_layout);

        // 点评列表adapter
        drabsAdapter = new DrabsListAdapter(getActivity(), drabsList, this);
        // The adapter is given this fragment as its action listener, so item, thumb, expand and
        // delete taps come back to the on*Click methods below.
        listView.setAdapter(drabsAdapter);
        listView.setOnRefreshListener(this);
        listView.setOnLoadMoreListener(this);

        // 显示点评列表
        listPanel.setVisibility(View.VISIBLE);
        // The list panel is shown first; switchPanel brings up the publish panel.
        publishPanel.setVisibility(View.GONE);

        // 是否为家长用户
        boolean isParent = UserInfoController.getInstance().isParent();
        // Both branches load page 1 and set skipNextReload so the first onResume does not load
        // again. Only the non-parent branch builds the publish views.
        if (isParent) {
            // 家长用户查第1页
            loadDrabs(0);
            // onResume中不再重复加载
            skipNextReload = true;
        } else {
            // 教师用户查第1页
            loadDrabs(0);
            // onResume中不再重复加载
            skipNextReload = true;
            // ------ 以下为点评发表界面 ------
            // 发表按钮
            publishButton = (Button) view.findViewById(com.quanotor.mudboyparent.R.id.drabs_publish_button);
            publishButton.setText(com.quanotor.mudboyparent.R.string.drabs_send);
            publishButton.setOnClickListener(this);
            // 点评图片尺寸
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            screenWidth = metrics.widthPixels;
            int padding = getResources().getDimensionPixelSize(com.quanotor.mudboyparent.R.dimen.def_padding);
            // Three cells fit across the screen inside the padding. With a 1080-pixel width and a
            // 30-pixel padding, imageSize = (1080 - 60) / 3 = 340.
            imageSize = (screenWidth - padding * 2) / 3;
            // 图片墙
            imageGrid = (GridView) view.findViewById(com.quanotor.mudboyparent.R.id.drabs_images_grid);
            // 宽度随图片数量调整
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imageSize * 1, imageSize);
            // The grid starts one cell wide; addImage and the delete action later set its width to
            // imageSize times the path count.
            imageGrid.setLayoutParams(params);
            imageGrid.setColumnWidth(imageSize);
            imageGrid.setStretchMode(GridView.NO_STRETCH);
            // NO_STRETCH keeps every column at exactly imageSize, and nine columns give room for
            // nine cells in one row.
            imageGrid.setNumColumns(9);
            menuPanel = view.findViewById(com.quanotor.mudboyparent.R.id.drabs_delete);
            menuPanel.setOnClickListener(this);
            // 点评标题行
            titleEdit = (EditText) view.findViewById(com.quanotor.mudboyparent.R.id.drabs_title);
            // 点评内容行
            contentEdit = (EditText) view.findViewById(com.quanotor.mudboyparent.R.id.drabs_content);
            anchorView = view.findViewById(com.quanotor.mudboyparent.R.id.fragment_contain);
            // 照片墙
            imagePaths = new ArrayList<String>();
            imageAdapter = new ImageGridAdapter(getActivity(), imagePaths, imageSize, this);
            imageGrid.setAdapter(imageAdapter);
            // 照片墙标题
            TextView title = (TextView) view.findViewById(com.quanotor.mudboyparent.R.id.drabs_image_title);
            // The title string is formatted with the same count of nine used for the grid's
            // columns.
            title.setText(getResources().getString(com.quanotor.mudboyparent.R.string.drabs_image_title, 9));
        }
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled. The request codes match those started here: 16
        // album, 17 camera, 34 delete confirmation, 51 video.
        if (resultCode == Activity.RESULT_OK) {
            // The album picker returns compressed image paths as a string array, and each one is
            // added as a picture (type 0).
            if (requestCode == 16) {
                String[] paths = data.getStringArrayExtra("EXTRA_TYPE_COMPRESSED_IMAGE_URLS");
                for (int i = 0; i < paths.length; i++) {
                    addImage(paths[i], 0);
                }
            } else if (requestCode == 17) {
                // cameraUri was set in onClick before the capture intent, and the camera wrote its
                // photo to that path.
                if (cameraUri != null) {
                    String path = cameraUri.getPath();
                    // The photo is re-decoded to at most 720 by 1280 and saved over itself at
                    // quality 80. The orientation is read before the save and written back after
                    // it, so it survives the rewrite.
                    int orientation = BitmapUtils.getExifOrientation(path);
                    BitmapUtils.saveBitmap(BitmapUtils.decodeSampledBitmap(path, 720, 1280), 80, path);
                    BitmapUtils.setExifOrientation(path, orientation);
                    addImage(path, 0);
                    // Cleared so a later result cannot add the same photo again.
                    cameraUri = null;
                }
            } else if (requestCode == 34) {
                // 删除点评确认
            	if (selectedDrab != null && userId.equals(selectedDrab.getPublisher())) {
                    // The delete is sent only when the current user published the selected drab.
                    // The loading view stays up until DrabsHandler's delete case hides it.
                    loadingView.setVisibility(View.VISIBLE);
                    InfoManagerController.getInstance().deleteMyDrab(handler, selectedDrab.getUUID());
                }
            } else if (requestCode == 51) {
            	videoDuration = data.getIntExtra("dur", 0);
                String file = data.getStringExtra("path");
                // The thumbnail is added as type 1. The video and thumbnail paths are kept for
                // PublishClickListener, which uploads both.
                VideoUtils.prepare();
                String thumbPath = VideoUtils.createThumbnail(getActivity(), file);
                addImage(thumbPath, 1);
                videoPath = file;
                videoThumbPath = thumbPath;
            }
        }
        // Called for every result, including ones not handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // userId is also the first segment of every server upload path built in
        // PublishClickListener.
        userId = AppPrefs.getInstance().getUsername();
        userInfo = UserInfoController.getInstance().getUserInfo();
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // schoolCode comes from the first bind entry and stays null when there is no user info or
        // no bind entry.
        if (userInfo != null) {
        	List<?> bindInfo = userInfo.getBindInfo();
        	if (bindInfo != null && bindInfo.size() > 0) {
        		schoolCode = ((MultiChildInfo) bindInfo.get(0)).getSchoolCode();
        	}
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onPictureClick(View v) {
        // Hides the delete bubble first, so a tap cancels a pending long-press selection.
        hideItemMenu();
        // The tag holds the cell's grid position, which is passed as the gallery's starting index.
        int position = (Integer) v.getTag();
        ArrayList<String> list = new ArrayList<String>();
        for (String path : imagePaths) {
            if (!"add".equals(path)) {
                list.add(path);
            }
        }
        Intent intent;
        // Uses the same video test as PublishClickListener: a non-null videoPath and one grid
        // entry that is not "add". A video plays its local file instead of opening the gallery.
        if (videoPath != null && imagePaths.size() == 1 && !"add".equals(imagePaths.get(0))) {
            intent = new Intent("com.quanotor.mudboyparent.videoplay");
            intent.putExtra("value_content", videoPath);
        } else {
            intent = new Intent("com.quanotor.mudboyparent.picgalleryactivity");
            intent.putExtra("url_list", list);
            intent.putExtra("number", list.size());
            intent.putExtra("index", position);
        }
        startActivity(intent);
    }

    /**
     * 切换点评面板
     * @param button 切换按钮
     * @param laterChange 为true时只更新按钮文字
     */
    public final void switchPanel(TextView button, boolean laterChange) {
        // With laterChange true, only the button text is synced to the current panel. Otherwise
        // the panels are swapped, and returning to the list reloads page 1.
        if (laterChange) {
            button.setText(listPanel.getVisibility() == View.VISIBLE ? com.quanotor.mudboyparent.R.string.drabs_publish : com.quanotor.mudboyparent.R.string.drabs_list);
        } else {
            if (listPanel.getVisibility() == View.VISIBLE) {
                listPanel.setVisibility(View.GONE);
                publishPanel.setVisibility(View.VISIBLE);
                button.setText(com.quanotor.mudboyparent.R.string.drabs_list);
            } else {
                listPanel.setVisibility(View.VISIBLE);
                publishPanel.setVisibility(View.GONE);
                button.setText(com.quanotor.mudboyparent.R.string.drabs_publish);
                // 切换到列表界面，加载点评列表数据
                loadDrabs(0);
            }
        }
    }

    @Override
    public void onItemClick(DrabsInfo drabsInfo) {
    	// A drab counts as a video only when its video path is non-empty and ends with ".mp4".
    	// Otherwise its images are mapped through UploadTask.toUploadUrl and shown in the gallery
    	// from index 0.
    	if (TextUtils.isEmpty(drabsInfo.getVideoPath()) || !drabsInfo.getVideoPath().endsWith(".mp4")) {
	        ArrayList<String> list = new ArrayList<String>();
	        for (String image : drabsInfo.getImages()) {
	        	list.add(UploadTask.toUploadUrl(image));
	        }
	        Intent intent = new Intent("com.quanotor.mudboyparent.picgalleryactivity");
	        intent.putExtra("url_list", list);
	        intent.putExtra("number", list.size());
	        intent.putExtra("index", 0);
	        startActivity(intent);
        } else {
        	Intent intent = new Intent("com.quanotor.mudboyparent.videoplay");
            intent.putExtra("value_content", UploadTask.toUploadUrl(drabsInfo.getVideoPath()));
            // The video activity also receives the drab's height/width ratio and "drab" as the
            // publish type.
            intent.putExtra("state", drabsInfo.getVideoHWratio());
            intent.putExtra("publish_type", "drab");
            getActivity().startActivity(intent);
        }
        // Set so that returning from the gallery or player does not reload the list in onResume.
        skipNextReload = true;
    }

    @Override
    public void onAddClick(View v) {
        // Clears videoPath so any new choice starts without the previous video attached; a video
        // result sets it again.
        videoPath = null;
        // The keyboard is hidden only when the window's soft input mode is not
        // SOFT_INPUT_STATE_HIDDEN and a view has focus.
        if (getActivity().getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getActivity().getCurrentFocus() != null) {
                inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        hideItemMenu();
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View view = inflater.inflate(com.quanotor.mudboyparent.R.layout.chooser_camera_pop, null);
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), 0);
        // The popup is created focusable, so it takes input while it is open.
        popupMenu = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupMenu.setBackgroundDrawable(getResources().getDrawable(com.quanotor.mudboyparent.R.drawable.pop_up_menu_bg));
        popupMenu.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        view.findViewById(com.quanotor.mudboyparent.R.id.choose_camera).setOnClickListener(this);
        view.findViewById(com.quanotor.mudboyparent.R.id.choose_album).setOnClickListener(this);
        view.findViewById(com.quanotor.mudboyparent.R.id.choose_cancel).setOnClickListener(this);
        // The video option is offered only while the grid holds at most one path, because a video
        // post must be the grid's only entry.
        if (imagePaths.size() > 1) {
            view.findViewById(com.quanotor.mudboyparent.R.id.choose_video).setVisibility(View.GONE);
            view.findViewById(com.quanotor.mudboyparent.R.id.video_line).setVisibility(View.GONE);
        } else {
            view.findViewById(com.quanotor.mudboyparent.R.id.choose_video).setVisibility(View.VISIBLE);
            view.findViewById(com.quanotor.mudboyparent.R.id.video_line).setVisibility(View.VISIBLE);
        }
        view.findViewById(com.quanotor.mudboyparent.R.id.choose_video).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Cases that end with break fall through to dismissPopup. Cases that return leave the
        // popup untouched, either because they do not come from it or because they have already
        // dismissed it.
        int id = v.getId();
        switch (id) {
            case com.quanotor.mudboyparent.R.id.drabs_publish_button:
                // 发表点评
                String title = titleEdit.getText().toString();
                String content = contentEdit.getText().toString();
                // Only the title is required; an empty content is allowed.
                if (TextUtils.isEmpty(title)) {
                	ToastUtil.getInstance().showToast(getActivity(), com.quanotor.mudboyparent.R.string.publish_title_empty, Toast.LENGTH_LONG);
                	return;
                }
                // Stops a second confirmation dialog from opening while one is showing.
                if (publishDialog != null && publishDialog.isShowing()) {
                    return;
                }
                publishDialog = new ActionDialog(getActivity());
                publishDialog.setTitle(com.quanotor.mudboyparent.R.string.go_on_publish);
                publishDialog.setMessage(com.quanotor.mudboyparent.R.string.confirm_publish_drabs);
                publishDialog.setCancelable(true);
                // The title and content are captured now, so edits made while the dialog is open
                // are not published.
                publishDialog.setPositiveButton(com.quanotor.mudboyparent.R.string.confirm,
                        new PublishClickListener(this, title, content));
                publishDialog.setNegativeButton(com.quanotor.mudboyparent.R.string.cancel, new CancelClickListener(this));
                publishDialog.show();
                return;
            case com.quanotor.mudboyparent.R.id.drabs_delete:
                // 删除照片墙中的图片
                if (menuPosition != -1) {
                    imageAdapter.exitDeleteMode();
                    String path = imagePaths.get(menuPosition);
                    imageAdapter.removePath(path);
                    // Shrinks the grid to one cell per remaining path, the reverse of addImage.
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageGrid.getLayoutParams();
                    params.width = imageSize * imagePaths.size();
                    hideItemMenu();
                }
                return;
            case com.quanotor.mudboyparent.R.id.choose_camera:
                // 拍照
                cameraUri = FileUtils.getInstance().createOutputUri();
                if (cameraUri == null) {
                    dismissPopup();
                    ToastUtil.getInstance().showToast(getActivity(), com.quanotor.mudboyparent.R.string.no_sd_card, Toast.LENGTH_LONG);
                    return;
                }
                Intent inCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                inCamera.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
                startActivityForResult(inCamera, 17);
                break;
            case com.quanotor.mudboyparent.R.id.choose_album:
                // 选择相册
                int count = imageAdapter.getPathCount();
                Intent inAlbum = new Intent("com.quanotor.mudboyparent.pickpictrue");
                inAlbum.putExtra("number", count);
                startActivityForResult(inAlbum, 16);
                break;
            case com.quanotor.mudboyparent.R.id.choose_video:
                // 录制或选择视频
                Intent inVideo = new Intent("com.quanotor.mudboyparent.easemob.activity.imagegrid");
                inVideo.putExtra("value_content", "dribs");
                startActivityForResult(inVideo, 51);
                break;
            // Cancel needs no work beyond the dismissPopup below.
            case com.quanotor.mudboyparent.R.id.choose_cancel:
                break;
            default:
                return;
        }
        dismissPopup();
    }

    /**
     * 点评被点赞
     */
    @Override
    public void onThumbClick(DrabsInfo drabsInfo) {
        // Only a drab with thumb flag 0 is sent. DrabsHandler sets the flag to 1 when the reply
        // succeeds.
        if (drabsInfo.getThumbFlag() == 0) {
            selectedDrab = drabsInfo;
            InfoManagerController.getInstance().thumbupDrab(handler, drabsInfo.getUUID(), schoolCode, userId);
        }
    }

    @Override
    public void onPictureLongClick(View v) {
        int position = (Integer) v.getTag();
        // A second long-press on the same visible cell hides the bubble; any other long-press
        // moves it.
        if (menuPanel.getVisibility() != View.VISIBLE || position != menuPosition) {
            menuPanel.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) menuPanel.getLayoutParams();
            int[] location = new int[2];
            v.getLocationInWindow(location);
            // Centres the bubble over the cell. For a cell at x 200, 340 wide, and a bubble 120
            // wide, the left margin is 200 + 170 - 60 = 310.
            int left = location[0] + v.getWidth() / 2 - menuPanel.getWidth() / 2;
            params.leftMargin = left;
            menuPosition = position;
            menuPanel.requestLayout();
        } else {
            hideItemMenu();
        }
    }

    /**
     * 展开按钮
     */
    @Override
    public void onExpandClick(DrabsInfo drabsInfo) {
        // The full content is requested from the server only on the first expand. DrabsHandler
        // then sets the expand flag, and later expands and collapses only toggle the flag locally.
        if (!drabsInfo.getExpandFlag()) {
            // 展开
        	if (drabsInfo.getAllContent() == null) {
                // 向服务器请求所有内容
                selectedDrab = drabsInfo;
                InfoManagerController.getInstance().getDrabAllthumbsUp(handler, drabsInfo.getUUID());
            } else {
                // 已经有内容了
                drabsInfo.setExpandFlag(true);
                drabsAdapter.notifyDataSetChanged();
            }
        } else {
            // 收起
        	drabsInfo.setExpandFlag(false);
            drabsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (imageAdapter != null) {
            // Runs only when the publish views exist, that is, for non-parent users.
            imageAdapter.removeEmptyPath();
        }
        boolean isParent = UserInfoController.getInstance().isParent();
        // Parents reload page 1 on every resume, except right after onCreateView or after
        // returning from a drab opened through onItemClick.
        if (isParent && !skipNextReload) {
            // 家长用户切换到当前页面都要重新加载点评列表
            loadDrabs(0);
        }
        skipNextReload = false;
    }

    @Override
    public void onDeleteClick(DrabsInfo drabsInfo) {
        // The confirmation comes back through onActivityResult as request 34, which reads
        // selectedDrab.
        selectedDrab = drabsInfo;
        String msg = getResources().getString(com.quanotor.mudboyparent.R.string.confirm_delete);
        startActivityForResult(new Intent("com.quanotor.mudboyparent.alertdialogactivity").putExtra("titleIsCancel", true).putExtra("msg", msg).putExtra(
                "cancel", true), 34);
    }

    /**
     * 保存上次阅读时间
     */
    public final void saveLastReadTime() {
        // The first list entry's time is stored when it is newer than the stored time; otherwise
        // the current time is stored.
        if (hasNewDrabs()) {
            AppPrefs.getInstance();
            long newest = drabsList.get(0).getTime();
            AppPrefs.setLastDrabTime(newest);
        } else {
            AppPrefs.getInstance();
            // 没有新通知，但要重置上次查看时间
            AppPrefs.setLastDrabTime(System.currentTimeMillis());
        }
    }

    @Override
    public void refresh() {
        // 加载更多
        loadDrabs(1);
    }

    @Override
    public void update() {
        // 加载第1页
        loadDrabs(0);
    }

    /**
     * 点评是否有更新
     */
    public final boolean hasNewDrabs() {
        // An empty list always returns false. With a stored time of 1000 and a first entry at
        // 1500, the method returns true.
        if (drabsList.size() > 0) {
            AppPrefs.getInstance();
            long last = AppPrefs.getLastDrabTime();
            long newest = drabsList.get(0).getTime();
            if (newest > last) {
                return true;
            }
        }
        return false;
    }
}
