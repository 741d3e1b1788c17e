package com.fenterix.nms.taskapi;

import java.util.Calendar;
import java.util.Date;

/**
 * Static helpers for time-span checks and for computing the first run time of fixed-time tasks,
 * all in the JVM default time zone.
 */
public class UTimeComputing {

	
	

	/*
	 * Returns TRUE if no TimeSpan is given in DurationPattern or the given time
	 * lies in one of its TimeSpans; otherwise, returns FALSE.
	 */
	static final boolean isInTimeSpan(long lTime, String durationPattern){	
		
		if (durationPattern == null){
			return true;
		}
		
		// The pattern is a ';'-separated list of "HH:MM-HH:MM" spans. A null split is treated like
		// no pattern, so the time counts as inside.
		String[] theTimeSpan  = UTaskUtils.stringlist2Array(durationPattern,";");
		
		if (theTimeSpan == null){
			return true;
		}
		
		int[] hourAndMinute = getHour_MinuteValues(lTime);
		
		String[] oneTimeSpan = null;
		
		boolean inSpan = false;
		
		for(int i=0; i<theTimeSpan.length; i++){
			
			oneTimeSpan = UTaskUtils.stringlist2Array(theTimeSpan[i], "-");
			
			if (oneTimeSpan == null){
				continue;
			}
			
			// Malformed entries are skipped, not rejected. If every entry is malformed the result
			// is false, unlike a null pattern, which gives true.
			if (oneTimeSpan.length != 2){
				continue;
			}
			
			 String leftTime  = oneTimeSpan[0];
			 String rightTime = oneTimeSpan[1];
			
			//split one TIME
			 String[] strTmp1 = UTaskUtils.stringlist2Array(leftTime, ":");  
			
			if (strTmp1.length != 2){
				continue;
			}
			 
			int leftHH = UTaskUtils.string2Int(strTmp1[0]);
			int leftMM = UTaskUtils.string2Int(strTmp1[1]);
			
			//split the other TIME
			strTmp1 = UTaskUtils.stringlist2Array(rightTime, ":");			
			if (strTmp1.length != 2){
				continue;
			}			
			int rightHH = UTaskUtils.string2Int(strTmp1[0]);
			int rightMM = UTaskUtils.string2Int(strTmp1[1]);	
			
			//compute 			
			inSpan = isTimeSpan(hourAndMinute , leftHH, leftMM, rightHH, rightMM);
			
			if (inSpan == true){
				return true;
			}		
		}	
		
		oneTimeSpan = null;
		String[] strTmp1 = null;
		hourAndMinute = null;
		
		return inSpan;	
	}
	
	/*
	 * @return HH:MM of the given Milisecond
	 */
	static int[] getHour_MinuteValues(long lTime){
		
		int[] result = new int[2];
		
		Date date = new Date();
		date.setTime(lTime);
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		
		int hh = date.getHours();
		int mm = date.getMinutes();
		
		
		result[0] = hh;
		result[1] = mm;
		cal = null;
		
		return result;
	}
	
	/*
	 * Check if the given timePoint is in [leftHH- ~ -rightHH]
	 */
	private static boolean isTimeSpan(int[] hourAndMinute , int leftHH, int leftMM, int rightHH, int rightMM){
		
		int hh = hourAndMinute[0];
		int mm = hourAndMinute[1];
		
		// The start is inclusive and the end exclusive. For 08:30-17:00, 08:30 and 16:59 match but
		// 17:00 does not. A span whose end hour is below its start hour, such as 22:00-02:00,
		// never matches.
		if (hh < leftHH || hh > rightHH){
			return false;
		}
		
		if (hh == leftHH && mm < leftMM){
			return false;
		}
		
		if (hh == rightHH && mm >= rightMM){
			return false;
		}
		
		return true;
		
	}
	
