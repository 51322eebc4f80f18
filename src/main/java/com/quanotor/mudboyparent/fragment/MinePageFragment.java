/*
 * Runs the personal page: a list whose header shows parent and child details, with rows for card,
 * feedback, settings and watch, and a footer logout or role-switch button. Tapping a header opens
 * a popup to pick or take a head photo. onActivityResult then chains picking, optional cropping
 * and uploadPhoto by request code: 16 gallery, 17 camera, 18 crop. Upload and network replies come
 * back through UserInfoHandler, which reads package-visible fields such as headPhotoPath,
 * selectedHeadImage and childInfos. onCreate must fill sizes, childInfos, showCardApply and
 * userAccount before onActivityCreated builds the views.
 */
package com.quanotor.mudboyparent.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.quanotor.mudboyparent.CoverActivity;
import com.quanotor.mudboyparent.MainApplication;
import com.quanotor.mudboyparent.R;
import com.quanotor.mudboyparent.databeans.MultiChildInfo;
import com.quanotor.mudboyparent.easemob.ImageLoader;
import com.quanotor.mudboyparent.network.UserInfoController;
import com.quanotor.mudboyparent.network.WatchManagerController;
import com.quanotor.mudboyparent.network.beans.UserInfoResponse;
import com.quanotor.mudboyparent.upload.UploadCallback;
import com.quanotor.mudboyparent.upload.UploadTask;
import com.quanotor.mudboyparent.util.AppPrefs;
import com.quanotor.mudboyparent.util.BitmapUtils;
import com.quanotor.mudboyparent.util.FileUtils;
import com.quanotor.mudboyparent.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用于个人中心页面
 * 
 */
