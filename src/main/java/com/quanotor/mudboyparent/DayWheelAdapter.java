/*
 * Wheel adapter for choosing a day, with one item per day of the start date's year. Item index
 * counts days from the start date, and the count wraps within that same year. Each item shows a
 * weekday label and a month-day label, and index 0 reads as today.
 */
package com.quanotor.mudboyparent;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanotor.mudboyparent.wheelWidget.adapter.ArrayWheelAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;

final class DayWheelAdapter extends ArrayWheelAdapter {
	final WatchFooterTimeActivity activity;
	/**
	 * Replaced in the constructor by the real day count of the start year.
	 */
	private int maxDays = 366;
	Calendar calendar;
	int year;

	protected DayWheelAdapter(WatchFooterTimeActivity paramActivity,
			Context paramContext, Calendar paramCalendar) {
        super(paramContext, R.layout.day_wheel_item, 0);
		
        activity = paramActivity;
		calendar = paramCalendar;
		
        setItemTextResource(R.id.time_monthday);
    
		year = calendar.get(Calendar.YEAR);
		// Number of days in the calendar's year
		Calendar calendar = Calendar.getInstance();
		// This local calendar shadows the field. Setting day 1 and then rolling back one day wraps
		// to the last day of the year, whose day-of-year is the count: 365, or 366 in a leap year.
		calendar.set(year, Calendar.FEBRUARY, 1);
		calendar.set(Calendar.DAY_OF_YEAR, 1);
		calendar.roll(Calendar.DAY_OF_YEAR, -1);
		maxDays = calendar.get(Calendar.DAY_OF_YEAR);
	}
	
	@Override
	public final int getItemCount()
	{
		return this.maxDays;
	}
	
	@Override
	public final View getView(int index, View cachedView, ViewGroup parent)
	{
		// A clone is used so that drawing never moves the shared start calendar.
		Calendar workCal = (Calendar)calendar.clone();
		// roll wraps inside the year without changing YEAR. Starting on Dec 30 of a 365-day year,
		// index 3 gives Jan 2 of that same year.
		workCal.roll(Calendar.DAY_OF_YEAR, index);
		
		View view = super.getView(index, cachedView, parent);
		
		TextView weekLabel = (TextView)view.findViewById(R.id.time_weekday);
		SimpleDateFormat sdf = new SimpleDateFormat("EEE");
		weekLabel.setText(sdf.format(workCal.getTime()) + "  ");
		
		weekLabel = (TextView)view.findViewById(R.id.time_monthday);
		// Index 0 is the start date itself, so it shows the today string instead of a date.
		if(index == 0)
		{
			weekLabel.setText(R.string.today);
		}
		else
		{
			sdf = new SimpleDateFormat("MMM dd");
			weekLabel.setText(sdf.format(workCal.getTime()) + "    ");
		}
		
		return view;
	}
	
	/**
	 * Items have empty text, because getView sets the labels instead.
	 */
	@Override
	protected final CharSequence getItemText(int index) {
		return "";
	}
}
