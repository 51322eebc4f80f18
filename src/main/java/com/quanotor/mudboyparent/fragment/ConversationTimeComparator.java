/*
 * Orders contacts so that those with the most recent chat message come first. Each user's last
 * message time is read from the chat SDK's conversation for that username.
 */
package com.quanotor.mudboyparent.fragment;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.quanotor.mudboyparent.databeans.User;

import java.util.Comparator;

/**
 * Helper class for sorting users by last chat time
 * 
 */
public final class ConversationTimeComparator implements Comparator
{

	final ContactListFragment fragment;

	public ConversationTimeComparator(ContactListFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public int compare(Object object1, Object object2)
	{
		User user1 = (User) object1;
		User user2 = (User) object2;
		int compareResult;

		// the fixed accounts 100000 to 100004 compare as equal to anyone
		if ("100000".equals(user1.getUsername()) || "100001".equals(user1.getUsername())
				|| "100002".equals(user1.getUsername()) || "100003".equals(user1.getUsername())
				|| "100004".equals(user1.getUsername()) || "100000".equals(user2.getUsername())
				|| "100001".equals(user2.getUsername()) || "100002".equals(user2.getUsername())
				|| "100003".equals(user2.getUsername()) || "100004".equals(user2.getUsername()))
		{
			compareResult = 0;
		}
		else
		{
			EMConversation conversation1 = EMChatManager.getInstance().getConversation(user1.getUsername());
			EMConversation conversation2 = EMChatManager.getInstance().getConversation(user2.getUsername());
			EMMessage lastMessage1 = null;
			EMMessage lastMessage2 = null;

			long time1 = 0;
			long time2 = 0;
			// A conversation with no messages keeps time 0, so users who never chatted sort after
			// anyone who has.
			if (conversation1.getAllMsgCount() > 0)
			{
				lastMessage1 = conversation1.getLastMessage();
				time1 = lastMessage1.getMsgTime();
			}
			if (conversation2.getAllMsgCount() > 0)
			{
				lastMessage2 = conversation2.getLastMessage();
				time2 = lastMessage2.getMsgTime();
			}

			if (time1 == time2)
			{
				compareResult = 0;
			}
			else
			{
				// Newer first: with time1 500 and time2 300 the result is -1, so user1 sorts ahead
				// of user2.
				compareResult = (time1 > time2) ? -1 : 1;
			}
		}

		return compareResult;
	}
}
