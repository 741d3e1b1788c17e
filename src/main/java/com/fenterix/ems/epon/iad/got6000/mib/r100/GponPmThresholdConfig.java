/*
 * Holds three scalar profile indexes, named for Ethernet UNI, GEM port and FEC data. retrieve
 * reads all three in one load, and modify writes all three in one save. Unlike the neighbouring
 * classes, the name constants here start with a lowercase letter, while the getter and setter
 * names capitalise it, for example getEthUniPmDataThresholdProfileIndex. Each getter casts the
 * stored value to the wrapper type that matches the code registered in init.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

public class GponPmThresholdConfig extends SnmpMibBean {

	// property names
	public static final String ethUniPmDataThresholdProfileIndex = "ethUniPmDataThresholdProfileIndex";
	public static final String gemPortPmDataThresholdProfileIndex = "gemPortPmDataThresholdProfileIndex";
	public static final String fecPmDataThresholdProfileIndex = "fecPmDataThresholdProfileIndex";

	public GponPmThresholdConfig(ISnmpProxy aSnmpProxy) {
		super(aSnmpProxy);
		init();
	}

	/**
	 * The first index uses type code 66 and is read as Long, while the other two use code 2 and
	 * are read as Integer. So the three setters take different wrapper types even though all three
	 * are profile indexes, and passing an Integer where a Long is expected would break the
	 * getter's cast.
	 */
	protected void init() {
		super.initProperty(
				ethUniPmDataThresholdProfileIndex,
				new SnmpMibBeanProperty(ethUniPmDataThresholdProfileIndex,
						".1.3.6.1.4.1.40476.1.3.20.1.5.3.11.1",
						(byte) 66));
		super.initProperty(
				gemPortPmDataThresholdProfileIndex,
				new SnmpMibBeanProperty(gemPortPmDataThresholdProfileIndex,
						".1.3.6.1.4.1.40476.1.3.20.1.5.3.11.2",
						(byte) 2));
		super.initProperty(
				fecPmDataThresholdProfileIndex,
				new SnmpMibBeanProperty(fecPmDataThresholdProfileIndex,
						".1.3.6.1.4.1.40476.1.3.20.1.5.3.11.3",
						(byte) 2));
	}

	public Long getEthUniPmDataThresholdProfileIndex() {
		SnmpMibBeanProperty property = super
				.getProperty(ethUniPmDataThresholdProfileIndex);
		return (Long) property.getValue();
	}

	public void setEthUniPmDataThresholdProfileIndex(
			Long aEthUniPmDataThresholdProfileIndex) {
		SnmpMibBeanProperty property = super
				.getProperty(ethUniPmDataThresholdProfileIndex);
		property.setValue(aEthUniPmDataThresholdProfileIndex);
	}

	public Integer getGemPortPmDataThresholdProfileIndex() {
		SnmpMibBeanProperty property = super
				.getProperty(gemPortPmDataThresholdProfileIndex);
		return (Integer) property.getValue();
	}

	public void setGemPortPmDataThresholdProfileIndex(
			Integer aGemPortPmDataThresholdProfileIndex) {
		SnmpMibBeanProperty property = super
				.getProperty(gemPortPmDataThresholdProfileIndex);
		property.setValue(aGemPortPmDataThresholdProfileIndex);
	}

	public Integer getFecPmDataThresholdProfileIndex() {
		SnmpMibBeanProperty property = super
				.getProperty(fecPmDataThresholdProfileIndex);
		return (Integer) property.getValue();
	}

	public void setFecPmDataThresholdProfileIndex(
			Integer aFecPmDataThresholdProfileIndex) {
		SnmpMibBeanProperty property = super
				.getProperty(fecPmDataThresholdProfileIndex);
		property.setValue(aFecPmDataThresholdProfileIndex);
	}

	/**
	 * Queues all three scalars and loads them together; the boolean is whatever load returns.
	 */
	public boolean retrieve() throws MibBeanException {
		prepareRead(super.getProperty(ethUniPmDataThresholdProfileIndex));
		prepareRead(super.getProperty(gemPortPmDataThresholdProfileIndex));
		prepareRead(super.getProperty(fecPmDataThresholdProfileIndex));
		return load();
	}

	/**
	 * Saves all three values in one call. A caller who changes one index still sends the other two
	 * as this bean holds them; calling retrieve first fills those from the device.
	 */
	public boolean modify() throws MibBeanException {
		prepareSave(getProperty(ethUniPmDataThresholdProfileIndex));
		prepareSave(getProperty(gemPortPmDataThresholdProfileIndex));
		prepareSave(getProperty(fecPmDataThresholdProfileIndex));
		return save();
	}
}
