/*
 * Tells the user they were removed from a group and closes the chat screen, but only when the
 * activity's toChatUsername equals the removed group's id.
 */
package com.quanotor.mudboyparent.easemob.activity;

import android.widget.Toast;

import com.quanotor.mudboyparent.R;

final class GroupRemovedRunnable implements Runnable {
	final GroupChangeListener parent;
	private final String groupId;
	String message;

	GroupRemovedRunnable(GroupChangeListener parent, String groupId) {
		this.parent = parent;
		this.groupId = groupId;
		// The toast text is fetched once, when the runnable is built and before it is posted.
		this.message = parent.activity.getResources().getString(R.string.you_are_group);
	}
	
	@Override
	public final void run() {
		if (parent.activity.toChatUsername.equals(groupId)) {
			Toast.makeText(parent.activity, message, Toast.LENGTH_LONG).show();
				parent.activity.finish();
		}
	}

}
