package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.util.Vector;

/**
 * ONU VLAN translation profile table (profile group 1.3.2, after the DSCP to P-bit mapping profiles 19); here read for the name a profile index stands for. Index: the profile and its rule; column 3 the profile name.
 */
public class OnuVlanTransProfTableMB extends SnmpMibBean {
	public static final String onuVlanTransProfileName = "onuVlanTransProfileName";

	public OnuVlanTransProfTableMB(ISnmpProxy aSnmpProxy) {
		super(aSnmpProxy);
		init();
	}

	protected void init() {
		initProperty(onuVlanTransProfileName, new SnmpMibBeanProperty(onuVlanTransProfileName, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.20.1.3", (byte)4));
	}

	public void setOnuVlanTransProfIndex1(Integer aOnuVlanTransProfIndex1) {
		this.setIndex(0, aOnuVlanTransProfIndex1);
	}

	public void setOnuVlanTransProfIndex2(Integer aOnuVlanTransProfIndex2) {
		this.setIndex(1, aOnuVlanTransProfIndex2);
	}

	public String getOnuVlanTransProfileName() {
		return (String) this.getProperty(onuVlanTransProfileName).getValue();
	}

	public boolean retrieve() throws MibBeanException {
		this.prepareRead(super.getProperty(onuVlanTransProfileName));
		return this.load();
	}

	/** Every profile (a ProfileChooser lists them by their pane). */
	public Vector retrieveAll() throws MibBeanException {
		this.prepareRead(super.getProperty(onuVlanTransProfileName));
		return this.loadAll(new int[] {1, 1});
	}

	/** Shown as "name[index]". */
	public String toString() {
		return getOnuVlanTransProfileName() + "[" + getIndex(0) + "]";
	}
}

