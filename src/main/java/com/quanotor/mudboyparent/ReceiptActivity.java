/*
 * Shows feedback for the child whose id comes in the "index" extra, split into a child group and a
 * teacher group of an expandable list. onCreate asks InfoManagerController for the feedback
 * through the handler. It then builds the adapter on the two lists the controller returns, under a
 * fixed header that holds the count and empty views. Tapping an entry opens the teacher details
 * screen with that entry's parent mobile and a type, 0 or 1, which tells that screen whether to
 * fetch teacher info.
 */
package com.quanotor.mudboyparent;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.quanotor.mudboyparent.adapter.FeedbackExpandableAdapter;
import com.quanotor.mudboyparent.databeans.InfoFeedbackInfo;
import com.quanotor.mudboyparent.network.InfoManagerController;

import java.util.ArrayList;

public class ReceiptActivity extends Activity implements View.OnClickListener, ExpandableListView.OnChildClickListener {

	private View backButton;
	/**
	 * Passed to the controller's feedback request in onCreate, so the reply is delivered through
	 * it.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new ReceiptHandler(this);

	ExpandableListView feedbackList;
	FeedbackExpandableAdapter adapter;
	TextView childTotalView;
	TextView childReadView;
	TextView teacherTotalView;
	TextView teacherReadView;
	View childEmptyView;
	View teacherEmptyView;
	ArrayList<InfoFeedbackInfo> childFeedbacks;
	ArrayList<InfoFeedbackInfo> teacherFeedbacks;

	// Shows how many feedback entries have state 0 and how many have any other state.
	void showFeedbackCounts(ArrayList<InfoFeedbackInfo> feedbacks, TextView unreadView, TextView readView) {
		// Splits by whether the state equals 0: states 0, 2, 0 put 2 on unreadView and 1 on
		// readView, and an empty list shows 0 and 0.
		int readCount = 0;
		int unreadCount = 0;
		for (InfoFeedbackInfo info : feedbacks) {
			if (Integer.valueOf(info.getState()).intValue() == 0) {
				unreadCount++;
				continue;
			}
			readCount++;
		}
		unreadView.setText(String.valueOf(unreadCount));
		readView.setText(String.valueOf(readCount));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.infomanager);
		String childId = getIntent().getStringExtra("index");
		InfoManagerController.getInstance().getFeedbackInfoiList(handler, childId);
		backButton = findViewById(R.id.btn_back);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		((TextView) findViewById(R.id.title)).setText(R.string.feedback);
		feedbackList = (ExpandableListView) findViewById(R.id.nearby_info);
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View header = inflater.inflate(R.layout.feedback_my_group, feedbackList, false);
		// The header is added before setAdapter, which older ListView versions require. It is
		// passed as not selectable, so taps on it start no item handling.
		feedbackList.addHeaderView(header, null, false);
		childFeedbacks = InfoManagerController.getInstance().getChildFeedbackInfos();
		teacherFeedbacks = InfoManagerController.getInstance().getTeacherFeedbackInfos();
		adapter = new FeedbackExpandableAdapter(this, childFeedbacks, teacherFeedbacks);
		feedbackList.setAdapter(adapter);
		feedbackList.setGroupIndicator(null);
		feedbackList.setOnChildClickListener(this);
		childTotalView = (TextView) header.findViewById(R.id.child_feedback_total);
		childReadView = (TextView) header.findViewById(R.id.child_feedback_read);
		teacherTotalView = (TextView) header.findViewById(R.id.teacher_feedback_total);
		teacherReadView = (TextView) header.findViewById(R.id.teacher_feedback_read);
		childEmptyView = header.findViewById(R.id.child_feedback_empty);
		teacherEmptyView = header.findViewById(R.id.teacher_feedback_empty);
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
		ArrayList<InfoFeedbackInfo> feedbacks = null;
		int index = 1;
		// With two groups the group position maps straight to a list. With one group it is
		// whichever list is non-empty: no child entries and three teacher entries make group 0 the
		// teacher list, with type 1.
		if (adapter.getGroupCount() == 2) {
			feedbacks = groupPosition == 0 ? childFeedbacks : teacherFeedbacks;
			index = groupPosition == 0 ? 0 : 1;
		} else {
			feedbacks = childFeedbacks.size() > 0 ? childFeedbacks : teacherFeedbacks;
			index = childFeedbacks.size() > 0 ? 0 : 1;
		}
		InfoFeedbackInfo feedback = feedbacks.get(childPosition);
		// The type travels as the "index" extra, which TeacherDetailsActivity reads with a default
		// of 1 and only then requests teacher info.
		Intent intent = new Intent("com.quanotor.mudboyparent.teacherdetailsactivity");
		intent.putExtra("value_username", feedback.getParentMobile());
		intent.putExtra("index", index);
		startActivity(intent);
		// Returning false reports the click as not consumed.
		return false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
}
