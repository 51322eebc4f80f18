/*
 * Lets a parent or child user apply for a card. They pick a lost status and a remaining-card
 * option from spinners, can give counts and a remark, and submit through InfoManagerController. On
 * submit a progress view is shown and a delayed message is queued on resultHandler, which is also
 * passed to the request. The static startPay reads the remain spinner, the remark field and
 * childNames from the activity to build a payment intent.
 */
package com.quanotor.mudboyparent;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.quanotor.mudboyparent.adapter.StringSpinnerAdapter;
import com.quanotor.mudboyparent.databeans.MultiChildInfo;
import com.quanotor.mudboyparent.network.InfoManagerController;
import com.quanotor.mudboyparent.network.UserInfoController;
import com.quanotor.mudboyparent.network.beans.UserInfoResponse;
import com.quanotor.mudboyparent.util.AppPrefs;

import java.util.List;

public class CardApplyActivity extends Activity implements View.OnClickListener, AdapterView.OnItemSelectedListener {

	private View closeButton;
	private View submitButton;

	private Spinner lostSpinner;
	/**
	 * Package-visible because startPay reads its selection.
	 */
	Spinner remainSpinner;

	private EditText lostCountEdit;
	private EditText remainCountEdit;
	private View extraLayout;

	private View parentOnlyView;
	EditText remarkEdit;
	/**
	 * Built in onCreate from the user info; it stays null when that info is missing.
	 */
	String childNames;
	View progressView;

	@SuppressLint("HandlerLeak")
	Handler resultHandler = new CardApplyHandler(this);

