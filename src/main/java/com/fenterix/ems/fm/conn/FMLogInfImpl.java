/*
 * Forwards error, debug and warning messages, together with their log file name, to the matching
 * NmsLog methods without adding any formatting.
 */
package com.fenterix.ems.fm.conn;

import com.fenterix.ems.common.util.NmsLog;
import com.fenterix.ems.fm.inf.FMLogInf;

public class FMLogInfImpl implements FMLogInf 
{

	public void error(String sLogFile, String mes) 
	{
		NmsLog.realError(sLogFile, mes);
	}

	public void debug(String sLogFile, String mes) 
	{
		NmsLog.realDebug(sLogFile, mes);
	}

	public void warning(String sLogFile, String mes) 
	{
		NmsLog.realWarning(sLogFile, mes);
	}
}
