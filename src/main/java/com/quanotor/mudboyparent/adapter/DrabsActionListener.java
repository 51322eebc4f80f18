/*
 * Callbacks a Drabs row fires for delete, expand, thumb and cover-area clicks, each receiving that
 * row's DrabsInfo.
 */
package com.quanotor.mudboyparent.adapter;

import com.quanotor.mudboyparent.databeans.DrabsInfo;

public interface DrabsActionListener {
	
	/** 删除按钮 */
	void onDeleteClick(DrabsInfo info);
	
	/** 收缩/扩展按钮 */
	void onExpandClick(DrabsInfo info);
	
	/** Thumb按钮 */
	void onThumbClick(DrabsInfo info);
	
	/** 点击item */
	void onItemClick(DrabsInfo info);

}
