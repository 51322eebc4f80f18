/*
 * Groups parent User objects under one class by pairing an int class code and a class name with
 * the list of users.
 */
package com.quanotor.mudboyparent.databeans;

import java.util.List;

public class ParentClassify {
	
	/**
	 * These fields are package-private, so code in this package can read and write them directly,
	 * not only through the accessors.
	 */
	int class_code;
	String class_name;
	List<User> parent_users;
	
	public int getClassCode() {
		return class_code;
	}
	
	public String getClassName() {
		return class_name;
	}
	
	public List<User> getUsers() {
		return parent_users;
	}
	
	public void setClassCode(int class_code) {
		this.class_code = class_code;
	}
	
	public void setClassName(String class_name) {
		this.class_name = class_name;
	}
	
	/**
	 * The list is stored by reference, not copied.
	 */
	public void setUsers(List<User> parent_users) {
		this.parent_users = parent_users;
	}
}
