/*
 * Lets the user pick a start time and an end time for a fence alarm and returns them to the caller
 * as "starttime" and "endtime" strings. Both tabs share one picker made of hour, minute and day
 * wheels. The picker's tag points at the TextView being edited, and the year, month, day, hour and
 * minute fields hold the current selection. Wheel changes and clicks format those fields with
 * buildTimeString, which refuses times later than now. The finish button accepts the pair only
 * when compareDateTimes finds the end after the start by at most a day and a minute.
 */
package com.quanotor.mudboyparent;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.quanotor.mudboyparent.util.ToastUtil;
import com.quanotor.mudboyparent.wheelWidget.OnWheelChangedListener;
import com.quanotor.mudboyparent.wheelWidget.WheelView;
import com.quanotor.mudboyparent.wheelWidget.adapters.NumericWheelAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class WatchFooterTimeActivity extends Activity implements
		View.OnClickListener, OnWheelChangedListener {

	public Handler handler = new WatchFooterTimeHandler(this);

	private View pickerView; // 日期选择器
	private TextView startTimeView;
	private TextView endTimeView;
	private View startTab;
	private View endTab;

	/**
	 * Holds the selected date and time. All five fields start at 0 and are set to the current time
	 * at the end of onCreate. month is 1-based, and the wheels never change year.
	 */
	private int year = 0;
	private int month = 0;
	private int day = 0;
	private int hour = 0;
	private int minute = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.watch_add_fence_time);

		pickerView = this.findViewById(R.id.time_select_pickerview);
		startTimeView = (TextView) this
				.findViewById(R.id.time_select_left_time_content);
		endTimeView = (TextView) this
				.findViewById(R.id.time_select_right_time_content);
		startTab = this.findViewById(R.id.time_select_left_time);
		startTab.setOnClickListener(this);
		endTab = this.findViewById(R.id.time_select_right_time);
		endTab.setOnClickListener(this);
		View confirmBtn = this
				.findViewById(R.id.time_select_confirm_time_picker);
		confirmBtn.setOnClickListener(this);

		// 初始化时间
		long time = System.currentTimeMillis();
		SimpleDateFormat formatter = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		// Both labels start at the current time with real seconds, while picked times always end
		// in :00.
		String tmpTime = formatter.format(time);
		startTimeView.setText(tmpTime);
		endTimeView.setText(tmpTime);

		// 标题
		View backBtn = this.findViewById(R.id.header_selectlocaltype_back);
		TextView rightBtn = (TextView) this.findViewById(R.id.rightbtn);
		backBtn.setVisibility(View.VISIBLE);
		backBtn.setOnClickListener(this);
		rightBtn.setVisibility(View.VISIBLE);
		rightBtn.setText(R.string.finish);
		rightBtn.setOnClickListener(this);

		TextView headerTitle = (TextView) this.findViewById(R.id.common_title);
		headerTitle.setText(R.string.watch_fence_alarm_time);

		String minText = getResources().getText(R.string.min).toString();
		String hourText = getResources().getText(R.string.hour).toString();

		final WheelView hours = (WheelView) findViewById(R.id.country);
		// Hours run 0 to 23 and minutes 0 to 59 from index 0, so onWheelChanged stores newValue
		// directly as the hour or minute.
		NumericWheelAdapter hourAdapter = new NumericWheelAdapter(this, 0, 23,
				" %02d      ");
		hourAdapter.setItemResource(R.layout.wheel_text_item);
		hourAdapter.setItemTextResource(R.id.text);
		hours.setLabel(hourText);
		hours.setViewAdapter(hourAdapter);
		hours.setCyclic(true);
		hours.addChangingListener(this);

		final WheelView mins = (WheelView) findViewById(R.id.city);
		NumericWheelAdapter minAdapter = new NumericWheelAdapter(this, 0, 59,
				" %02d      ");
		minAdapter.setItemResource(R.layout.wheel_text_item);
		minAdapter.setItemTextResource(R.id.text);
		mins.setLabel(minText);
		mins.setViewAdapter(minAdapter);
		mins.setCyclic(true);
		mins.addChangingListener(this);

		// The wheels open on the current hour and minute, read from a China-locale calendar.
		Calendar c = Calendar.getInstance(Locale.CHINA);
		hours.setCurrentItem(c.get(Calendar.HOUR_OF_DAY));
		mins.setCurrentItem(c.get(Calendar.MINUTE));

		final WheelView days = (WheelView) findViewById(R.id.district);
		// onWheelChanged treats this wheel's newValue as a number of days to roll forward from
		// today.
		days.setViewAdapter(new DayWheelAdapter(this, this, c));
		days.setCyclic(true);
		days.addChangingListener(this);

		days.setSideViewIds(R.id.ds2, R.id.ds1);
		// Set after the wheels are configured, so the fields hold the current time whatever change
		// callbacks ran above.
		Calendar calendar = Calendar.getInstance();
		year = calendar.get(Calendar.YEAR);
		month = calendar.get(Calendar.MONTH) + 1;
		day = calendar.get(Calendar.DATE);
		hour = calendar.get(Calendar.HOUR_OF_DAY);
		minute = calendar.get(Calendar.MINUTE);
	}

	@Override
	public final void onWheelChanged(WheelView wheel, int oldValue, int newValue) {
		switch (wheel.getId()) {
		case R.id.country:
			hour = newValue;
			break;
		case R.id.city:
			minute = newValue;
			break;
		case R.id.district:
			Calendar cc = Calendar.getInstance();
			// roll moves only the day of the year and wraps within the same year, and year is not
			// updated. With today on day 10 of month 3, newValue 2 gives month 3 and day 12.
			cc.roll(Calendar.DAY_OF_YEAR, newValue);
			month = cc.get(Calendar.MONTH) + 1;
			day = cc.get(Calendar.DATE);
			break;
		}
		// The tag is null until a tab has been clicked. A future time makes buildTimeString return
		// null, which leaves the label unchanged.
		TextView showTime = (TextView) pickerView.getTag();
		String tmp = buildTimeString();
		if (tmp != null && showTime != null) {
			showTime.setText(tmp);
		}
	}

	// 0: 结束时间晚于开始时间且相差不超过一天; 1: 相差超过一天; -1: 无效
	private static int compareDateTimes(String startTime, String endTime) {
		Date start = null;
		Date end = null;

		SimpleDateFormat formatter = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		try {
			start = formatter.parse(startTime);
			end = formatter.parse(endTime);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		if (start != null && end != null) {
			// Compares whole seconds against a limit of 24 * 60 * 60 + 60 = 86460. An end exactly
			// one day and one minute after the start returns 0, and one day and two minutes
			// returns 1. Equal times, an earlier end or a parse failure all reach -1.
			long stampOfStart = start.getTime() / 1000;
			long stampOfEnd = end.getTime() / 1000;

			if (stampOfEnd > stampOfStart) {
				if (stampOfEnd - stampOfStart > 24 * 60 * 60 + 60)
					return 1;
				else
					return 0;
			}
		}
		return -1;
	}

	private String buildTimeString() {
		Calendar calendar = Calendar.getInstance();
		String tmpMin;
		String tmpHour;
		String tmpDay;
		String tmpMonth;
		String result;
		// 所选时间晚于当前时间时返回 null
		int curMonth = calendar.get(Calendar.MONTH) + 1;
		int curDay = calendar.get(Calendar.DATE);
		int curHour = calendar.get(Calendar.HOUR_OF_DAY);
		int curMin = calendar.get(Calendar.MINUTE);
		// Compares (month, day, hour, minute) against now in that order, and each later field
		// matters only when all earlier ones are equal; the year is not compared. With now at
		// month 6, day 15, 10:30, a pick of 6/15 10:45 fails on the minute, while 5/20 23:00
		// passes because its month is already earlier.
		boolean isValidTime = curMonth >= month
				&& (curMonth != month || curDay >= day)
				&& (curMonth != month || curDay != day || curHour >= hour)
				&& (curMonth != month || curDay != day || curHour != hour || curMin >= minute);
		if (!isValidTime)
			return null;

		// Pads each part to two digits, so month 3, day 7, hour 9 and minute 5 give the year
		// followed by "-03-07 09:05:00".
		tmpMin = minute < 10 ? "0" + String.valueOf(minute) : String
				.valueOf(minute);
		tmpHour = hour < 10 ? "0" + String.valueOf(hour) : String
				.valueOf(hour);
		tmpDay = day < 10 ? "0" + String.valueOf(day) : String.valueOf(day);
		tmpMonth = month < 10 ? "0" + String.valueOf(month) : String
				.valueOf(month);

		result = String.valueOf(year) + "-" + tmpMonth + "-" + tmpDay + " "
				+ tmpHour + ":" + tmpMin + ":00";
		return result;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.header_selectlocaltype_back:
			onBackPressed();
			break;
		case R.id.time_select_left_time:
			// Toggles the shared picker; closing it clears both tab highlights.
			pickerView
					.setVisibility(pickerView.getVisibility() == View.VISIBLE ? View.GONE
							: View.VISIBLE);

			if (pickerView.getVisibility() == View.VISIBLE) {
				startTab.setSelected(true);
			} else {
				startTab.setSelected(false);
				endTab.setSelected(false);
			}

			// The tag is pointed at this tab's label even when the picker is closing. The label is
			// refreshed right away with the current selection unless that selection is in the
			// future.
			pickerView.setTag(startTimeView);

			String tmp = buildTimeString();
			if (tmp != null)
				startTimeView.setText(tmp);

			break;
		case R.id.time_select_right_time:
			pickerView.setVisibility(pickerView.getVisibility() != View.VISIBLE ? View.VISIBLE
					: View.GONE);

			if (pickerView.getVisibility() == View.VISIBLE) {
				endTab.setSelected(true);
			} else {
				startTab.setSelected(false);
				endTab.setSelected(false);
			}

			pickerView.setTag(endTimeView);

			tmp = buildTimeString();
			if (tmp != null)
				endTimeView.setText(tmp);

			break;
		case R.id.time_select_confirm_time_picker:
			// Writes the selection into whichever label the last tab click chose, or shows an
			// invalid-time toast, and then always closes the picker.
			TextView showTime = (TextView) pickerView.getTag();
			String tmpTime = buildTimeString();
			if (tmpTime != null) {
				showTime.setText(tmpTime);
			} else {
				ToastUtil.getInstance().showToast(MainApplication.getInstance(),
						R.string.fence_time_invalid, Toast.LENGTH_LONG);
			}
			pickerView.setVisibility(View.GONE);
			startTab.setSelected(false);
			endTab.setSelected(false);
			break;
		case R.id.rightbtn:
			String start = startTimeView.getText().toString();
			String end = endTimeView.getText().toString();
			
			// Only result 0 returns the two labels to the caller and finishes. Result 1 warns that
			// the span is over a day, and -1 covers an end that is not after the start.
			int ret = compareDateTimes(start, end);
			if (ret == 0){
				Intent intent = new Intent();
				intent.putExtra("starttime", start);
				intent.putExtra("endtime", end);
				setResult(Activity.RESULT_OK, intent);
				finish();
			} else if (ret == 1){
				ToastUtil.getInstance().showToast(MainApplication.getInstance(),
						R.string.fence_time_oversize, Toast.LENGTH_LONG);
			} else {
				ToastUtil.getInstance().showToast(MainApplication.getInstance(),
					R.string.fence_time_invalid, Toast.LENGTH_LONG);
			}
			break;
		}
	}
}
