package unnamed;

import java.util.Date;

/**
 * This class represents a period of time.
 */
public class TimeRange {
	
	/**
	 * The defaults span the whole long range. Because the end is exclusive, only Long.MAX_VALUE
	 * falls outside.
	 */
	private long startMillis = Long.MIN_VALUE;
	private long endMillis = Long.MAX_VALUE;
	
	/**
	 * Construct an empty (infinite) TimeRange
	 */
	public TimeRange() {
	}

	/**
	 * Construct a TimeRange that represents a time period
	 */
	public TimeRange(long startTimeMillis, long endTimeMillis) {
		this.startMillis = startTimeMillis;
		this.endMillis = endTimeMillis;
		// Start must be strictly before end. Equal values, which would make a zero-length range,
		// throw.
		validateRange();
	}
	
	/**
	 * Any duration whose converted millis fail to push the end past the start throws here.
	 */
	public TimeRange(Date startTime, float durationSec){
	    this(startTime.getTime(), startTime.getTime() + TimeUtils.secondsToMillis(durationSec));
	}

	private void validateRange() {
		if (getStartMillis() >= getEndMillis()) {
			throw new IllegalArgumentException("StartTime cannot be greater than or equal to EndTime");
		}
	}

	public Date getStartDate() {
		return new Date(this.startMillis);
	}
	
	public long getStartMillis() {
		return startMillis;
	}

	public Date getEndDate() {
		return new Date(this.endMillis);
	}
	
	public long getEndMillis() {
		return endMillis;
	}

	/**
	 * Return whether or not the given date intersects this time range. True if startTime <= date < endTime; else false.
	 */
	public boolean containsDate(Date date) {
		return this.containsMillis(date.getTime());
	}

	public boolean containsMillis(long millis) {
		return startMillis <= millis && millis < endMillis;
	}
	
	/**
	 * Return a millisecond between startTime and (endTime - 1 millisecond) closest to the given time. If the given time is within the range, the same time will be returned.
	 */
	public long clampToRange(long millis) {
		// The end is exclusive, hence the -1. For the range [1000, 2000), an input of 5000 clamps
		// to 1999.
		return MathUtils.clampLong(millis, this.getStartMillis(), this.getEndMillis() - 1);
	}

	//
	// Equality methods
	//
	
	@Override
	public boolean equals(Object anObject) {
		if (this == anObject) {
			return true;
		}

		if (!(anObject instanceof TimeRange))
			return false;

		TimeRange range = (TimeRange) anObject;
		return (this.endMillis == range.endMillis) && (this.startMillis == range.startMillis);
	}

	@Override
	public int hashCode() {
		// Folds the high and low 32 bits of each field, using the same two fields equals compares.
		int sum = (int) (startMillis ^ (startMillis >>> 32));
		sum *= 31;
		sum += (int) (endMillis ^ (endMillis >>> 32));
		return sum;
	}
}
