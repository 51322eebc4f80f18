/*
 * Holds one child's name, code, head-image URL, birthday string and an int current state. Each is
 * set through its own setter.
 */
package com.quanotor.mudboyparent.databeans;

public class QuanotorInfo 
{
	public String getChildName()
	{
		return child_name;
	}
	
	public String getChildCode()
	{
		return child_code;
	}
	
	public String getChildHeadUrl()
	{
		return child_url;
	}
	
	public int getCurrentState()
	{
		return current_state;
	}
	
	/**
	 * The birthday is kept as the raw string given, with no date parsing or format check.
	 */
	public String getBirthday()
	{
		return birthday;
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
	
	public void setCurrentState(int state)
	{
		current_state = state;
	}
	
	public void setBirthday(String birth)
	{
		birthday = birth;
	}
	
	private String child_name;
	private String child_code;
	private String child_url;
	private String birthday;
	/**
	 * Unlike the other fields, current_state is package-private, so code in this package can
	 * change it without going through setCurrentState.
	 */
	int current_state;
}
