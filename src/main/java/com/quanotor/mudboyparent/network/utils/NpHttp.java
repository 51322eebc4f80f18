/*
 * Sends body as a form-encoded POST to url, then wraps the status code, headers and reply stream
 * in an NpHttpResponse. The connection stays in a field so that close() can disconnect it after
 * the caller has read the stream; a second post replaces it.
 */
package com.quanotor.mudboyparent.network.utils;

import android.content.Context;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One HTTP POST; the reply's stream stays open until close().
 */
public final class NpHttp {
	/**
	 * In milliseconds: 30 seconds for connecting and for each read.
	 */
	private static final int TIMEOUT = 30000;
	private HttpURLConnection connection;

	public NpHttpResponse post(Context context, String url, byte[] body) throws IOException {
		connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(TIMEOUT);
		connection.setReadTimeout(TIMEOUT);
		connection.setRequestMethod("POST");
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
		connection.setFixedLengthStreamingMode(body.length);
		OutputStream out = connection.getOutputStream();
		out.write(body);
		out.close();
		NpHttpResponse response = new NpHttpResponse();
		response.setResponseCode(connection.getResponseCode());
		response.setHeaders(connection.getHeaderFields());
		// For error status codes HttpURLConnection throws IOException here, so no response is
		// returned.
		response.setInputStream(connection.getInputStream());
		return response;
	}

	public void close() {
		if (connection != null) {
			connection.disconnect();
			connection = null;
		}
	}
}
