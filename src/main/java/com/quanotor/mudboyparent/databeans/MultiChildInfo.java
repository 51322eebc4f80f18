/*
 * Describes one child: name, code and head-image URL, the school's code, name and card fee, the
 * class name and code, and an int identity. All are set field by field through setters with no
 * validation, and each String stays null until set.
 */
package com.quanotor.mudboyparent.databeans;

public class MultiChildInfo 
{
	/**
	 * identity is a plain int that is 0 until setIdentity runs. This class gives its values no
	 * meaning.
	 */
	public int getIdentity()
	{
		return identity;
	}
	
	public String getChildName()
	{
		return child_name;
	}
	
	public String getChildCode()
	{
		return child_code;
	}
	
	/**
	 * Reads child_url even though the accessor says HeadUrl, so a rename must touch both names.
	 */
	public String getChildHeadUrl()
	{
		return child_url;
	}
	
	public String getSchoolCode() 
	{
		return school_code;
	}
	
	/**
	 * The card fee is stored as a string, so any arithmetic needs the caller to parse it and
	 * handle null or malformed text.
	 */
	public String getSchoolCardFee()
	{
		return school_card_fee;
	}
	
	public String getSchoolName()
	{
		return school_name;
	}
	
	public String getClassName()
	{
		return class_name;
	}
	
	public String getClassCode()
	{
		return class_code;
	}
	
	public void setIdentity(int identity)
	{
		this.identity = identity;
	}
	
	public void setChildName(String name)
	{
		child_name = name;
	}
	
	public void setChildCode(String code)
	{
		child_code = code;
	}
	
	public void setChildHeadUrl(String url)
	{
		child_url = url;
	}
	
	public void setClassName(String name)
	{
		class_name = name;
	}
	
	public void setClassCode(String code)
	{
		class_code = code;
	}
	
	public void setSchoolCode(String code)
	{
		school_code = code;
	}
	
	public void setSchoolCardFee(String fee)
	{
		school_card_fee = fee;
	}
	
	public void setSchoolName(String name)
	{
		school_name = name;
	}
	
	private int identity;
	private String child_name;
	private String child_code;
	private String child_url;
	private String school_code;
	private String school_card_fee;
	private String school_name;
	private String class_name;
	private String class_code;
}
