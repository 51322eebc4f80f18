package com.quanotor.mudboyparent.network.watchbeans;

import com.quanotor.mudboyparent.network.beans.ResponseBase;
import com.quanotor.mudboyparent.network.watchdatabeans.DeviceUserInfo;

import java.util.List;

/**
 * The watches the account guards; isMaster is "1" when it is their master guardian, else "0".
 */
public class UserTryLoginResponse extends ResponseBase {
	private String isMaster;
	private List<DeviceUserInfo> userInfos;

	public String getIsMaster() {
		return isMaster;
	}

	public List<DeviceUserInfo> getDeviceUserInfo() {
		return userInfos;
	}
}
