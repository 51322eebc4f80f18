/*
 * Reply carrying version information, held in version_info and returned by getVersionInfo.
 */
package com.quanotor.mudboyparent.network.beans;

import com.quanotor.mudboyparent.databeans.VersionInfo;

public class GetVersionInfoResponse extends ResponseBase {
	private VersionInfo version_info;

	public VersionInfo getVersionInfo() {
		return version_info;
	}
}
