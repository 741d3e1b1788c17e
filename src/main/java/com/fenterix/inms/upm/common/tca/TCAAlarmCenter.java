/*
 * Works out threshold-crossing alarms for a measured value from a list of TCAThreshold entries,
 * each with a severity, a threshold value and a clear value, plus a trend direction where 1 means
 * rising. The public severity method sorts the caller's list by severity in place and rebuilds a
 * simulated previous value from the last severity. It then collects the thresholds lying strictly
 * between that value and the current one, and returns a clear slot and a send slot.
 * produceTCAEvent is a simpler on/off check against the first threshold only, while a private
 * value-based variant sorts by threshold value and picks zones with the nearest-threshold helpers.
 * Callers share one instance through getInstance, and no state is kept between calls.
 */
package com.fenterix.inms.upm.common.tca;

import com.fenterix.inms.upm.common.tca.entities.TCAThreshold;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Singleton whose methods work only on their arguments; the lazily created instance is the only
 * static state.
 */
public class TCAAlarmCenter implements Serializable {
	
	
	/**
	 * <p>clear severity integer eqauls 5</p>
	 * @see #produceTCAAlarmSeverity(List, int, int, double)
	 * @see #produceTCAAlarmSeverity(List,int,double)
	 */
	public static final int SEVERITY_CLEAR = 5;
	/**
	 * <p>warning severity integer equals 4</p>
	 */
	public static final int SEVERITY_WARNING = 4;
	/**
	 * <p>minor severity integer equals 3</p>
	 */
	public static final int SEVERITY_MINOR = 3;
	/**
	 * <p>major severity integer equals 2</p>
	 */
	public static final int SEVERITY_MAJOR = 2;
	/**
	 * <p>critical severity integer equals 1</p>
	 */
	public static final int SEVERITY_CRITICAL = 1;
	
	/**
	 * These 0/1 values match the flags that produceTCAEvent writes into its clear and send slots.
	 */
	public static final int EVENT_NOT_CLEAR = 0;
	public static final int EVENT_CLEAR = 1;
	public static final int EVENT_SEND= 1;
	public static final int EVENT_NOT_SEND= 0;
	/**
	 * Created on first use by getInstance; because that method is synchronized, concurrent first
	 * calls cannot build two instances.
	 */
	private static TCAAlarmCenter instance = null;
	
	
	/**
	 * A 1e-10 nudge added to or taken from threshold values, so a simulated previous value sits
	 * just past a threshold rather than on it, since isBetween excludes its ends.
	 */
	public static final double min_prec = 0.0000000001; //10 decimal places
	/**
	 * Constructor for TCAAlarmCenter
	 */
	private TCAAlarmCenter() {
	}

	/**
	 * <p>get the only instance</p>
	 * 
	 * @return instance of TCAAlarmCenter
	 */
	public synchronized static TCAAlarmCenter getInstance() {
		if (instance == null) {
			instance = new TCAAlarmCenter();
		}
		return instance;
	}

	/**
	 * <p>
	 * Produce the single threshold alarm severity according to value change.it
	 * assume the last value is in clear zone.
	 * </p>
	 * 
	 * @param tcaThresholdList
	 *            List[TCAThreshold]
	 * @param direction
	 *            Trend Direction, see per TCA Creator
	 * @param currentValue
	 *            double
	 * @return int severity see the right constance
	 * @see #SEVERITY_CLEAR
	 * @see #SEVERITY_WARNING
	 * @see #SEVERITY_MINOR
	 * @see #SEVERITY_MAJOR
	 * @see #SEVERITY_CRITICAL
	 */

	public int produceTCAAlarmSeverity(List tcaThresholdList, int direction,
			double currentValue) {
		// Passing SEVERITY_CLEAR as an int selects the public overload, so the previous value is
		// simulated beyond every threshold and only the send slot is returned. Example: rising,
		// thresholds 90/80/60/50 and current 65 give 3 (minor).
		int[] ret = produceTCAAlarmSeverity(tcaThresholdList, direction,
				SEVERITY_CLEAR, currentValue);
		return ret[1];
	}

