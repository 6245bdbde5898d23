package com.ibm.mc.client.util;

import com.ibm.mc.client.McCopyable;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * McTime is a public class. This class holds time as a long value.
 * 
 * This class is a wrapper to a Time Value but helps to put in place a modern
 * interface for modern time values.
 * 
 */

public class McTime implements McCopyable, Comparable {

	// ====================================================================
	// Constants
	// ====================================================================

	static final long serialVersionUID = 6874633093250764331L;

	/** Class copyright */
	@SuppressWarnings("unused")
	private static String getCopyright() {
		return "(C) Copyright IBM Corp. 1999,2004";
	}

	// ====================================================================
	// Constants and Variables
	// ====================================================================

	private long timeValue      = 0;
	/**
	 * Offsets are in milliseconds; their sum names the zone whose wall clock the local view shows.
	 * Both stay 0 after setTime(long) with a non-local value.
	 */
	private int  timeZoneOffset = 0;
	private int  dstOffset      = 0;
	private boolean representsLocalTime = false;
	/**
	 * Lazy cache of the calendar view; transient, so after deserialization it is rebuilt from the
	 * fields by getCalendar. Setters that store timeValue directly reset it to null.
	 */
	private transient Calendar cal = null;

	/**
	 * Both formats are 8 bytes long; they differ only in whether the last int counts seconds or
	 * milliseconds from midnight.
	 */
	public static int YEAR_JULIANDAY_SECONDS      = 1;
	public static int YEAR_JULIANDAY_MILLISECONDS = 2;

	// ====================================================================
	// Functional methods
	// ====================================================================

	/**
	 * McTime - Constructor for a time structure with a time equal to the
	 * current time. The time computed will not be relative to local time.
	 */
	public McTime() {
		resetTime();
	}


	/**
	 * McTime - Constructor for a time structure with a time equal to the
	 * current time. The time computed will be relative to local time.
	 * 
	 * @param localTime
	 *            Is the time a local time instanciation?
	 */
	public McTime(boolean localTime) {
		resetTime( localTime );
	}


	/**
	 * McTime - Constructor for a specific time value (as per a Date time class).
	 * The time computed will not be relative to local time.
	 * 
	 * @param timeValue -
	 *            The time value...the presumption is in milliseconds since Jan
	 *            1, 1970 (a Java time...a.k.a.NOT an ERA time...as seen by a OS/400).
	 */
	public McTime(long timeValue) {
		setTime( timeValue );
	}


	/**
	 * McTime - Constructor for a specific time value (as per a Date time class).
	 * 
	 * @param timeValue -
	 *            The time value...the presumption is in milliseconds since Jan
	 *            1, 1970 (a Java time...a.k.a.NOT an ERA time...as seen by a OS/400).
	 * @param localTime -
	 *            Is the time a local time instanciation?
	 */
	public McTime(long timeValue, boolean localTime) {
		setTime( timeValue, localTime );
	}


	/**
	 * McTime - Constructor for a Calendar time structure.
	 * 
	 * @param cal -
	 *            The Calendar value.
	 */
	public McTime(Calendar cal) {
		setCalendar( cal );
	}


	/**
	 * McTime - Constructor for a Calendar time structure.
	 * 
	 * @param cal -
	 *            The Calendar value.
	 * @param localTime -
	 *            Is the time a local time instanciation?
	 */
	public McTime(Calendar cal, boolean localTime) {
		setCalendar( cal , localTime );
	}


	/**
	 * McTime - Constructor for a time structure.
	 * 
	 * @param timeValue -
	 *            The time value...the presumption is in milliseconds since Jan
	 *            1, 1970 (a Java time...a.k.a.NOT an ERA time...as seen by a OS/400).
	 * @param timeZoneOffset -
	 *            The time zone offset in milliseconds (for a GMT time zone)
	 *            between the time being represented by this structure and the
	 *            timeValue (used to compute local times).
	 */
	public McTime(long timeValue, int timeZoneOffset) {
		setTime( timeValue , timeZoneOffset );
	}


