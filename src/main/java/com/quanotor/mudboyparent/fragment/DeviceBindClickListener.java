/*
 * Handles clicks in the device-bind dialog that UserInfoHandler builds. Confirm copies the serial
 * number and password fields into the fragment and stops with a toast while either is empty.
 * Otherwise it sends the bind request with the fragment's handler as the reply target. Cancel
 * dismisses the dialog.
 */
package com.quanotor.mudboyparent.fragment;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.Toast;

import com.quanotor.mudboyparent.R;
import com.quanotor.mudboyparent.network.UserInfoController;
import com.quanotor.mudboyparent.network.WatchManagerController;
import com.quanotor.mudboyparent.util.ToastUtil;

final class DeviceBindClickListener implements OnClickListener
{
	final MinePageFragment fragment;
	private final EditText deviceNumberInput;
	private final EditText devicePasswordInput;

	DeviceBindClickListener(MinePageFragment fragment,
							EditText deviceNumberInput, EditText devicePasswordInput)
	{
		this.fragment = fragment;
		this.deviceNumberInput = deviceNumberInput;
		this.devicePasswordInput = devicePasswordInput;
	}

	@Override
	public void onClick(View v)
	{
		// Clicks from any other view id do nothing, including the tips text that shares this
		// listener.
		switch (v.getId())
		{
			case R.id.btn_confirm:
			{
				fragment.deviceNumber = deviceNumberInput.getText()
						.toString();
				fragment.devicePassword =
						devicePasswordInput.getText().toString();
				// The values are stored on the fragment first, so they stay there even when the
				// check below rejects them.
				if (TextUtils.isEmpty(fragment.deviceNumber)
						|| TextUtils
								.isEmpty(fragment.devicePassword))
				{
					ToastUtil.getInstance().showToast(
							fragment.getActivity(),
							R.string.toast_device_password,
							Toast.LENGTH_LONG,
							Gravity.CENTER);
					return;
				}
				// Without loaded user info, the request goes out with the fixed name "Mum".
				String myName = (UserInfoController.getInstance()
						.getUserInfo() != null) ? UserInfoController
						.getInstance().getUserInfo().getMyName()
						: "Mum";
				WatchManagerController.getInstance().devicebind(
						fragment.handler,
						myName, fragment.userAccount,
						fragment.deviceNumber, fragment.devicePassword);
			}
				break;
			case R.id.btn_dialog_cancel:
				fragment.bindDialog.dismiss();
				break;
		}
	}
}
