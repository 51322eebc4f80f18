/*
 * Shows the message list of one conversation, named by the "value_username" extra. In local mode
 * (mode 0) it takes the chat SDK conversation, marks it read, loads up to one page from the
 * database and fills the adapter. In network mode (the "state" extra is "network") it asks
 * InfoManagerController for published items, and the results come back through handler. The
 * adapter reports clicks through the listener callbacks, and these open the detail, gallery,
 * receipt or parenting screens by intent action. Survey answers go out one at a time: while
 * pendingSurveyAnswer is set, further answers are refused with a toast.
 */
package com.quanotor.mudboyparent;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMConversation.EMConversationType;
import com.easemob.chat.EMMessage;
import com.quanotor.mudboyparent.adapter.GardenItemListener;
import com.quanotor.mudboyparent.adapter.GardenMessageAdapter;
import com.quanotor.mudboyparent.adapter.HeadlineMessageAdapter;
import com.quanotor.mudboyparent.adapter.GardenMessageClickCallback;
import com.quanotor.mudboyparent.adapter.MessageAdapterBase;
import com.quanotor.mudboyparent.databeans.GardenMessageInfo;
import com.quanotor.mudboyparent.network.InfoManagerController;
import com.quanotor.mudboyparent.network.UserInfoController;
import com.quanotor.mudboyparent.network.beans.UserInfoResponse;
import com.quanotor.mudboyparent.upload.UploadTask;
import com.quanotor.mudboyparent.util.AppPrefs;
import com.quanotor.mudboyparent.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommonMessageActivity extends Activity implements View.OnClickListener, GardenItemListener, GardenMessageClickCallback {

	/**
	 * 加载进度条
	 */
	ProgressBar loadingBar;
	/**
	 * 更多消息加载进度
	 */
	ProgressBar moreLoadingBar;
	/**
	 * 聊天消息列表
	 */
	private ListView listView;
	boolean loading;
	/**
	 * 显示空消息的提示布局
	 */
	TextView emptyView;
	/**
	 * 获取到与聊天人的会话对象
	 */
	EMConversation conversation;
	/**
	 * 消息适配器
	 */
	MessageAdapterBase adapter;
	/**
	 * 聊天界面返回按钮
	 */
	private View backButton;
	/**
	 * Peer id of the conversation; it also picks the adapter ("100000" and "100004" get the
	 * headline adapter) and whether the settings menu may appear ("100002").
	 */
	private String username;
	/**
	 * 聊天对象的昵称，界面标题显示
	 */
	private String nickname;
	/**
	 * 标题栏更多操作按钮
	 */
	private TextView menuButton;
	/**
	 * 标题栏更多操作按钮的弹出菜单
	 */
	private PopupWindow menuPopup;
	
	/**
	 * 环信SDK加载更多消息的容量
	 */
	private final int pageSize = 30;
    boolean hasMoreMessages = true;
    /**
     * 标志等待发送的问卷结果
     */
    String pendingSurveyAnswer = null;

    /**
     * 反馈选项
     */
    int pendingSurveyOption = 255;
	/**
	 * 判断是否通过网络获取消息数据
	 */
	int mode = 0;

	/**
	 * Receives the replies of the surveyFeedback and obtainPublishInfos requests started here.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new CommonMessageHandler(this);

	boolean atBottom = false;
	int selectedPosition = -1;

	/**
	 * 隐藏显示的菜单
	 */
	final boolean dismissPopupMenu() {
		// Returns true only when a popup was actually showing and got hidden, so onClick treats a
		// second tap on the menu button as close rather than reopen.
		boolean ret = false;
		if (menuPopup != null) {
			if (menuPopup.isShowing()) {
				menuPopup.dismiss();
				ret = true;
			}
		}
		return ret;
	}

	@Override
	public final void onMessageClick(GardenMessageInfo messageInfo) {
		// The detail screen receives only the first image; with no images it gets an empty string,
		// so the extra is always present.
		Intent intent = new Intent("com.quanotor.mudboyparent.entermoreactivity");
		intent.putExtra("value_title", messageInfo.getTitle());
		intent.putExtra("value_content", messageInfo.getContent());
		if (messageInfo.getImageList().size() > 0) {
			intent.putExtra("value_image", messageInfo.getImageList().get(0));
		} else {
			intent.putExtra("value_image", "");
		}
		this.startActivity(intent);
	}

	@Override
	public final void onMessageClick(GardenMessageInfo messageInfo, int position) {
		// Every stored image path is turned into its upload URL, and the clicked position is
		// passed as the gallery's starting index.
		ArrayList<String> rawList = (ArrayList<String>) messageInfo.getImageList();
		final ArrayList<String> list = new ArrayList<String>();
		for (final String url : rawList) {
			list.add(UploadTask.toUploadUrl(url));
		}
		Intent intent = new Intent("com.quanotor.mudboyparent.picgalleryactivity");
		intent.putExtra("url_list", list);
		intent.putExtra("number", list.size());
		intent.putExtra("index", position);
		this.startActivity(intent);
	}

	@Override
	public final void onFeedbackChanged(String messageId, int feedbackOption) {
		// An option of -1 opens the receipt screen for this message instead of sending a survey
		// answer.
		if (feedbackOption == -1) {
			Intent intent = new Intent("com.quanotor.mudboyparent.receipt");
			intent.putExtra("index", messageId);
			this.startActivity(intent);
		} else {
			if (pendingSurveyAnswer == null) {
                // An answer is sent only for a user bound to at least one school, using the first
                // binding's school code; otherwise nothing is sent and nothing is shown.
                UserInfoResponse userInfo = UserInfoController.getInstance().getUserInfo();
                if (userInfo != null && userInfo.getBindInfo() != null && userInfo.getBindInfo().size() > 0) {
                    String schoolCode = userInfo.getBindInfo().get(0).getSchoolCode();
                    InfoManagerController.getInstance().surveyFeedback(handler, schoolCode, messageId, feedbackOption);
                    pendingSurveyAnswer = messageId;
                    pendingSurveyOption = feedbackOption;
                }
			} else
                ToastUtil.getInstance().showToast(this, R.string.hint_reft_app_comfirm, Toast.LENGTH_LONG);
		}
	}

	@Override
	public final void onImageClick(String title, String content) {
		final Intent intent = new Intent("com.quanotor.mudboyparent.parentingactivity");
		intent.putExtra("value_title", title);
		intent.putExtra("value_content", content);
		this.startActivity(intent);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.imv_title_button1:
				if (!dismissPopupMenu()) {
					if (this.menuPopup == null) {
						final View contentView = getLayoutInflater().inflate(R.layout.menu_popuplist, null);
						// The popup is a quarter of the display width, e.g. 1080 px gives 270 px.
						final int width = this.getWindowManager().getDefaultDisplay().getWidth() * 1 / 4;
						final PopupWindow menu = new PopupWindow(contentView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
						List<HashMap<String, String>> dataList = new ArrayList<HashMap<String, String>>();
						String config[] = getResources().getStringArray(R.array.garden_high_functions);
						for (int i = 0; i < config.length; i++) {
							final HashMap<String, String> item = new HashMap<String, String>();
							item.put("Title", config[i]);
							dataList.add(item);
						}
						SimpleAdapter adapter = new SimpleAdapter(this, dataList, R.layout.spinner_image_item, new String[] { "Title" }, new int[] { R.id.tv_title_button });
						ListView list = (ListView) contentView.findViewById(R.id.lv_list);
						list.setAdapter(adapter);
						list.setOnItemClickListener(new CommonMessageItemClickListener(this));
						// A background drawable is set so that, together with outside-touchable, a
						// tap outside the popup can dismiss it.
						menu.setBackgroundDrawable(new BitmapDrawable());
						menu.setOutsideTouchable(true);
						menu.setFocusable(true);
						this.menuPopup = menu;
					}
					// The popup is built on the first tap only and reused after that.
					this.menuPopup.update();
					this.menuPopup.showAsDropDown(menuButton);
				}
				break;
			default:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_commonmessage);
		mode = 0;
		// Any "state" value other than "network", including none, keeps the local mode 0.
		String state = getIntent().getStringExtra("state");
		if (state != null && state.equals("network")) {
			mode = 1;
		}
		username = getIntent().getStringExtra("value_username");
		if (mode != 1) {
			nickname = getIntent().getStringExtra("value_nickname");
			// In network mode conversation stays null, so every later use of it is guarded by mode
			// != 1.
			conversation = EMChatManager.getInstance().getConversationByType(username, EMConversationType.Chat);
		}

		this.loadingBar = (ProgressBar) findViewById(R.id.loading_layout);
		this.moreLoadingBar = (ProgressBar) findViewById(R.id.v_more_loading);
		this.listView = (ListView) findViewById(R.id.lv_commeon_message);
		this.menuButton = (TextView) findViewById(R.id.imv_title_button1);
		// The scroll listener, which pages older messages, is attached only in local mode.
		if (mode == 0)
			this.listView.setOnScrollListener(new CommonMessageScrollListener(this));
		if (this.username.equals("100000")
				|| this.username.equals("100004")) {
			this.adapter = new HeadlineMessageAdapter(this, this);
		} else {
			final DisplayMetrics dm = new DisplayMetrics();
			this.getWindowManager().getDefaultDisplay().getMetrics(dm);
			// The garden adapter gets the screen width in pixels along with the peer id and the
			// mode.
			this.adapter = new GardenMessageAdapter(this, dm.widthPixels, username, mode,this);
		}
		this.listView.setAdapter(adapter);
		//标题栏返回按钮
		this.backButton = findViewById(R.id.imv_title_back);
		this.backButton.setVisibility(View.VISIBLE);
		this.backButton.setOnClickListener(new CommonMessageBackListener(this));
		if (mode != 1)
			((TextView) this.findViewById(R.id.txv_title_text)).setText(this.nickname);
		else
			((TextView) this.findViewById(R.id.txv_title_text)).setText(R.string.title_app);
		this.emptyView = (TextView) findViewById(R.id.tv_common_commessage_empty);
		if (mode != 1) {
			this.conversation.markAllMessagesAsRead();
			List<EMMessage> messages = this.conversation.getAllMessages();
			int msgCount = messages != null ? messages.size() : 0;
			// An extra page is read from the database only when memory holds fewer than the stored
			// total and fewer than pageSize; e.g. 5 in memory and 100 stored loads 30 more,
			// starting from the id of messages[0], or from null when none are loaded.
			if (msgCount < this.conversation.getAllMsgCount() && msgCount < this.pageSize) {
				String msgId = null;
				if (messages != null && messages.size() > 0) {
					msgId = messages.get(0).getMsgId();
				}
				this.conversation.loadMoreMsgFromDB(msgId, this.pageSize);
			}
			this.adapter.addMessages(messages);
			// The empty hint appears only in local mode with no messages; network mode never shows
			// it here.
			if (messages.size() <= 0) {
				this.emptyView.setVisibility(View.VISIBLE);
			}
		}
		// In network mode, a user without school binding returns early, which also skips the
		// menu-button setup below.
		if (mode != 0) {
			UserInfoResponse userInfo = UserInfoController.getInstance().getUserInfo();
			if (userInfo == null || userInfo.getBindInfo() == null || userInfo.getBindInfo().size() <= 0) {
				return;
			}
			String schoolCode = userInfo.getBindInfo().get(0).getSchoolCode();
			// The stored login username is passed as the baby ids, and the more-loading bar stays
			// visible until the handler reacts.
			String babyIds = AppPrefs.getInstance().getUsername();
			this.moreLoadingBar.setVisibility(View.VISIBLE);
			InfoManagerController.getInstance().obtainPublishInfos(handler,schoolCode, this.username, babyIds);
		}

		// The settings menu appears only for "100002" when the garden adapter reports high
		// priority.
		if (this.username.equals("100002") && this.adapter instanceof GardenMessageAdapter) {
			if (((GardenMessageAdapter) this.adapter).hasHighPriority()) {
				this.menuButton.setVisibility(View.VISIBLE);
				this.menuButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.garden_settings, 0, 0, 0);
				this.menuButton.setOnClickListener(this);
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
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
