/*
 * After construction only keynum, notioo and notipl can change. The name, number, keysos, power
 * and signl are set only by the constructor.
 */
package com.quanotor.mudboyparent.network.watchdatabeans;

/**
 * The settings of one watch as read from the device info reply; kept on the phone only.
 */
public class DeviceDataInfo {
	private String tName;
	private String tNumber;
	// 亲情号码, 逗号分隔
	private String keynum;
	private String keysos;
	private String power;
	private String signl;
	// 短信提醒开关 "1"/"0"
	private String notioo;
	private String notipl;

	/**
	 * Values are stored as given, with no null checks or parsing. All eight parameters are
	 * strings, so passing them in the wrong order still compiles.
	 */
	public DeviceDataInfo(String tName, String tNumber, String keynum, String keysos, String power,
			String signl, String notioo, String notipl) {
		this.tName = tName;
		this.tNumber = tNumber;
		this.keynum = keynum;
		this.keysos = keysos;
		this.power = power;
		this.signl = signl;
		this.notioo = notioo;
		this.notipl = notipl;
	}

	public String getTName() {
		return tName;
	}

	public String getTNumber() {
		return tNumber;
	}

	public String getKeynum() {
		return keynum;
	}

	/**
	 * The whole comma-separated list is replaced at once.
	 */
	public void setKeynum(String keynum) {
		this.keynum = keynum;
	}

	public String getKeysos() {
		return keysos;
	}

	public String getNotioo() {
		return notioo;
	}

	/**
	 * The value should be "1" or "0", as the field notes; nothing here checks it.
	 */
	public void setNotioo(String notioo) {
		this.notioo = notioo;
	}

	public String getNotipl() {
		return notipl;
	}

	public void setNotipl(String notipl) {
		this.notipl = notipl;
	}
}
