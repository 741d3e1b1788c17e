package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

/**
 * ONU VoIP service profile table (profile group 1.3.2, after the VLAN filter profiles 23); here read for the name a profile index stands for. Index: the profile; column 2 the profile name.
 */
public class OnuVoipSvcProTableMB extends SnmpMibBean {
	public static final String onuVoipSvcProfileName = "onuVoipSvcProfileName";

	public OnuVoipSvcProTableMB(ISnmpProxy aSnmpProxy) {
		super(aSnmpProxy);
		init();
	}

	protected void init() {
		// Column 2 holds the name. Type 4 (OCTET STRING) matches the String cast in the getter.
		initProperty(onuVoipSvcProfileName, new SnmpMibBeanProperty(onuVoipSvcProfileName, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.24.1.2", (byte)4));
	}

	public void setOnuVoipSvcProfileIndex(Integer aOnuVoipSvcProfileIndex) {
		this.setIndex(0, aOnuVoipSvcProfileIndex);
	}

	public String getOnuVoipSvcProfileName() {
		return (String) this.getProperty(onuVoipSvcProfileName).getValue();
	}

	public boolean retrieve() throws MibBeanException {
		// Reads the row chosen by setOnuVoipSvcProfileIndex, which must be called first.
		this.prepareRead(super.getProperty(onuVoipSvcProfileName));
		return this.load();
	}

	/** Shown as "name[index]". */
	public String toString() {
		return getOnuVoipSvcProfileName() + "[" + getIndex(0) + "]";
	}
}

