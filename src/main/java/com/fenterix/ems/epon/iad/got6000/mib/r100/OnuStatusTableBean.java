/*
 * Reads seven status columns for every ONU row. There are no setters and no single-row read, so
 * the bean is filled only through retrieveAll. Each column is registered in init under its own
 * name with an OID and a type byte. The three index getters return positions 0, 1 and 2 of each
 * loaded row.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.util.Vector;

/**
 * ONU status table (ONU group 1.3.1, after the ONU configuration table 1.3.1.4): per ONU (slot,
 * PON port, logical port) its software version, hardware type and revision, and the numbers of
 * GEM ports, T-CONTs, Ethernet UNIs and POTS UNIs it has.
 */
public class OnuStatusTableBean extends SnmpMibBean {
	/**
	 * onuVersion is the only text column, registered with type byte 4; the other six use type byte
	 * 2 and are read back as Integer.
	 */
	public static final String onuVersion = "onuVersion";
	public static final String onuStatusHardwareTypeValue = "onuStatusHardwareTypeValue";
	public static final String onuStatusHardwareRevisionValue = "onuStatusHardwareRevisionValue";
	public static final String onuTotalGEMPortNumber = "onuTotalGEMPortNumber";
	public static final String onuTotalTCONTNumber = "onuTotalTCONTNumber";
	public static final String onuTotalEthernetUNINumber = "onuTotalEthernetUNINumber";
	public static final String onuTotalPOTSUNINumber = "onuTotalPOTSUNINumber";

	/**
	 * init runs after the superclass constructor has taken the proxy, so every property is
	 * registered before a getter looks it up.
	 */
	public OnuStatusTableBean(ISnmpProxy aSnmpProxy) {
		super(aSnmpProxy);
		init();
	}

	protected void init() {
		initProperty(onuVersion, new SnmpMibBeanProperty(onuVersion, ".1.3.6.1.4.1.40476.1.3.20.1.3.1.5.1.4", (byte)4));
		initProperty(onuStatusHardwareTypeValue, new SnmpMibBeanProperty(onuStatusHardwareTypeValue, ".1.3.6.1.4.1.40476.1.3.20.1.3.1.5.1.5", (byte)2));
		initProperty(onuStatusHardwareRevisionValue, new SnmpMibBeanProperty(onuStatusHardwareRevisionValue, ".1.3.6.1.4.1.40476.1.3.20.1.3.1.5.1.6", (byte)2));
		initProperty(onuTotalGEMPortNumber, new SnmpMibBeanProperty(onuTotalGEMPortNumber, ".1.3.6.1.4.1.40476.1.3.20.1.3.1.5.1.7", (byte)2));
		initProperty(onuTotalTCONTNumber, new SnmpMibBeanProperty(onuTotalTCONTNumber, ".1.3.6.1.4.1.40476.1.3.20.1.3.1.5.1.8", (byte)2));
		initProperty(onuTotalEthernetUNINumber, new SnmpMibBeanProperty(onuTotalEthernetUNINumber, ".1.3.6.1.4.1.40476.1.3.20.1.3.1.5.1.9", (byte)2));
		initProperty(onuTotalPOTSUNINumber, new SnmpMibBeanProperty(onuTotalPOTSUNINumber, ".1.3.6.1.4.1.40476.1.3.20.1.3.1.5.1.10", (byte)2));
	}

	/**
	 * The index getters only cast what loading stored at positions 0 to 2; they hold nothing until
	 * retrieveAll has filled the row.
	 */
	public Integer getOnuStatusSlotNo() {
		return (Integer) this.getIndex(0);
	}

	public Integer getOnuStatusPortNo() {
		return (Integer) this.getIndex(1);
	}

	public Integer getOnuStatusLogicalPortNo() {
		return (Integer) this.getIndex(2);
	}

	public String getOnuVersion() {
		return (String) this.getProperty(onuVersion).getValue();
	}

	/**
	 * The hardware type and revision come back as raw integers; no mapping to names is done here.
	 */
	public Integer getOnuStatusHardwareTypeValue() {
		return (Integer) this.getProperty(onuStatusHardwareTypeValue).getValue();
	}

	public Integer getOnuStatusHardwareRevisionValue() {
		return (Integer) this.getProperty(onuStatusHardwareRevisionValue).getValue();
	}

	public Integer getOnuTotalGEMPortNumber() {
		return (Integer) this.getProperty(onuTotalGEMPortNumber).getValue();
	}

	public Integer getOnuTotalTCONTNumber() {
		return (Integer) this.getProperty(onuTotalTCONTNumber).getValue();
	}

	public Integer getOnuTotalEthernetUNINumber() {
		return (Integer) this.getProperty(onuTotalEthernetUNINumber).getValue();
	}

	public Integer getOnuTotalPOTSUNINumber() {
		return (Integer) this.getProperty(onuTotalPOTSUNINumber).getValue();
	}

	public Vector retrieveAll() throws MibBeanException {
		// A column is filled in the returned rows only if it is marked before loadAll.
		this.prepareRead(super.getProperty(onuVersion));
		this.prepareRead(super.getProperty(onuStatusHardwareTypeValue));
		this.prepareRead(super.getProperty(onuStatusHardwareRevisionValue));
		this.prepareRead(super.getProperty(onuTotalGEMPortNumber));
		this.prepareRead(super.getProperty(onuTotalTCONTNumber));
		this.prepareRead(super.getProperty(onuTotalEthernetUNINumber));
		this.prepareRead(super.getProperty(onuTotalPOTSUNINumber));
		// Three array entries, one per index component, matching the slot, port and logical port
		// positions read by the index getters.
		return this.loadAll(new int[] { 1, 1, 1 });
	}

}
