/*
 * Entry point of the update flow. The constructor reads getForceUpdate and shows an ActionDialog
 * at once. Its package-private fields are the shared state that the listeners, DownloadThread and
 * DownloadHandler read and write. A value other than 0 or 1 shows nothing and never calls the
 * callback.
 */
package com.quanotor.mudboyparent.update;

import android.content.Context;
import android.os.Handler;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quanotor.mudboyparent.R;
import com.quanotor.mudboyparent.databeans.VersionInfo;
import com.quanotor.mudboyparent.views.ActionDialog;

public final class UpdatePrompter
{
	ActionDialog dialog = null;
	ApkDownloader downloader = null;
	/**
	 * The handler is built with the prompter itself, so the constructor must run on a thread with
	 * a Looper. Download messages post back to that thread.
	 */
	Handler handler = new DownloadHandler(this);
	ProgressBar progressBar;
	TextView progressText;
	int progress;
	/**
	 * This may be null; every shown use checks it first.
	 */
	UpdateCallback callback;
	Context context;
	
	/** 
	*@param verInfo 存储更新信息的类
	*versionName:     版本号
	*versionDes:      更新描述
	*appUrl:          APK文件路径
	*forceUpdate:     0 可选更新，1 必须更新，其他值不提示更新
	*
	*@param callback 更新完成的回调接口
	*/
	public UpdatePrompter(Context context, VersionInfo verInfo, UpdateCallback callback)
	{
		this.callback = callback;
		this.context = context;
						
		switch (verInfo.getForceUpdate())
		{
			case 0:
			{
				try 
				{
			        dialog = new ActionDialog(context);
					dialog.setTitleText(context.getString(R.string.update_new_version)+verInfo.getVersionName());
					dialog.setMessageText(verInfo.getVersionDes());
					dialog.setCancelable(false);
					dialog.setPositiveButton(R.string.btn_update_now, new OptionalUpdateListener(this, context, verInfo));
					dialog.setNegativeButton(R.string.btn_postopone, new PostponeClickListener(this));
					dialog.show();
					// Returning here is what keeps a successful case 0 from falling into case 1.
					return;
				} 
				catch (Exception ex) 
				{	
					ex.printStackTrace();
				}
				// if the optional prompt fails, the mandatory prompt is shown instead
			}
			case 1:
			{
				try 
				{
			        dialog = new ActionDialog(context);
					dialog.setTitleText(context.getString(R.string.update_new_version)+verInfo.getVersionName());
					dialog.setMessageText(verInfo.getVersionDes());
					dialog.setCancelable(false);
					dialog.setPositiveButton(R.string.btn_update_now, new ForceUpdateListener(this, context, verInfo));
					dialog.show();
				} 
				catch (Exception ex) 
				{	
					ex.printStackTrace();
				}
				break;
			}
			default:
			{
				// No dialog and no callback here, so a caller waiting on onFinished hears nothing.
				break;
			}
		}		
	}
}
