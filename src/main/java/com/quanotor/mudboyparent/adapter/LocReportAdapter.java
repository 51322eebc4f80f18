/*
 * Backs an editable list of schedule rows for a watch in one of three modes fixed at construction:
 * mode 1 rows are alarms with a start time only, mode 3 rows have a start and an end, and other
 * modes, including 2, also show an interval spinner. rows ends with a placeholder whose ID is "-1"
 * and which draws only the add button; addReports and addAlarms put loaded rows before it. The
 * package's listener classes edit rows in place and move removed rows into deletedRows, and
 * saveReports then sends new, modified and deleted rows through WatchManagerController.
 */
package com.quanotor.mudboyparent.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.quanotor.mudboyparent.R;
import com.quanotor.mudboyparent.network.WatchManagerController;
import com.quanotor.mudboyparent.network.watchdatabeans.DeviceAlarmInfo;
import com.quanotor.mudboyparent.network.watchdatabeans.DeviceLocreportInfo;

import java.util.ArrayList;
import java.util.List;

public final class LocReportAdapter extends BaseAdapter {
	/**
	 * Rows in display order; the package's listener classes change this list directly and then
	 * call notifyDataSetChanged.
	 */
	ArrayList<DeviceLocreportInfo> rows = new ArrayList<DeviceLocreportInfo>();
	/**
	 * Removed rows that already had a device ID; saveReports sends each one with its week and
	 * times cleared.
	 */
	ArrayList<DeviceLocreportInfo> deletedRows = new ArrayList<DeviceLocreportInfo>();
	// trailing row with ID "-1" that only shows the add button
	private DeviceLocreportInfo addPlaceholder;
	/**
	 * Interval labels from resources; selectItime and ItimeSelectedListener map between a label
	 * and an itime by the digits in the label.
	 */
	String[] itimeOptions;
	private LayoutInflater inflater;

	/**
	 * Picks both the row layout in getView and the server call in saveInfo.
	 */
	private int mode;

	Context context;

	/**
	 * Text colours for chosen and unchosen weekdays; ScheduleItemClickListener decides whether a
	 * day is chosen by comparing a view's colour with selectedColor.
	 */
	int selectedColor;
	int unselectedColor;

	public LocReportAdapter(final Context context, final int mode) {
		final Resources resources = context.getResources();
		itimeOptions = resources.getStringArray(R.array.quanotor_itime_minute);

		addPlaceholder = new DeviceLocreportInfo();
		addPlaceholder.setID("-1");
		rows.add(addPlaceholder);

		inflater = LayoutInflater.from(context);
		this.context = context;
		this.mode = mode;

		selectedColor = context.getResources().getColor(R.color.white);
		unselectedColor = context.getResources().getColor(R.color.gray);
	}

	/**
	 * Sends one row through the server call for the current mode; mode 1 sends only ID, start time
	 * and week as a DeviceAlarmInfo, and a mode outside 1 to 3 sends nothing.
	 */
	private void saveInfo(final Handler handler, final String watchSN,
			final DeviceLocreportInfo info) {
		// In modes 2 and 3, a row whose end is not after its start is skipped.
		switch (mode) {
		case 1:
			WatchManagerController.getInstance().editAlarmInfo(handler,
					watchSN, new DeviceAlarmInfo(info.getID(), info.getStime(), info.getWeek()));
			break;
		case 2:
			if (isValidTimeRange(info.getStime(), info.getEtime()))
				WatchManagerController.getInstance().editLocTimesInfo(handler,
						watchSN, info);
			break;
		case 3:
			if (isValidTimeRange(info.getStime(), info.getEtime()))
				WatchManagerController.getInstance().editVoidDisturbInfo(
						handler, watchSN, info);
			break;
		}
	}

	/**
	 * Selects the first option whose label contains the itime text, or option 0 when itime is null
	 * or no label matches. Example: itime "20" picks the first label that contains "20".
	 */
	private void selectItime(final Spinner spinner, final String itime) {
		int index = 0;
		if (null != itime) {
			for (int i = 0; i < itimeOptions.length; i++) {
				if (itimeOptions[i].contains(itime)) {
					index = i;
					break;
				}
			}
		}
		spinner.setSelection(index);
	}

