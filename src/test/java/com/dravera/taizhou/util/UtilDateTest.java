/*
 * Checks that UtilDate parses a mail time and describes the gap to a later moment: seconds give
 * "just now", then minutes, hours and days, and a long gap falls back to the plain date.
 */
package com.dravera.taizhou.util;

import static org.junit.Assert.assertEquals;

import java.util.Date;

import org.junit.Test;

public class UtilDateTest {

	@Test
	public void intervalBetweenMailDateAndNow() {
		String p = "yyyy-MM-dd'T'HH:mm:ss.SSS";
		// a mail without milliseconds still parses with the pattern YoujianList passes
		Date mail = UtilDate.ConverToDate("2016-05-12T09:00:00", p);
		assertEquals("刚刚", UtilDate.getIntervalTime(UtilDate.ConverToDate("2016-05-12T09:00:30.000", p), mail));
		assertEquals("15分钟前", UtilDate.getIntervalTime(UtilDate.ConverToDate("2016-05-12T09:15:00.000", p), mail));
		assertEquals("2小时前", UtilDate.getIntervalTime(UtilDate.ConverToDate("2016-05-12T11:00:00.000", p), mail));
		// A gap of 3 days and 1 hour still reads 3 days, so the remainder is dropped.
		assertEquals("3天前", UtilDate.getIntervalTime(UtilDate.ConverToDate("2016-05-15T10:00:00.000", p), mail));
		// From 12 May to 1 August is 81 days, long enough that the date is printed instead.
		assertEquals("2016-05-12", UtilDate.getIntervalTime(UtilDate.ConverToDate("2016-08-01T10:00:00.000", p), mail));
		assertEquals("2016/05/12 09:00:00", UtilDate.ConverToString(mail, "yyyy/MM/dd HH:mm:ss"));
	}
}
