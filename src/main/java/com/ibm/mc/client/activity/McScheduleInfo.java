package com.ibm.mc.client.activity;

import com.ibm.mc.client.util.McException;
import com.ibm.mc.client.util.McService;
import com.ibm.mc.client.util.McTrace;

import java.io.Serializable;
import java.util.Calendar;

/**
 * The Management Center scheduling information object.
 */
public final class McScheduleInfo implements Serializable
{
  static final long serialVersionUID = 4630140576909284613L;

  private static String getCopyright()
  {
    return "(C) Copyright Example Corp. 1999,2004";
  }

  // Define the supportable constants for frequencies
  /**
   * Defines one-time scheduling.
   */
  public static final int FREQUENCY_ONCE = 0;
  /**
   * Defines daily repetitive scheduling.
   */
  public static final int FREQUENCY_DAILY = 1;
  /**
   * Defines weekly repetitive scheduling.
   */
  public static final int FREQUENCY_WEEKLY = 2;
  /**
   * Defines monthly repetitive scheduling.
   */
  public static final int FREQUENCY_MONTHLY = 3;
  //
  // Define the supportable constants for days;
  //
  /**
   * Defines no repeating day, i.e., scheduling occurs once with no repetitions.
   */
  public static final int DAY_NONE        = 0;
  /**
   * Defines Sunday as the day of the week for weekly repetitive scheduling.
   */
  public static final int DAY_SUNDAY      = 1;
  /**
   * Defines Monday as the day of the week for weekly repetitive scheduling.
   */
  public static final int DAY_MONDAY      = 2;
  /**
   * Defines Tuesday as the day of the week for weekly repetitive scheduling.
   */
  public static final int DAY_TUESDAY     = 3;
  /**
   * Defines Wednesday as the day of the week for weekly repetitive scheduling.
   */
  public static final int DAY_WEDNESDAY   = 4;
  /**
   * Defines Thursday as the day of the week for weekly repetitive scheduling.
   */
  public static final int DAY_THURSDAY    = 5;
  /**
   * Defines Friday as the day of the week for weekly repetitive scheduling.
   */
  public static final int DAY_FRIDAY      = 6;
  /**
   * Defines Saturday as the day of the week for weekly repetitive scheduling.
   */
  public static final int DAY_SATURDAY    = 7;
  /**
   * Defines the first day of the month for monthly repetitive scheduling.
   */
  public static final int DAY_MONTHSTART = 8;
  /**
   * Defines the last day of the month for monthly repetitive scheduling.
   */
  public static final int DAY_MONTHEND   = 9;

  /* Private Data members */
  // The schedule set by the use
  private boolean scheduleSet = false;
  // The business partner schedule set by the use
  private boolean businessPartnerScheduler = false;
  // Schedule activity description
  private String  actDescription     = null;
  // Schedule description
  private String  scheduleDescription = null;
  private char[]scheduleInfo = null;
  private int     scheduleInfolength = 0;
  private int     year   = 0;
  private int     month  = 0;
  private int     date   = 0;
  private int     hour   = 0;
  private int     minute = 0;
  private int     second = 0;
  private int     frequency = 0;
  private int     day = 0;
  private String  scheduledMethod = null;

  /**
   * Constructor creating unscheduled information for an activity description.
   * @param actdescription  The activity description this schedule will be used if scheduled on it.
   * @param scheldMethodName  The name of the MDM scheduler method that will be used to execute a scheduled distribution.
   */
  public McScheduleInfo(String actdescription, String scheldMethodName) throws McException
  {
    // if activity description is null/blank
    if ((actdescription != null) && (actdescription.length() != 0))
    {
    // If the scheduled method name is null/balnk
       if ((scheldMethodName != null) && (scheldMethodName.length() != 0))
    {
       scheduleSet = false;
       businessPartnerScheduler = false;
       actDescription = actdescription;
       scheduleDescription = null;
       scheduleInfo = null;
       scheduleInfolength = 0;
       this.year   = 0;
       this.month  = 0;
       this.date   = 0;
       this.hour   = 0;
       this.minute = 0;
       this.second = 0;
       this.frequency = 0;
       this.day = 0;
       scheduledMethod = scheldMethodName;
    }
 else
   {
    	  // The scheduled method name is null/blank.
   		  Object[] subs =
 		    {
     			"2", McException.parmStr(scheldMethodName), "McScheduleInfo",
     			this.getClass().getName()
 		    };
 		  throw new McException(McService.getMessage("CPFB9BE",
 			  					   2, subs));
   }
    }
    else
      // The activity description is null/blank.
    {
      Object[] subs =
           {
           "1", McException.parmStr(actdescription), "McScheduleInfo", this.getClass().getName()
                };
    throw new McException(McService.getMessage("CPFB9BE",
                                               2, subs));
    }
  }


