/*
 * Both operation-log methods have empty bodies, so calls made through this implementation record
 * nothing.
 */
package com.fenterix.ems.fm.conn;

import com.fenterix.ems.fm.inf.Fault2LogInf;

public class Fault2LogInfImpl implements Fault2LogInf {

	public void writeOperationLog(String ipAddr, String user, String mes) {
		
	}

	public void writeOperationLog(String user, String IPAddr, String operation, String opObj, String message) {
		
	}

}
