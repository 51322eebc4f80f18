/*
 * Thin wrapper over TextCodec for strings. Encoding never passes null on, and decoding maps null
 * or a quoted empty string to null and keeps the input on failure.
 */
package com.quanotor.mudboyparent.util;

import lib.codec.text.TextCodec;

public final class StringCodec {
	/**
	 * 编码String，null按空字符串处理。
	 */
	public static String encode(String str) {
		if (null == str) {
			str = "";
		}
		return TextCodec.encode(str);
	}

	/**
	 * 解码String，null或"\"\""返回null，解码失败时返回原字符串。
	 */
	public static String decode(String str) {
		if (null != str) {
			str.equalsIgnoreCase("null");
		}
		try {
			if (null != str && (!str.equals("\"\""))) {
				str = TextCodec.decode(str);
			} else {
				str = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return str;
	}
}
