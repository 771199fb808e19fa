/*
 * Formats a past time as a relative Chinese label. It shows minutes or hours ago on the same
 * calendar day, then yesterday, the day before, a day count up to ten, and after that a plain
 * yyyy-MM-dd date.
 */
package com.zaldarel.superface.util;

import android.text.format.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeAgoUtil {

	private static final ThreadLocal dateFormatHolder = new ThreadLocalDateFormat();

	/**
	 * 格式化时间
	 * 
	 * @param timeTimestamp
	 * @return
	 */
	public static String formatTimeAgo(long timeTimestamp) {
		Date date = new Date(timeTimestamp);
		return formatTimeAgo(date);
	}

	/**
	 * 格式化时间
	 * 
	 * @param time
	 * @return
	 */
	public static String formatTimeAgo(Date time) {
		String timeStr = "Unknown";
		if (time == null) {
			return timeStr;
		}
		Calendar calendar = Calendar.getInstance();
		// The same-day test compares both times rendered as yyyy-MM-dd by the thread's formatter.
		if (((SimpleDateFormat) dateFormatHolder.get()).format(calendar.getTime())
				.equals(((SimpleDateFormat) dateFormatHolder.get()).format(time))) {
			int houTime = (int) ((calendar.getTimeInMillis() - time.getTime()) / DateUtils.HOUR_IN_MILLIS);
			if (houTime == 0) {
				// Whole minutes, raised to at least 1: 30 seconds ago gives 0, then 1, so the
				// label reads 1 minute ago.
				int minTime = (int) (Math.max((calendar.getTimeInMillis() - time.getTime()) / DateUtils.MINUTE_IN_MILLIS, 1));
				timeStr = minTime + "分钟前";
			} else {
				timeStr = houTime + "小时前";
			}
		} else {
			// Day counts use local days (epoch time plus the zone's offset), as the date check above.
			long timeDays = (time.getTime() + calendar.getTimeZone().getOffset(time.getTime())) / DateUtils.DAY_IN_MILLIS;
			// Whole local days between the two times: 23:00 yesterday and 01:00 now give dayDiff
			// 1, labelled yesterday although only two hours passed.
			int dayDiff = (int) ((calendar.getTimeInMillis()
					+ calendar.getTimeZone().getOffset(calendar.getTimeInMillis())) / DateUtils.DAY_IN_MILLIS - timeDays);
			if (dayDiff == 0) {
				int houTime = (int) ((calendar.getTimeInMillis() - time.getTime()) / DateUtils.HOUR_IN_MILLIS);
				if (houTime == 0) {
					int minTime = (int) (Math.max((calendar.getTimeInMillis() - time.getTime()) / DateUtils.MINUTE_IN_MILLIS, 1));
					timeStr = minTime + "分钟前";
				} else {
					timeStr = houTime + "小时前";
				}
			} else if (dayDiff == 1) {
				timeStr = "昨天";
			} else if (dayDiff == 2) {
				timeStr = "前天";
			} else if (dayDiff > 2 && dayDiff <= 10) {
				timeStr = dayDiff + "天前";
			} else if (dayDiff > 10) {
				timeStr = ((SimpleDateFormat) dateFormatHolder.get()).format(time);
			} else {
				// Reached only when dayDiff is negative, meaning the time falls on a later day
				// than now, which yields an empty label.
				timeStr = "";
			}
		}
		return timeStr;
	}

}
