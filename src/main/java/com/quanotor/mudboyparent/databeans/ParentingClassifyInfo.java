/*
 * Holds one parenting category: title, description, content URL, icon URL and a used count. Each
 * is a mutable string that is null until set.
 */
package com.quanotor.mudboyparent.databeans;

public class ParentingClassifyInfo {
	
	public String getUUID() {
		return UUID;
	}

	/**
	 * usedNum is a string, not a number, so counting or sorting by it needs the caller to parse
	 * it.
	 */
	public String getUsedNum() {
		return usedNum;
	}
	
	public String getTitle() {
		return title;
	}

	public String getDes() {
		return des;
	}

	public String getContentUrl() {
		return contentUrl;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setDes(String des) {
		this.des = des;
	}

	public void setContentUrl(String contentUrl) {
		this.contentUrl = contentUrl;
	}
	
	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}
	
	public void setUsedNum(String usedNum) {
		this.usedNum = usedNum;
	}

	/**
	 * UUID has a getter, but nothing in this class assigns it, so it stays null.
	 */
	private String UUID;
	
	private String usedNum;
	
	private String title;
	
	private String des;
	
	private String contentUrl;
	
	private String iconUrl;
}
