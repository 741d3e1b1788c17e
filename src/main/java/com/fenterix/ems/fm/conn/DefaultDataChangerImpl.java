/*
 * Passes received properties through unchanged, returning the same object it was given.
 */
package com.fenterix.ems.fm.conn;

import com.fenterix.ems.fm.inf.DataChanger;

import java.util.Properties;

public class DefaultDataChangerImpl implements DataChanger{

	public Properties dataReceived(Properties prop) {
		
		return prop;
	}

}
