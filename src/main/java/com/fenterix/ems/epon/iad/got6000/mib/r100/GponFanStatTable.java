/*
 * Reads and writes one row of a fan status table plus one device-wide fan absent protection
 * setting over SNMP. The constructor runs init(), which binds each property name to its OID. For
 * one row, callers set index position 0 with setGponModuleEntityFid and then call retrieve();
 * retrieveAll() reads speed and state for every row. The protection flag has its own read and
 * write methods that load or save on their own. The plain getters only return what the last load
 * or setter left in the property objects.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;
import com.fenterix.ems.epon.iad.got6000.util.GponModuleIndexUtil;

import java.util.Vector;

public class GponFanStatTable extends SnmpMibBean {

	public static final String GponModuleEntityFid = "GponModuleEntityFid";

	public static final String GponFanSpeed = "GponFanSpeed";

	public static final String GponFanStat = "GponFanStat";

	public static final String GponModuleEntityFidDisplay = "GponModuleEntityFidDisplay";

	public static final String GponTemperatureMgmtFanAbsentProtection = "GponTemperatureMgmtFanAbsentProtection";

	public GponFanStatTable(ISnmpProxy aSnmpProxy) {
		super(aSnmpProxy);
		init();
	}

	@Override
	protected void init() {
		// The module identifier is registered as a property, but neither retrieve method queues it
		// for reading; the row is picked through index position 0 instead.
		initProperty(
				GponModuleEntityFid,
				new SnmpMibBeanProperty(
						GponModuleEntityFid,
						".1.3.6.1.4.1.40476.1.3.20.1.1.1.2.4.1.1",
						(byte) 66));

		initProperty(
				GponFanSpeed,
				new SnmpMibBeanProperty(
						GponFanSpeed,
						".1.3.6.1.4.1.40476.1.3.20.1.1.7.2.3.1.2",
						(byte) 2));

		initProperty(
				GponFanStat,
				new SnmpMibBeanProperty(
						GponFanStat,
						".1.3.6.1.4.1.40476.1.3.20.1.1.7.2.3.1.3",
						(byte) 2));

		// Nothing here queues this property for read or save, and getGponModuleEntityFidDisplay
		// builds its text from the index rather than from this property's value.
		initProperty(
				GponModuleEntityFidDisplay,
				new SnmpMibBeanProperty(GponModuleEntityFidDisplay, ".",
						(byte) 2));

		initProperty(
				GponTemperatureMgmtFanAbsentProtection,
				new SnmpMibBeanProperty(
						GponTemperatureMgmtFanAbsentProtection,
						".1.3.6.1.4.1.40476.1.3.20.1.1.7.1.2",
						(byte) 2));

	}

	public String getGponModuleEntityFidDisplay() {
		// The index is narrowed with intValue. When no Long or Integer index is set, the helper
		// receives 0.
		return GponModuleIndexUtil.getPortIndexDisplay(getGponModuleEntityFid()
				.intValue());
	}

	// The index may arrive as Long or Integer; anything else yields 0.
	public Long getGponModuleEntityFid() {
		Object index = getIndex(0);
		if (index instanceof Long) {
			return (Long) index;
		} else if (index instanceof Integer) {
			return Long.valueOf(((Integer) index).longValue());
		} else
			return Long.valueOf(0);
	}

	public void setGponModuleEntityFid(Long aUtsGponModuleEntityFid) {
		setIndex(0, aUtsGponModuleEntityFid);
	}

	public Integer getGponFanSpeed() {
		return (Integer) getProperty(GponFanSpeed).getValue();
	}

	public void setGponFanSpeed(Integer aUtsGponFanSpeed) {
		getProperty(GponFanSpeed).setValue(aUtsGponFanSpeed);
	}

	public Integer getGponFanStat() {
		return (Integer) getProperty(GponFanStat).getValue();
	}

	public void setGponFanStat(Integer aUtsGponFanStat) {
		getProperty(GponFanStat).setValue(aUtsGponFanStat);
	}

	@Override
	public boolean retrieve() throws MibBeanException {
		// Only speed and state are queued, so a row load never touches the protection flag, which
		// is read only through getFanAbsentProtection.
		prepareRead(super.getProperty(GponFanSpeed));
		prepareRead(super.getProperty(GponFanStat));
		return load();
	}

	@Override
	public Vector retrieveAll() throws MibBeanException {
		prepareRead(super.getProperty(GponFanSpeed));
		prepareRead(super.getProperty(GponFanStat));
		// The array has one element, matching the single index position this class uses.
		return loadAll(new int[] { 1 });
	}

	/***************************************************************************
	 * Writes the fan absent protection setting: 1 when enabled, 2 when
	 * disabled.
	 * 
	 * @param isEnable
	 * @throws MibBeanException
	 */
	public boolean setFanAbsentProtection(boolean isEnable)
			throws MibBeanException {
		int enable = isEnable ? 1 : 2;
		getProperty(GponTemperatureMgmtFanAbsentProtection).setValue(enable);
		// The value has to be placed on the property before prepareSave queues it, and save() then
		// sends it; the boolean result of save is returned unchanged.
		prepareSave(getProperty(GponTemperatureMgmtFanAbsentProtection));
		return save();
	}

	/***************************************************************************
	 * Reads the fan absent protection setting; true when the device reports
	 * 1.
	 * 
	 * @throws MibBeanException
	 */
	public boolean getFanAbsentProtection() throws MibBeanException {
		boolean enable = false;
		prepareRead(super.getProperty(GponTemperatureMgmtFanAbsentProtection));
		// The boolean from load() is ignored, and the check below reads whatever the property
		// holds afterward. Unboxing throws NullPointerException if the value is still null.
		load();
		int value = ((Integer) super.getProperty(
				GponTemperatureMgmtFanAbsentProtection).getValue()).intValue();
		// Any code other than 1, such as 2 or 0, leaves the result false.
		if (value == 1) {
			enable = true;
		}
		return enable;
	}

}
