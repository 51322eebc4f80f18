package com.quanotor.mudboyparent.network.beans;

import com.quanotor.mudboyparent.databeans.QuanotorHealthyInfo;

/**
 * 修改健康信息
 * 
 */
public class UpdateHealthyInfoRequest extends RequestBase {

	private String childCode;
	/**
	 * Its accessors are named getQuanotorHealthyInfo and setQuanotorHealthyInfo, not after the field;
	 * the setter stores the given object by reference.
	 */
	private QuanotorHealthyInfo healthy_info;
	private String schoolCode;

	public String getChildCode() {
		return childCode;
	}

	public QuanotorHealthyInfo getQuanotorHealthyInfo() {
		return healthy_info;
	}

	public String getSchoolCode() {
		return schoolCode;
	}

	public void setChildCode(String childCode) {
		this.childCode = childCode;
	}

	public void setQuanotorHealthyInfo(QuanotorHealthyInfo healthyInfo) {
		healthy_info = healthyInfo;
	}

	public void setSchoolCode(String schoolCode) {
		this.schoolCode = schoolCode;
	}

}
