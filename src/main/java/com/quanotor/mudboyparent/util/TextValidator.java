package com.quanotor.mudboyparent.util;

/**
 * Tells whether typed text holds only letters, digits and underscores.
 */
public final class TextValidator {
	private TextValidator() {
	}

	public static boolean isValid(String text) {
		return text.matches("[A-Za-z0-9_]*");
	}
}
