package com.fenterix.ems.fm.conn;

import com.fenterix.ems.fm.inf.Fault2LogicalGroupInf;

import java.util.Vector;

public class Fault2LogicalGroupImpl implements Fault2LogicalGroupInf {

	/**
	 * If a certain NE (neName) belong to a logical group (providing a certain Vector)
	 * @param neName
	 * @param logicalGroup
	 * @return boolean
	 */
	public boolean isMatchLogicalGroup(String neName, Vector logicalGroup) {
		return true;
	}

}
