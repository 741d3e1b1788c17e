package com.fenterix.em.broadband.common.notification;

/**
 * Notification event types.
 */
public interface IEventType {
	/**
	 * Board Line Number Overflow
	 */
	public final static int LINE_NUMBER_OVERFLOW = 10611;
	
	/**
	 * Compile-time constants, embedded in callers; changing a value requires recompiling them.
	 */
	public final static int BOARD_STATUS_CHANGE = 10621;
	public final static int SHELF_STATUS_CHANGE = 10622;
	
}
