/*
 * Holds one advertisement item as mutable strings: a title, a description, a display type, and
 * content and icon URLs. Each field starts null until its setter runs.
 */
package com.quanotor.mudboyparent.databeans;

public class AdInfo {
	
	/**
	 * No setter or constructor in this class assigns UUID, so getUUID returns the default null for
	 * every instance built here.
	 */
	private String UUID;
	
	public String getUUID() {
		return UUID;
	}
	
	public String getTitle() {
		return title;
	}

	public String getDes() {
		return des;
	}

	public String getDisplayType() {
		return displayType;
	}

	public String getContentUrl() {
		return contentUrl;
	}
	
	public String getIconUrl() {
		return iconUrl;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setDes(String des) {
		this.des = des;
	}

	public void setDisplayType(String displayType) {
		this.displayType = displayType;
	}

	public void setContentUrl(String contentUrl) {
		this.contentUrl = contentUrl;
	}
	
	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	private String title;
	
	private String des;
	
	private String displayType;
	
	private String contentUrl;
	
	private String iconUrl;
}
