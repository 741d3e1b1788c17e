/*
 * Holds two system scalars, a CPU admin value and a CPU threshold. retrieve reads both in one
 * prepare-then-load pass through the base bean, and modify writes both in one prepare-then-save
 * pass. Each value is reached by name through the shared property store, so a getter or setter
 * works on whatever init registered under that constant.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

public class GponPmSysScalars extends SnmpMibBean {

	// property names
	public static final String GponSystemPmCpuAdmin = "GponSystemPmCpuAdmin";
	public static final String GponSystemPmCpuThreshold = "GponSystemPmCpuThreshold";

	public GponPmSysScalars(ISnmpProxy aSnmpProxy) {
		super(aSnmpProxy);
		init();
	}

	/**
	 * The two OIDs share a prefix and differ in the last arc. The admin scalar uses type code 2
	 * and the threshold uses 66, matching the Integer and Long casts in their getters.
	 */
	protected void init() {
		super.initProperty(
				GponSystemPmCpuAdmin,
				new SnmpMibBeanProperty(GponSystemPmCpuAdmin,
						".1.3.6.1.4.1.40476.1.3.20.1.5.1.1.1",
						(byte) 2));
		super.initProperty(
				GponSystemPmCpuThreshold,
				new SnmpMibBeanProperty(GponSystemPmCpuThreshold,
						".1.3.6.1.4.1.40476.1.3.20.1.5.1.1.2",
						(byte) 66));
	}

	public Integer getGponSystemPmCpuAdmin() {
		SnmpMibBeanProperty property = super
				.getProperty(GponSystemPmCpuAdmin);
		return (Integer) property.getValue();
	}

	public void setGponSystemPmCpuAdmin(Integer aUtsGponSystemPmCpuAdmin) {
		SnmpMibBeanProperty property = super
				.getProperty(GponSystemPmCpuAdmin);
		property.setValue(aUtsGponSystemPmCpuAdmin);
	}

	/**
	 * Returned as Long rather than Integer, so callers must use the Long setter and must not cast
	 * the result to Integer.
	 */
	public Long getGponSystemPmCpuThreshold() {
		SnmpMibBeanProperty property = super
				.getProperty(GponSystemPmCpuThreshold);
		return (Long) property.getValue();
	}

	public void setGponSystemPmCpuThreshold(Long aUtsGponSystemPmCpuThreshold) {
		SnmpMibBeanProperty property = super
				.getProperty(GponSystemPmCpuThreshold);
		property.setValue(aUtsGponSystemPmCpuThreshold);
	}

	public boolean retrieve() throws MibBeanException {
		prepareRead(super.getProperty(GponSystemPmCpuAdmin));
		prepareRead(super.getProperty(GponSystemPmCpuThreshold));
		return load();
	}

	/**
	 * Queues both scalars and saves them in one call. A caller who changes only the threshold
	 * still sends the admin value this bean holds, so calling retrieve first keeps that value as
	 * the device had it.
	 */
	public boolean modify() throws MibBeanException {
		prepareSave(getProperty(GponSystemPmCpuAdmin));
		prepareSave(getProperty(GponSystemPmCpuThreshold));
		return save();
	}
}