	/**
	 * <p>
	 * Produce the alarm severity information including severity to send and
	 * severity to clear.
	 * </p>
	 * 
	 * <p>
	 * The input list is as following: List[TCAThreshold] eg. <br />
	 * [TCAThreshold.Severity = SEVERITY_CRITICAL TCAThreshold.Direction =
	 * DIRECTION_UP TCAThreshold.ThresholdValue = 90 TCAThreshold.ClearValue =
	 * 80] <br /> [TCAThreshold.Severity = SEVERITY_MAJOR
	 * TCAThreshold.Direction = DIRECTION_UP TCAThreshold.ThresholdValue = 80
	 * TCAThreshold.ClearValue = 70] <br /> [TCAThreshold.Severity =
	 * SEVERITY_MINOR TCAThreshold.Direction = DIRECTION_UP
	 * TCAThreshold.ThresholdValue = 60 TCAThreshold.ClearValue = 50] <br />
	 * [TCAThreshold.Severity = SEVERITY_WARNING TCAThreshold.Direction =
	 * DIRECTION_UP TCAThreshold.ThresholdValue = 50 TCAThreshold.ClearValue =
	 * 40]
	 * </p>
	 * 
	 * @param tcaThresholdList
	 *            List[TCAThreshold]
	 * @param direction
	 *            int: 1 means DIRECTION_UP; 2 means DIRECTION_DOWN
	 * @param lastSeverity
	 *            int: the last severity
	 * @param currentValue
	 *            double: the current value
	 * @return int[] the array length is 2: [ seveiry-to-clear,
	 *         severity-to-send ]
	 * 
	 */

