/*
 * Loads older chat history when the list comes to rest at its top. It asks the local database for
 * up to 20 messages older than the oldest one loaded, then refreshes the adapter and seeks to the
 * last of the new messages. The activity's isLoading flag blocks overlapping loads, and
 * haveMoreData stops further attempts once the history runs out.
 */
package com.quanotor.mudboyparent.easemob.activity;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

import com.easemob.chat.EMMessage;

import java.util.List;

final class LoadMoreScrollListener implements OnScrollListener {
	final ChatActivity activity;
	LoadMoreScrollListener(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	@Override
	public final void onScrollStateChanged(final AbsListView view, int scrollState) {
		switch (scrollState) {
		case OnScrollListener.SCROLL_STATE_IDLE:

			// The oldest loaded message anchors the query, so a load runs only if at least one
			// message is loaded, the first row is visible, no load is running and more history is
			// expected.
			if ((view.getFirstVisiblePosition() == 0) && !activity.isLoading && activity.haveMoreData
					&& activity.conversation.getAllMessages().size() != 0) {
				activity.isLoading = true;
				activity.loadMoreProgressBar.setVisibility(View.VISIBLE);
				List<EMMessage> messages;
				try {
					// A chatType of 1 uses the single-chat query; any other value uses the group
					// query.
					if (activity.chatType == 1)
						messages = activity.conversation.loadMoreMsgFromDB(activity.conversation.getAllMessages().get(0).getMsgId(), 20);
					else
						messages = activity.conversation.loadMoreGroupMsgFromDB(activity.conversation.getAllMessages().get(0).getMsgId(),	20);
				} catch (Exception e1) {
					// On a failed query the spinner and flag are reset, so a later scroll can try
					// again.
					activity.loadMoreProgressBar.setVisibility(View.GONE);
					activity.isLoading = false;
					return;
				}
				try {
					Thread.sleep(300);
				} catch (InterruptedException e) {
				}
				// For example, a page of 12 seeks to position 11 and marks the history as used up,
				// while a full page of 20 seeks to 19 and leaves loading enabled.
				if (messages.size() != 0) {
					if (messages.size() > 0)
						activity.messageAdapter.refreshSeekTo(messages.size() - 1);
					// a page shorter than 20 means the history is exhausted
					if (messages.size() != 20)
					  activity.setHaveMoreData(false);
				} else {
					activity.setHaveMoreData(false);
				}
				activity.loadMoreProgressBar.setVisibility(View.GONE);
				activity.isLoading = false;
			}
			break;
		default:
			break;
		}
	}
}
