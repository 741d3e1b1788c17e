package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.util.Vector;

/**
 * ONU VLAN filter profile table (profile group 1.3.2, after the MAC filter preassign profiles 22); here read for the name a profile index stands for. Index: the profile (Unsigned32); column 2 the profile name.
 */
public class OnuVlanFilterProfileTable extends SnmpMibBean {
	public static final String onuVlanFilterProfileName = "onuVlanFilterProfileName";

	public OnuVlanFilterProfileTable(ISnmpProxy aSnmpProxy) {
		super(aSnmpProxy);
		init();
	}

	protected void init() {
		initProperty(onuVlanFilterProfileName, new SnmpMibBeanProperty(onuVlanFilterProfileName, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.23.1.2", (byte)4));
	}

	public void setOnuVlanFilterProfileIndex(Long aOnuVlanFilterProfileIndex) {
		this.setIndex(0, aOnuVlanFilterProfileIndex);
	}

	public String getOnuVlanFilterProfileName() {
		return (String) this.getProperty(onuVlanFilterProfileName).getValue();
	}

	public boolean retrieve() throws MibBeanException {
		this.prepareRead(super.getProperty(onuVlanFilterProfileName));
		return this.load();
	}

	/** Every profile (a ProfileChooser lists them by their pane). */
	public Vector retrieveAll() throws MibBeanException {
		this.prepareRead(super.getProperty(onuVlanFilterProfileName));
		return this.loadAll(new int[] {2});
	}

	/** Shown as "name[index]". */
	public String toString() {
		return getOnuVlanFilterProfileName() + "[" + getIndex(0) + "]";
	}
}