	public int[] produceTCAAlarmSeverity(List tcaThresholdList, int direction,
			int lastSeverity, double currentValue) {
		// Empty or null input yields {0,0}, meaning nothing to clear and nothing to send.
		if (tcaThresholdList == null || tcaThresholdList.size() == 0) {
			return new int[] { 0, 0 };
		}
		// Sorts the caller's own list in place by ascending severity, so critical (1) comes first.
		// getSimulateLastValue, the first-entry check below and
		// getNearestTCAThresholdToCurrentValue all rely on this order. The comparator answers 1
		// for equal severities and never 0.
		Collections.sort(tcaThresholdList, new Comparator(){

			public int compare(Object o1, Object o2) {
				return ( (TCAThreshold)o1 ).getSeverity()  - ( (TCAThreshold)o2 ).getSeverity() >= 0? 1 : -1;
			}
			
		});
		
		// With a clear last severity this stays -1 for direction 1 (Double.MAX_VALUE otherwise), so
		// every threshold between it and the current value counts as crossed. Example: thresholds
		// 90, 80, 60, 50 and current 65 cross 60 and 50.
		double simulateLastValue = direction == 1 ? - 1 : Double.MAX_VALUE;
		// A severity from critical to warning places the simulated value inside that severity's
		// zone. Clear keeps the extreme default, and any other number is rejected with {0,0}.
		if(lastSeverity >= SEVERITY_CRITICAL && lastSeverity <= SEVERITY_WARNING){
			simulateLastValue = getSimulateLastValue(tcaThresholdList,direction,lastSeverity);
		} else if(lastSeverity == SEVERITY_CLEAR){
			System.err.println("[TCAAlarmCenter] input lastseverity is clear:"+lastSeverity);
		} else {
			System.err.println("[TCAAlarmCenter] input lastseverity is wrong:"+lastSeverity);
			return new int[]{ 0, 0};
		}
		TCAThreshold tcaThresholdToSend = null;
		int severityWantToClear = 0; 
		int severityWantToSend = 0; 
		int[] ret = { 0, 0 };
		int count = 0;
		final List singleDataInfoList = new ArrayList();
		
		for (int i = 0, size = tcaThresholdList.size(); i < size; i++) {
			final TCAThreshold tcaThreshold = (TCAThreshold) tcaThresholdList.get(i);
			double thresholdValue = tcaThreshold.getThresholdValue();
			
			// Each threshold more severe than the last one that the current value has passed moves
			// the simulated value back by another 2*min_prec. Example: rising with last MAJOR, the
			// simulated value is 80, the midpoint of critical clear 80 and major threshold 80. A
			// current value of 95 passes 90, so the simulated value becomes 79.9999999998 and
			// major's threshold 80 now also lies strictly inside.
			if ( lastSeverity > tcaThreshold.getSeverity() && lastSeverity < SEVERITY_CLEAR
					&& (direction == 1 ? currentValue > thresholdValue : currentValue < thresholdValue)) {
				if (direction == 1) {
					simulateLastValue -= (min_prec * 2);
				} else {// when direction down, need to plus current prec
					simulateLastValue += (min_prec * 2);
				}
			}
			
			// The test is strict on both ends, so a threshold equal to the simulated value or to
			// the current value is not counted as crossed.
			if(this.isBetween( thresholdValue, simulateLastValue, currentValue)){
				singleDataInfoList.add(new SingleDataInfo(true,thresholdValue, tcaThreshold));
				count++;
			}
		}
		if(count >0){
			boolean hasSetSendSeverity= false;
			// With exactly one crossing, a value at or above that threshold clears the last
			// severity. A value strictly inside its clear/threshold band sends and clears nothing.
			// Example: last MINOR with the example list, the simulated value is (60+70)/2 = 65,
			// and current 55 crosses only 60 and gives {0,0}.
			if( singleDataInfoList.size() == 1 ){
				SingleDataInfo sd = (SingleDataInfo)singleDataInfoList.get(0);
				if( currentValue >= sd.getCorrespondingThreshold().getThresholdValue() 
						&& !this.isTheresholdEqualClearValue(sd.getCorrespondingThreshold())){
					severityWantToClear = lastSeverity;
				}else if(!this.isTheresholdEqualClearValue(sd.getCorrespondingThreshold()) && currentValue < sd.getCorrespondingThreshold().getThresholdValue()  
						&& currentValue > sd.getCorrespondingThreshold().getClearValue()){
					severityWantToClear = 0;
					if(lastSeverity >= SEVERITY_CRITICAL && lastSeverity<= SEVERITY_WARNING){
						severityWantToSend = 0; 
						hasSetSendSeverity = true;
					} 
				}else if(!this.isTheresholdEqualClearValue(sd.getCorrespondingThreshold())){
					severityWantToClear = lastSeverity;
				}
				
			}else{
				// With several crossings, only the first one added decides whether to clear; in
				// severity order it is the most severe of them.
				SingleDataInfo sd = (SingleDataInfo)singleDataInfoList.get(0);
				if(!this.isTheresholdEqualClearValue(sd.getCorrespondingThreshold())){
					severityWantToClear = lastSeverity;
				}
			}
			
			// The send slot takes the first threshold, in severity order, that the current value
			// has reached, or 0. With the 95 example above the result is {5,1}: clear the major
			// alarm and send critical.
			if( !hasSetSendSeverity){
				tcaThresholdToSend = getNearestTCAThresholdToCurrentValue( tcaThresholdList, direction,currentValue);
				severityWantToSend = tcaThresholdToSend == null ? 0 : tcaThresholdToSend.getSeverity(); 
			}
		}else{
			// No crossing means no change. Example: last MAJOR and current 85 gives {0,0}, because
			// 80 is not strictly between 80 and 85.
			severityWantToSend = 0; 
			severityWantToClear = 0;
		}
		
		ret[0] = severityWantToClear;
		ret[1] = severityWantToSend;
		// A non-zero clear slot is reported as SEVERITY_CLEAR rather than as the cleared severity,
		// so callers only ever see 0 or 5 there.
		if( ret[0] != 0){
			ret[0] = SEVERITY_CLEAR;
		}
		return ret;
	}

