package com.fenterix.nms.lite.fmimpl;

import com.fenterix.ems.fm.inf.SpecailAlarmDataInf;

import java.util.Properties;

public class SpecailAlarmDataInfImpl implements SpecailAlarmDataInf{
	
	/**
	 * implement com.fenterix.ems.fm.inf.SpecailAlarmDataInf interface
	 * 
	 * getSpecailData method used to get extra data from input data.
	 * 
	 * param prop , input data used to get extra data.
	 * param otherFields , other info used to get extra data.
	 * return the extra data after parse.
	 *   */
	public Properties getSpecailData(Properties prop,String otherFields){
		
		// Callers receive null for every input, whatever prop and otherFields hold.
		return null;
	}
}
