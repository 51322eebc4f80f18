/*
 * Shows messages through one reused Toast, so a new message replaces the text of the current one
 * instead of queueing another toast.
 */
package com.quanotor.mudboyparent.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public final class ToastUtil {

	private Toast toast;
	private static ToastUtil instance = new ToastUtil();
	
	public static ToastUtil getInstance() {
		return instance;
	}
	
	public final void showToast(Context ctx, int resId, int duration) {
		// The Toast is built from the first Context and duration passed; later calls reuse it and
		// ignore their own ctx and duration.
		if (toast == null) {
			toast = Toast.makeText(ctx, "", duration);
		}
		toast.setText(resId);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	public final void showToast(Context ctx, int resId, int duration, int vgravity) {
		if (toast == null) {
			// The overloads with vgravity create the Toast as LENGTH_LONG, so the fixed duration
			// depends on which overload runs first.
			toast = Toast.makeText(ctx, "", Toast.LENGTH_LONG);
		}
		
		toast.setText(resId);
		toast.setGravity(vgravity, 0, 0);
		toast.show();
	}

	public final void showToast(Context ctx, String content, int duration) {
		if (toast == null) {
			toast = Toast.makeText(ctx, "", duration);
		}
		
		toast.setText(content);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	public final void showToast(Context ctx, String content, int duration, int vgravity) {
		if (toast == null) {
			toast = Toast.makeText(ctx, "", Toast.LENGTH_LONG);
		}
		
		toast.setText(content);
		toast.setGravity(vgravity, 0, 0);
		toast.show();
	}
}