	/**
	 * Colours the weekday view at index i as chosen when the week string contains the digit i+1,
	 * so week "135" highlights the first, third and fifth views; a null week leaves the colours as
	 * they were.
	 */
	private void updateWeekColors(ArrayList<TextView> weekViews,
			DeviceLocreportInfo info) {
		if (null != info && null != info.getWeek()) {
			final String week = info.getWeek();
			for (int i = 0; i < weekViews.size(); i++) {
				if (week.contains(String.valueOf(i + 1))) {
					weekViews.get(i).setTextColor(selectedColor);
				}
				else {
					weekViews.get(i).setTextColor(unselectedColor);
				}
			}
		}
	}

	// times are "H:m"; true unless both parse and start is not before end
	static boolean isValidTimeRange(final String start, final String end) {
		// Example: "8:30" to "8:15" gives false, while "8:30" and "9" give true because "9" has no
		// minute part. Non-numeric parts throw NumberFormatException.
		boolean result = true;
		if (null != start && null != end) {
			final String[] starts = start.split(":");
			final String[] ends = end.split(":");
			if (2 == starts.length && 2 == ends.length) {
				final int startHour = Integer.valueOf(starts[0]);
				final int startMinute = Integer.valueOf(starts[1]);
				final int endHour = Integer.valueOf(ends[0]);
				final int endMinute = Integer.valueOf(ends[1]);
				if (startHour > endHour
						|| startHour == endHour && startMinute >= endMinute)
					result = false;
			}
		}
		return result;
	}

	public void addReports(final List<DeviceLocreportInfo> reports) {
		// Taking the placeholder out and adding it back keeps loaded rows in front of it.
		rows.remove(addPlaceholder);
		if (null != reports && reports.size() > 0) {
			rows.addAll(reports);
		}
		rows.add(addPlaceholder);

		notifyDataSetChanged();
	}

	/**
	 * Returns true when at least one row or deletion was sent to the server.
	 */
	public boolean saveReports(final Handler handler, final String watchSN) {
		boolean needUpdate = false;
		for (final DeviceLocreportInfo info : rows) {
			// Picks new rows (ID "0") and modified rows other than the placeholder; rows with a
			// null ID are skipped.
			if (null != info.getID()
					&& (info.getID().equals("0") || !info.getID().equals("-1")
							&& info.hasModify())) {
				// An empty week, start or end (alarms have no end) ends the loop, so rows after it are not sent in this
				// call.
				if (TextUtils.isEmpty(info.getWeek())
						|| TextUtils.isEmpty(info.getStime())
						|| mode != 1 && TextUtils.isEmpty(info.getEtime())) {
					break;
				}
				else {
					saveInfo(handler, watchSN, info);
					needUpdate = true;
				}
			}
		}
		if (deletedRows.size() > 0) {
			// Cleared times count as a valid range, so deleted rows are always sent. The list is not emptied here.
			for (final DeviceLocreportInfo info : deletedRows) {
				info.setWeek(null);
				info.setStime(null);
				info.setEtime(null);
				saveInfo(handler, watchSN, info);
				needUpdate = true;
			}
		}
		return needUpdate;
	}

	/**
	 * Turns each DeviceAlarmInfo into a row holding its ID, week and time as the start; the row
	 * gets no end time, which mode 1 saving does not use.
	 */
	public void addAlarms(final List<DeviceAlarmInfo> alarms) {
		rows.remove(addPlaceholder);
		if (null != alarms && alarms.size() > 0) {
			for (final DeviceAlarmInfo info : alarms) {
				final DeviceLocreportInfo report = new DeviceLocreportInfo();
				report.setID(info.getID());
				report.setWeek(info.getWeek());
				report.setStime(info.getTime());
				rows.add(report);
			}
		}
		rows.add(addPlaceholder);

		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return rows.size();
	}

