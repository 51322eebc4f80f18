/*
 * Closes the home screen's network dialog, then calls showSpotAd with null, so the ad step runs
 * after dismissal.
 */
package com.quanotor.mudboyparent;

import android.view.View;

/**
 * 提示弹层关闭事件
 */
final class HomeDialogDismissListener implements View.OnClickListener{
	final HomeActivity activity;
	HomeDialogDismissListener(HomeActivity activity){
		this.activity=activity;
	}
	@Override
	public final void onClick(View v) {
		activity.networkDialog.dismiss();
		activity.showSpotAd(null);
	}
}