	/**
	 * McTime - Constructor for a time structure.
	 * 
	 * @param timeValue -
	 *            The time value...the presumption is in milliseconds since Jan
	 *            1, 1970 (a Java time...a.k.a.NOT an ERA time...as seen by a OS/400).
	 * @param timeZoneOffset -
	 *            The time zone offset in milliseconds (for a GMT time zone)
	 *            that the timeValue is relative to.
	 * @param dstOffset -
	 *            The DST time zone offset in milliseconds for a GMT time zone
	 *            that the timeValue is relative to.
	 */
	public McTime(long timeValue, int timeZoneOffset, int dstOffset) {
		setTime( timeValue , timeZoneOffset , dstOffset );
	}


	/**
	 * McTime - Constructor for a time structure.
	 * 
	 * @param year -
	 *            The gregorian calendar year.
	 * @param julianDay -
	 *            The julian calendar day.
	 * @param millisecFromMidnight -
	 *            The gregorian calendar milliseconds from midnight.
	 */
	public McTime(short year, short julianDay, long millisecFromMidnight) {
		setTime( year , julianDay , millisecFromMidnight );
	}


	/**
	 * McTime - Constructor for a time structure.
	 * 
	 * @param timeBytes -
	 *            byte array containing the time structure in the specified format.
	 * @param format -
	 *            The format of the byte array as defined by the constants
	 *            YEAR_JULIANDAY_SECONDS, YEAR_JULIANDAY_MILLISECONDS.
	 */
	public McTime(byte[] timeBytes, int format) {
		setTime( timeBytes , format );
	}


	/**
	 * getTimeValue - Get the time value...the presumption is in milliseconds
	 * since Jan 1, 1970 (a Java time...a.k.a.NOT an ERA time...as seen by a OS/400).
	 * 
	 * @return long - The long time value representing this time structure.
	 */
	public long getTimeValue() {
		return timeValue;
	}


	/**
	 * getTimeZoneOffset - Get the time zone offset...
	 * 
	 * @return int - The int time value representing the offest between the
	 *         timeValue and the represented timezone the timeValue was created
	 *         from.
	 */
	public int getTimeZoneOffset() {
		return timeZoneOffset;
	}


	/**
	 * getDSTOffset - Get the Daylight Saving Time offset...
	 * 
	 * @return int - The int time value representing the offest between the
	 *         timeValue and the represented timezone the timeValue was created
	 *         from.
	 */
	public int getDSTOffset() {
		return dstOffset;
	}


	/**
	 * representsLocalTime - Does the represented time represent a local time? If
	 * the representation is of the local time then all values such as year and
	 * time of day are relative to the local time zone offset rather than 0.
	 * 
	 * @return boolean - true if a local time calculation is being represented.
	 */
	public boolean representsLocalTime() {
		return representsLocalTime;
	}


	/**
	 * representsLocalTime - Set whether the represented time is a local time.
	 * 
	 * @param representsLocalTime -
	 *            Does the represented time represent a local time? If the
	 *            representation is of the local time then all values such as
	 *            year and time of day are relative to the local time zone offset
	 *            rather than 0.
	 */
	public void representsLocalTime(boolean representsLocalTime) {
		this.representsLocalTime = representsLocalTime;
	}


	/**
	 * getYear - Get the time year value.
	 * 
	 * @return int - The year value for this time.
	 */
	public int getYear() {
		getCalendar();
		return cal.get(Calendar.YEAR);
	}


	/**
	 * getJulianDay - Get the julian day value.
	 * 
	 * NOTE - the java value of day of year starts at 1. This method returns
	 * a zero based Julian day.
	 * 
	 * @return int - The julian day value for this time.
	 */
	public int getJulianDay() {
		getCalendar();
		return cal.get(Calendar.DAY_OF_YEAR) - 1; // Java days of year start with one
		// but we start with zero
	}


	/**
	 * getMonth - Get the month value.
	 * 
	 * @return int - The gregorian month value for this time.
	 */
	public int getMonth() {
		getCalendar();
		// Calendar.MONTH is zero-based, so January returns 0.
		return cal.get(Calendar.MONTH);
	}


	/**
	 * getHourOfDay - Get the hour of day [0-23] value.
	 * 
	 * @return int - The hour of day (military) value for this time.
	 */
	public int getHourOfDay() {
		getCalendar();
		return cal.get(Calendar.HOUR_OF_DAY);
	}

	/**
	 * getMillisecondsFromMidnight - Get the milliseconds since midnight.
	 * 
	 * @return long - The milliseconds from midnight value for this time.
	 */
	public long getMillisecondsFromMidnight() {
		// Example: 13:05:07.250 gives 13*3600000 + 5*60000 + 7*1000 + 250 = 47107250.
		return (getHourOfDay() * 60L * 60L * 1000L) + (getMinute() * 60L * 1000L)
		+ (getSecond() * 1000L) + getMillisecond();
	}