	/**
	 * <p>
	 * Produce TCA event from the first threshold of the list: an event is sent
	 * when the current value reaches its threshold value, and a clear is
	 * produced when the current value is back beyond its clear value
	 * </p>
	 * 
	 * @param tcaThresholdList
	 *            List[TCAThreshold]
	 * @param direction
	 *            trend direction, see per TCA policy creator
	 * @param currentValue
	 *            double: the current value
	 * @return ret[CLEAR_EVENT,SEND_EVENT] 0 not set,1 set
	 * 
	 */
	public int[] produceTCAEvent(List tcaThresholdList, int direction,
			double currentValue) {
		// Slot 0 flags a clear and slot 1 flags a send.
		int[] ret = { 0, 0 };
		if (tcaThresholdList == null || tcaThresholdList.size() == 0) {
			return  ret ;
		}
			
			// Only the first list entry is consulted; later entries have no effect.
			TCAThreshold eventThresholdZone = (TCAThreshold) tcaThresholdList.get(0);
			double thresholdValue = eventThresholdZone.getThresholdValue();
			double clearedValue = eventThresholdZone.getClearValue();
			// Example: rising with threshold 90 and clear 80, the value 95 gives {0,1}, 85 gives
			// {0,0} and 75 gives {1,0}. With equal threshold and clear values only a send is
			// possible.
			if( direction == 1)
			{
				if( thresholdValue == clearedValue)
				{	
					//equal values never produce a clear event
					 if(currentValue - thresholdValue >=0 )
						 ret[1] = 1;
				}
				else 
				{	if( currentValue - thresholdValue >=0 ){ 
						ret[1] = 1;
					}
					else if (currentValue - clearedValue <=0 ){
						ret[0] = 1;
					}
				}	
			}
			// This mirrors the rising case for direction 2; any direction other than 1 or 2 leaves
			// {0,0}.
			if( direction == 2)
			{
				if( thresholdValue == clearedValue)
				{	
					if( currentValue - thresholdValue <= 0)
						ret[1] = 1;
				}
				else
				{
					if( currentValue - thresholdValue <= 0){
						ret[1] = 1;
					}
					else if (currentValue - clearedValue >= 0){
						ret[0] = 1;
					}
				}
			}
			return ret;
		}

	
	
	/**
	 * Returns a value inside lastSeverity's zone from a severity-sorted list. The value is the
	 * midpoint of that entry's threshold and the clear value of the next more severe entry. When
	 * the entry is first or last, or the neighbour has no band, it is the threshold ± min_prec.
	 */
	private double getSimulateLastValue(List tcaThresholdList,int direction, int lastSeverity){
		int i = 0;
		int size = tcaThresholdList.size();
		for ( ; i < size; i++) {
			final TCAThreshold tcaThreshold = (TCAThreshold) tcaThresholdList.get(i);			
			if( lastSeverity == tcaThreshold.getSeverity()){
				// Example: last CRITICAL, rising, with threshold 90 gives 90.0000000001.
				if( i == 0 || i == size -1){
					return tcaThreshold.getThresholdValue() + (direction == 1 ? min_prec : -min_prec );
				}else{
					if(!isTheresholdEqualClearValue(tcaThreshold)){
						return (((TCAThreshold)tcaThresholdList.get(i)).getThresholdValue()+((TCAThreshold)tcaThresholdList.get(i-1)).getClearValue()) / 2;
					}else{
						return tcaThreshold.getThresholdValue() + (direction == 1 ? min_prec : -min_prec );
					}
				}
			}else if(lastSeverity < tcaThreshold.getSeverity()){
				break;
			}
		}
		
		if( i == 0 ){
			return ((TCAThreshold)tcaThresholdList.get(0)).getThresholdValue() + (direction == 1 ? min_prec : -min_prec );
		}else if(i==size){
			if(!isTheresholdEqualClearValue(((TCAThreshold)tcaThresholdList.get(size-1)))){
				return ((TCAThreshold)tcaThresholdList.get(size-1)).getThresholdValue()  + (direction == 1 ? min_prec : -min_prec );
			}else{
				return ((TCAThreshold)tcaThresholdList.get(size-1)).getThresholdValue() + (direction == 1 ? min_prec : -min_prec );
			}
		}else if(i > 0 && i < size ){
			TCAThreshold oneEnd = (TCAThreshold)tcaThresholdList.get(i-1);
			TCAThreshold anotherEnd = (TCAThreshold)tcaThresholdList.get(i);
			if(!isTheresholdEqualClearValue(oneEnd)){
				return (oneEnd.getClearValue() + anotherEnd.getThresholdValue()) / 2;
			} else {
				return anotherEnd.getThresholdValue() + (direction == 1 ? min_prec : -min_prec );
			}
		}
		
		return 0;
		
	}
	
