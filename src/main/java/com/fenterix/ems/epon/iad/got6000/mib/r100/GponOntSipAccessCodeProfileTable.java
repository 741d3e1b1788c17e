package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.util.Vector;

/**
 * ONT SIP access code profile table (SIP group 1.3.3.3, after the dial plans 1.3.3.3.4); here read for the name a profile index stands for. Index: the profile; column 2 the profile name.
 */
public class GponOntSipAccessCodeProfileTable extends SnmpMibBean {
	public static final String gponOntSipAccessCodeProfileName = "gponOntSipAccessCodeProfileName";

	public GponOntSipAccessCodeProfileTable(ISnmpProxy aSnmpProxy) {
		super(aSnmpProxy);
		init();
	}

	protected void init() {
		initProperty(gponOntSipAccessCodeProfileName, new SnmpMibBeanProperty(gponOntSipAccessCodeProfileName, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.3.5.1.2", (byte)4));
	}

	public void setGponOntSipAccessCodeProfileIndex(Integer aGponOntSipAccessCodeProfileIndex) {
		this.setIndex(0, aGponOntSipAccessCodeProfileIndex);
	}

	public String getGponOntSipAccessCodeProfileName() {
		return (String) this.getProperty(gponOntSipAccessCodeProfileName).getValue();
	}

	public boolean retrieve() throws MibBeanException {
		this.prepareRead(super.getProperty(gponOntSipAccessCodeProfileName));
		return this.load();
	}

	/** Every profile (a ProfileChooser lists them by their pane). */
	public Vector retrieveAll() throws MibBeanException {
		this.prepareRead(super.getProperty(gponOntSipAccessCodeProfileName));
		return this.loadAll(new int[] {1});
	}

	/** Shown as "name[index]". */
	public String toString() {
		return getGponOntSipAccessCodeProfileName() + "[" + getIndex(0) + "]";
	}
}

