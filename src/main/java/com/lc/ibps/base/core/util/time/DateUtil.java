/*
 * Calendar-based date shifting in the default time zone.
 */
package com.lc.ibps.base.core.util.time;

import java.util.Calendar;
import java.util.Date;

public class DateUtil {
	public static Date addYears(Date date, int years) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		// Adding one year to Feb 29 gives Feb 28.
		c.add(Calendar.YEAR, years);
		return c.getTime();
	}
}
