/*
 * Formats millisecond timestamps as text in the default time zone. A new SimpleDateFormat is built
 * on every call, so no formatter instance is shared between threads.
 */
package com.quanotor.mudboyparent.util;

import android.annotation.SuppressLint;
import android.content.Context;

import com.quanotor.mudboyparent.R;

import java.text.SimpleDateFormat;

public final class DateFormatUtils {

	public static String formatMonthDay(long milli) {
		SimpleDateFormat formatter = new SimpleDateFormat("MM月dd日");
		return formatter.format(milli);
	}

	// 获取友好显示时间
	@SuppressLint("SimpleDateFormat")
	public static String formatFriendlyTime(long time, Context context,
			boolean hideHHMM) {
		final SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy/MM/dd");
		final SimpleDateFormat yearDateFormat = new SimpleDateFormat("yyyy");

		String date = dateFormater.format(time);
		long tcmp = System.currentTimeMillis();
		// 隐藏时分时不追加时间部分
		String formatStr = "";
		if (!hideHHMM) {
			formatStr = " HH:mm";
		}

		// 今天
		if (date.compareTo(dateFormater.format(tcmp)) == 0) {
			// The resource string serves as a pattern prefix, followed by " HH:mm" unless hideHHMM
			// is set.
			return new SimpleDateFormat(context.getResources().getString(
					R.string.dateformat_time_today) + formatStr).format(time);
		}
		// 昨天
		else if (date.compareTo(dateFormater.format(tcmp - 1 * 24 * 3600000)) == 0) {
			return new SimpleDateFormat(context.getResources().getString(
					R.string.dateformat_time_yesterday) + formatStr).format(time);
		}
		// 前天
		else if (date.compareTo(dateFormater.format(tcmp - 2 * 24 * 3600000)) == 0) {
			return new SimpleDateFormat(context.getResources().getString(
					R.string.dateformat_time_daybeforeyesterday) + formatStr).format(time);
		}

		String nextYearMark = yearDateFormat.format(time);
		String curYearMark = yearDateFormat.format(tcmp);

		// 同一年内的显示形式
		if (nextYearMark.compareTo(curYearMark) == 0) {
			return new SimpleDateFormat("MM/dd" + formatStr).format(time);
		}
		// 不在同一年的显示形式
		else {
			return new SimpleDateFormat("yyyy/MM/dd" + formatStr).format(time);
		}
	}

	public static boolean isSameDay(long value1, long value2) {
		// Checks for the same calendar day, not for a gap under 24 hours: 23:59 and 00:01 of the
		// next day give false.
		String date1 = new SimpleDateFormat("yyyy.MM.dd").format(value1);
		String date2 = new SimpleDateFormat("yyyy.MM.dd").format(value2);
		if (date1 != null && date1.equals(date2)) {
			return true;
		}
		return false;
	}

	public static String formatDateTime(long time) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		return formatter.format(time);
	}
}