	/**
	 * getHour - Get the hour of day [0-11] value.
	 * 
	 * @return int - The hour of the day (non military) value for this time.
	 */
	public int getHour() {
		getCalendar();
		return cal.get(Calendar.HOUR);
	}


	/**
	 * getMinute - Get the minute of hour [0-59] value.
	 * 
	 * @return int - The minute of the hour value for this time.
	 */
	public int getMinute() {
		getCalendar();
		return cal.get(Calendar.MINUTE);
	}


	/**
	 * getSecond - Get the second of minute [0-59] value.
	 * 
	 * @return int - The second of the minute value for this time.
	 */
	public int getSecond() {
		getCalendar();
		return cal.get(Calendar.SECOND);
	}

	/**
	 * getMillisecond - Get the millisecond of second [0-999] value.
	 * 
	 * @return int - The millisecond of the second value for this time.
	 */
	public int getMillisecond() {
		getCalendar();
		return cal.get(Calendar.MILLISECOND);
	}


	/**
	 * getTimeBytes - Get the time as bytes of a specified date format.
	 * 
	 * The byte values returned for each specific field are big endian!
	 * 
	 * Byte position(s) (inclusive start value) vary and represent for the
	 * YEAR_JULIANDAY_MILLISECONDS/YEAR_JULIANDAY_SECONDS formats: 0-1   - A
	 * short representing the year of the represented format. 2-3   - A short
	 * representing the Julian calendar day of the represented format. 4-7   - A
	 * int representing the Julian calendar milliseconds since midnight/seconds
	 * from midnight of the represented format.
	 * 
	 * @param format -
	 *            The format of the date to convert to bytes as defined by the
	 *            constants YEAR_JULIANDAY_SECONDS,
	 *            YEAR_JULIANDAY_MILLISECONDS.
	 * 
	 * @return byte - an array representing the date in the specified format.
	 *         The return value is null if the format is invalid.
	 */
	public byte[] getTimeBytes(int format) {
		byte[] timeBytes = null;

		if ((format == YEAR_JULIANDAY_MILLISECONDS)
		|| (format == YEAR_JULIANDAY_SECONDS)) {

			// The year is cast to short; the time of day always fits the int because a day has at
			// most 86399999 milliseconds.
			timeBytes = new byte[8];
			McUtilities.shortToByteArrayBE( (short)getYear(), timeBytes, 0);
			McUtilities.shortToByteArrayBE( (short)getJulianDay(), timeBytes, 2);
			if (format == YEAR_JULIANDAY_SECONDS) {
				// Division truncates: 47107250 ms is written as 47107 seconds, losing the 250 ms.
				McUtilities.intToByteArrayBE(
						(int)(getMillisecondsFromMidnight() / 1000), timeBytes, 4);
			} else {
				McUtilities.intToByteArrayBE(
						(int)(getMillisecondsFromMidnight()  ), timeBytes, 4);
			}
		}

		return timeBytes;
	}


	/**
	 * getCalendar - Get the Calendar representing this time value.
	 * 
	 * @return Calendar representing this time value.
	 */
	public Calendar getCalendar() {
		if (cal == null) {
			// The instance uses the JVM default time zone; Locale.US only fixes conventions such
			// as the first day of the week.
			cal = Calendar.getInstance(Locale.US); // Calculate date
			if (representsLocalTime()) {
				// A local time was supplied...if no value load in the current date
				if (timeValue > 0)
					cal.setTime( new Date(timeValue) );
				// Calculate the local time relative to this set of values
				int remoteOffset = timeZoneOffset + dstOffset;
				// The local offsets are read at timeValue so the DST rule of that instant applies;
				// when timeValue is 0 or less they are read at the current time instead.
				int localOffset = cal.get(Calendar.ZONE_OFFSET)
				+ cal.get(Calendar.DST_OFFSET);
				// Shifting the instant by the offset difference makes the default-zone fields show
				// the wall clock of the stored zone. Example: stored offsets 3600000 + 0, viewed
				// from a default zone of -18000000, shift the instant by 21600000 ms, six hours.
				cal.setTime( new Date(timeValue+(remoteOffset - localOffset) ) );
			} else
				cal.setTime( new Date(timeValue) );
		}
		
		return cal;
	}


