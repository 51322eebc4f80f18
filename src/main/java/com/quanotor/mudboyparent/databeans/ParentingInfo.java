/*
 * Plain data holder for one parenting-class article: identifier, icon URL, title, description,
 * content URL and display type, each read through its own getter. Every field except the UUID has
 * a setter, so the UUID getter returns null unless something else assigns that field.
 */
package com.quanotor.mudboyparent.databeans;

/**
 * 育儿课堂的资料信息
 */
public class ParentingInfo {
	private String UUID;			// 该资料的UUID
	private String iconUrl;			// 该资料的图标URL
	private String title;			// 标题
	private String des;				// 描述
	private String contentUrl;		// 内容的URL
	private String displayType;		// 显示的类型
	
	public String getContentUrl() {
		return(contentUrl);
	}
	public String getDes() {
		return(des);
	}
	public String getDisplayType() {
		return(displayType);
	}
	public String getIconUrl() {
		return(iconUrl);
	}
	public String getTitle() {
		return(title);
	}
	/**
	 * 获取该资料的UUID
	 */
	public String getUUID() {
		return(this.UUID);
	}
	public void setContentUrl(String contentUrl) {
		this.contentUrl = contentUrl;
	}
	public void setDes(String des) {
		this.des = des;
	}
	public void setDisplayType(String displayType) {
		this.displayType = displayType;
	}
	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}
	public void setTitle(String title) {
		this.title = title;
	}
}
