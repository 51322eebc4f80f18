/*
 * Runs local saves on a dedicated background thread. init starts the thread and its handler, and
 * saveData queues a save by message id, which the handler turns into reading the application's
 * user list and caching it. init must run before saveData, since saveHandler is only assigned
 * there.
 */
package com.quanotor.mudboyparent.network;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.google.gson.Gson;
import com.quanotor.mudboyparent.MainApplication;
import com.quanotor.mudboyparent.databeans.User;

import java.util.List;

public class DataRestoreController extends BaseController {

	private static Handler saveHandler;
	private static HandlerThread thread;

	public static Gson getGson() {
		return Requester.getGson();
	}

	public static void init(Context appCtx) {
		thread = new HandlerThread("save_thread");
		thread.start();
		saveHandler = new Handler(thread.getLooper(), new Handler.Callback() {

			@Override
			public boolean handleMessage(Message msg) {
				switch (msg.what) {
				case SAVE_CONTACTS:
					List<User> users = MainApplication.getInstance().getUserList();
					MainApplication.getInstance().cacheUsers(users);
					break;
				default:
					break;
				}
				return false;
			}

		});
	}

	public static void saveData(int msgId) {
		// Dropping any still-pending message with the same id first means quick repeated calls
		// collapse into one queued save.
		saveHandler.removeMessages(msgId);
		saveHandler.sendEmptyMessage(msgId);

	}

	/* ***************************** 本地保存 **************************** */

	public final static int SAVE_CONTACTS = 0x00;

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case SAVE_CONTACTS:
			break;
		default:
			break;
		}

		return false;
	}

}
