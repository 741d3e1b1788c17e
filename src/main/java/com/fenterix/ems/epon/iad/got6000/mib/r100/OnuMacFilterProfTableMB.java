package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.util.Vector;

/**
 * ONU MAC filter profile table (profile group 1.3.2, after the VLAN translation profiles 20); here read for the name a profile index stands for. Index: the profile and its entry; column 3 the profile name.
 */
public class OnuMacFilterProfTableMB extends SnmpMibBean {
	public static final String onuMacFilterProfileName = "onuMacFilterProfileName";

	public OnuMacFilterProfTableMB(ISnmpProxy aSnmpProxy) {
		super(aSnmpProxy);
		init();
	}

	protected void init() {
		initProperty(onuMacFilterProfileName, new SnmpMibBeanProperty(onuMacFilterProfileName, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.21.1.3", (byte)4));
	}

	public void setOnuMacFilterProfIndex1(Integer aOnuMacFilterProfIndex1) {
		this.setIndex(0, aOnuMacFilterProfIndex1);
	}

	public void setOnuMacFilterProfIndex2(Integer aOnuMacFilterProfIndex2) {
		this.setIndex(1, aOnuMacFilterProfIndex2);
	}

	public String getOnuMacFilterProfileName() {
		return (String) this.getProperty(onuMacFilterProfileName).getValue();
	}

	public boolean retrieve() throws MibBeanException {
		this.prepareRead(super.getProperty(onuMacFilterProfileName));
		return this.load();
	}

	/** Every profile (a ProfileChooser lists them by their pane). */
	public Vector retrieveAll() throws MibBeanException {
		this.prepareRead(super.getProperty(onuMacFilterProfileName));
		return this.loadAll(new int[] {1, 1});
	}

	/** Shown as "name[index]". */
	public String toString() {
		return getOnuMacFilterProfileName() + "[" + getIndex(0) + "]";
	}
}

