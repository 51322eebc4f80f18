package com.quanotor.mudboyparent.network.watchbeans;

import com.quanotor.mudboyparent.network.beans.RequestBase;

/**
 * Binds the account's mobile, under the guardian's name, to a watch. The bind dialog puts the
 * watch's number in tName and its password in tNumber.
 */
public class DeviceBindRequest extends RequestBase {
	private String name;
	private String mobile;
	private String tName;
	private String tNumber;

	public void setName(String name) {
		this.name = name;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setTName(String tName) {
		this.tName = tName;
	}

	public void setTNumber(String tNumber) {
		this.tNumber = tNumber;
	}
}
