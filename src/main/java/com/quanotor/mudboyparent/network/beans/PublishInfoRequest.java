/*
 * Publishing request that wraps one GardenMessageInfo with an info account, a school code and
 * target class codes. The message is stored in publishInfo but read and written through
 * getGardenMessageInfo and setGardenMessageInfo.
 */
package com.quanotor.mudboyparent.network.beans;

import com.quanotor.mudboyparent.databeans.GardenMessageInfo;

import java.util.List;

public class PublishInfoRequest extends RequestBase {
	/**
	 * classCodes is held by reference and stays null until it is set.
	 */
	private List<String> classCodes;
	private String infoAccount;
	private GardenMessageInfo publishInfo;
	private String schoolCode;

	public List<String> getClassCodes() {
		return classCodes;
	}

	public GardenMessageInfo getGardenMessageInfo() {
		return publishInfo;
	}

	public String getInfoAccount() {
		return infoAccount;
	}

	public String getSchoolCode() {
		return schoolCode;
	}

	public void setClassCodes(List<String> classCodes) {
		this.classCodes = classCodes;
	}

	public void setGardenMessageInfo(GardenMessageInfo gardenMessageInfo) {
		this.publishInfo = gardenMessageInfo;
	}

	public void setInfoAccount(String infoAccount) {
		this.infoAccount = infoAccount;
	}

	public void setSchoolCode(String schoolCode) {
		this.schoolCode = schoolCode;
	}
}