  /**
   * Constructor used for scheduling.
   * @param year
   * @param month
   * @param date
   * @param hour  hours     (24 hour clock)
   * @param minute   minutes
   * @param second seconds
   * @param frequency The frequency of the scheduling (e.g. once, weekly)
   * @param day    The day in the time period of the event
   */
  public McScheduleInfo(int year, int month, int date, int hour, int minute, int second,
                        int frequency,
                        int day, String scheldMethodName) throws McException
  {
  // If the scheduled method name is null/blank
      if ((scheldMethodName != null) && (scheldMethodName.length() != 0))
  {
      scheduleSet = true;
      businessPartnerScheduler = false;
      actDescription = "*N";
      scheduleDescription = "*N";
      scheduleInfo = null;
      scheduleInfolength = 0;
      this.year   = year;
      this.month  = month;
      this.date   = date;
      this.hour   = hour;
      this.minute = minute;
      this.second = second;
      this.frequency = frequency;
        this.day = day;
        scheduledMethod = scheldMethodName;
  }
    else
    // The scheduled method name is null/blank.
  {
      Object[] subs =
       {
       "9", McException.parmStr(scheldMethodName), "McScheduleInfo", this.getClass().getName()
        };
    throw new McException(McService.getMessage("CPFB9BE",
			    					 							       2, subs));
  }
  }

    /**
     * Validate the scheduling information.
     */
    public void validate() throws McException

    {
       boolean validDate = true;
       Calendar schlInf = Calendar.getInstance();

           	if(McTrace.isTraceInformationOn())
    			McTrace.logInformation( "McScheduleInfo.validate", "Validating scheduling data . . .");
        schlInf.set(this.year,this.month-1,this.date,this.hour,this.minute,this.second);
    	if((this.second != schlInf.get(Calendar.SECOND)) || (this.minute != schlInf.get(Calendar.MINUTE)) || (this.hour != schlInf.get(Calendar.HOUR_OF_DAY)))
            // Not a valid time: 4, 5, 6.
    		{
    			Object[] subs =
      	           {
    	       		"4, 5, or 6",  this.hour + ":" + this.minute + ":" + this.second, "validate", this.getClass().getName()
    	    	    };
      	        throw new McException(McService.getMessage( "CPFB9BE",
                             						    	2, subs ) );
    		}
        else
    	{
    	    if ((this.date != schlInf.get(Calendar.DATE)) || (this.month != (schlInf.get(Calendar.MONTH)+1)) || (this.year !=schlInf.get(Calendar.YEAR)))
    		validDate = false;
             switch (this.frequency)
    		{
    		case FREQUENCY_ONCE:
    		if (validDate == false)
                    // Not a valid date: 1, 2, 3.
                {
                        Object[] subs =
                   {
                   "1, 2, or 3", this.month + "/" + this.date + "/" + this.year, "validate", this.getClass().getName()
                    };
                     throw new McException(McService.getMessage( "CPFB9BE",
                                            2, subs ) );
                }
                        break;
            case FREQUENCY_DAILY:
               break;
            case FREQUENCY_WEEKLY:
               switch (this.day)
    				{
    					case DAY_NONE:
    						if (validDate == false)
                                // Not a valid date: 1, 2, 3.
                            {
                                    Object[] subs =
                               {
                               "1, 2, or 3", this.month + "/" + this.date + "/" + this.year, "validate", this.getClass().getName()
                                };
                                 throw new McException(McService.getMessage( "CPFB9BE",
                                                        2, subs ) );
                            }
                    	case DAY_SUNDAY:
                    	case DAY_MONDAY:
                    	case DAY_TUESDAY:
                    	case DAY_WEDNESDAY:
                    	case DAY_THURSDAY:
                    	case DAY_FRIDAY:
                    	case DAY_SATURDAY:
                    		break;
                    	default:
                            // Not a valid day: 8.
                    		Object[] subs =
                               {
                               "8",  String.valueOf(this.day), "validate", this.getClass().getName()
                                };
                                 throw new McException(McService.getMessage( "CPFB9BE",
                                                        2, subs ) );
                    	}
    					break;
    			case FREQUENCY_MONTHLY:
    				switch (this.day)
    				{
    					case DAY_NONE:
    						if (validDate == false)
                            // Not a valid date: 1, 2, 3.
                            {
                                    Object[] subs =
                               {
                               "1, 2, or 3", this.month + "/" + this.date + "/" + this.year, "validate", this.getClass().getName()
                                };
                                 throw new McException(McService.getMessage( "CPFB9BE",
                                                        2, subs ) );
                            }
                    	case DAY_MONTHSTART:
                    	case DAY_MONTHEND:
                    		break;
                    	default:
                            // Not a valid day: 8.
                    		Object[] subs =
                               {
                               "8",  String.valueOf(this.day), "validate", this.getClass().getName()
                                };
                                 throw new McException(McService.getMessage( "CPFB9BE",
                                                        2, subs ) );
                    	}
    					break;
    			default:
    				// Not a valid frequency: 7.
    				Object[] subs =
                       {
                       "7",  String.valueOf(this.frequency), "validate", this.getClass().getName()
                        };
                         throw new McException(McService.getMessage( "CPFB9BE",
                                                2, subs ) );
            }
        return;
    	}
        }