	@Override
	public Object getItem(int position) {
		return rows.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Every field and listener is set again on each call, because convertView may still carry
		// the holder and listeners of another row.
		DeviceLocreportInfo item = (DeviceLocreportInfo) getItem(position);
		LocReportViewHolder holder;
		if (null == convertView) {
			convertView = inflater.inflate(R.layout.quanotor_listitem_report,
					parent, false);
			holder = new LocReportViewHolder();
			holder.weekViews = new ArrayList<TextView>();
			// Relies on the seven weekday view ids being consecutive in R, from textview_week_1 to
			// textview_week_7.
			for (int res = R.id.textview_week_1; res <= R.id.textview_week_7; res++) {
				holder.weekViews.add((TextView) convertView.findViewById(res));
			}
			holder.rowTitle = convertView.findViewById(R.id.linearlayout_title);
			holder.repeatRow = convertView
					.findViewById(R.id.linearlayout_repeat);
			holder.timeRow = convertView.findViewById(R.id.linearlayout_time);
			holder.startView = (TextView) convertView
					.findViewById(R.id.textview_start);
			holder.endView = (TextView) convertView
					.findViewById(R.id.textview_end);
			holder.itimeSpinner = (Spinner) convertView
					.findViewById(R.id.spinner_itime);
			holder.removeIcon = (ImageView) convertView
					.findViewById(R.id.quanotor_delete_slot);
			convertView.setTag(holder);
		}
		else {
			holder = (LocReportViewHolder) convertView.getTag();
		}
		// Resets to the normal row state first, since a recycled view may have shown the
		// placeholder.
		holder.rowTitle.setVisibility(View.VISIBLE);
		holder.repeatRow.setVisibility(View.VISIBLE);
		holder.timeRow.setVisibility(View.VISIBLE);
		holder.removeIcon.setSelected(true);

		// Placeholder row: only the icon stays, and it acts as the add button.
		if (null != item.getID() && "-1".equals(item.getID())) {
			holder.rowTitle.setVisibility(View.GONE);
			holder.repeatRow.setVisibility(View.GONE);
			holder.timeRow.setVisibility(View.GONE);
			holder.removeIcon.setSelected(false);
			holder.removeIcon.setOnClickListener(new AddSlotClickListener(this,
					holder));
		}
		else {
			// Mode 1 shows the start time alone; the end view keeps its space but is hidden.
			if (mode == 1) {
				holder.startView.setVisibility(View.VISIBLE);
				holder.endView.setVisibility(View.INVISIBLE);
				holder.timeRow.setVisibility(View.GONE);
				holder.startView.setText(item.getStime());
			}
			else if (mode == 3) {
				holder.startView.setVisibility(View.VISIBLE);
				holder.endView.setVisibility(View.VISIBLE);
				holder.timeRow.setVisibility(View.GONE);
				holder.startView.setText(item.getStime());
				holder.endView.setText(item.getEtime());
			}
			else {
				holder.startView.setVisibility(View.VISIBLE);
				holder.endView.setVisibility(View.VISIBLE);
				holder.itimeSpinner.setVisibility(View.VISIBLE);
				holder.startView.setText(item.getStime());
				holder.endView.setText(item.getEtime());
				// A recycled row's spinner still has the listener of the row it showed before.
				holder.itimeSpinner.setOnItemSelectedListener(null);
				// Shows the stored itime in the spinner before the new interval listener is
				// attached below.
				selectItime(holder.itimeSpinner, item.getItime());
			}
		}
		// The placeholder branch cleared this flag, so only real rows get a remove listener and
		// the placeholder keeps its add listener.
		if (holder.removeIcon.isSelected()) {
			holder.removeIcon.setOnClickListener(new RemoveSlotClickListener(
					this, item));
		}
		// One listener serves the start, end and weekday views of this row and tells them apart by
		// view id.
		final ScheduleItemClickListener listener = new ScheduleItemClickListener(
				this, item, holder);
		holder.startView.setOnClickListener(listener);
		holder.endView.setOnClickListener(listener);
		for (final TextView textView : holder.weekViews) {
			textView.setOnClickListener(listener);
		}
		// Only rows that show the spinner get an interval listener.
		if (holder.itimeSpinner.getVisibility() == View.VISIBLE) {
			holder.itimeSpinner
					.setOnItemSelectedListener(new ItimeSelectedListener(this,
							item));
		}

		updateWeekColors(holder.weekViews, item);

		return convertView;
	}
}
