package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

/**
 * Point-to-point virtual port configuration profile table (profile group 1.3.2, after the VoIP service profiles 24); here read for the name a profile index stands for. Index: the profile and its entry; column 3 the profile name.
 */
public class P2pVPCfgProfileTable extends SnmpMibBean {
	/**
	 * Column name of the profile name, also the key of its property in this bean.
	 */
	public static final String p2pVPCfgProfileName = "p2pVPCfgProfileName";

	public P2pVPCfgProfileTable(ISnmpProxy aSnmpProxy) {
		super(aSnmpProxy);
		init();
	}

	protected void init() {
		// Column 3 of the entry; type 4 is a string, which is why the getter casts to String.
		initProperty(p2pVPCfgProfileName, new SnmpMibBeanProperty(p2pVPCfgProfileName, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.25.1.3", (byte)4));
	}

	/**
	 * Index 0 of the row, the profile; index 1 is the entry within it.
	 */
	public void setP2pVPCfgProfileEntryIndex1(Integer aP2pVPCfgProfileEntryIndex1) {
		this.setIndex(0, aP2pVPCfgProfileEntryIndex1);
	}

	public void setP2pVPCfgProfileEntryIndex2(Integer aP2pVPCfgProfileEntryIndex2) {
		this.setIndex(1, aP2pVPCfgProfileEntryIndex2);
	}

	public String getP2pVPCfgProfileName() {
		return (String) this.getProperty(p2pVPCfgProfileName).getValue();
	}

	public boolean retrieve() throws MibBeanException {
		this.prepareRead(super.getProperty(p2pVPCfgProfileName));
		return this.load();
	}

	/** Shown as "name[index]". */
	public String toString() {
		// Only the first index part is shown, so two entries of one profile print alike.
		return getP2pVPCfgProfileName() + "[" + getIndex(0) + "]";
	}
}

