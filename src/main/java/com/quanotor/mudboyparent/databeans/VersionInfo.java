/*
 * Holds client version details: version name, description, APK download URL and a force-update
 * flag stored as an int. The add method overwrites all four fields from another instance rather
 * than merging them, so a caller can refresh an object it already holds in place.
 */
package com.quanotor.mudboyparent.databeans;

/**
 * 手机端版本信息统一由该类来处理
 */
public class VersionInfo {
	private String version_name;			// 版本的名字
	private String version_description;		// 版本的描述
	private String app_url;					// APK的下载地址
	private int force_update;				// 是否强制更新
	
	/**
	 * Copies field by field; a null argument throws NullPointerException on the first read, before
	 * any field changes.
	 */
	public void add(VersionInfo ver_info) {
		this.version_name = ver_info.version_name;
		this.version_description = ver_info.version_description;
		this.app_url = ver_info.app_url;
		this.force_update = ver_info.force_update;
	}
	
	/**
	 * 获取App更新的URL
	 */
	public String getAppUrl() {
		return(this.app_url);
	}
	
	/**
	 * 获取强制更新
	 */
	public int getForceUpdate() {
		return(this.force_update);
	}
	
	/**
	 * 获取版本的描述
	 */
	public String getVersionDes() {
		return(this.version_description);
	}
	
	/**
	 * 获取版本的名字
	 */
	public String getVersionName() {
		return(this.version_name);
	}
	
	public void setAppUrl(String appUrl) {
		this.app_url = appUrl;
	}
	
	public void setForceUpdate(int force_update) {
		this.force_update = force_update;
	}
	
	public void setVersionDes(String version_des) {
		this.version_description = version_des;
	}
	
	public void setVersionName(String version_name) {
		this.version_name = version_name;
	}
}