	/**
	 * setCalendar - Set the value for this time structure. The calendar is
	 * taken to represent a local time. The timeZoneOffset, dstOffset, and
	 * timeValue are refreshed from the calendar.
	 * 
	 * @param cal -
	 *            The Calendar value.
	 */
	public void setCalendar(Calendar cal) {
		setCalendar(cal, true);
	}


	/**
	 * setCalendar - Set the value for this time structure. The timeZoneOffset,
	 * dstOffset, and timeValue are refreshed from the calendar.
	 * 
	 * @param cal -
	 *            The Calendar value.
	 * @param representsLocalTime -
	 *            Is the time a local time instanciation?
	 */
	public void setCalendar(Calendar cal, boolean representsLocalTime) {
		// The caller's Calendar object itself is kept, so later changes made to it by the caller
		// show in the field getters but not in timeValue until the values are refreshed again.
		this.cal = cal;
		this.representsLocalTime = representsLocalTime;
		refreshTimeValues();
	}


	/**
	 * setTime - Set the time value for this time structure.
	 * 
	 * @param timeValue -
	 *            The time value to load into the time structure....the
	 *            presumption is in milliseconds since Jan 1, 1970 (a Java
	 *            time...a.k.a.NOT an ERA time...as seen by a OS/400).
	 */
	public void setTime(long timeValue) {
		setTime(timeValue, false);
	}


	/**
	 * setTime - Set the time value for this time structure.
	 * 
	 * @param timeValue -
	 *            The time value to load into the time structure....the
	 *            presumption is in milliseconds since Jan 1, 1970 (a Java
	 *            time...a.k.a.NOT an ERA time...as seen by a OS/400).
	 * @param representsLocalTime -
	 *            Is the time a local time instanciation?
	 */
	public void setTime(long timeValue, boolean representsLocalTime) {
		this.representsLocalTime = representsLocalTime;
		if (this.representsLocalTime) {
			// An existing cached calendar is reused, so its time zone, not necessarily the default
			// one, supplies the recorded offsets.
			getCalendar();  // load the calendar
			cal.setTime( new Date(timeValue) );
			refreshTimeValues();
		} else {
			this.timeValue = timeValue;
			// A non-local value carries no zone, and dropping cal forces the view to be rebuilt
			// from the new value.
			timeZoneOffset = 0;
			dstOffset = 0;
			cal = null;
		}
	}


	/**
	 * setTime - Set the time value for this time structure. The process will
	 * assume the time that is being set is relitive to the specified time zone
	 * offset.
	 * 
	 * @param timeValue -
	 *            The time value to load into the time structure.....the
	 *            presumption is in milliseconds since Jan 1, 1970 (a Java
	 *            time...a.k.a.NOT an ERA time...as seen by a OS/400).
	 * @param timeZoneOffset -
	 *            The time zone offset in milliseconds (for a GMT time zone)
	 *            between the time being set in this structure and the timeValue
	 *            (used to compute local times).
	 */
	public void setTime(long timeValue, int timeZoneOffset) {
		setTime(timeValue, timeZoneOffset, 0);
	}


	/**
	 * setTime - Set the time value for this time structure. The process will
	 * assume the time that is being set is relitive to the specified time zone
	 * offset.
	 * 
	 * @param timeValue -
	 *            The time value to load into the time structure.....the
	 *            presumption is in milliseconds since Jan 1, 1970 (a Java
	 *            time...a.k.a.NOT an ERA time...as seen by a OS/400).
	 * @param timeZoneOffset -
	 *            The time zone offset in milliseconds (for a GMT time zone)
	 *            that the timeValue is relative to.
	 * @param dstOffset -
	 *            The DST time zone offset in milliseconds for a GMT time zone
	 *            that the timeValue is relative to.
	 */
	public void setTime(long timeValue, int timeZoneOffset, int dstOffset) {
		this.timeValue      = timeValue;
		this.timeZoneOffset = timeZoneOffset;
		this.dstOffset      = dstOffset;
		this.representsLocalTime = false;
		// These offsets shift the view in getCalendar only while representsLocalTime is true, and
		// this call sets it to false.
		this.cal = null;
	}


