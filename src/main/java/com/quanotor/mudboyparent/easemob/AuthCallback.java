package com.quanotor.mudboyparent.easemob;

/**
 * Result of the chat login: resultCode 0 is success, any other value comes with the error text.
 */
public interface AuthCallback {
	public void onAuthResult(int resultCode, String errorMessage);
}
