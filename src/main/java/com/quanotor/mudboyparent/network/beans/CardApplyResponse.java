/*
 * Read-only card application result holding a UUID and a fee total as strings; with no setters,
 * its private fields can only be filled reflectively.
 */
package com.quanotor.mudboyparent.network.beans;

public class CardApplyResponse extends ResponseBase {

	private String UUID;
	private String fee_total;

	public String getFeeTotal() {
		return fee_total;
	}

	public String getUUID() {
		return UUID;
	}

}
