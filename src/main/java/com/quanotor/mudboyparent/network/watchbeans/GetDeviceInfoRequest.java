package com.quanotor.mudboyparent.network.watchbeans;

import com.quanotor.mudboyparent.network.beans.RequestBase;

/**
 * Only the terminal ID is carried, and it stays null until setTNumber runs.
 */
public class GetDeviceInfoRequest extends RequestBase {
	private String tNumber;

	/**
	 * @return the tNumber
	 */
	public String getTNumber() {
		return tNumber;
	}

	/**
	 * @param tNumber
	 *            the tNumber to set
	 */
	public void setTNumber(String tNumber) {
		this.tNumber = tNumber;
	}

}
