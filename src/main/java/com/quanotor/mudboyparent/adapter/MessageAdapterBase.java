/*
 * Abstract base for message list adapters. Subclasses accept chat messages in bulk, replace their
 * list wholesale with parsed GardenMessageInfo, or reorder by topic type.
 */
package com.quanotor.mudboyparent.adapter;

import android.widget.BaseAdapter;

import com.easemob.chat.EMMessage;
import com.quanotor.mudboyparent.databeans.GardenMessageInfo;

import java.util.List;

public abstract class MessageAdapterBase extends BaseAdapter {

	public abstract void sortByTopicType(int topicType);
	
	/**
	 * 结尾处加消息进list
	 * @param messages
	 */
	public abstract void addMessages(List<EMMessage> messages);
	
	public abstract void setMessages(List<GardenMessageInfo> msgInfos);
}
