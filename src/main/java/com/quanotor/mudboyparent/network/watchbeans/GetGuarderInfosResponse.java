/*
 * Response body holding the guarder entries for a device as a list of DeviceGuarderInfo. It is set
 * and read through one accessor pair that shares the list without copying.
 */
package com.quanotor.mudboyparent.network.watchbeans;

import com.quanotor.mudboyparent.network.beans.ResponseBase;
import com.quanotor.mudboyparent.network.watchdatabeans.DeviceGuarderInfo;

import java.util.List;

public class GetGuarderInfosResponse extends ResponseBase {
	private List<DeviceGuarderInfo> guarders;

	public List<DeviceGuarderInfo> getGuarderInfos() {
		return guarders;
	}

	public void setGuarderInfos(List<DeviceGuarderInfo> deviceGuarderInfos) {
		this.guarders = deviceGuarderInfos;
	}
}
