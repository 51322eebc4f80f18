/*
 * The fields carry the same names as the settings in DeviceDataInfo: the watch's number and name,
 * keynum, keysos, notioo and notipl. Each setter only stores its string, with no check on it.
 */
package com.quanotor.mudboyparent.network.watchbeans;

import com.quanotor.mudboyparent.network.beans.RequestBase;

/**
 * Changes the settings of the watch tNumber; a field left null is left unchanged.
 */
public class ModifyDeviceInfoRequest extends RequestBase {
	private String tNumber;
	private String tName;
	private String keynum;
	private String keysos;
	private String notioo;
	private String notipl;

	public void setTNumber(String tNumber) {
		this.tNumber = tNumber;
	}

	public void setTName(String tName) {
		this.tName = tName;
	}

	public void setKeynum(String keynum) {
		this.keynum = keynum;
	}

	public void setKeysos(String keysos) {
		this.keysos = keysos;
	}

	public void setNotioo(String notioo) {
		this.notioo = notioo;
	}

	public void setNotipl(String notipl) {
		this.notipl = notipl;
	}
}
