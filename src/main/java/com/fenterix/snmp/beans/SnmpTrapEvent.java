package com.fenterix.snmp.beans;

import com.fenterix.snmp.snmp2.DefaultSnmpAPI;
import com.fenterix.snmp.snmp2.SnmpPDU;

import java.util.EventObject;

public class SnmpTrapEvent extends EventObject {
    private SnmpPDU trapPDU;
    
    /** Creates new SnmpTrapEvent */
    public SnmpTrapEvent(SnmpPDU pdu) {
        // EventObject rejects a null source, so a new placeholder Object is passed. getSource
        // therefore says nothing about the trap.
        super(new Object());
        
	if (DefaultSnmpAPI.info)
	    System.err.println("SnmpTrapEvent(SnmpPDU " + pdu + ")");
        
        trapPDU = pdu;
    }
    
    /**
     * Leaves trapPDU null, so getCommunity, getRemoteHost and getTrapPDU all return null.
     */
    public SnmpTrapEvent(Object object) {
	super(object);
	
	if (DefaultSnmpAPI.info)
	    System.err.println("SnmpTrapEvent(Object " + object + ")");
    }
    
    /**
     Get the Community name from which we received the Trap.
     @return Community name
     */
    public String getCommunity() {
	if (DefaultSnmpAPI.info)
	    System.err.println("getCommunity()");
	
	if (trapPDU == null) return null;
	
	return trapPDU.getCommunity();
    }
    
    /**
     Get the Remote Host from which we received the Trap.
     @return Remote Host Address
     */
    public String getRemoteHost() {
	if (DefaultSnmpAPI.info)
	    System.err.println("getRemoteHost()");
	
	if (trapPDU == null) return null;
	
	return trapPDU.getAgentAddr();
    }
    
    /**
     Get The Trap PDU Received.
     @return Snmp PDU
     */
    public SnmpPDU getTrapPDU() {
	if (DefaultSnmpAPI.info)
	    System.err.println("getTrapPDU()");
	
	return trapPDU;
    }
}
