/*
 * Feeds an expandable list with up to two groups of feedback entries, one from childFeedbackList
 * and one from teacherFeedbackList, and a group appears only while its list is non-empty.
 * getGroupCount drives every lookup: with two groups, position 0 is the child list and position 1
 * the teacher list; with one group, whichever list has entries fills position 0. Child rows show
 * the audience name and a read state in red or blue, and group rows show a title with an arrow
 * that follows the expanded state. The lists are kept by reference, so later changes to them show
 * up on the next redraw.
 */
package com.quanotor.mudboyparent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanotor.mudboyparent.R;
import com.quanotor.mudboyparent.databeans.InfoFeedbackInfo;

import java.util.ArrayList;

public final class FeedbackExpandableAdapter extends BaseExpandableListAdapter {
	private LayoutInflater inflater;
	/**
	 * Group titles: index 0 names the child list's group and index 1 the teacher list's group.
	 */
	private String[] audienceNames = { "幼儿", "教师" };
	/**
	 * Read-state labels: index 0 is shown for state 0, index 1 for any other state.
	 */
	private String[] stateNames = { "未读", "已读" };
	/**
	 * Static, so all instances share these colours, and each constructor call overwrites them.
	 */
	private static int unreadColor = 0;
	private static int readColor = 0;

	private ArrayList<InfoFeedbackInfo> childFeedbackList;
	private ArrayList<InfoFeedbackInfo> teacherFeedbackList;

	public FeedbackExpandableAdapter(final Context context,
			final ArrayList<InfoFeedbackInfo> childFeedbackList,
			final ArrayList<InfoFeedbackInfo> teacherFeedbackList) {
		inflater = LayoutInflater.from(context);
		this.childFeedbackList = childFeedbackList;
		this.teacherFeedbackList = teacherFeedbackList;
		readColor = context.getResources().getColor(R.color.blue);
		unreadColor = context.getResources().getColor(R.color.red);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		Object info = null;
		// With two groups the position picks the list directly; with one group the position is 0
		// and the non-empty list is used. Example: child list empty and teacher list of 3 gives a
		// group count of 1, so getChild(0, 2) returns teacherFeedbackList.get(2).
		if (getGroupCount() == 2) {
			if (groupPosition == 0) {
				info = childFeedbackList.get(childPosition);
			}
			else {
				info = teacherFeedbackList.get(childPosition);
			}
		}
		else {
			if (childFeedbackList.size() > 0)
				info = childFeedbackList.get(childPosition);
			else if (teacherFeedbackList.size() > 0)
				info = teacherFeedbackList.get(childPosition);
		}
		return info;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		Object infoObject = getChild(groupPosition, childPosition);
		// Null only when both lists are empty; the row then returns no view.
		if (infoObject == null) {
			convertView = null;
		}
		else {
			FeedbackChildHolder childHolder;
			final InfoFeedbackInfo info = (InfoFeedbackInfo) infoObject;
			if (convertView == null) {
				childHolder = new FeedbackChildHolder();
				// Inflated without a parent, so layout params from the XML root are not applied.
				convertView = inflater.inflate(
						R.layout.quanotor_listitem_feedback, null);
				childHolder.nameView = (TextView) convertView
						.findViewById(R.id.textview_audiname);
				childHolder.stateView = (TextView) convertView
						.findViewById(R.id.textview_state);
				convertView.setTag(childHolder);
			}
			else {
				childHolder = (FeedbackChildHolder) convertView.getTag();
			}
			childHolder.nameView.setText(info.getAudienceName());
			// The state string is parsed as an integer: "0" shows the unread label in red and any
			// other number the read label in blue. A non-numeric state throws
			// NumberFormatException.
			if (Integer.valueOf(info.getState()) == 0) {
				childHolder.stateView.setText(stateNames[0]);
				childHolder.stateView.setTextColor(unreadColor);
			}
			else {
				childHolder.stateView.setText(stateNames[1]);
				childHolder.stateView.setTextColor(readColor);
			}
		}
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		int count = 0;
		// Picks the list the same way getChild does, so counts and lookups agree.
		if (getGroupCount() == 2) {
			if (groupPosition == 0)
				count = childFeedbackList.size();
			else
				count = teacherFeedbackList.size();
		}
		else {
			if (childFeedbackList.size() > 0)
				count = childFeedbackList.size();
			else if (teacherFeedbackList.size() > 0)
				count = teacherFeedbackList.size();
		}
		return count;
	}

	@Override
	public Object getGroup(int groupPosition) {
		Object group = null;
		// With two groups the position indexes audienceNames directly; with one group the title
		// follows whichever list is non-empty.
		if (getGroupCount() == 2) {
			group = audienceNames[groupPosition];
		}
		else {
			if (childFeedbackList.size() > 0)
				group = audienceNames[0];
			else if (teacherFeedbackList.size() > 0)
				group = audienceNames[1];
		}
		return group;
	}

	@Override
	public int getGroupCount() {
		int groupCount = 0;
		// Each non-empty list adds one group, giving 0, 1 or 2; getChild, getChildrenCount and
		// getGroup all branch on this value.
		if (childFeedbackList.size() > 0)
			groupCount++;
		if (teacherFeedbackList.size() > 0)
			groupCount++;
		return groupCount;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		Object objectGroup = getGroup(groupPosition);
		// Null only when neither list has entries.
		if (objectGroup == null) {
			convertView = null;
		}
		else {
			FeedbackGroupHolder groupHolder;
			if (convertView == null) {
				groupHolder = new FeedbackGroupHolder(this);
				convertView = inflater.inflate(
						R.layout.quanotor_listitem_feedback_group, null);
				groupHolder.titleView = (TextView) convertView
						.findViewById(R.id.textview_title);
				groupHolder.arrowView = (ImageView) convertView
						.findViewById(R.id.imageview_arrow);
				groupHolder.badgeView = (ImageView) convertView
						.findViewById(R.id.imageview_badge);
				convertView.setTag(groupHolder);
			}
			else {
				groupHolder = (FeedbackGroupHolder) convertView.getTag();
			}
			// The badge is shown on every group row.
			groupHolder.badgeView.setVisibility(View.VISIBLE);
			groupHolder.titleView.setText((String) objectGroup);
			// Both branches set the image, so a recycled view never keeps the arrow of the group
			// it showed before.
			if (isExpanded)
				groupHolder.arrowView.setImageResource(R.drawable.up_arrow);
			else
				groupHolder.arrowView.setImageResource(R.drawable.down_arrow);
		}
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

}