	// Opens the wxpay screen for the given amount
	static void startPay(CardApplyActivity activity, String price, String payUuid) {
		// A null or empty price does nothing. Otherwise the price must parse as a float, because
		// it is also sent as the number extra.
		if (!TextUtils.isEmpty(price)) {
			Intent intent = new Intent("com.quanotor.mudboyparent.wxpay");
			String payFormat = activity.getResources().getString(2131361958);
			String cardOwner = UserInfoController.getInstance().isParent() ? activity.getResources().getString(2131361809)
					: activity.getResources().getString(2131361811);
			// Spinner positions start at zero, but the pay text counts from one: position 0
			// becomes option 1.
			int remainOption = activity.remainSpinner.getSelectedItemPosition() + 1;
			String remark = activity.remarkEdit.getEditableText().toString();
			if (!TextUtils.isEmpty(remark)) {
				// A non-empty remark is put in parentheses, so "gift" becomes "(gift)". An empty
				// remark adds nothing.
				remark = "(" + remark + ")";
			}
			// The format gets four values in this order: names plus owner label, names plus
			// remark, option number, price.
			intent.putExtra("pay_info", String.format(payFormat, activity.childNames + cardOwner,
					activity.childNames + remark, remainOption, price));
			intent.putExtra("value_content", activity.getResources().getString(2131361946));
			intent.putExtra("number", Float.parseFloat(price));
			intent.putExtra("pay_uuid", payUuid);
			activity.startActivity(intent);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.submit:
			// Submitting needs user info with at least one rule entry. Without it the click is
			// ignored and no progress is shown.
			UserInfoResponse info = UserInfoController.getInstance().getUserInfo();
			if (info != null) {
				List<MultiChildInfo> infos = info.getRuleInfos(!UserInfoController.getInstance().isParent());
				if (infos != null && infos.size() > 0) {
					// Only the first entry is used. It supplies the school code and, for parents
					// only, the child code.
					MultiChildInfo mine = infos.get(0);
					progressView.setVisibility(View.VISIBLE);
					// The delayed message 0x4592 fires 10 seconds after the click, and the same
					// handler is passed to cardApply.
					resultHandler.sendEmptyMessageDelayed(0x4592, 10000);
					String childCode = UserInfoController.getInstance().isParent() ? mine.getChildCode() : null;
					String lostRemark = "Lost code : " + lostCountEdit.getEditableText().toString() + "       Remain codes:"
							+ remainCountEdit.getEditableText().toString();
					lostRemark = (lostSpinner.getSelectedItemPosition() == 0) ? null : lostRemark;// 如果不是挂失就把具体挂失的备注信息去掉
					// Positions are sent counting from one, as strings. The expression evaluates
					// left to right, so position 0 gives 0 + 1 = 1, then "1".
					InfoManagerController.getInstance().cardApply(resultHandler, mine.getSchoolCode(), childCode,
							AppPrefs.getInstance().getUsername(), lostSpinner.getSelectedItemPosition() + 1 + "", lostRemark,
							remainSpinner.getSelectedItemPosition() + 1 + "", remarkEdit.getEditableText().toString());
				}
			}
			break;
		case R.id.back_button:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_card_apply);
		closeButton = findViewById(R.id.back_button);
		closeButton.setVisibility(View.VISIBLE);
		closeButton.setOnClickListener(this);
		((TextView) findViewById(R.id.title_label)).setText(R.string.applycard_card_apply);
		submitButton = findViewById(R.id.submit);
		submitButton.setOnClickListener(this);
		lostSpinner = (Spinner) findViewById(R.id.card_lost_status);
		remainSpinner = (Spinner) findViewById(R.id.card_remain);
		lostSpinner.setOnItemSelectedListener(this);
		remainSpinner.setOnItemSelectedListener(this);

		String[] cardStatuses = getResources().getStringArray(R.array.card_statuses);
		StringSpinnerAdapter statusesAdapter = new StringSpinnerAdapter(this, cardStatuses);
		lostSpinner.setAdapter(statusesAdapter);

		String[] remainStatuses = getResources().getStringArray(R.array.card_remain_statuses);
		StringSpinnerAdapter remainAdapter = new StringSpinnerAdapter(this, remainStatuses);
		remainSpinner.setAdapter(remainAdapter);

		lostCountEdit = (EditText) findViewById(R.id.count_lost);
		remainCountEdit = (EditText) findViewById(R.id.count_remain);

		extraLayout = findViewById(R.id.extra_changed);
		parentOnlyView = findViewById(R.id.parent_only);
		// Non-parent users never see the parent-only section.
		if (!UserInfoController.getInstance().isParent()) {
			parentOnlyView.setVisibility(View.GONE);
		}
		remarkEdit = (EditText) findViewById(R.id.other_info);
		progressView = findViewById(R.id.submit_loading);

		UserInfoResponse info = UserInfoController.getInstance().getUserInfo();
		if (info != null) {
			List<MultiChildInfo> infos = info.getRuleInfos(!UserInfoController.getInstance().isParent());
			// An empty or null rule list returns here, so the styled notice below is never set.
			if (infos == null || infos.size() <= 0) {
				return;
			}
			// A child user sees their own name. A parent's children are joined with "、", so Ann
			// and Bo become "Ann、Bo".
			if (!UserInfoController.getInstance().isParent()) {
				childNames = info.getMyName();
			} else {
				childNames = infos.get(0).getChildName();
				// The loop starts at 1 because the first name already seeds the string.
				for (int i = 1; i < infos.size(); i++) {
					childNames += "、" + infos.get(i).getChildName();
				}
			}
		}
		TextView noticeView = (TextView) findViewById(R.id.notice_view);
		int grayColor = getResources().getColor(R.color.gray);
		int blueColor = getResources().getColor(R.color.light_blue);
		String pre = getResources().getString(R.string.card_apply_notice) + "   ";
		String notice = getResources().getString(R.string.card_apply_notice_content);
		ForegroundColorSpan graySpan = new ForegroundColorSpan(blueColor);
		ForegroundColorSpan blueSpan = new ForegroundColorSpan(grayColor);
		SpannableString span = new SpannableString(pre + notice);
		// The prefix, including its three trailing spaces, takes grayColor (held in blueSpan) at
		// 14 dip. The notice after it takes blueColor from graySpan.
		span.setSpan(blueSpan, 0, pre.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		span.setSpan(new AbsoluteSizeSpan(14, true), 0, pre.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// For a prefix of length 7, the spans cover [0,7) and [7, 7 + notice length), which
		// together fill the whole text.
		span.setSpan(graySpan, pre.length(), pre.length() + notice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		noticeView.setText(span);
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Both spinners report here, but only the lost-status spinner changes anything.
		switch (parent.getId()) {
		case R.id.card_lost_status:
			// Position 0 hides the extra count fields and position 1 shows them. Any other
			// position leaves their visibility unchanged.
			if (position == 0)
				extraLayout.setVisibility(View.GONE);
			else if (position == 1)
				extraLayout.setVisibility(View.VISIBLE);
			break;
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
}
