/*
 * Adapts an already opened InputStream to the NpInputStreamReader base, forwarding reads, skips
 * and available counts to it, while the base receives the percent listener.
 */
package com.quanotor.mudboyparent.network.utils;

import java.io.IOException;
import java.io.InputStream;

public final class NpHttpReader extends NpInputStreamReader {
	private InputStream inputStream;

	public NpHttpReader(InputStream inputStream,
			NpPercent.OnPercentChangedListener onPercentChangedListener) {
		super(onPercentChangedListener);
		this.inputStream = inputStream;
	}

	@Override
	public final void close() {
		try {
			if (null != inputStream) {
				inputStream.close();
				// Nulling the stream makes a second close do nothing.
				inputStream = null;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Left empty because the stream is supplied by the constructor.
	 */
	@Override
	protected final void createInputStream() {
	}

	@Override
	public final long getAvailable() {
		long result = 0;
		try {
			result = inputStream.available();
		} catch (Exception ex) {
			// On an error, available is reported as 0.
			ex.printStackTrace();
		}
		return result;
	}

	@Override
	protected final int read(byte[] buffer) throws IOException {
		return inputStream.read(buffer);
	}

	@Override
	protected final void skip(long n) throws IOException {
		if (null != inputStream) {
			inputStream.skip(n);
		}
	}
}
