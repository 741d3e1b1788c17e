/*
 * Wraps one integer scalar for switch administration: retrieve reads it through the base bean's
 * load, and modify writes the held value back with save.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

public class GponPmSwitchAdmin extends SnmpMibBean {

	// property names
	public static final String GponPmSwitchAdmin = "GponPmSwitchAdmin";

	public GponPmSwitchAdmin(ISnmpProxy aSnmpProxy) {
		super(aSnmpProxy);
		init();
	}

	/**
	 * Registers the scalar under the same string as the class name, with type code 2, which
	 * matches the Integer cast in the getter.
	 */
	protected void init() {
		super.initProperty(
				GponPmSwitchAdmin,
				new SnmpMibBeanProperty(GponPmSwitchAdmin,
						".1.3.6.1.4.1.40476.1.3.20.1.5.2.1.1",
						(byte) 2));
	}

	public Integer getGponPmSwitchAdmin() {
		SnmpMibBeanProperty property = super
				.getProperty(GponPmSwitchAdmin);
		return (Integer) property.getValue();
	}

	public void setGponPmSwitchAdmin(Integer aUtsGponPmSwitchAdmin) {
		SnmpMibBeanProperty property = super
				.getProperty(GponPmSwitchAdmin);
		property.setValue(aUtsGponPmSwitchAdmin);
	}

	public boolean retrieve() throws MibBeanException {
		prepareRead(super.getProperty(GponPmSwitchAdmin));
		return load();
	}

	/**
	 * Sends whatever value this bean holds at the time, whether it came from the setter or from an
	 * earlier retrieve.
	 */
	public boolean modify() throws MibBeanException {
		prepareSave(getProperty(GponPmSwitchAdmin));
		return save();
	}

}
