package fentero.plots;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Data with time on X axis and a series
 * of values on Y axis.
 */

public class TimeYData {
	/* Timestamp */
	protected Date time;
	/* Values corresponding to time */
	protected Double [] values;
	protected SimpleDateFormat format_D = null;
	protected SimpleDateFormat format_DOW = null;
	protected SimpleDateFormat format_DM = null;
	/**
	 * Constructor for data
	 * @param timeIn timestamp as Date object
	 * @param valuesIn array of Y axis values 
	 */
	public TimeYData(Date timeIn, Double[] valuesIn) {
		this.time = timeIn;
		this.values = valuesIn;
		// Each object gets its own formatters, using the default locale and time zone. In an
		// English locale, "d" gives 7, "EEE" gives Mon and "MMM d" gives Jan 7.
		this.format_D = new SimpleDateFormat("d");
		this.format_DOW = new SimpleDateFormat("EEE");
		this.format_DM = new SimpleDateFormat("MMM d");
	}
	/**
	 * Get timestamp
	 * @return timestamp as Date object
	 */
	public Date getTime() {
		return time;
	}
	/**
	 * Get array of Y axis values
	 * @return Array of Y axis values as Doubles
	 */
	public Double[] getValues() {
		return values;
	}
	/**
	 * Day of month without leading zero
	 * @return Day of month
	 */
	public String getDayOfMonth() {
		return format_D.format(time);
	}
	/**
	 * Day of week in Mon, Tue, etc. format
	 * @return day of week
	 */
	public String getDayOfWeek() {
	    return format_DOW.format(time);
	}
	
	/**
	 * Month name and day of month, such as Jan 7.
	 */
	public String getMonthDay() {
	    return format_DM.format(time);
	}
}
