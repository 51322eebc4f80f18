/*
 * Sends a request bean as URL-encoded JSON over HTTP on a new background thread, and parses the
 * reply with Gson into the bean's declared response class. Each call to request starts one thread
 * running a Worker. The Worker posts, retries with growing pauses while no object comes back, and
 * then hands the request object itself to the given Handler, using the request's response type as
 * the message code. The receiver reads the parsed reply from the request.
 */
package com.quanotor.mudboyparent.network;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.gson.Gson;
import com.quanotor.mudboyparent.network.beans.RequestBase;
import com.quanotor.mudboyparent.network.utils.NpHttp;
import com.quanotor.mudboyparent.network.utils.NpHttpReader;
import com.quanotor.mudboyparent.network.utils.NpHttpResponse;

import java.net.URLEncoder;

public class Requester {
	static Gson gson = null;

	private static final String TAG = "Requester";

	private Requester() {
	}

	public static Gson getGson() {
		if (gson == null) {
			gson = new Gson();
		}
		return gson;
	}

	public static synchronized void request(Handler handler, RequestBase request) {

		runInThread(new Worker(handler, request));
	}

	private static void runInThread(final Worker worker) {

		new Thread(new Runnable() {
			@Override
			public void run() {
				worker.work();
			}
		}).start();
	}

	static class Worker {
		private RequestBase request;

		private Handler handler;

		public Worker(Handler handler, RequestBase request) {
			this.handler = handler;
			this.request = request;

			Requester.gson = Requester.getGson();
		}

		/**
		 * Returns null when any step throws or the reply parses to null; setResponse is called
		 * only on success, and the connection and the reader are closed either way.
		 */
		private Object post(int connectFailTimes) {

			NpHttpReader httpReader = null;
			NpHttp http = null;
			Object obj = null;
			try {
				String json = Requester.gson.toJson(request);

				String encode = URLEncoder.encode(json, "UTF-8");
				http = new NpHttp();
				NpHttpResponse response = http.post(request.getContext(), request.getUrl(), encode.getBytes("UTF-8"));

				httpReader = new NpHttpReader(response.getInputStream(), null);

				String reply = new String(httpReader.readAll(0));
				obj = Requester.gson.fromJson(reply, request.getClazz());
				request.setResponse(obj);
				return obj;
			} catch (Exception e) {
				Log.e(Requester.TAG, "<<<<" + request.getClazz().getSimpleName() + ": Exception");
				e.printStackTrace();
			} finally {
				if (http != null) {
					http.close();
				}
				if (httpReader != null) {
					httpReader.close();
				}
			}
			return obj;
		}

		public void work() {
			Object obj = null;
			int connectFailTimes = 0;
			do {
				obj = post(connectFailTimes);
				if (obj != null)
					break;

				connectFailTimes++;
				// With a retry count of 3 the loop posts three times, sleeping 1000 ms after the
				// first failure and 1500 ms after the second (500 × failures + 500), then stops.
				if (connectFailTimes == request.getRetryTimes())
					break;
				// 失败后等待逐次递增的时间再重试
				try {
					Thread.sleep(500 * connectFailTimes + 500);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			} while (true);

			if (handler != null) {
				try {
					// The message is sent even when every attempt failed, so the receiver has to
					// check the response stored on the request.
					Message msg = handler.obtainMessage(request.getResponseType(), request);
					handler.sendMessage(msg);
				} catch (Exception e) {
					Log.e(Requester.TAG, "Perhaps sending message to a Handler on a dead thread.");
				}
			} else {
				Log.e(Requester.TAG, "handler is null, data can not callback.");
			}
		}
	}
}
