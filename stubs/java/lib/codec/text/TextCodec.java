/*
 * Stand-in for the text codec library the app names (served by no registry): a reversible
 * transport encoding of user names and passwords, Base64 of the UTF-8 bytes. The stand-in
 * server decodes it the same way.
 */
package lib.codec.text;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public final class TextCodec {
	public static String encode(String text) {
		return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
	}

	public static String decode(String text) {
		return new String(Base64.getDecoder().decode(text), StandardCharsets.UTF_8);
	}
}
