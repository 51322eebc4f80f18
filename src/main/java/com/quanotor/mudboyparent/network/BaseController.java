/*
 * Base for the request controllers: each subclass's handleMessage serves as the callback of its
 * own handler, and the callback helpers relay results to uiHandler, doing nothing while uiHandler
 * is null.
 */
package com.quanotor.mudboyparent.network;

import android.os.Handler;
import android.os.Message;

public abstract class BaseController implements Handler.Callback {
	protected Handler handler;
	protected Handler uiHandler;
	
	public BaseController() {
		// Handler(Callback) binds to the Looper of the constructing thread, so a subclass must be
		// created on a thread that has one.
		handler = new Handler(this);
	}
	protected void callbackMessage(Message msg) {
		if (uiHandler != null) {
			// The copy is needed because a message that is being dispatched cannot be sent again.
			uiHandler.sendMessage(Message.obtain(msg));
		}
	}
	
	protected void callbackWhat(int what) {
		if (uiHandler != null) {
			uiHandler.sendEmptyMessage(what);
		}
	}
	
	protected void callbackWhat(int what, int arg1, int arg2) {
		if (uiHandler != null) {
			uiHandler.sendMessage(uiHandler.obtainMessage(what, arg1, arg2));
		}
	}
	
	protected void callbackWhat(int what, int arg1, int arg2, Object obj) {
		if (uiHandler != null) {
			uiHandler.sendMessage(uiHandler.obtainMessage(what, arg1, arg2, obj));
		}
	}
}
