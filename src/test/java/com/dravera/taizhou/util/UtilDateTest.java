package com.dravera.taizhou.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.landetia.util.AbDateUtil;

import java.util.Date;

import org.junit.Test;

public class UtilDateTest {

	@Test
	public void serverDatesInEveryFormTheScreensShow() {
		assertEquals("2016-05-12", UtilDate.changeTime("2016-05-12T10:20:30.123"));
		assertEquals("2016-05-12", UtilDate.changeTime("2016-05-12T10:20:30"));
		assertEquals("2016-05-12 10:20", UtilDate.changeTime("2016-05-12T10:20:30.1234567", "yyyy-MM-dd HH:mm"));
		assertEquals("2016-05-12 00:00:00", UtilDate.formatMatchDate("2016-05-12", "yyyy-MM-dd HH:mm:ss"));
		// WchBdList feeds changeTime's result to getWeekNumber
		assertEquals("星期四", AbDateUtil.getWeekNumber(UtilDate.changeTime("2016-05-12T08:00:00"), "yyyy-MM-dd"));
	}

	@Test
	public void emptyOrUnknownInputNeverThrows() {
		assertEquals("", UtilDate.changeTime(null));
		assertEquals("", UtilDate.changeTime("", "yyyy-MM-dd"));
		assertEquals("待定", UtilDate.changeTime("待定"));
		assertNull(UtilDate.ConverToDate(null, "yyyy-MM-dd'T'HH:mm:ss.SSS"));
		assertEquals("", UtilDate.getIntervalTime(new Date(), null));
		assertEquals("", AbDateUtil.getWeekNumber("", "yyyy-MM-dd"));
	}

	@Test
	public void intervalBetweenMailDateAndNow() {
		String p = "yyyy-MM-dd'T'HH:mm:ss.SSS";
		// a mail without milliseconds still parses with the pattern YoujianList passes
		Date mail = UtilDate.ConverToDate("2016-05-12T09:00:00", p);
		assertEquals("刚刚", UtilDate.getIntervalTime(UtilDate.ConverToDate("2016-05-12T09:00:30.000", p), mail));
		assertEquals("15分钟前", UtilDate.getIntervalTime(UtilDate.ConverToDate("2016-05-12T09:15:00.000", p), mail));
		assertEquals("2小时前", UtilDate.getIntervalTime(UtilDate.ConverToDate("2016-05-12T11:00:00.000", p), mail));
		assertEquals("3天前", UtilDate.getIntervalTime(UtilDate.ConverToDate("2016-05-15T10:00:00.000", p), mail));
		assertEquals("2016-05-12", UtilDate.getIntervalTime(UtilDate.ConverToDate("2016-08-01T10:00:00.000", p), mail));
		assertEquals("2016/05/12 09:00:00", UtilDate.ConverToString(mail, "yyyy/MM/dd HH:mm:ss"));
	}
}
