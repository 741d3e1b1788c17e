package com.fenterix.snmp.beans;

import java.util.EventListener;

/**
 * Implemented by code that handles each received trap as a SnmpTrapEvent.
 */
public interface SnmpTrapListener extends EventListener {

/**
	Handle trap events.
	@param event trap event
 */
    void receivedTrap(SnmpTrapEvent event);

}
