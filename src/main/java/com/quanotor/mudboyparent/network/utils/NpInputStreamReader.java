package com.quanotor.mudboyparent.network.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Reads a whole stream into memory; subclasses say where the bytes come from.
 */
public abstract class NpInputStreamReader {
	private final NpPercent.OnPercentChangedListener listener;

	public NpInputStreamReader(NpPercent.OnPercentChangedListener listener) {
		this.listener = listener;
	}

	public abstract void close();

	protected abstract void createInputStream();

	public abstract long getAvailable();

	protected abstract int read(byte[] buffer) throws IOException;

	protected abstract void skip(long n) throws IOException;

	/**
	 * Skips offset bytes, then reads to the end of the stream.
	 */
	public byte[] readAll(int offset) throws IOException {
		createInputStream();
		if (offset > 0) {
			skip(offset);
		}
		long total = getAvailable();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int n;
		while ((n = read(buffer)) != -1) {
			out.write(buffer, 0, n);
			if (listener != null && total > 0) {
				listener.onPercentChanged((int) Math.min(100, out.size() * 100L / total));
			}
		}
		return out.toByteArray();
	}
}
