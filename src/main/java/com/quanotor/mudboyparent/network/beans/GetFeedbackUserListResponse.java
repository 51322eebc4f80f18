/*
 * Read-only response that splits feedback into two InfoFeedbackInfo lists, one for parents and one
 * for teachers; with no setters, both lists stay null unless filled reflectively.
 */
package com.quanotor.mudboyparent.network.beans;

import com.quanotor.mudboyparent.databeans.InfoFeedbackInfo;

import java.util.List;

public class GetFeedbackUserListResponse extends ResponseBase {

	private List<InfoFeedbackInfo> parentFeedbackInfos;
	private List<InfoFeedbackInfo> teacherFeedbackInfos;

	public List<InfoFeedbackInfo> getParentFeedbackInfos() {
		return parentFeedbackInfos;
	}

	public List<InfoFeedbackInfo> getTeacherFeedbackInfos() {
		return teacherFeedbackInfos;
	}

}
