/*
 * getCurrentDate hands its pattern to F.getCurrentTime. getWeekNumber parses a date with a pattern
 * and names its weekday.
 */
package com.landetia.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 日期工具：当前时间、星期几
 */
public class AbDateUtil {

	private static final String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

	/**
	 * 按格式取当前时间
	 */
	public static String getCurrentDate(String pattern) {
		return com.dravera.taizhou.F.getCurrentTime(pattern);
	}

	/**
	 * 按格式解析日期，返回“星期一”..“星期日”；解析不了返回 ""
	 */
	public static String getWeekNumber(String date, String pattern) {
		if (TextUtils.isEmpty(date)) {
			return "";
		}
		try {
			Calendar c = Calendar.getInstance();
			c.setTime(new SimpleDateFormat(pattern, Locale.getDefault()).parse(date));
			// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one indexes
			// WEEK, whose first entry is Sunday.
			return WEEK[c.get(Calendar.DAY_OF_WEEK) - 1];
		} catch (ParseException e) {
			return "";
		}
	}
}
