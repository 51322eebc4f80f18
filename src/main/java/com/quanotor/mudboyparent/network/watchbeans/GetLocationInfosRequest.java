package com.quanotor.mudboyparent.network.watchbeans;

import com.quanotor.mudboyparent.network.beans.RequestBase;

/**
 * All query values are Strings, count included. This class does no parsing and does not check that
 * stime comes before etime. The accessors spell them STime and ETime.
 */
public class GetLocationInfosRequest extends RequestBase {
	private String tNumber;
	// 开始时间
	private String stime;
	// 结束时间
	private String etime;
	// 记录条数
	private String count;

	/**
	 * @return the tNumber
	 */
	public String getTNumber() {
		return tNumber;
	}

	/**
	 * @return the sTime
	 */
	public String getSTime() {
		return stime;
	}

	/**
	 * @return the eTime
	 */
	public String getETime() {
		return etime;
	}

	/**
	 * @return the count
	 */
	public String getCount() {
		return count;
	}

	/**
	 * @param tNumber
	 *            the tNumber to set
	 */
	public void setTNumber(String tNumber) {
		this.tNumber = tNumber;
	}

	/**
	 * @param stime
	 *            the sTime to set
	 */
	public void setSTime(String stime) {
		this.stime = stime;
	}

	/**
	 * @param etime
	 *            the eTime to set
	 */
	public void setETime(String etime) {
		this.etime = etime;
	}

	/**
	 * @param count
	 *            the count to set
	 */
	public void setCount(String count) {
		this.count = count;
	}
}
