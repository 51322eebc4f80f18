/*
 * Scroll listener that pages older chat messages from the local database into the message list
 * once scrolling stops at the bottom. onScroll only raises the activity's atBottom flag.
 * onScrollStateChanged acts on that flag at idle, guarded by loading and hasMoreMessages, and
 * clears atBottom after a load.
 */
package com.quanotor.mudboyparent;

import android.view.View;
import android.widget.AbsListView;

import com.easemob.chat.EMMessage;

import java.util.List;

final class CommonMessageScrollListener implements AbsListView.OnScrollListener {
	final CommonMessageActivity activity;
	
	CommonMessageScrollListener(CommonMessageActivity paramActivity)
	{
		super();
		activity = paramActivity;
	}
	
	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// The bottom is reached when the first visible index plus the visible count equals the
		// total, e.g. 20 + 10 == 30.
		if(firstVisibleItem + visibleItemCount == totalItemCount)
        {//is in bottom
        	// An empty list also meets the sum check (0 + 0 == 0), so the count test keeps it from
        	// being marked as at the bottom.
        	if(totalItemCount > 0)
        	{
        		activity.atBottom = true;
        	}
        }
	}

	@Override
	public final void onScrollStateChanged(AbsListView view,
			int scrollState) {
		switch(scrollState)
        {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
            	// loading acts as a busy flag that blocks re-entry while a load runs.
            	if (activity.atBottom 
            			&& !activity.loading 
            			&& activity.hasMoreMessages 
            			&& activity.conversation.getAllMessages().size() != 0)
            	{
                	activity.loading = true;
                	activity.loadingBar.setVisibility(View.VISIBLE);
                	// The message at index 0 is the anchor, and the database load starts from its
                	// id, asking for up to 30 messages.
                	EMMessage msg = activity.conversation.getAllMessages().get(0);
                	List<EMMessage> msgs;
                	try
                	{
                		msgs = activity.conversation.loadMoreMsgFromDB(msg.getMsgId(), 30);
                	}
                	catch(Exception e)
                	{
                		// If the load throws, only the bar is hidden and the method returns at
                		// once.
                		activity.loadingBar.setVisibility(View.GONE);
                		return;
                	}
                	try {
						// The 300 ms pause runs on the calling thread before the batch is applied.
						Thread.sleep(300);
					} catch (InterruptedException e) {
					}
                	if(msgs.size() != 0)
                	{
	                	if (msgs.size() > 0)
	                	{
	                		activity.adapter.addMessages(msgs);
	                	}
	                	// A batch shorter than 30, e.g. 12, ends paging, so no further loads are
	                	// tried.
	                	if (msgs.size() != 30)
	                	{
	                		activity.hasMoreMessages = false;
	                	}
                	}
                	else
                	{
                		// An empty batch also ends paging.
                		activity.hasMoreMessages = false;
                	}
                	activity.loadingBar.setVisibility(View.GONE);
                	activity.loading = false;
                	// Clearing atBottom means the next load needs another scroll to the bottom.
                	activity.atBottom = false;
            	}
                break;
        }
	}
}
