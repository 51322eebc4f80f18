/*
 * Turns the fragment's network replies into page updates. A watch login reply either opens a bind
 * dialog wired to DeviceBindClickListener, or stores the device list in DeviceInfoManager and
 * opens the watch guard screen. A bind reply stores the list the same way and closes the dialog.
 * Head photo replies show a toast, then either save the new path on the parent or first-child
 * record or reload the previous image.
 */
package com.quanotor.mudboyparent.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.quanotor.mudboyparent.R;
import com.quanotor.mudboyparent.easemob.ImageLoader;
import com.quanotor.mudboyparent.network.NetworkController;
import com.quanotor.mudboyparent.network.UserInfoController;
import com.quanotor.mudboyparent.network.WatchNetworkController;
import com.quanotor.mudboyparent.network.beans.UserInfoResponse;
import com.quanotor.mudboyparent.network.watchbeans.DeviceInfoManager;
import com.quanotor.mudboyparent.upload.UploadTask;
import com.quanotor.mudboyparent.util.ToastUtil;

import java.util.List;

/**
 * In the head photo cases arg1 0 means success; UploadCompleteListener sends 1 for a failed
 * upload.
 */
final class UserInfoHandler extends Handler
{
	final MinePageFragment fragment;

	UserInfoHandler(MinePageFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg)
	{
		switch (msg.what)
		{

			// 绑定设备
			case WatchNetworkController.NETWORK_DONE_ON_TRY_LOGIN:
			{
				// Each login reply hides the loading view from onItemClick, which unblocks list
				// clicks.
				fragment.loadingView.setVisibility(View.GONE);
				if (msg.arg1 == 1)
				{
					// A server connection error only shows a toast; no dialog opens.
					if (msg.arg2 == WatchNetworkController.CONNECT_SERVER_ERROR)
					{
						ToastUtil.getInstance().showToast(
								fragment.getActivity(),
								R.string.toast_device_bind_tips5,
								Toast.LENGTH_LONG);
						break;
					}
					Activity activity = fragment.getActivity();
					fragment.bindDialog = new AlertDialog.Builder(activity).create();
					// The dialog is shown first, so the custom layout set next replaces the
					// content the dialog installs when shown.
					fragment.bindDialog.show();
					Window window = fragment.bindDialog.getWindow();
					window.setContentView(R.layout.dialog_device_bind);
					// 设置宽度
					WindowManager.LayoutParams lp = window.getAttributes();
					Display display = activity.getWindowManager()
							.getDefaultDisplay(); // 获取屏幕宽、高
					// The width is 90% of the screen; for example, 1080 px gives 972.
					lp.width = (int)(display.getWidth() * 0.9); // 宽度设置为屏幕的0.9
					window.setAttributes(lp);
					// Cleared so that the two text fields can bring up the soft keyboard inside
					// the dialog.
					window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
					Button btnConfirm = (Button)window.findViewById(R.id.btn_confirm);
					Button btnCancel = (Button)window.findViewById(R.id.btn_dialog_cancel);
					// The tip text is wrapped in <u> so that Html.fromHtml underlines it.
					TextView qrTipsView = (TextView)window.findViewById(R.id.tv_03);
					// 使用Html方式设置带下划线文字
					qrTipsView.setText(Html.fromHtml("<u>"
							+ fragment.getResources().getString(
									R.string.btn_device_qr_tips) + "</u>"));
					EditText deviceNumberInput = (EditText)window
							.findViewById(R.id.tv_message);
					EditText devicePasswordInput = (EditText)window
							.findViewById(R.id.tv_message2);
					// One listener serves both buttons and the tip text, telling them apart by
					// view id.
					DeviceBindClickListener clickListener = new DeviceBindClickListener(
							fragment,
							deviceNumberInput, devicePasswordInput);
					btnConfirm.setOnClickListener(clickListener);
					btnCancel.setOnClickListener(clickListener);
					qrTipsView.setOnClickListener(clickListener);
				}
				else
				{
					// Here obj holds the device list and arg2 of 1 marks this account as master;
					// the watch guard screen opens only for a non-empty list.
					List list = (List)msg.obj;
					DeviceInfoManager.getInstance().setIsMaster(
							msg.arg2 == 1 ? true : false);
					DeviceInfoManager.getInstance().setDeviceUserInfo(list);
					DeviceInfoManager.getInstance().setMyAccount(
							fragment.userAccount);
					if (list != null && list.size() > 0)
					{
						Intent intent = new Intent("com.quanotor.mudboyparent.watchguard");
						fragment.startActivity(intent);
					}
				}
			}
				break;
			case WatchNetworkController.NETWORK_DONE_ON_DEVICE_BIND:
			{
				// A failure only shows a toast, then continues on to close the dialog.
				if (msg.arg1 == 1)
				{
					ToastUtil.getInstance().showToast(
							fragment.getActivity(), R.string.toast_device_bind_tips4,
							Toast.LENGTH_LONG);
				}
				else
				{
					List list = (List)msg.obj;
					DeviceInfoManager.getInstance().setIsMaster(
							msg.arg2 == 1 ? true : false);
					DeviceInfoManager.getInstance().setDeviceUserInfo(list);
					DeviceInfoManager.getInstance().setMyAccount(fragment.userAccount);
					// 没有设备信息时不关闭弹框
					if (list == null || list.size() <= 0)
					{
						// An empty list leaves the dialog open for another try.
						break;
					}
					Intent intent = new Intent(
							"com.quanotor.mudboyparent.watchguard");
					fragment.startActivity(intent);
				}
				// Null when no login reply has opened a dialog yet.
				if (fragment.bindDialog != null)
				{
					fragment.bindDialog.dismiss();
				}
			}
				break;
			// 保存父母头像信息
			case NetworkController.NETWORK_DONE_ON_ADD_HEAD_PHOTO:
			{
				UserInfoResponse userInfoResp = UserInfoController
						.getInstance().getUserInfo();
				// On success the cached user info takes the new path, so a later failure restores
				// this one.
				if (msg.arg1 == 0)
				{
					ToastUtil.getInstance().showToast(
							fragment.getActivity(), R.string.toast_upload_head_photo_success,
							Toast.LENGTH_LONG);
					userInfoResp.setHeadUrl(fragment.headPhotoPath);
				}
				else
				{
					// On failure the photo is reloaded from the cached URL, which still holds the
					// last saved path.
					ToastUtil.getInstance().showToast(
							fragment.getActivity(), R.string.toast_upload_head_photo_fail,
							Toast.LENGTH_LONG);
					// 恢复原来的头像。
					ImageLoader.displayImage(fragment.getActivity(),
							UploadTask.toThumbnailUrl(userInfoResp.getHeadUrl()),
							R.drawable.parent_icon, fragment.parentHeadImage, null);
				}
			}
				break;
			// 保存孩子头像信息
			case NetworkController.NETWORK_DONE_ON_MODIFY_CHILD_HEAD_PHOTO:
			{
				if (msg.arg1 == 0)
				{
					ToastUtil.getInstance().showToast(
							fragment.getActivity(), R.string.toast_upload_head_photo_success,
							Toast.LENGTH_LONG);
					// Only the first child's record is updated, matching the single child image in
					// the header.
					fragment.childInfos.get(0).setChildHeadUrl(fragment.headPhotoPath);
				}
				else
				{
					// Only the first child's image is restored, since that is the one the header
					// shows.
					ToastUtil.getInstance().showToast(
							fragment.getActivity(), R.string.toast_upload_head_photo_fail,
							Toast.LENGTH_LONG);
					// 只恢复第一个孩子的头像
					ImageLoader.displayImage(
							fragment.getActivity(),
							UploadTask.toThumbnailUrl(fragment.childInfos.get(0)
									.getChildHeadUrl()),
							R.drawable.child_icon, fragment.childHeadImage, null);
				}
			}
				break;
		}
		super.handleMessage(msg);
	}
}
