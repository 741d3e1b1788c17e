/*
 * Holds eight standalone security settings that are read from and written to the device over SNMP
 * as one unit. init registers each setting with a name and OID, and typed accessors cast the
 * stored value to the expected Java type. retrieve queues all eight settings for reading and fills
 * them with one load call. modify queues all eight for writing and sends them with one save. These
 * are scalars, so no index is set and there is no retrieveAll, add or delete.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

public class GponCsmSecurityScalars
	extends SnmpMibBean
{
	public static final String GponCsmBngMacAddress = "GponCsmBngMacAddress";

	public static final String GponCsmDosAttackPrevention = "GponCsmDosAttackPrevention";

	public static final String GponCsmIcmpAttackPrevention = "GponCsmIcmpAttackPrevention";

	public static final String GponCsmIpAttackPrevention = "GponCsmIpAttackPrevention";

	public static final String GponCsmEgressCpuRateLimit = "GponCsmEgressCpuRateLimit";

	public static final String GponCsmGarpFrameFilteringBehavior = "GponCsmGarpFrameFilteringBehavior";

	public static final String GponCsmCfmFrameFilteringBehavior = "GponCsmCfmFrameFilteringBehavior";

	public static final String GponCsmSpoofingPrevention = "GponCsmSpoofingPrevention";

	public GponCsmSecurityScalars(ISnmpProxy aSnmpProxy)
	{
		super(aSnmpProxy);
		// init must run before any accessor is used, because the accessors look properties up by
		// the names that init registers.
		init();
	}

	/**
	 * Each registration ties a public name constant to its OID and a type code. The code follows
	 * the type the accessor casts to: 101 for the byte-array MAC address and 2 for each of the
	 * seven Integer settings.
	 */
	protected void init()
	{
		// GponCsmBngMacAddress
		initProperty(GponCsmBngMacAddress, new SnmpMibBeanProperty(GponCsmBngMacAddress,
				".1.3.6.1.4.1.40476.1.3.20.1.2.22.1.1", (byte) 101));
		// GponCsmDosAttackPrevention
		initProperty(GponCsmDosAttackPrevention, new SnmpMibBeanProperty(GponCsmDosAttackPrevention,
				".1.3.6.1.4.1.40476.1.3.20.1.2.22.1.2", (byte) 2));
		// GponCsmIcmpAttackPrevention
		initProperty(GponCsmIcmpAttackPrevention, new SnmpMibBeanProperty(GponCsmIcmpAttackPrevention,
				".1.3.6.1.4.1.40476.1.3.20.1.2.22.1.3", (byte) 2));
		// GponCsmIpAttackPrevention
		initProperty(GponCsmIpAttackPrevention, new SnmpMibBeanProperty(GponCsmIpAttackPrevention,
				".1.3.6.1.4.1.40476.1.3.20.1.2.22.1.4", (byte) 2));
		// GponCsmEgressCpuRateLimit
		initProperty(GponCsmEgressCpuRateLimit, new SnmpMibBeanProperty(GponCsmEgressCpuRateLimit,
				".1.3.6.1.4.1.40476.1.3.20.1.2.22.1.5", (byte) 2));
		// GponCsmGarpFrameFilteringBehavior
		initProperty(GponCsmGarpFrameFilteringBehavior, new SnmpMibBeanProperty(GponCsmGarpFrameFilteringBehavior,
				".1.3.6.1.4.1.40476.1.3.20.1.2.22.1.6", (byte) 2));
		// GponCsmCfmFrameFilteringBehavior
		initProperty(GponCsmCfmFrameFilteringBehavior, new SnmpMibBeanProperty(GponCsmCfmFrameFilteringBehavior,
				".1.3.6.1.4.1.40476.1.3.20.1.2.22.1.7", (byte) 2));
		// GponCsmSpoofingPrevention
		initProperty(GponCsmSpoofingPrevention, new SnmpMibBeanProperty(GponCsmSpoofingPrevention,
				".1.3.6.1.4.1.40476.1.3.20.1.2.22.1.8", (byte) 2));
	}

	/**
	 * Returns the stored object cast to a byte array, so it holds whatever the last load or setter
	 * put there; a null value passes the cast as null.
	 */
	public byte[] getGponCsmBngMacAddress()
	{
		return (byte[]) getProperty(GponCsmBngMacAddress).getValue();
	}

	/**
	 * The device is written only by modify, which queues this property and then calls save.
	 */
	public void setGponCsmBngMacAddress(byte[] aUtsGponCsmBngMacAddress)
	{
		getProperty(GponCsmBngMacAddress).setValue(aUtsGponCsmBngMacAddress);
	}

	/**
	 * This getter and the other Integer getters throw ClassCastException if the stored value is
	 * not an Integer.
	 */
	public Integer getGponCsmDosAttackPrevention()
	{
		return (Integer) getProperty(GponCsmDosAttackPrevention).getValue();
	}

	public void setGponCsmDosAttackPrevention(Integer aUtsGponCsmDosAttackPrevention)
	{
		getProperty(GponCsmDosAttackPrevention).setValue(aUtsGponCsmDosAttackPrevention);
	}

	public Integer getGponCsmIcmpAttackPrevention()
	{
		return (Integer) getProperty(GponCsmIcmpAttackPrevention).getValue();
	}

	public void setGponCsmIcmpAttackPrevention(Integer aUtsGponCsmIcmpAttackPrevention)
	{
		getProperty(GponCsmIcmpAttackPrevention).setValue(aUtsGponCsmIcmpAttackPrevention);
	}

	public Integer getGponCsmIpAttackPrevention()
	{
		return (Integer) getProperty(GponCsmIpAttackPrevention).getValue();
	}

	public void setGponCsmIpAttackPrevention(Integer aUtsGponCsmIpAttackPrevention)
	{
		getProperty(GponCsmIpAttackPrevention).setValue(aUtsGponCsmIpAttackPrevention);
	}

	public Integer getGponCsmEgressCpuRateLimit()
	{
		return (Integer) getProperty(GponCsmEgressCpuRateLimit).getValue();
	}

	public void setGponCsmEgressCpuRateLimit(Integer aUtsGponCsmEgressCpuRateLimit)
	{
		getProperty(GponCsmEgressCpuRateLimit).setValue(aUtsGponCsmEgressCpuRateLimit);
	}

	public Integer getGponCsmGarpFrameFilteringBehavior()
	{
		return (Integer) getProperty(GponCsmGarpFrameFilteringBehavior).getValue();
	}

	public void setGponCsmGarpFrameFilteringBehavior(Integer aUtsGponCsmGarpFrameFilteringBehavior)
	{
		getProperty(GponCsmGarpFrameFilteringBehavior).setValue(aUtsGponCsmGarpFrameFilteringBehavior);
	}

	public Integer getGponCsmCfmFrameFilteringBehavior()
	{
		return (Integer) getProperty(GponCsmCfmFrameFilteringBehavior).getValue();
	}

	public void setGponCsmCfmFrameFilteringBehavior(Integer aUtsGponCsmCfmFrameFilteringBehavior)
	{
		getProperty(GponCsmCfmFrameFilteringBehavior).setValue(aUtsGponCsmCfmFrameFilteringBehavior);
	}

	public Integer getGponCsmSpoofingPrevention()
	{
		return (Integer) getProperty(GponCsmSpoofingPrevention).getValue();
	}

	public void setGponCsmSpoofingPrevention(Integer aUtsGponCsmSpoofingPrevention)
	{
		getProperty(GponCsmSpoofingPrevention).setValue(aUtsGponCsmSpoofingPrevention);
	}

	/**
	 * Queues every setting for reading so that the single load call fills all eight. The boolean
	 * result comes straight from load.
	 */
	public boolean retrieve() throws MibBeanException
	{
				prepareRead(getProperty(GponCsmBngMacAddress));
				prepareRead(getProperty(GponCsmDosAttackPrevention));
				prepareRead(getProperty(GponCsmIcmpAttackPrevention));
				prepareRead(getProperty(GponCsmIpAttackPrevention));
				prepareRead(getProperty(GponCsmEgressCpuRateLimit));
				prepareRead(getProperty(GponCsmGarpFrameFilteringBehavior));
				prepareRead(getProperty(GponCsmCfmFrameFilteringBehavior));
				prepareRead(getProperty(GponCsmSpoofingPrevention));
		return load();
	}

	/**
	 * All eight settings are queued whether or not the caller changed them, so a modify after a
	 * single setter still submits the other seven as they are held locally. Calling retrieve first
	 * keeps those other values equal to the device's values.
	 */
	public boolean modify() throws MibBeanException
	{
		prepareSave(getProperty(GponCsmBngMacAddress));
		prepareSave(getProperty(GponCsmDosAttackPrevention));
		prepareSave(getProperty(GponCsmIcmpAttackPrevention));
		prepareSave(getProperty(GponCsmIpAttackPrevention));
		prepareSave(getProperty(GponCsmEgressCpuRateLimit));
		prepareSave(getProperty(GponCsmGarpFrameFilteringBehavior));
		prepareSave(getProperty(GponCsmCfmFrameFilteringBehavior));
		prepareSave(getProperty(GponCsmSpoofingPrevention));
		return save();
	}
}