	/**
	 * setTime - Set the time value for this time structure as a local time.
	 * 
	 * @param year -
	 *            The gregorian calendar year.
	 * @param julianDay -
	 *            The julian calendar day.
	 * @param millisecFromMidnight -
	 *            The gregorian calendar milliseconds from midnight.
	 */
	public void setTime(short year, short julianDay, long millisecFromMidnight) {
		getCalendar();
		representsLocalTime = true;  // inidicate that we are about to calculate a local time
		long remainder =  millisecFromMidnight;
		
		// Example: 47107250 ms splits into 13 h with 307250 left, then 5 min with 7250 left, then
		// 7 s with 250 ms left.
		int hour = (int)(remainder / (60L * 60L * 1000L));
		remainder = remainder - (hour * 60L * 60L * 1000L);

		int min = (int)(remainder / (60L * 1000L));
		remainder = remainder - (min * 60L * 1000L);
		
		int sec = (int)(remainder / 1000L);
		remainder = remainder - (sec * 1000L);
		
		cal.set(Calendar.YEAR, year);
		// Calendar counts days of the year from 1, while julianDay is zero-based.
		cal.set(Calendar.DAY_OF_YEAR, julianDay+1);
		cal.set(Calendar.HOUR_OF_DAY, hour);
		cal.set(Calendar.MINUTE, min);
		cal.set(Calendar.SECOND, sec);
		cal.set(Calendar.MILLISECOND, (int)remainder);
		// The fields just set are read in the calendar's own time zone, and timeValue and both
		// offsets are recomputed from them.
		refreshTimeValues();
	}


	/**
	 * setTime - Set the time value for this time structure.
	 * 
	 * @param timeBytes -
	 *            byte array containing the time structure in the specified format.
	 * @param format -
	 *            The format of the byte array as defined by the constants
	 *            YEAR_JULIANDAY_SECONDS, YEAR_JULIANDAY_MILLISECONDS.
	 */
	public void setTime(byte[] timeBytes, int format) {
		short year;
		short jday;
		int   sec;

		if (timeBytes == null)
			return;

		// The flag is set before the format and length are checked, so a wrong format or an array
		// shorter than 8 bytes leaves the time unchanged and changes only this flag.
		representsLocalTime = true; // Force calculation of local time

		if (((format == YEAR_JULIANDAY_SECONDS)
		|| (format == YEAR_JULIANDAY_MILLISECONDS))
		&&  (timeBytes.length >= 8)) {
			year = McUtilities.byteArrayToShortBE(timeBytes, 0);
			jday = McUtilities.byteArrayToShortBE(timeBytes, 2);
			sec  = McUtilities.byteArrayToIntBE(timeBytes, 4);
			if (format == YEAR_JULIANDAY_SECONDS) {
				// Seconds are scaled to milliseconds; 1000L keeps the product in long.
				setTime(year, jday, sec * 1000L );
			} else {
				setTime(year, jday, (long)sec );
			}
		}
	}


	/**
	 * resetTime - Reset the time value for this time structure with the current
	 * time value. The time should not be relative to local time.
	 */
	public void resetTime() {
		resetTime( false );
	}


	/**
	 * resetTime - Reset the time value for this time structure with the current
	 * time value. The time will be relitive to the local time (if localTime is
	 * true).
	 * 
	 * @param localTime -
	 *            Is the time to reset done relative to local time?
	 */
	public void resetTime( boolean localTime ) {
		// Calendar.getInstance() uses the default locale here, unlike the Locale.US instance built
		// in getCalendar.
		cal = Calendar.getInstance();
		cal.setTime( new Date(System.currentTimeMillis()) );
		representsLocalTime = localTime;
		// Offsets of the default zone are recorded even when localTime is false; the field getters
		// then read this calendar directly because it is already cached.
		refreshTimeValues();
	}


	/**
	 * refreshTimeValues - This method refreshes all time values from the
	 * available calendar object. The timeValue, timeZoneOffset, and dstOffset
	 * are computed based on the values available from the Calendar object.
	 */
	private void refreshTimeValues() {
		getCalendar();
		timeValue = cal.getTime().getTime();
		// Offsets are those in force at that instant in the calendar's zone, so values on either
		// side of a DST change get different dstOffset values.
		timeZoneOffset = cal.get(Calendar.ZONE_OFFSET);
		dstOffset      = cal.get(Calendar.DST_OFFSET);
	}


