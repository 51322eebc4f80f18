/*
 * Response carrying one usedNum value, held as a string rather than a number.
 */
package com.quanotor.mudboyparent.network.beans;

public class ResUsedResponse extends ResponseBase {

	private String usedNum;

	public String getUsedNum() {
		return usedNum;
	}

	public void setUsedNum(String usedNum) {
		this.usedNum = usedNum;
	}
}
