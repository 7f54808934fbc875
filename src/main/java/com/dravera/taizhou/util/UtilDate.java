package com.dravera.taizhou.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 服务器日期的转换。服务器给出 yyyy-MM-dd'T'HH:mm:ss 或带毫秒的 yyyy-MM-dd'T'HH:mm:ss.SSS，
 * 也可能只有日期部分；空值或认不出的字符串不抛异常。
 */
public class UtilDate {

	/** 年-月-日[T或空格 时:分[:秒[.小数]]]，日期分隔符可以是 - 或 /，后面的时区部分不理会 */
	private static final Pattern SERVER_DATE = Pattern
			.compile("^\\s*(\\d{4})[-/](\\d{1,2})[-/](\\d{1,2})(?:[T ](\\d{1,2}):(\\d{1,2})(?::(\\d{1,2})(?:\\.(\\d{1,9}))?)?)?");

	/**
	 * 服务器日期转成 yyyy-MM-dd
	 */
	public static String changeTime(String serverDate) {
		return formatMatchDate(serverDate, "yyyy-MM-dd");
	}

	/**
	 * 服务器日期转成指定格式
	 */
	public static String changeTime(String serverDate, String pattern) {
		return formatMatchDate(serverDate, pattern);
	}

	/**
	 * 按服务器日期的形式解析后，以指定格式输出；空值返回 ""，解析不了原样返回
	 */
	public static String formatMatchDate(String serverDate, String pattern) {
		if (TextUtils.isEmpty(serverDate)) {
			return "";
		}
		Date date = parseServerDate(serverDate);
		if (date == null) {
			return serverDate;
		}
		return ConverToString(date, pattern);
	}

	/**
	 * 字符串按格式转成日期；格式对不上时按服务器日期的形式再试一次，都不行返回 null
	 */
	public static Date ConverToDate(String s, String pattern) {
		if (TextUtils.isEmpty(s)) {
			return null;
		}
		try {
			SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
			sdf.setLenient(false);
			return sdf.parse(s);
		} catch (ParseException e) {
			return parseServerDate(s);
		} catch (IllegalArgumentException e) {
			return parseServerDate(s);
		}
	}

	/**
	 * 日期按格式转成字符串；日期为空返回 ""
	 */
	public static String ConverToString(Date date, String pattern) {
		if (date == null) {
			return "";
		}
		return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
	}

	/**
	 * 两个时间的间隔，如“刚刚”“5分钟前”“2小时前”“3天前”，一个月以上显示日期
	 */
	public static String getIntervalTime(Date now, Date then) {
		if (now == null || then == null) {
			return "";
		}
		long interval = (now.getTime() - then.getTime()) / 1000;
		if (interval < 60) {
			return "刚刚";
		}
		if (interval < 60 * 60) {
			return interval / 60 + "分钟前";
		}
		if (interval < 24 * 60 * 60) {
			return interval / (60 * 60) + "小时前";
		}
		if (interval < 30 * 24 * 60 * 60) {
			return interval / (24 * 60 * 60) + "天前";
		}
		return ConverToString(then, "yyyy-MM-dd");
	}

	private static Date parseServerDate(String s) {
		Matcher m = SERVER_DATE.matcher(s);
		if (!m.find()) {
			return null;
		}
		Calendar c = Calendar.getInstance();
		c.clear();
		c.setLenient(false);
		c.set(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)) - 1, Integer.parseInt(m.group(3)),
				m.group(4) == null ? 0 : Integer.parseInt(m.group(4)),
				m.group(5) == null ? 0 : Integer.parseInt(m.group(5)),
				m.group(6) == null ? 0 : Integer.parseInt(m.group(6)));
		if (m.group(7) != null) {
			// 小数部分只取到毫秒，.1234567 这样的七位小数也按 123 毫秒算
			String ms = (m.group(7) + "00").substring(0, 3);
			c.set(Calendar.MILLISECOND, Integer.parseInt(ms));
		}
		try {
			return c.getTime();
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
}
