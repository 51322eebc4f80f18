/*
 * Holder for an HTTP response's status code, header map and body stream, all filled through its
 * setters; getHeader picks one usable value out of the multi-valued header map.
 */
package com.quanotor.mudboyparent.network.utils;

import android.text.TextUtils;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

public final class NpHttpResponse {
	private Map<String, List<String>> headers;
	private InputStream inputStream;
	private int responseCode;

	/**
	 * setHeaders must run first, because headers is read here without a null check.
	 */
	public final String getHeader(String key) {
		// The key is matched as the map compares keys. The method returns the first value that is
		// neither null nor empty, so for values ["", "gzip"] it yields "gzip", and it returns null
		// when no value qualifies.
		if (headers.containsKey(key)) {
			List<String> list = headers.get(key);
			for (String string : list) {
				if (!TextUtils.isEmpty(string)) {
					return string;
				}
			}
		}
		return null;
	}

	public final Map<String, List<String>> getHeaders() {
		return headers;
	}

	public final InputStream getInputStream() {
		return inputStream;
	}

	public final int getResponseCode() {
		return responseCode;
	}

	public final void printHeaders() {
		for (String string : headers.keySet()) {
			List<String> value = headers.get(string);
			if (value.size() == 1) {
				StringBuilder stringBuilder = new StringBuilder(String.valueOf(string))
						.append(" = ").append(value.get(0));
			} else {
				StringBuilder stringBuilder = new StringBuilder(String.valueOf(string))
						.append(" : ");
				for (String s : value) {
				}
			}
		}
	}

	public final void setHeaders(Map<String, List<String>> headers) {
		this.headers = headers;
	}

	public final void setInputStream(InputStream inputStream) {
		this.inputStream = inputStream;
	}

	public final void setResponseCode(int responseCode) {
		this.responseCode = responseCode;
	}
}
