/*
 * Builds a TimeYData stamped with the current time and three equal values, then prints its
 * day-of-month, month-day and weekday labels.
 */
package fentero.plots.tests;

import fentero.plots.TimeYData;

import java.util.Date;

/**
 * Test program for TimeYData
 *
 */

public class testTimeYData {

	/**
	 * @param args
	 */
	public static void main(String[] args) {
		Double [] data = new Double[] {1., 1., 1.};
		Date now = new Date();
		TimeYData point = new TimeYData(now, data);
		System.out.println(point.getDayOfMonth());
		System.out.println(point.getMonthDay());
		System.out.println(point.getDayOfWeek());
	}
}
