/*
 * Builds strings of the current time in four fixed patterns.
 */
package com.lansano.wimini.define;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class TimeFormatter {
	private static Context context;
	
	//获取当前时间
	//format["HH:mm", "H时m分", "yyyy-MM-dd", "yyyy年M月d日"]
	public static String formatCurrentTime(String format) {
		Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
		Date date = c.getTime();
		// SimpleDateFormat uses the default locale, and a malformed pattern throws
		// IllegalArgumentException.
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		return sdf.format(date);
	}

	public static String[] getTimeFormats (Context ctx) {
		context = ctx;
		// Each entry reads the clock separately, so the four entries can fall on either side of a
		// minute change.
		String[] time = {
				formatCurrentTime("HH:mm"), 
				formatCurrentTime("H时m分"),
				formatCurrentTime("yyyy-MM-dd"),
				formatCurrentTime("yyyy年M月d日")
		};
		
		return time;
	}
}
