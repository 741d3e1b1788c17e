/*
 * Holds a thirdparty UDP ProtocolOptions so it can pass as the TestAPI ProtocolOptions;
 * getWrappedObject returns the object given to the constructor, which nothing here replaces.
 */
package com.fenterix.snmp.snmp2;

import java.io.Serializable;

/**
 * The TestAPI wrapper for the thirdparty UDP ProtocolOptions.
 * 
 */
public class DefaultUDPProtocolOptions implements ProtocolOptions, Serializable {

	private com.adventnet.snmp.snmp2.ProtocolOptions adventnetOptions;

	public DefaultUDPProtocolOptions(com.adventnet.snmp.snmp2.ProtocolOptions adventnetOptions) {
		this.adventnetOptions = adventnetOptions;
	}

	/**
	 * @return <code>com.adventnet.snmp.snmp2.ProtocolOptions</code>
	 */
	public Object getWrappedObject() {
		return adventnetOptions;
	}
}
