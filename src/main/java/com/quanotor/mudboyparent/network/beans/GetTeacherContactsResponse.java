/*
 * Contacts response with two package-private lists: parents as ParentClassify entries, exposed
 * through getParentsUsers and setParentsUsers, and teachers as User entries held in teacher_users.
 */
package com.quanotor.mudboyparent.network.beans;

import com.quanotor.mudboyparent.databeans.ParentClassify;
import com.quanotor.mudboyparent.databeans.User;

import java.util.List;

public class GetTeacherContactsResponse extends ResponseBase {
	List<ParentClassify> parents;
	List<User> teacher_users;

	public List<ParentClassify> getParentsUsers() {
		return parents;
	}

	public List<User> getTeacherUsers() {
		return teacher_users;
	}

	public void setParentsUsers(List<ParentClassify> parentsUsers) {
		this.parents = parentsUsers;
	}

	public void setTeacherUsers(List<User> teacherUsers) {
		this.teacher_users = teacherUsers;
	}

}