    /**
     * Set the schedule a event flag.
     *
     * @param schedule  a flag to indicate whether an event has been scheduled.  Will accept True for scheduling the event of False indicates that no
     * scheduling should occur.
     */
    public void setSchedule(boolean schedule) {scheduleSet = schedule;}
    /**
     * Sets whether the job scheduler is the business partner or MDM.
     *
     * @param bpFlag  the schedule class will accept True for business partner scheduler or False for MDM.
     */
    public void setBusinessPartnerScheduler(boolean bpFlag) {businessPartnerScheduler = bpFlag;}
    /**
     * Set the activity description.
     *
     * @param actDesc     the activity description.
     */
    public void setActivityDescription(String actDesc) throws McException
    {
    if ((actDesc == null) || (actDesc.length() == 0))
       {
       // The activity description is null/blank
      Object[] subs =
           {
           "1", McException.parmStr(actDesc), "McScheduleInfo", this.getClass().getName()
                };
    throw new McException(McService.getMessage("CPFB9BE",
                                               2, subs));
    }

    actDescription = actDesc;
    }
    /**
     * Set the schedule description.
     *
     * @param schlDesc    the distribution schedule description.
     */
    public void setScheduleDescription(String schlDesc) {scheduleDescription = schlDesc;}
    /**
     * Set the schedule information.
     *
     * @param schlInfo  the distribution schedule information. The information contained this array is used by the MDM job scheduler when scheduling the
     *      distribution and may contain parameters to be used.
     */
    public void setScheduleInfo(char[] schlInfo) {scheduleInfo = schlInfo;}
    /**
     * Set the length of the schedule information.
     *
     * @param schlInfoLen     the length of the schedule information.
     */
    public void setScheduleInfoLength(int  schlInfoLen) {scheduleInfolength = schlInfoLen;}
    /**
     * Set the year in the schedule event to be scheduled.
     *
     * @param scheduleYear  the year of the schedule event.
     */
    public void setYear(int scheduleYear) {year = scheduleYear;}
    /**
     * Set the month in the schedule event to be scheduled.  Valid month range 1 - 12.
     *
     * @param scheduleMonth  the month of the schedule event.
     */
    public void setMonth(int scheduleMonth) throws McException
    {
    if ((scheduleMonth <= 12) && (scheduleMonth > 0))
    {
    month = scheduleMonth;
    }
    else
       {
       // The Month is not between 1 and 12
      Object[] subs =
           {
           "1", String.valueOf(scheduleMonth), "setMonth", this.getClass().getName()
                };
    throw new McException(McService.getMessage("CPFB9BE",
                                               2, subs));
    }
    }
    /**
     * Set the date in the schedule event to be scheduled.  Valid date range 1 - 31.
     *
     * @param scheduleDate  the date of the schedule event.
     */
    public void setDate(int scheduleDate) throws McException
    {
    if ((scheduleDate <= 31) && (scheduleDate > 0))
    {
    date = scheduleDate;
    }
    else
       {
       // The Date is not between 1 and 31
      Object[] subs =
           {
           "1", String.valueOf(scheduleDate), "setDate", this.getClass().getName()
                };
    throw new McException(McService.getMessage("CPFB9BE",
                                               2, subs));
    }
    }
    /**
     * Set the hour the event is to be scheduled.  Valid hours 0 - 23.
     *
     * @param scheduleHour  the hour of the schedule event.
     */
    public void setHour(int scheduleHour) throws McException
    {
    if ((scheduleHour <= 23) && (scheduleHour >= 0))
    {
    hour = scheduleHour;
    }
    else
       // The Hour is not between 0 and 23
    {
      Object[] subs =
           {
           "1", String.valueOf(scheduleHour), "setHour", this.getClass().getName()
                };
    throw new McException(McService.getMessage("CPFB9BE",
                                               2, subs));
    }
    }
    /**
     * Set the minute the event is to be scheduled.  Valid minutes 0 - 59.
     *
     * @param scheduleMin  the minute of the schedule event.
     */

