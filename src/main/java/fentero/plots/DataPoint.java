package fentero.plots;

import java.util.Date;

/**
 * Graphing class for data with a series of 
 * values and a timestamp.  Contains an array of
 * Double values.
 */

public class DataPoint {
    /* Array of data points */
    protected Double [] data;
    /* Time on X axis */
    protected Date time;
    /**
     * Constructor for DataPoint
     * @param dataIn Array of data points
     * @param timeIn Timestamp as Date object
     */
    public  DataPoint(Double [] dataIn, Date timeIn) {
        // The array and date are kept as given, not copied, so later changes the caller makes to
        // either show through here.
        this.data = dataIn;
        this.time = timeIn;
    }
    
    /**
     * Get array of data values
     * @return Array of data values as Doubles
     */
    public Double[] getData() {
        // Returns the stored array itself; writing into it changes this point's data.
        return data;
    }
    
    /**
     * Get time stamp for data
     * @return Time stamp as a Date object
     */
    public Date getTime() {
        return time;
    }
}