	/**
	 * Returns the first entry in list order that the value has reached. On a severity-sorted list
	 * that is the most severe one reached, and null when none is reached (for example, rising with
	 * 45 against 90/80/60/50).
	 */
	private TCAThreshold getNearestTCAThresholdToCurrentValue(List thresholdList, int direction, double currentValue){
		int size = thresholdList.size();
		if (size > 0){
			for (int i = 0; i < size; i++) {
				TCAThreshold threshold = (TCAThreshold) thresholdList.get( i );
				if(direction == 1){
					if(currentValue >= threshold.getThresholdValue()){
						return threshold;
					}
				} else {
					if(currentValue <= threshold.getThresholdValue()){
						return threshold;
					}
				}
			}
		}
		return null;
	}
	
	
	
	/**
	 * Sorts by threshold value and collects the crossings strictly between lastValue and
	 * currentValue. When moving with the trend, it sends the crossed threshold nearest the current
	 * value and clears lastValue's zone; otherwise the roles swap. Example: rising, last 55 and
	 * current 85 cross 60 and 80, giving {4,2}, and severities are not collapsed to 5.
	 */
	private int[] produceTCAAlarmSeverity(List tcaThresholdList,
			int direction, double lastValue, double currentValue) {
		regularTCAThreshold(tcaThresholdList);
		final List singleDataInfoList = new ArrayList();
		
		for (int i = 0, size = tcaThresholdList.size(); i < size; i++) {
			final TCAThreshold tcaThreshold = (TCAThreshold) tcaThresholdList.get(i);
			double thresholdValue = tcaThreshold.getThresholdValue();
			
			if(this.isBetween( thresholdValue, lastValue, currentValue)){
				singleDataInfoList.add(new SingleDataInfo(true,thresholdValue, tcaThreshold));
			}
		}
		
		TCAThreshold tcaThresholdToClear = null;
		TCAThreshold tcaThresholdToSend = null;
		
		int severityWantToClear = 0; 
		int severityWantToSend = 0; 
		if ( (currentValue - lastValue > 0) == (direction == 1 ) ) {
			
			tcaThresholdToSend= this.getNearestTCAThresholdForSingleDataInfo(singleDataInfoList, currentValue);
			tcaThresholdToClear= this.getNearestTCAThresholdForWholeTcaThreshold( 
					tcaThresholdList, direction, lastValue);
			severityWantToSend = tcaThresholdToSend == null ? 0 : tcaThresholdToSend.getSeverity(); 
			severityWantToClear = tcaThresholdToClear == null ? 0 : tcaThresholdToClear.getSeverity();
		} else {
			tcaThresholdToClear= this.getNearestTCAThresholdForSingleDataInfo(singleDataInfoList, lastValue);
			tcaThresholdToSend= this.getNearestTCAThresholdForWholeTcaThreshold( 
					tcaThresholdList, direction, currentValue);
			severityWantToClear = tcaThresholdToClear == null ? 0 : tcaThresholdToClear.getSeverity();
			severityWantToSend = tcaThresholdToSend == null ? 0 : tcaThresholdToSend.getSeverity(); 
			
		}
		return new int[]{ severityWantToClear, severityWantToSend };
	}
	
	
	/**
	 * Sorts the crossings by value and compares only the lowest and highest against the value; a
	 * tie goes to the lowest.
	 */
	private TCAThreshold getNearestTCAThresholdForSingleDataInfo(List singleDataInfoList, double value){
		Collections.sort(singleDataInfoList, new Comparator(){
			public int compare(Object o1, Object o2) {
				return ( (SingleDataInfo)o1 ).getValue()  - ( (SingleDataInfo)o2 ).getValue() >= 0 ? 1 : -1;
			}
			
		});
		int size = singleDataInfoList.size();
		if(size == 0){
			return null;
		} else if(size==1){
			return ((SingleDataInfo)singleDataInfoList.get(0)).getCorrespondingThreshold();
		} else if(size >= 2){
			// all of those value are require that it could not be equals
			final SingleDataInfo oneEnd = (SingleDataInfo)singleDataInfoList.get(0);
			final SingleDataInfo anotherEnd = (SingleDataInfo)singleDataInfoList.get(size-1);
			
			double distance1 = value - oneEnd.getValue();
			double distance2 = value - anotherEnd.getValue();
			if( Math.abs( distance1) - Math.abs( distance2 ) > 0){
				return  anotherEnd .getCorrespondingThreshold();
			} else {
				return oneEnd.getCorrespondingThreshold();
			}
		}
		return null;
		
	}
	
