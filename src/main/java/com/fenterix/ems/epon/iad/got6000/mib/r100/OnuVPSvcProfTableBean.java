package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

/**
 * ONU virtual port service profile table (profile group 1.3.2, between the T-CONT service profiles 2 and the traffic descriptors 4); here read for the name a profile index stands for. Index: the profile; column 2 the profile name.
 */
public class OnuVPSvcProfTableBean extends SnmpMibBean {
	public static final String onuVPSvcProfileName = "onuVPSvcProfileName";

	public OnuVPSvcProfTableBean(ISnmpProxy aSnmpProxy) {
		super(aSnmpProxy);
		init();
	}

	protected void init() {
		// Column 2 holds the name. Type 4 (OCTET STRING) matches the String cast in the getter.
		initProperty(onuVPSvcProfileName, new SnmpMibBeanProperty(onuVPSvcProfileName, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.3.1.2", (byte)4));
	}

	public void setOnuVPSvcProfileIndex(Integer aOnuVPSvcProfileIndex) {
		this.setIndex(0, aOnuVPSvcProfileIndex);
	}

	public String getOnuVPSvcProfileName() {
		return (String) this.getProperty(onuVPSvcProfileName).getValue();
	}

	public boolean retrieve() throws MibBeanException {
		// Reads the row chosen by setOnuVPSvcProfileIndex, which must be called first.
		this.prepareRead(super.getProperty(onuVPSvcProfileName));
		return this.load();
	}

	/** Shown as "name[index]". */
	public String toString() {
		// The table has a single index part, so each row prints with its own index.
		return getOnuVPSvcProfileName() + "[" + getIndex(0) + "]";
	}
}

