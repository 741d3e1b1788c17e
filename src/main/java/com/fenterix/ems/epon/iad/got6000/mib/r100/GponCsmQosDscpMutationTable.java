/*
 * Maps one row of DSCP mutation settings onto an SNMP-backed bean. The old DSCP value is the row
 * key, and the new DSCP value is the only column that is read or written. The constructor
 * registers both with their OIDs through init. A caller sets the index, then calls retrieve to
 * fill the new value or modify to push it. retrieveAll reads every row at once.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.util.Vector;

public class GponCsmQosDscpMutationTable
	extends SnmpMibBean
{
	public static final String GponCsmQosDscpMutationOldDscp = "GponCsmQosDscpMutationOldDscp";

	public static final String GponCsmQosDscpMutationNewDscp = "GponCsmQosDscpMutationNewDscp";

	public GponCsmQosDscpMutationTable(ISnmpProxy aSnmpProxy)
	{
		super(aSnmpProxy);
		init();
	}

	protected void init()
	{
		// GponCsmQosDscpMutationOldDscp
		initProperty(GponCsmQosDscpMutationOldDscp,
				new SnmpMibBeanProperty(GponCsmQosDscpMutationOldDscp, ".1.3.6.1.4.1.40476.1.3.20.1.2.17.5.1.1",
						(byte) 2));
		// GponCsmQosDscpMutationNewDscp
		initProperty(GponCsmQosDscpMutationNewDscp,
				new SnmpMibBeanProperty(GponCsmQosDscpMutationNewDscp, ".1.3.6.1.4.1.40476.1.3.20.1.2.17.5.1.2",
						(byte) 2));
	}

	public Integer getGponCsmQosDscpMutationOldDscp()
	{
		// The old DSCP lives in index slot 0 rather than in a property value, so retrieve and
		// modify never queue it as a column.
		return (Integer) getIndex(0);
	}

	public void setGponCsmQosDscpMutationOldDscp(Integer aUtsGponCsmQosDscpMutationOldDscp)
	{
		setIndex(0, aUtsGponCsmQosDscpMutationOldDscp);
	}

	public Integer getGponCsmQosDscpMutationNewDscp()
	{
		return (Integer) getProperty(GponCsmQosDscpMutationNewDscp).getValue();
	}

	public void setGponCsmQosDscpMutationNewDscp(Integer aUtsGponCsmQosDscpMutationNewDscp)
	{
		getProperty(GponCsmQosDscpMutationNewDscp).setValue(aUtsGponCsmQosDscpMutationNewDscp);
	}

	public boolean retrieve() throws MibBeanException
	{
				prepareRead(super.getProperty(GponCsmQosDscpMutationNewDscp));
		return load();
	}

	public Vector retrieveAll() throws MibBeanException
	{
		prepareRead(super.getProperty(GponCsmQosDscpMutationNewDscp));
		// The array holds one entry to match the single index slot; the static IP binding table,
		// which has two index slots, passes two.
		return loadAll(new int[]{1});
	}

	public boolean modify() throws MibBeanException
	{
		prepareSave(getProperty(GponCsmQosDscpMutationNewDscp));
		return save();
	}
}
