/*
 * Reply to a contacts request, carrying the users in its users list.
 */
package com.quanotor.mudboyparent.network.beans;

import com.quanotor.mudboyparent.databeans.User;

import java.util.List;

public class GetParentContactsResponse extends ResponseBase {
	List<User> users;

	public List<User> getUsers() {
		return users;
	}
}