	/**
	 * With a single entry, it is returned when value >= clear for rising, or value < clear
	 * otherwise. With two or more entries, rising gives the highest threshold at or below the
	 * value, other directions give the lowest threshold strictly above it, and null is returned
	 * when none fits.
	 */
	private TCAThreshold getNearestTCAThresholdForWholeTcaThreshold(List tcaThresholdList, int direction, double value){
		regularTCAThreshold(tcaThresholdList);
		int size = tcaThresholdList.size();
		if(size == 0){
			return null;
		} else if(size==1){
			TCAThreshold tcaThreshold = (TCAThreshold)tcaThresholdList.get(0);
			if( ( (value - tcaThreshold.getClearValue() ) >=0 ) == (direction == 1)){
				return tcaThreshold;
			} else {
				return null;
			}
		} else if(size >= 2){
			if(direction == 1){
				TCAThreshold tcaThreshold = null;
				int i = 0;
				for(i = 0; i < size; i ++){
					tcaThreshold  = (TCAThreshold)tcaThresholdList.get(i) ;
					if(value < tcaThreshold.getThresholdValue()){
						break;
					}
				}
				if( i == 0){
					return null;
				}else{
					return (TCAThreshold)tcaThresholdList.get(i-1);
				}
			}else{
				TCAThreshold tcaThreshold = null;
				int i = 0;
				for(i = 0; i < size; i ++){
					 tcaThreshold  = (TCAThreshold)tcaThresholdList.get(i) ;
					 if(value < tcaThreshold.getThresholdValue()){
							break;
					}
				}
				if( i == size){
					return null;
				}else{
					return (TCAThreshold)tcaThresholdList.get(i);
				}
			}
			
		}
		return null;
	}
	
	
	/**
	 * Both ends are excluded, so isBetween(80, 80, 85) is false.
	 */
	public boolean isBetween(double mid, double oneEnd, double anotherEnd){
		return mid > Math.min( oneEnd, anotherEnd ) && mid < Math.max( oneEnd, anotherEnd );
	}
	
	/**
	 * Sorts the caller's list in place by ascending threshold value.
	 */
	public static void regularTCAThreshold(List tcaThresholdList){
		Collections.sort(tcaThresholdList, new ThresholdValueComparator());
	}
	
	
	/**
	 * Answers 1 when the first threshold is greater than or equal to the second, and -1 otherwise;
	 * it never returns 0.
	 */
	static class ThresholdValueComparator implements Comparator{
		public int compare(Object o1, Object o2) {
			return ( (TCAThreshold)o1 ).getThresholdValue() - ( (TCAThreshold)o2 ).getThresholdValue() >= 0 ? 1 : -1;
		}
	};
	
	/**
	 * Pairs a crossed threshold value with its TCAThreshold; every construction in this class
	 * passes true for the flag.
	 */
	class SingleDataInfo {
		boolean isThresholdValue;
		double value;
		TCAThreshold correspondingThreshold;
		
		
		public SingleDataInfo(boolean isThresholdValue, double value,TCAThreshold correspondingThreshold) {
			this.isThresholdValue = isThresholdValue;
			this.value = value;
			this.correspondingThreshold = correspondingThreshold;
		}
		public boolean isThresholdValue() {
			return isThresholdValue;
		}
		public void setThresholdValue(boolean isThresholdValue) {
			this.isThresholdValue = isThresholdValue;
		}
		public double getValue() {
			return value;
		}
		public void setValue(double value) {
			this.value = value;
		}
		public TCAThreshold getCorrespondingThreshold() {
			return correspondingThreshold;
		}
		public void setCorrespondingThreshold(TCAThreshold correspondingThreshold) {
			this.correspondingThreshold = correspondingThreshold;
		}
		
	}
	
/**
 * Uses exact double equality; equal threshold and clear values mean the entry has no hysteresis
 * band, and null counts as false.
 */
private boolean isTheresholdEqualClearValue(TCAThreshold threshold){
		
		if(null != threshold)
			return threshold.getThresholdValue() == threshold.getClearValue();
		else
			return false;
	}
}
