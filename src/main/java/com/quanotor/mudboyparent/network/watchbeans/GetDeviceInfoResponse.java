package com.quanotor.mudboyparent.network.watchbeans;

import com.quanotor.mudboyparent.network.beans.ResponseBase;

/**
 * Every field, including power and signal, is a String with a getter only. Callers parse numbers
 * themselves and must expect null for any field that was not assigned.
 */
public class GetDeviceInfoResponse extends ResponseBase {
	// 终端电量
	private String power;
	// 手表名
	private String tName;
	// 手表id
	private String tNumber;
	// 键控信息
	private String keynum;
	// 求救
	private String keysos;
	// 消息通知
	private String notioo;
	// 私信通知
	private String notipl;
	// 信号信息
	private String signl;

	/**
	 * @return the power
	 */
	public String getPower() {
		return power;
	}

	/**
	 * @return the tName
	 */
	public String getTName() {
		return tName;
	}

	/**
	 * @return the tNumber
	 */
	public String getTNumber() {
		return tNumber;
	}

	/**
	 * @return the keynum
	 */
	public String getKeynum() {
		return keynum;
	}

	/**
	 * @return the keysos
	 */
	public String getKeysos() {
		return keysos;
	}

	/**
	 * @return the notioo
	 */
	public String getNotioo() {
		return notioo;
	}

	/**
	 * @return the notipl
	 */
	public String getNotipl() {
		return notipl;
	}

	/**
	 * @return the signl
	 */
	public String getSignl() {
		return signl;
	}

}