	static long getFirstTimeValueOfFixedTimeTask(UFixedTime fixedTime){	
		
		// Only the listed fields are set, so seconds and milliseconds keep their current values. A
		// target equal to the current hour and minute is therefore not "< currentTime" and returns
		// now.
		long currentTime = System.currentTimeMillis();
		Calendar cal = Calendar.getInstance();
		cal.setTime( new Date(currentTime));
		
		if (fixedTime.getType() == 4){
			
			//1. Hour ALWAYS Required
			cal.set(Calendar.HOUR_OF_DAY, fixedTime.getWhichHour());
			
			//2. Minute
			if (fixedTime.getWhichMinute() >= 0){
				cal.set(Calendar.MINUTE, fixedTime.getWhichMinute());				
			}
			
			//CHECK: Time is passed?			
			if (cal.getTime().getTime() < currentTime){
				cal.add(Calendar.DATE, 1);				
			}	
			
		}else if (fixedTime.getType() == 3){
			
			//1. Day  ALWAYS Required
			cal.set(Calendar.DAY_OF_WEEK, fixedTime.getWhichDay());
			
			//2. Hour			
			if (fixedTime.getWhichHour() >= 0){				
				cal.set(Calendar.HOUR_OF_DAY, fixedTime.getWhichHour());				
			}
			
			//3. Minute
			if (fixedTime.getWhichMinute() >= 0){
				cal.set(Calendar.MINUTE, fixedTime.getWhichMinute());				
			}				
				
			//CHECK: Time is passed?			
			if (cal.getTime().getTime() < currentTime){
				cal.add(Calendar.DATE, 7);				
			}						
			
		}else if (fixedTime.getType() == 5){
			
			// ALWAYS Required			
			cal.set(Calendar.MINUTE, fixedTime.getWhichMinute());			
			if (fixedTime.getWhichSecond() >= 0){
				//TODO:when point to second?
				cal.set(Calendar.SECOND, fixedTime.getWhichSecond());			
			}		
			
			//CHECK: Time is passed?		
			if (cal.getTime().getTime() < currentTime){
				cal.add(Calendar.HOUR_OF_DAY, 1);				
			}
			
		}else if (fixedTime.getType() == 2){
			
			//1. Date
			//TODO: WhichDay is -1, What does this mean? End Of month?
			if (fixedTime.getWhichDay() != -1 ){
				//if this month does not have the wanted day,
				//change to next month
				Calendar calTemp = Calendar.getInstance();
				calTemp.setTime(cal.getTime());
				// getLastDayOfMonth moves the calendar it is given, so it works on a copy to keep
				// cal's date intact.
				int lastDayOfMonth = getLastDayOfMonth(calTemp);
				if (lastDayOfMonth < fixedTime.getWhichDay()){ //"Not IN this Month", so we changed it as "Next Month"
					// A lenient Calendar carries MONTH 12 into January of the next year.
					cal.set(Calendar.MONTH, cal.get(Calendar.MONTH)+1 );
				}
				cal.set(Calendar.DATE, fixedTime.getWhichDay());		
			}else{
				//Force Change to Next Month
				cal.set(Calendar.MONTH, cal.get(Calendar.MONTH)+1 );			
			}	
			
			//2. Hour
			if (fixedTime.getWhichHour() != -1){
				cal.set(Calendar.HOUR_OF_DAY, fixedTime.getWhichHour());
			}
			
			//3. Minute		
			if (fixedTime.getWhichMinute() >= 0){
				cal.set(Calendar.MINUTE, fixedTime.getWhichMinute());			
			}				
				
			//CHECK: Time is passed?			
			if (cal.getTime().getTime() < currentTime){
				if (fixedTime.getWhichDay() != -1){
					cal.set(Calendar.DATE, 1);
					cal.add(Calendar.MONTH, 1);
					if (cal.getActualMaximum(Calendar.DAY_OF_MONTH) < fixedTime.getWhichDay()){
						cal.add(Calendar.MONTH, 1);
					}
					cal.set(Calendar.DATE, fixedTime.getWhichDay());
				}else{
					cal.set(Calendar.MONTH, cal.get(Calendar.MONTH)+1 );
				}
			}

		}else if(fixedTime.getType() == 6){
			cal =null;
			return -1 ; //None means No Any Time and Date
		}
		
		

		// A type not handled above returns the current time unchanged.
		long time = cal.getTime().getTime();
		cal =null;

		return time;
	}
	
	//Notice:Your calendar will change after invoking this method!!!!
	private static int getLastDayOfMonth(Calendar cal) {
		// Steps DATE forward until the month changes, relying on lenient rollover. Starting on Jan
		// 30, day 31 stays in January and day 32 rolls into February, so the result is 31.
		int oldMonth = cal.get(Calendar.MONTH);
		
		int day = cal.get(Calendar.DATE);
		int newMonth;
		int lastDayOfMonth = 0;
		do{
			day++;
			
			cal.set(Calendar.DATE, day);
			
			newMonth = cal.get(Calendar.MONTH);
			
			if (oldMonth != newMonth){
				day--;
				 
				 lastDayOfMonth = day;
				break;
			}
		}while(true);
		
		return lastDayOfMonth;
	}
	
	
	/*
	 * THIS METHOD is used ONLY to handle "TimeSpan" Pattern
	 * We use it to get the very first TimePoint of a given "TimeSpan" String.
	 */
	static long getFirstTimeValueOfSpan(String durationString){
		
		// Only the start of the first span is used, as "HH:MM" or "HH:MM:SS". The result is that
		// time today, even if it has already passed. The method returns 0 when the string does not
		// split.
		String[] theTimeSpan  = UTaskUtils.stringlist2Array(durationString,";");
		
		if (theTimeSpan == null){
			return 0;
		}
		
		String firstSpan = theTimeSpan[0];
		
		String[] twoTimeVal = UTaskUtils.stringlist2Array(firstSpan, "-");
			
		if (twoTimeVal == null){
			return 0;
		}
			
		String leftVal = twoTimeVal[0];
			
		String[] hhmmss = UTaskUtils.stringlist2Array(leftVal, ":");
			
		UTaskUtils.debugMsg("leftVal="+leftVal);
			
		int hh=-1, mm=-1, ss=-1;
		
		// A non-numeric field throws NumberFormatException, and fewer than two fields throws
		// ArrayIndexOutOfBoundsException.
		hh = Integer.parseInt(hhmmss[0]);
		mm = Integer.parseInt(hhmmss[1]);
		
		if (hhmmss.length == 3){
			ss = Integer.parseInt(hhmmss[2]);
		}

		long currentTime = System.currentTimeMillis();
		Calendar cal = Calendar.getInstance();
		cal.setTime( new Date(currentTime));	
		
		cal.set(Calendar.HOUR_OF_DAY, hh);			
		cal.set(Calendar.MINUTE, mm);			
		if (ss >= 0){
			cal.set(Calendar.SECOND, ss);
		}		
		
		return cal.getTime().getTime();
		
	}
	
	
}
