package com.fenterix.snmp.snmp2;

/**
 * The TestAPI counterpart of the thirdparty ProtocolOptions (the transport options of a PDU).
 * 
 */
public interface ProtocolOptions {

}
