/*
 * Serializable record of a board event at a given node address, shelf and slot. The int constants
 * are the status codes it is meant to carry.
 */
package com.fenterix.em.broadband.common.notification;

import java.io.Serializable;

public class BoardStatus implements Serializable {
	public static final int INSERT 
		= 1;
	public static final int REMOVE 
		= 2;
	public static final int ASSIGN 
		= 3;
	public static final int DEASSIGN
		= 4;
	public static final int RESET
		= 5;
	public static final int SWITCH_OVER
		= 6;
	public static final int MISMATCH
		= 7;
	
	private final String fNodeAddress;
	private final int fShelfID;
	private final int fSlotID;
	/**
	 * All fields are final and set only by the constructor. The status is not checked against the
	 * constants, so any int is accepted.
	 */
	private final int fStatus;
	
	public BoardStatus(String aNodeAddress, int aShelfID, int aSlotID, int aStatus ) {
		fNodeAddress = aNodeAddress;
		fShelfID = aShelfID;
		fSlotID = aSlotID;
		fStatus = aStatus;
	}
	public String getNodeAddress() {
		return fNodeAddress;
	}
	
	public int getShelfID() {
		return fShelfID;
	}
	
	public int getSlotID() {
		return fSlotID;
	}
	
	public int getStatus() {
		return fStatus;		
	}
}
