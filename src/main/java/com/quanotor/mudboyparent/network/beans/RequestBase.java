/*
 * Abstract base for every request bean, holding per-call plumbing beside each subclass's own
 * fields: an Android Context and Handler, a URL, a Class, an int response type, a stored response
 * object and a retry count.
 */
package com.quanotor.mudboyparent.network.beans;

import android.content.Context;
import android.os.Handler;

public abstract class RequestBase {
	
	/**
	 * Every field here is transient, so serializers that honour that modifier leave these fields
	 * out and write only the subclass fields. showHints is the only field that starts at a
	 * non-default value, true, while retryTimes and responseType start at 0 and the references
	 * start null.
	 */
	private transient boolean showHints = true;
	private transient Context context;
	private transient int responseType;
	private transient Class<?> clazz;
	private transient Object response;
	private transient String url;
	private transient Handler handler;
	private transient int retryTimes;

	public Class<?> getClazz() {
		return clazz;
	}
	public Context getContext() {
		return context;
	}
	
	public Handler getHandler() {
		return handler;
	}
	
	public Object getResponse() {
		return response;
	}
	
	public int getResponseType() {
		return responseType;
	}
	
	public int getRetryTimes() {
		return retryTimes;
	}
	
	public boolean getShowHints() {
		return showHints;
	}
	
	public String getUrl() {
		return url;
	}
	
	public void setClazz(Class<?> clazz) {
		this.clazz = clazz;
	}
	
	public void setContext(Context context) {
		this.context = context;
	}
	
	public void setHandler(Handler handler) {
		this.handler = handler;
	}
	
	public void setResponse(Object response) {
		this.response = response;
	}
	
	public void setResponseType(int responseType) {
		this.responseType = responseType;
	}
	
	public void setRetryTimes(int retryTimes) {
		this.retryTimes = retryTimes;
	}
	
	public void setShowHints(boolean showHints) {
		this.showHints = showHints;
	}
	
	public void setUrl(String url) {
		this.url = url;
	}
	
}
