package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.util.Vector;

/**
 * ONU MAC filter preassign profile table (profile group 1.3.2, after the MAC filter profiles 21); here read for the name a profile index stands for. Index: the profile; column 2 the profile name.
 */
public class OnuMacFilterPreassignProfTable extends SnmpMibBean {
	public static final String onuMacFilterPreassignProfileName = "onuMacFilterPreassignProfileName";

	public OnuMacFilterPreassignProfTable(ISnmpProxy aSnmpProxy) {
		super(aSnmpProxy);
		init();
	}

	protected void init() {
		initProperty(onuMacFilterPreassignProfileName, new SnmpMibBeanProperty(onuMacFilterPreassignProfileName, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.22.1.2", (byte)4));
	}

	public void setOnuMacFilterPreassignProfileIndex(Integer aOnuMacFilterPreassignProfileIndex) {
		this.setIndex(0, aOnuMacFilterPreassignProfileIndex);
	}

	public String getOnuMacFilterPreassignProfileName() {
		return (String) this.getProperty(onuMacFilterPreassignProfileName).getValue();
	}

	public boolean retrieve() throws MibBeanException {
		this.prepareRead(super.getProperty(onuMacFilterPreassignProfileName));
		return this.load();
	}

	/** Every profile (a ProfileChooser lists them by their pane). */
	public Vector retrieveAll() throws MibBeanException {
		this.prepareRead(super.getProperty(onuMacFilterPreassignProfileName));
		return this.loadAll(new int[] {1});
	}

	/** Shown as "name[index]". */
	public String toString() {
		return getOnuMacFilterPreassignProfileName() + "[" + getIndex(0) + "]";
	}
}