    public void setMinute(int scheduleMin) throws McException
    {
    if ((scheduleMin <= 59) && (scheduleMin >= 0))
    {
    minute = scheduleMin;
    }
    else
       // The Minute is not between 0 and 59
    {
      Object[] subs =
           {
           "1", String.valueOf(scheduleMin), "setMinute", this.getClass().getName()
                };
    throw new McException(McService.getMessage("CPFB9BE",
                                               2, subs));
    }
    }
    /**
     * Set the second the event is to be scheduled.  Valid seconds 0 - 59.
     *
     * @param scheduleSec  the second of the schedule event.
     */
    public void setSecond(int scheduleSec) throws McException
    {
    if ((scheduleSec <= 59) && (scheduleSec >= 0))
    {
    second = scheduleSec;
    }
    else
       // The Second is not between 0 and 59
    {
      Object[] subs =
           {
           "1", String.valueOf(scheduleSec), "setSecond", this.getClass().getName()
                };
    throw new McException(McService.getMessage("CPFB9BE",
                                               2, subs));
    }
    }
    /**
     * Set the frequency for scheduling. Valid frequencies are:
     * <ul>
     * <li>ONCE
     * <li>DAILY
     * <li>WEEKLY
     * <li>MONTHLY
     * </ul>
     * @param freq
     */
    public void setFrequency (int freq) {frequency = freq;}
    /**
     * Set the day Valid day ranges are:
     * <ul>
     * <li>0- None (Used for ONCE and DAILY frequencies)
     * <li>1- Sunday   (Used for WEEKLY frequency)
     * <li>2- Monday
     * <li>3- Tuesday
     * <li>4- Wednesday
     * <li>5- Thursday
     * <li>6- Friday
     * <li>7- Saturday
     * <li>8- Start of the Month (Used for MONTHLY)
     * <li>9- End of the Month (Used for MONTHLY)
     * </ul>
     */
    public void setDay (int dy) {day = dy;}

    public void setScheduledMethod(String schldMethod) throws McException
    {
				// The new scheduled method name is checked
				if ((schldMethod == null) || (schldMethod.length() == 0))
				{
				// The scheduled method name is null/ blank
        Object[] subs =
							 {
							  "1", "null", "setScheduledMethod", this.getClass().getName()
							 };
   			throw new McException(McService.getMessage("CPFB9BE",
							                                               2, subs));
				}
				scheduledMethod = schldMethod;
    }
    /**
     * Return true if scheduling is to occur.
     */
    public boolean getSchedule(){return scheduleSet;}
    /**
     * Return True if MDM schedule is business partner.
     */
    public boolean getBusinessPartnerScheduler(){return businessPartnerScheduler;}
    /**
     * Return the activity description used with the schedule.
     */
    public String getActivityDescription(){return actDescription;}
    /**
     * Return the distribution schedule description.
     */
    public String getScheduleDescription(){return scheduleDescription;}
    /**
     * Return the distribution scheduling information.
     */
    public char[] getScheduleInfo(){return scheduleInfo;}
    /**
     * Return the length of the distribution schedule information.
     */
    public int getScheduleInfoLength(){return scheduleInfolength;}
    /**
     * Return the year of the scheduled event.
     */
    public int getYear(){return year;}
    /**
     * Return the month of the scheduled event.
     */
    public int getMonth(){return month;}
    /**
     * Return the date of the scheduled event.
     */
    public int getDate(){return date;}
    /**
     * Return the hour of the scheduled event.
     */
    public int getHour(){return hour;}
    /**
     * Return the minute of the scheduled event.
     */
    public int getMinute(){return minute;}

    /**
     * Return the second of the scheduled event.
     */

    public int getSecond() {return second;}

    public int getFrequency(){return frequency;}
    public int getDay(){return day;}
	public String getScheduledMethod() {return scheduledMethod;}
}
