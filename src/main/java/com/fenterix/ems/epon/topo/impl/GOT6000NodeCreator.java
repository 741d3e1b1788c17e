package com.fenterix.ems.epon.topo.impl;

import com.fenterix.ems.epon.snmp.SnmpUtility;

/**
 * Creates and discovers GOT6000 OLTs (registered in conf/inms/EMS_Discovery_Impl_RegistryConf.xml).
 */
public class GOT6000NodeCreator extends DefaultNodeCreator {

	static {
		// sysObjectID of the GOT6000, the root of its MIB
		SnmpUtility.addNETypeMapping( ".1.3.6.1.4.1.40476.1.3.20", "GOT6000" );
	}

	/**
	 * Chosen for the NE type that the static block maps this sysObjectID to.
	 */
	public boolean isForNEType( String neType ) {
		return "GOT6000".equals( neType );
	}
}
