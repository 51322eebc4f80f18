/*
 * Response carrying the watch names and watch ids as two string lists. There are no setters, so
 * nothing here assigns them, and both getters return null until the fields are filled elsewhere.
 */
package com.quanotor.mudboyparent.network.watchbeans;

import com.quanotor.mudboyparent.network.beans.ResponseBase;

import java.util.List;

public class DeviceBindResponse extends ResponseBase {
	// 手表名
	private List<String> tNames;
	// 手表id
	private List<String> tNumbers;
	/**
	 * @return the tNames
	 */
	public List<String> getTNames() {
		return tNames;
	}
	/**
	 * @return the tNumbers
	 */
	public List<String> getTNumbers() {
		return tNumbers;
	}
	
}
