/*
 * Shows the address book either as a flat list of users or as an expandable list of groups, and
 * opens chat or teacher-detail screens from it. onActivityCreated creates the users and groups
 * lists and gives those same list objects to ContactAdapter and ContactExpandableAdapter. It then
 * requests parent or teacher contacts through the shared handler; loadContacts and
 * loadParentGroups refill the lists in place, so the adapters see the data on their next notify.
 * refreshContacts sorts, swaps which list is visible and posts a HomeRefreshTask one second later.
 * It does nothing until both adapters exist, and the handler is registered with ChatManager in
 * onResume and unregistered in onStop and onDestroy.
 */
package com.quanotor.mudboyparent.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ListView;

import com.quanotor.mudboyparent.AppUtils;
import com.quanotor.mudboyparent.HomeActivity;
import com.quanotor.mudboyparent.MainApplication;
import com.quanotor.mudboyparent.R;
import com.quanotor.mudboyparent.contacts.ContactsLoaderFactory;
import com.quanotor.mudboyparent.databeans.ParentClassify;
import com.quanotor.mudboyparent.databeans.User;
import com.quanotor.mudboyparent.easemob.ChatManager;
import com.quanotor.mudboyparent.easemob.chatlist.ContactActionListener;
import com.quanotor.mudboyparent.easemob.chatlist.ContactAdapter;
import com.quanotor.mudboyparent.easemob.chatlist.ContactExpandableAdapter;
import com.quanotor.mudboyparent.easemob.views.Sidebar;
import com.quanotor.mudboyparent.network.UserInfoController;
import com.quanotor.mudboyparent.search.ContactSearcher;
import com.quanotor.mudboyparent.util.AppPrefs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 通讯录的时候是用来显示联系人列表的
 * 
 */
public final class ContactListFragment extends Fragment implements View.OnTouchListener, AdapterView.OnItemClickListener, ContactActionListener
{
	ImageButton				clearButton;			// 搜索按钮
	EditText				searchInput;			// 输入搜索
	ContactAdapter			contactAdapter;			// 适配器
	ContactExpandableAdapter groupAdapter;			// 可伸缩的
	/**
	 * Shared with contactAdapter; loadContacts clears and refills this instance, so it must not be
	 * replaced with a new list once the adapter is built.
	 */
	List<User> 				users;					// 用户列表 
	/**
	 * Shared with groupAdapter in the same way; loadParentGroups refills it in place.
	 */
	List<ParentClassify> 	groups;					// 用户的分组
	private ChatManager chatManager;
	private ListView userList;						// 用户列表
	ExpandableListView		groupList;				// 分组列表
	private Sidebar sidebar;						// 侧边栏
	private InputMethodManager inputManager;
	HomeActivity			homeActivity;			// 主页
	/**
	 * Created in loadContacts, passed to the adapters through setSearcher, and cancelled and
	 * dropped in onDestroy.
	 */
	ContactSearcher			contactSearcher;			// 联系人搜索
	
