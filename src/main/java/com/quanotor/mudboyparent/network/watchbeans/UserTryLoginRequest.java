package com.quanotor.mudboyparent.network.watchbeans;

import com.quanotor.mudboyparent.network.beans.RequestBase;

/**
 * Only the account's mobile number is carried.
 */
public class UserTryLoginRequest extends RequestBase {
	private String mobile;

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
}