	/**
	 * deepCopy - This method creates a deep copy of this object.
	 * 
	 * @return newObject - The copied object
	 * @throws McException
	 */
	public Object deepCopy() throws McException {
		McTime timecopy = null;
		try {
			timecopy = (McTime) super.clone();
			// super.clone already copies the primitive fields; only the mutable Calendar needs its
			// own copy so the two objects do not share it.
			timecopy.cal = (cal == null) ? null : (Calendar) cal.clone();
			timecopy.timeValue = timeValue;
			timecopy.timeZoneOffset = timeZoneOffset;
			timecopy.representsLocalTime = representsLocalTime;
			timecopy.dstOffset = dstOffset;
		} catch (Throwable e) {
			Object[] subs = {getClass().getName()};
			// Any Throwable, including CloneNotSupportedException from super.clone, is wrapped in
			// McException with the cause attached.
			throw new McException(McService.getMessage("CPFB9B4", 2, subs), e);
		}
		return timecopy;
	}


	/**
	 * clone - Creates a copy of this object through deepCopy.
	 * 
	 * @return Object - A cloned object will be returned but need to be cast into a valid McTime object.
	 * @throws CloneNotSupportedException
	 */
	@Override
	public Object clone() throws CloneNotSupportedException  {
		Object obj = null;

		try {
			obj = deepCopy();
		} catch (Throwable e) {
			Object[] subs = {getClass().getName()};
			McService.log( new McException(McService.getMessage("CPFB9B4", 2, subs), e) );

			// Tracing should be done but should not impact on completing the recovery process
			if (McTrace.isTraceErrorOn()) {
				McTrace.logError("McTime.clone", this.toString(), e);
			}

			// Callers of clone see only CloneNotSupportedException; the original cause reaches
			// only the log and the error trace.
			throw new CloneNotSupportedException("McTime.clone has failed");
		}
		
		return obj;
	}


	/**
	 * compareTo - Compare this object to the correct type of object and
	 * indicate which value is greater?
	 * 
	 * @return  1 if this object is greater than the compared object.
	 *          0 if this object equals compared object.
	 *         -1 if this object is less than the compared object or is not a McTime.
	 */
	public int compareTo(Object obj) {
		McTime timeValue2 = null;
		int year1, year2;
		int jday1, jday2;
		long milliSec1, milliSec2;

		// Any other object, including null, is reported as smaller rather than rejected.
		if ( ! (obj instanceof McTime))
			return -1; // not comparable

		// Compare time values
		if ( ! representsLocalTime) {
			long thisTimeValue = getTimeValue();
			long cmprTimeValue = ((McTime)obj).getTimeValue();
			if (thisTimeValue > cmprTimeValue)
				return 1;   // Greater than...
			else if (thisTimeValue < cmprTimeValue)
				return -1;  // Less than ...
			else
				return  0;  // Equal
		}

		// Compare local time structures

		timeValue2 = (McTime)obj;
		// Local times compare by wall-clock fields as each object's own calendar shows them, so
		// two values for the same instant in different zones can compare unequal.
		year1 = getYear();
		jday1 = getJulianDay();
		milliSec1 = getMillisecondsFromMidnight();

		year2 = timeValue2.getYear();
		jday2 = timeValue2.getJulianDay();
		milliSec2 = timeValue2.getMillisecondsFromMidnight();

		if (year1 > year2)
			return 1;   // Greater than...
		else if (year1 < year2)
			return -1;  // Less than ...
		else if (jday1 > jday2)
			return 1;   // Greater than...
		else if (jday1 < jday2)
			return -1;  // Less than ...
		else if (milliSec1 > milliSec2)
			return 1;   // Greater than...
		else if (milliSec1 < milliSec2)
			return -1;  // Less than ...

		return  0;  // Must be equal
	}



	/**
	 * toHexString - Outputs the supplied byte value as a hex string where leading zeros are not handled properly!  No "0" or "0x" prefix is applied to the value.
	 */
	private String toHexString(byte[] bytes) {
		return Long.toHexString(McUtilities.byteArrayToLongBE(bytes));
	}


	/**
	 * toString - This method returns a human readable form of this object.
	 * 
	 * @return String - stringized form of the object
	 */
	@Override
	public String toString() {
		getCalendar();
		// Date.toString prints in the JVM default zone, so for a local time it shows the shifted
		// wall clock labelled with the default zone's name.
		return cal.getTime().toString();
	}
}
