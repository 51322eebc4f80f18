package com.quanotor.mudboyparent.databeans;

/**
 * 图片属性数据对象
 * 
 * @desc 用于封装查询图片中的属性
 */
public class PictureProperty
{
	public String	DATA				= null;		// 路径
	public String	DATE_MODIFIED		= null;		// 修改时间
	/**
	 * A primitive long, unlike the text fields, so it starts at 0 rather than null.
	 */
	public long		SIZE;							// 图片大小
	public String	DATE_TAKEN			= null;		// 图片拍摄时间
	public String	MIME_TYPE			= null;		// 文件类型
	public String	LATITUDE			= null;		// 图片经过位置 纬度
	public String	LONGITUDE			= null;		// 图片经过位置 经度
	public String	ORIENTATION			= null;		// 旋转角度
	/**
	 * Every new instance starts unselected.
	 */
	public boolean	selected			= false;	// 是否选中的
	public String	ClipData			= null;

}