	/**
	 * 从缓存的联系人中取出身份为16的用户，并保存联系人映射
	 */
	static void loadContacts(ContactListFragment fragment) {
		// Set when a kept contact has the username "100004"; after the loop it is stored as the
		// garden-master preference.
		boolean hasSpecialContact = false;
		// Clearing first makes repeated calls replace the identity-16 list rather than append to
		// it.
		fragment.users.clear();
		MainApplication.getInstance();
		List<User> contacts = MainApplication.getUserList();
		Map<String, User> contactMap = new HashMap<String, User>();
		// Every cached contact goes into the map, but only identity-16 contacts go into the list;
		// with duplicate usernames the later user overwrites the earlier one in the map.
		for (User user : contacts) {
			user.getUsername();
			if (user.getIdentity() == 16) {
				fragment.users.add(user);
				if ("100004".equals(user.getUsername())) {
					hasSpecialContact = true;
				}
			}
			if (!TextUtils.isEmpty(user.getNick())) {
				user.getNick();
			}
			else {
				user.getUsername();
			}
			UserInfoController.getInstance().isParent();
			contactMap.put(user.getUsername(), user);
		}
		AppPrefs.getInstance();
		AppPrefs.setGardenMaster(hasSpecialContact);
		MainApplication.getInstance();
		MainApplication.saveUserMap(contactMap);
		// If searcher creation throws, the error is printed and the setSearcher calls are skipped;
		// NoSuchFieldError is swallowed silently.
		try {
			fragment.contactSearcher = ContactsLoaderFactory.create(fragment.getActivity());
			fragment.contactAdapter.setSearcher(fragment.contactSearcher);
			// Only teachers use the group list, so only they get the searcher on groupAdapter.
			if (!UserInfoController.getInstance().isParent()) {
				fragment.groupAdapter.setSearcher(fragment.contactSearcher);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		catch (NoSuchFieldError e) {
		}
	}
	
	/**
	 * Lets helper classes in this package reach the private openChat.
	 */
	static void startChat(ContactListFragment fragment, String username, String nickname) {
		fragment.openChat(username, nickname);
	}
	
	/**
	 * 打开聊天的内容
	 */
	private void openChat(String username, String nickname) {
		// Special numbers open the common-message screen without a chat type; every other username
		// opens the chat screen with chat type 1.
		if (AppUtils.isSpecialNumber(username)) {
			Intent intent = new Intent("com.quanotor.mudboyparent.commonmessageactivity");
			intent.putExtra("value_username", username);
			intent.putExtra("value_nickname", nickname);
			startActivity(intent);
		}
		else {
			Intent intent = new Intent("com.quanotor.mudboyparent.chatactivity")
					.putExtra("value_username", username)
					.putExtra("value_chat_type", 1)
					.putExtra("value_nickname", nickname);
			startActivity(intent);
		}
	}
	
	/**
	 * 用服务器返回的家长分组替换当前分组
	 */
	static void loadParentGroups(ContactListFragment fragment) {
		// Clearing and then copying keeps the list instance that groupAdapter holds; a null server
		// result leaves the groups empty.
		fragment.groups.clear();
		List<ParentClassify> parents = UserInfoController.getInstance().getParents();
		if (parents != null) {
			for (ParentClassify classify : parents) {
				fragment.groups.add(classify);
			}
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_contacts, viewGroup, false);
	}
	
	/**
	 * 刚刚点击了某一个条目
	 */
	@Override
	public void onItemAction(int index, String username) {
		// Only usernames longer than seven characters open teacher details; for example, "100004"
		// (six characters) or null does nothing.
		if (username != null && username.length() > 7) {
			Intent intent = new Intent("com.quanotor.mudboyparent.teacherdetailsactivity");
			intent.putExtra("value_username", username);
			intent.putExtra("index", index);
			startActivity(intent);
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.homeActivity = (HomeActivity) getActivity();
		chatManager = (ChatManager) ChatManager.getInstance();
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		// Both lists are created here, before the adapters below receive them; refreshContacts
		// returns early until those adapters exist.
		groups = new ArrayList<ParentClassify>();
		users = new ArrayList<User>();
		users.clear();
		
		// Teacher mode is the inverse of the parent flag, and the same flag picks which contact
		// request is sent below.
		boolean isTeacher = !UserInfoController.getInstance().isParent();
		MainApplication.getInstance();
		MainApplication.setTeacherMode(isTeacher);
		if (UserInfoController.getInstance().isParent()) {
			String mobile = AppPrefs.getInstance().getUsername();
			// The reply is delivered to handler, an instance field initialized at construction, so
			// it already exists here.
			UserInfoController.getInstance().getParentContacts(handler, mobile);
		}
		else {
			String mobile = AppPrefs.getInstance().getUsername();
			UserInfoController.getInstance().getTeacherContacts(handler, mobile);
		}
		searchInput = (EditText) getView().findViewById(R.id.query);
		searchInput.setHint(R.string.search_hint);
		clearButton = (ImageButton) getView().findViewById(R.id.search_clear);
		searchInput.addTextChangedListener(new SearchTextWatcher(this));
		clearButton.setOnClickListener(new ClearSearchListener(this));
		userList = (ListView)getView().findViewById(R.id.user_list);
		// The adapter keeps this users list, the same instance that loadContacts refills.
		this.contactAdapter = new ContactAdapter(getActivity(), R.layout.subcontactrow, this.users, this);
		userList.setAdapter(this.contactAdapter);
		userList.setOnItemClickListener(this);
		userList.setOnTouchListener(this);
		this.groupList = ((ExpandableListView)getView().findViewById(R.id.group_list));
		this.groupAdapter = new ContactExpandableAdapter(getActivity(), this.groups, this);
		this.groupList.setAdapter(this.groupAdapter);
		this.groupList.setOnChildClickListener(new ContactClickListener(this));
		this.groupList.setOnTouchListener(this);
		// Passing null removes the default expand/collapse indicator from the groups.
		this.groupList.setGroupIndicator(null);
		this.sidebar = ((Sidebar)getView().findViewById(R.id.sidebar));
		// Parents see only the flat user list.
		if (UserInfoController.getInstance().isParent()) {
			sidebar.setVisibility(View.GONE);
			groupList.setVisibility(View.GONE);
		}
		// 侧栏始终不显示
		this.sidebar.setVisibility(View.GONE);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Each resume redraws the lists and registers handler again with ChatManager.
		refreshContacts();
		this.chatManager.register(this.handler);
	}
	
	@Override
	public void onPause() {
		super.onPause();
	}
	
	@Override
	public void onStop() {
		super.onStop();
		this.chatManager.unregister();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (this.contactSearcher != null) {
			this.contactSearcher.cancel();
			this.contactSearcher = null;
		}
		this.chatManager.unregister();
	}
	
	public void refreshContacts() {
		// Until onActivityCreated has built both adapters there is nothing to refresh.
		if (this.contactAdapter == null || this.groupAdapter == null) {
			return;
		}
		
		// Tab 0 shows the groups, with each group's users sorted by ConversationTimeComparator.
		// Any other tab shows the flat list, but only when it has at least one user, so an empty
		// list leaves visibility unchanged.
		if (this.homeActivity.getCurrentTab() == 0) {
			if (this.groups != null && this.groups.size() > 0) {
				for (ParentClassify classify : this.groups) {
					if (classify.getUsers() != null) {
						Collections.sort(classify.getUsers(), new ConversationTimeComparator(this));
					}
				}
			}
			this.groupAdapter.notifyDataSetChanged();
			this.sidebar.setListView(this.groupList);
			this.userList.setVisibility(View.GONE);
			this.groupList.setVisibility(View.VISIBLE);
			// Clearing the query text also fires the attached SearchTextWatcher.
			this.searchInput.setText("");
			this.searchInput.setHint(R.string.search_hint);
		}
		else {
			if (this.users != null && this.users.size() > 0) {
				Collections.sort(this.users, new ConversationTimeComparator(this));
				this.contactAdapter.notifyDataSetChanged();
				this.sidebar.setListView(this.userList);
				this.groupList.setVisibility(View.GONE);
				this.userList.setVisibility(View.VISIBLE);
				this.searchInput.setEnabled(true);
				this.searchInput.setHint(R.string.search_hint);
			}
		}
		// Posted on every call that gets past the adapter check, including the empty-list path,
		// with a 1000 ms delay.
		this.handler.postDelayed(new HomeRefreshTask(this), 1000L);
	}
	
	/**
	 * 隐藏键盘
	 */
	final void hideKeyboard() {
		// Hides the keyboard only when the window is not already in the hidden soft-input state
		// and some view has focus, because the window token comes from the focused view.
		if (getActivity().getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
			if (getActivity().getCurrentFocus() != null) {
				this.inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
	}
	
	/**
	 * 分组列表中是否有未读的内容
	 */
	public boolean hasUnreadInGroups() {
		// False while the adapter is missing; the flag passed to the adapter says whether the
		// group list is currently visible.
		return this.groupAdapter != null && groupAdapter.getUnreadCount(groupList.getVisibility() == View.VISIBLE) > 0;
	}
	
	/**
	 * 用户列表中是否有未读的内容
	 */
	public boolean hasUnreadInUsers() {
		return this.contactAdapter != null && contactAdapter.getUnreadCount(userList.getVisibility() == View.VISIBLE) > 0;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (this.homeActivity.getCurrentTab() != 0) {
			// On tab 0 clicks go to the group list's ContactClickListener instead, so this list
			// ignores them there; the display name falls back to the username when there is no
			// nickname.
			this.openChat(contactAdapter.getUser(position).getUsername(), contactAdapter.getUser(position).getDisplayName());
		}
	}
	
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// Same keyboard hiding as hideKeyboard; returning false lets the list still scroll and
		// receive clicks.
		if (getActivity().getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
			if (getActivity().getCurrentFocus() != null) {
				this.inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
		return(false);
	}
	
	/**
	 * 联系人列表中是否有未读的内容
	 */
	public boolean hasUnreadMessages() {
		// Parents have only the user list, while teachers report unread messages if either list
		// has any; the result is false while the needed adapters are not yet built.
		if (UserInfoController.getInstance().isParent()) {
			if (this.contactAdapter != null) {
				return this.contactAdapter.getUnreadCount(userList.getVisibility() == View.VISIBLE) > 0;
			}
		}
		else {
			if (this.contactAdapter != null && this.groupAdapter != null) {
				return (this.contactAdapter.getUnreadCount(userList.getVisibility() == View.VISIBLE) > 0
					|| this.groupAdapter.getUnreadCount(this.groupList.getVisibility() == View.VISIBLE) > 0);
			}
		}
		return(false);
	}
	
	/**
	 * Initialized when the fragment is constructed, so it exists before any lifecycle call; it
	 * receives contact replies and is the handler registered with ChatManager.
	 */
	private Handler handler = new ContactHandler(this);
}
