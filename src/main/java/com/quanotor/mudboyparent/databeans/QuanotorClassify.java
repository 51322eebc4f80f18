/*
 * Groups QuanotorInfo child records under one class by pairing int class and school codes and a
 * class name with the list.
 */
package com.quanotor.mudboyparent.databeans;

import java.util.List;

public class QuanotorClassify {

	/**
	 * These fields are package-private, so code in this package can reach them directly as well as
	 * through the accessors.
	 */
	int class_code;
	String class_name;
	int school_code;
	List<QuanotorInfo> quanotor_infos;
	
	
	public int getClassCode() {
		return class_code;
	}
	
	public String getClassName() {
		return class_name;
	}
	
	public int getSchoolCode() {
		return school_code;
	}
	
	/**
	 * getMudboys and setMudboys read and write quanotor_infos. The list is stored by reference,
	 * not copied.
	 */
	public List<QuanotorInfo> getMudboys() {
		return quanotor_infos;
	}
	
	public void setClassCode(int class_code) {
		this.class_code = class_code;
	}
	
	public void setClassName(String class_name) {
		this.class_name = class_name;
	}
	
	public void setSchoolCode(int school_code) {
		this.school_code = school_code;
	}
	
	public void setMudboys(List<QuanotorInfo> quanotor_infos) {
		this.quanotor_infos = quanotor_infos;
	}
}