public final class MinePageFragment extends Fragment implements
		OnClickListener, OnItemClickListener
{
	/**
	 * Set in onCreateView; the photo popup is anchored to it.
	 */
	private View rootView;
	/** 用于存储拍照得到的图片*/
	private Uri cameraPhotoUri;
	/** 用于存储裁剪的图片处理后要保存的位置*/
	private Uri cropOutputUri;
	private ListView listView;
	/** 选择头像来源的弹出框*/
	private PopupWindow photoPopup;
	/** 用于显示家长信息的view*/
	private View parentItemView;
	/** 用于显示小孩信息的view*/
	private View childItemView;
	/** 小孩信息所在行的视图*/
	private View childRowView;
	/** 与退出按钮一同显示的视图*/
	private View footerExtraView;
	/** 退出或切换身份的按钮*/
	private Button footerButton;
	/** 用于显示家长头像*/
	ImageView parentHeadImage;
	/** 用于显示小孩头像*/
	ImageView childHeadImage;
	/**
	 * List order sets the click index used in onItemClick: 0 card, 1 feedback, 2 settings, 3 watch.
	 */
	private final int[] itemTitleIds =
	{ R.string.my_card, R.string.feedback, R.string.settings, R.string.more_classic_guard_title };
	/**
	 * Has the same length as itemTitleIds and is read by the same index when rows are built.
	 */
	private final int[] itemIconIds = new int[4];
	/**
	 * onCreate replaces both pixel sizes with dimension resources. avatarSize is the crop output
	 * size and the bound used when resampling for upload; thumbSize is the size of the displayed
	 * thumbnail.
	 */
	private int avatarSize = 360;
	private int thumbSize = 120;
	/**
	 * Quality passed to BitmapUtils.saveBitmap when the photo is rewritten before upload.
	 */
	private int compressQuality = 80;
	/** 用于判断是否显示我的证件处*/
	private boolean showCardApply = true;
	/** 用于保存当前选择的图片视图，来确定是哪个角色*/
	ImageView selectedHeadImage;
	/** 头像上传路径*/
	String headPhotoPath;
	/**
	 * Children of the signed-in account, from getRuleInfos(false). When null, the child header
	 * stays hidden.
	 */
	List<MultiChildInfo> childInfos;
	/**
	 * Account name from AppPrefs, used as the upload folder and in the network requests.
	 */
	String userAccount;
	/** 绑定设备的序列号*/
	String deviceNumber;
	/** 绑定设备的密码*/
	String devicePassword;
	/** 绑定设备时用于提示的dialog引用*/
	AlertDialog bindDialog;
	/** 加载提示*/
	View loadingView;
	/**
	 * Sends the server update once the photo is uploaded. The visible success or failure comes
	 * from UserInfoHandler, which also takes a failed upload.
	 */
	private UploadCallback uploadListener = new UploadCompleteListener(this);
	/**
	 * Time of the last accepted list click, used by the one-second throttle in onItemClick.
	 */
	private long lastClickTime;

	/**
	 * 上传头像
	 * 
	 * @param imageUrl 头像文件本地保存路径
	 */
	private void uploadPhoto(String imageUrl)
	{
		// The orientation tag is read before the file is rewritten and written back afterwards, so
		// the resampled copy keeps it.
		int photoDegree = BitmapUtils.getExifOrientation(imageUrl);
		// Overwrites the picked file in place with a copy decoded by decodeSampledBitmap within
		// avatarSize.
		BitmapUtils.saveBitmap(BitmapUtils.decodeSampledBitmap(imageUrl,
				avatarSize, avatarSize), compressQuality, imageUrl);
		BitmapUtils.setExifOrientation(imageUrl, photoDegree);
		// The remote path is the account folder plus the file name. For example, account "abc" and
		// "/sdcard/img/p.jpg" give "/abc/p.jpg".
		headPhotoPath = File.separator + userAccount + File.separator
				+ imageUrl.substring(imageUrl.lastIndexOf("/") + 1);
		// The server update is sent from the upload callback, once the file host stored the photo.
		new UploadTask(imageUrl, headPhotoPath, 0, uploadListener);
		// The new photo is shown at once from the local file; UserInfoHandler puts the old one
		// back if the change fails.
		if (selectedHeadImage == parentHeadImage)
		{
			ImageLoader.displayResizedImage(getActivity(), imageUrl,
					R.drawable.parent_icon, parentHeadImage, thumbSize, thumbSize);
		}
		else
		{
			ImageLoader.displayResizedImage(getActivity(), imageUrl,
					R.drawable.child_icon, childHeadImage, thumbSize, thumbSize);
		}
	}

	/**
	 * True when at least one activity answers the intent as a default-category match.
	 */
	private boolean isIntentResolvable(Intent intent)
	{
		final PackageManager packageManager = getActivity().getPackageManager();
		List<ResolveInfo> list = packageManager.queryIntentActivities(intent,
				PackageManager.MATCH_DEFAULT_ONLY);
		return list.size() > 0;
	}

	/**
	 * Returns false when no crop screen can be found; the caller then uploads the uncropped image
	 * instead.
	 */
	private boolean cropPhoto(String imgUrl)
	{
		Intent intent = new Intent();
		intent.setAction("com.android.camera.action.CROP");
		intent.setDataAndType(Uri.parse("file://" + imgUrl), "image/*");
		// Tries the generic crop action first, then two named crop activities. setClassName keeps
		// the action and data already set.
		if (!isIntentResolvable(intent))
		{
			intent.setClassName("com.android.gallery",
					"com.android.camera.CropImage");
			if (!isIntentResolvable(intent))
			{
				intent.setClassName("com.android.camera",
						"com.android.camera.CropImage");
				if (!isIntentResolvable(intent))
				{
					return false;
				}
			}
		}
		// Created only after a crop target is found; the request 18 result in onActivityResult
		// uploads from this path.
		cropOutputUri = FileUtils.getInstance().createOutputUri();
		// Asks for a square crop of avatarSize by avatarSize, written to cropOutputUri rather than
		// returned as data.
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", avatarSize);
		intent.putExtra("outputY", avatarSize);
		intent.putExtra("scale", true);
		intent.putExtra("return-data", false);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, cropOutputUri);
		startActivityForResult(intent, 18);
		return true;
	}

	private void showPhotoPopup()
	{
		View popupView = LayoutInflater.from(getActivity()).inflate(
				R.layout.pop_photo_select, null);
		// Bottom padding is set to zero so the panel sits flush against the bottom edge.
		popupView.setPadding(popupView.getPaddingLeft(),
				popupView.getPaddingTop(), popupView.getPaddingRight(), 0);
		// Each call makes a new popup; only the latest one is kept in photoPopup for
		// dismissPhotoPopup.
		photoPopup = new PopupWindow(popupView,
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
				true);
		photoPopup.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.bg_popup_photo));
		photoPopup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
		// All three buttons route to this fragment's onClick.
		popupView.findViewById(R.id.btn_take).setOnClickListener(this);
		popupView.findViewById(R.id.btn_gallery).setOnClickListener(this);
		popupView.findViewById(R.id.btn_cancel).setOnClickListener(this);
	}

	private void dismissPhotoPopup()
	{
		if (photoPopup != null && photoPopup.isShowing())
		{
			photoPopup.dismiss();
		}
	}

	/**
	 * 退出登录，通过停止程序并刷新登录页面
	 */
	final void logout()
	{
		// Ends the host activity and opens the login screen by action. It then clears the stored
		// and chat passwords and resets the current identity to 0.
		getActivity().finish();
		Intent intent = new Intent("com.quanotor.mudboyparent.registerlogin");
		startActivity(intent);
		AppPrefs.getInstance().setPassword("");
		MainApplication.getInstance().setChatPassword("");
		AppPrefs.getInstance().setCurrentIdentity(0);
	}

	/**
	 * Passed to the network controllers, the upload callback and the bind listener as their reply
	 * target.
	 */
	@SuppressLint("HandlerLeak") Handler handler = new UserInfoHandler(this);

	@Override
	public View onCreateView(LayoutInflater inflater,
							 ViewGroup container,
							 Bundle savedInstanceState)
	{
		rootView = inflater.inflate(R.layout.fragment_mine,
				container, false);
		return rootView;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Any result other than RESULT_OK, such as a cancelled pick or crop, is dropped, and the
		// temporary URIs are left untouched.
		if (resultCode == Activity.RESULT_OK)
		{
			if (requestCode == 16)
			{
				if (data != null)
				{
					// Resolves the picked content URI to a local file path through its DATA
					// column.
					Uri uri = data.getData();
					ContentResolver cr = getActivity()
							.getContentResolver();

					/* 查询所选图片在本地的路径 */
					Cursor cursor = cr.query(uri,
							new String[]
							{ MediaStore.Images.ImageColumns.DATA }, null, null,
							null);
					if (cursor == null)
					{
						return;
					}
					// A picture with no row, or no local path, is not taken.
					String pathUrl = cursor.moveToFirst() ? cursor.getString(cursor
							.getColumnIndex(MediaStore.Images.ImageColumns.DATA)) : null;
					cursor.close();
					if (pathUrl == null)
					{
						return;
					}
					// A crop screen is preferred; without one, the picked file is uploaded as it
					// is.
					if (!cropPhoto(pathUrl))
					{
						uploadPhoto(pathUrl);
					}
				}
			}
			else if (requestCode == 17)
			{
				if (cameraPhotoUri != null)
				{
					String imageUrl = cameraPhotoUri.getPath();
					// When cropping starts, cameraPhotoUri is kept so the crop result can delete
					// the raw camera file. Without cropping, the file is uploaded directly and the
					// URI is cleared.
					if (!cropPhoto(imageUrl))
					{
						uploadPhoto(imageUrl);
						cameraPhotoUri = null;
					}
				}
			}
			else if (requestCode == 18)
			{
				if (cropOutputUri != null)
				{
					// The cropped file is uploaded, and the camera original is deleted if this
					// chain began with the camera.
					uploadPhoto(cropOutputUri.getPath());
					if (cameraPhotoUri != null)
					{
						// 从相机选择头像时，删除保存的原图
						new File(cameraPhotoUri.getPath()).delete();
					}
				}
				else
				{
					if (cameraPhotoUri != null)
					{
						new File(cameraPhotoUri.getPath()).delete();
					}
				}
				// Both URIs are cleared so that a later gallery pick followed by a crop does not
				// delete an old camera file.
				cropOutputUri = null;
				cameraPhotoUri = null;
			}
			else if (requestCode == 4115)
			{
				// Logs out of the chat service, with ChatLogoutCallback receiving the outcome.
				MainApplication.getInstance().logoutEasemob(
						new ChatLogoutCallback(this));
			}
			else if (requestCode == 4116)
			{
				// An OK result from the settings screen, which onItemClick starts with 4116, logs
				// out.
				logout();
			}

		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		avatarSize = getActivity().getResources().getDimensionPixelSize(R.dimen.avatar_size);
		thumbSize = getActivity().getResources().getDimensionPixelSize(R.dimen.avatar_thumbnail_size);
		if (UserInfoController.getInstance().getUserInfo() != null)
		{
			// Only a null result from getRuleInfos(false) leads to the second list; an empty list
			// does not.
			childInfos = UserInfoController.getInstance().getUserInfo()
					.getRuleInfos(false);
			// 未取到时仅用另一组信息判断证件费用，childInfos保持不变
			List<MultiChildInfo> ruleInfos = childInfos;
			if (childInfos == null)
			{
				ruleInfos = UserInfoController.getInstance().getUserInfo()
						.getRuleInfos(true);
			}
			if (ruleInfos != null && ruleInfos.size() > 0)
			{
				String cardFee = ruleInfos.get(0).getSchoolCardFee();
				try
				{
					// A fee of null or "0" hides the card row, while "12.5" keeps it. A value
					// Float cannot parse throws, is caught, and leaves the row shown.
					if (cardFee == null || Float.valueOf(cardFee) <= 0)
					{
						showCardApply = false;
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}
		userAccount = AppPrefs.getInstance().getUsername();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		View fragmentView = getView();
		// While this view is visible, onItemClick ignores clicks.
		loadingView = fragmentView.findViewById(
				R.id.dialog_progress_bar);
		listView = (ListView)fragmentView.findViewById(
				R.id.listview_mine);
		LayoutInflater inflater = (LayoutInflater)getActivity()
				.getSystemService(
						Context.LAYOUT_INFLATER_SERVICE);
		// 初始化header
		View headerView = inflater
				.inflate(R.layout.item_mine_header,
						listView, false);
		parentItemView = headerView
				.findViewById(R.id.mine_parent_info);
		childItemView = headerView.findViewById(
				R.id.mine_child_info);
		childRowView = headerView.findViewById(
				R.id.row_child_image);
		// Child details show only for a parent account with at least one child.
		if (!(UserInfoController.getInstance().isParent())
				|| childInfos == null
				|| childInfos.size() <= 0)
		{
			childItemView.setVisibility(View.GONE);
			childRowView.setVisibility(View.GONE);
		}
		// The header is added as not selectable, and it shifts every row position up by one.
		listView.addHeaderView(headerView, null, false);
		// 初始化footer
		View footerView = inflater.inflate(R.layout.item_mine_footer,
				listView, false);
		listView.addFooterView(footerView);
		footerView.findViewById(R.id.tv_identity).setVisibility(View.GONE);
		footerExtraView = footerView.findViewById(R.id.view_line_extra_auth);
		footerButton = (Button) footerView
				.findViewById(R.id.btn_logout_switch);
		footerButton.setOnClickListener(this);

		UserInfoResponse userInfo = UserInfoController.getInstance()
				.getUserInfo();
		boolean showFooterButton = false;
		if (userInfo != null)
		{
			// A low identity byte above 16 shows the button: 0x11 (17) shows it, while 0x10 (16)
			// hides it. Without user info the button stays hidden, so the role-switch code in
			// onClick only runs with user info loaded.
			if ((userInfo.getMyIdentity() & 0xff) > 16)
			{
				showFooterButton = true;
			}
		}
		if (showFooterButton)
		{
			footerButton.setVisibility(View.VISIBLE);
			footerExtraView.setVisibility(View.VISIBLE);
			if (UserInfoController.getInstance().isParent())
			{
				footerButton.setText(R.string.button_logout);
			}
			else
			{
				footerButton.setText(R.string.button_logout_and_change_role);
			}
		}
		else
		{
			footerButton.setVisibility(View.GONE);
			footerExtraView.setVisibility(View.GONE);
		}

		if (userInfo != null)
		{
			((TextView)parentItemView
					.findViewById(R.id.tv_name)).setText(userInfo
					.getMyName());
			((TextView)parentItemView.findViewById(
					R.id.tv_account)).setText(userAccount);
			parentHeadImage = (ImageView)parentItemView
					.findViewById(R.id.iv_photo);
			// Shows the thumbnail form of the stored head URL, with the default parent icon as
			// fallback.
			ImageLoader.displayImage(getActivity(),
					UploadTask.toThumbnailUrl(userInfo.getHeadUrl()),
					R.drawable.parent_icon, parentHeadImage, null);
			parentItemView.setOnClickListener(this);
			if (childItemView.getVisibility() == View.VISIBLE)
			{
				// Names and classes of all children are joined with "、", e.g. "A、B"; only the
				// first child's photo is shown.
				String childName = childInfos.get(0).getChildName();
				String className = childInfos.get(0).getClassName();
				if (childInfos.size() > 1)
				{
					for (int i = 1; i < childInfos.size(); i++)
					{
						childName += "、" + childInfos.get(i).getChildName();
						className += "、" + childInfos.get(i).getClassName();
					}
				}
				((TextView)childItemView.findViewById(R.id.tv_name)).setText(childName);
				((TextView)childItemView.findViewById(R.id.tv_account)).setText(className);
				// Stays null when the child section is hidden.
				childHeadImage = (ImageView)childItemView.findViewById(R.id.iv_photo);
				ImageLoader.displayImage(getActivity(),
						UploadTask.toThumbnailUrl(childInfos.get(0).getChildHeadUrl()),
						R.drawable.child_icon, childHeadImage, null);
				childItemView.setOnClickListener(this);
			}
		}
		List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
		Map<String, Object> map = null;
		// Row 0 (card) is skipped when showCardApply is false, so the rows then start at feedback.
		for (int i = 0; i < itemTitleIds.length; i++)
		{
			// 根据是否可用添加证件申请
			if (!(i == 0 && !showCardApply))
			{
				map = new HashMap<String, Object>();
				map.put("Title", itemTitleIds[i]);
				// 设置 图片 资源 id
				map.put("HeadImage", itemIconIds[i]);
				data.add(map);
			}
		}
		SimpleAdapter adapter = new SimpleAdapter(getActivity(), data,
				R.layout.item_mine_item,
				new String[]
				{ "Title", "HeadImage" },
				new int[]
				{ R.id.mine_item_title, R.id.mine_item_icon });
		adapter.setViewBinder(new MineItemViewBinder(this));
		listView.setAdapter(adapter);
		// 实现列表的单击监听器
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.btn_gallery:
			{
				// setAction replaces GET_CONTENT with PICK, so the image picker opens with the
				// image type filter under request 16.
				Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
				intent.setType("image/*");
				intent.setAction(Intent.ACTION_PICK);
				startActivityForResult(intent, 16);
				dismissPhotoPopup();
			}
			break;
			case R.id.btn_take:
			{
				// A null result from createOutputUri stops the capture and shows the storage error
				// toast instead.
				cameraPhotoUri = FileUtils.getInstance().createOutputUri();
				if (cameraPhotoUri == null)
				{
					dismissPhotoPopup();
					ToastUtil.getInstance().showToast(getActivity(),
							R.string.error_load_sdcard, Toast.LENGTH_LONG);
				}
				else
				{
					Intent intent = new Intent(
							MediaStore.ACTION_IMAGE_CAPTURE);
					// The camera writes the full photo to this URI, and request 17 reads it back.
					intent.putExtra(MediaStore.EXTRA_OUTPUT,
							cameraPhotoUri);
					startActivityForResult(intent,
							17);
					dismissPhotoPopup();
				}
			}
			break;
			case R.id.btn_logout_switch:
			{
				final Activity activity = getActivity();
				UserInfoResponse userInfo =
						UserInfoController.getInstance().getUserInfo();
				// A parent keeps the high nibble and any other role keeps the low one. For
				// example, identity 0x21 becomes 0x20 for a parent and 0x01 otherwise;
				// CoverActivity then restarts with that role.
				if (UserInfoController.getInstance().isParent())
				{
					AppPrefs.getInstance().setCurrentIdentity(
							userInfo.getMyIdentity()
									& 0xf0);
				}
				else
				{
					AppPrefs.getInstance().setCurrentIdentity(
							userInfo.getMyIdentity()
									& 0xf);
				}
				Intent intent = new Intent(activity, CoverActivity.class);
				activity.startActivity(intent);
				activity.finish();
			}
			break;
			case R.id.btn_cancel:
			{
				dismissPhotoPopup();
			}
			break;
			case R.id.mine_parent_info:
				// Records which role's photo is being changed, for uploadPhoto and the upload
				// callback.
				selectedHeadImage = parentHeadImage;
				showPhotoPopup();
				break;
			case R.id.mine_child_info:
				selectedHeadImage = childHeadImage;
				showPhotoPopup();
				break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id)
	{
		// No item opens while a watch login is in progress.
		if (loadingView.getVisibility() == View.VISIBLE)
		{
			return;
		}
		else
		{
			// 拦截快速点击事件
			long currentTime = System.currentTimeMillis();
			long startTime = 0;
			// A click within one second of the last accepted click is dropped. With the last click
			// at 5000 ms, a click at 5600 ms is dropped and one at 6200 ms goes through.
			if (startTime < currentTime
					- lastClickTime
					&& currentTime - lastClickTime < 1000)
			{
				return;
			}
			lastClickTime = currentTime;
		}
		final Activity activity = getActivity();
		// Position 0 is the header. With the card row, position 1 maps to index 0. Without it,
		// position 1 maps straight to index 1 (feedback). The footer maps to index 4 and does
		// nothing.
		int index = showCardApply ? position - 1 : position;
		if (index == 0)
		{
			Intent intent = new Intent("com.quanotor.mudboyparent.cardapply");
			getActivity().startActivity(intent);
		}
		else if (index == 1)
		{
			Intent intent = new Intent("com.quanotor.mudboyparent.feedback");
			activity.startActivity(intent);
		}
		else if (index == 2)
		{
			Intent intent = new Intent(
					"com.quanotor.mudboyparent.settings");
			// Started for a result so that an OK from settings triggers logout.
			startActivityForResult(intent,
					4116);
		}
		else if (index == 3)
		{
			// The loading view stays up until UserInfoHandler receives the login reply.
			loadingView.setVisibility(View.VISIBLE);
			WatchManagerController.getInstance().tryLogin(handler, userAccount);
		}
		else if (position == 0)
		{
			showPhotoPopup();
		}
	}
}
