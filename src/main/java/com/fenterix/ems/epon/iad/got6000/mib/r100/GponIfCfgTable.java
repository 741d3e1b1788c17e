/*
 * Maps a GPON interface configuration row, with name and admin status, and pairs it with a
 * GponIfStatTable bean that supplies the operational status. The constructor creates that stat
 * bean on the same proxy. retrieve copies the interface index into the stat bean and reads it
 * before loading its own columns. retrieveAll loads all stat rows and all config rows and joins
 * them by interface index. modify writes back only the admin status.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;
import com.fenterix.ems.epon.iad.got6000.util.GponIfIndexUtil;

import java.util.Hashtable;
import java.util.Vector;

public class GponIfCfgTable extends SnmpMibBean {

	public static final String GponIfCfgIfIndex = "GponIfCfgIfIndex";
	public static final String GponIfCfgIfName = "GponIfCfgIfName";
	public static final String GponIfCfgIfAdminStatus = "GponIfCfgIfAdminStatus";
	
	public static final String GponIfStatIfIndexDisplay = "GponIfStatIfIndexDisplay";
	public static final String GponIfStatIfTypeDisplay = "GponIfStatIfTypeDisplay";

	/**
	 * Target of the oper-status getter and setter. While it is null, writes are dropped; retrieve
	 * and retrieveAll call it directly, so they need it non-null.
	 */
	public GponIfStatTable oprBean;
	
	public GponIfCfgTable(ISnmpProxy aSnmpProxy) {
		super(aSnmpProxy);		
		// Created before init and sharing this bean's proxy, so retrieve has a stat bean to fill.
		oprBean = new GponIfStatTable(aSnmpProxy);
		init();
	}

	@Override
	protected void init() {
		initProperty(
				GponIfCfgIfIndex,
				new SnmpMibBeanProperty(GponIfCfgIfIndex,
						".1.3.6.1.4.1.40476.1.3.20.1.2.1.1.1",
						(byte) 2));

		initProperty(
				GponIfCfgIfName,
				new SnmpMibBeanProperty(GponIfCfgIfName,
						".1.3.6.1.4.1.40476.1.3.20.1.2.1.1.2",
						(byte) 4));

		initProperty(
				GponIfCfgIfAdminStatus,
				new SnmpMibBeanProperty(GponIfCfgIfAdminStatus,
						".1.3.6.1.4.1.40476.1.3.20.1.2.1.1.3",
						(byte) 2));
	}

	/**
	 * Replaces the stat bean; retrieveAll uses this to attach the stat row with the same interface
	 * index.
	 */
	public void setGponIfStatTable(GponIfStatTable statBean) {
		oprBean = statBean;
	}
	
	public Integer getGponIfCfgIfIndex() {
		return (Integer) getIndex(0);
	}

	public void setGponIfCfgIfIndex(Integer aUtsGponIfCfgIfIndex) {
		setIndex(0, aUtsGponIfCfgIfIndex);
	}

	public String getGponIfStatIfIndexDisplay() {
		// Both display getters derive their text from the interface index alone through
		// GponIfIndexUtil; their setters discard the argument.
		return GponIfIndexUtil.getCfgIfIndexDisplay(getGponIfCfgIfIndex());
	}
	public void setGponIfStatIfIndexDisplay(
			String aUtsGponIfStatIfIndex) {
		
	}

	public String getGponIfStatIfTypeDisplay() {
		return GponIfIndexUtil.getCfgIfIndexType(getGponIfCfgIfIndex());
	}
	public void setGponIfStatIfTypeDisplay(  String utsGponIfCfgIfType) {
		
	}
	
	public Integer getGponIfCfgIfAdminStatus() {
		return (Integer) getProperty(GponIfCfgIfAdminStatus).getValue();
	}

	public void setGponIfCfgIfAdminStatus(Integer aUtsGponIfCfgIfAdminStatus) {
		getProperty(GponIfCfgIfAdminStatus).setValue(
				aUtsGponIfCfgIfAdminStatus);
	}

	public String getGponIfCfgIfName() {
		return (String) getProperty(GponIfCfgIfName).getValue();
	}

	public void setGponIfCfgIfName(String aUtsGponIfCfgIfName) {
		getProperty(GponIfCfgIfName).setValue(aUtsGponIfCfgIfName);
	}

	/**
	 * Get the operation state from the attached stat table bean; returns 4
	 * when no stat bean is attached.
	 * 
	 * @return the operation state
	 */
	public Integer getGponIfStatOperStatus() {
		if (oprBean != null) {
			return oprBean.getGponIfStatOperStatus();
		}
		return 4;
	}

	public void setGponIfStatOperStatus(Integer aUtsGponIfStatOperStatus) {
		if (oprBean != null) {
			oprBean.setGponIfStatOperStatus(aUtsGponIfStatOperStatus);
		}
	}
	
	@Override
	public boolean retrieve() throws MibBeanException {
		// The stat bean gets this row's index first so it reads the matching stat row. Its boolean
		// result is ignored: only an exception from it stops the config load, and load's result is
		// returned.
		oprBean.setGponIfStatIfIndex(getGponIfCfgIfIndex());
		oprBean.retrieve();
		prepareRead(super.getProperty(GponIfCfgIfName));
		prepareRead(super.getProperty(GponIfCfgIfAdminStatus));
		return load();		
	}
	
	@Override
	public Vector retrieveAll() throws MibBeanException {
		Vector operStateList = oprBean.retrieveAll();
		// Stat rows keyed by interface index. A later row with the same index replaces an earlier
		// one, and Hashtable rejects a null index with NullPointerException.
		Hashtable beanHash = new Hashtable();
		for (int i = 0; (operStateList != null) && (i < operStateList.size()); i++) {
			GponIfStatTable statTable = (GponIfStatTable) operStateList
					.get(i);
			beanHash.put(statTable.getGponIfStatIfIndex(), statTable);
		}
		prepareRead(super.getProperty(GponIfCfgIfName));
		prepareRead(super.getProperty(GponIfCfgIfAdminStatus));
		Vector adminStateList =loadAll(new int[] { 1 });
		
		for (int i = 0; (adminStateList != null) && (i < adminStateList.size()); i++) {
			GponIfCfgTable tBean = (GponIfCfgTable) adminStateList
					.get(i);
			// Config rows with no stat row of the same index keep whichever stat bean they already
			// hold.
			if (beanHash.get(tBean.getGponIfCfgIfIndex()) != null) {
				tBean.setGponIfStatTable((GponIfStatTable)beanHash.get(tBean.getGponIfCfgIfIndex()));
			}
		}		
		
		return adminStateList;
	}

	public Vector retrieveAllName() {
		prepareRead(super.getProperty(GponIfCfgIfName));
		// Loads only the name column. Any exception is printed and an empty Vector is returned, so
		// callers cannot tell a failure from an empty table.
		try {
		Vector adminStateList =loadAll(new int[] { 1 });
		return adminStateList;
		} catch (Exception e) {
			e.printStackTrace();
			return new Vector();
		}
	}
	
	@Override
	public boolean modify() throws MibBeanException {
		// Only admin status is marked for saving; modify does not write the name or the delegated
		// oper status.
		prepareSave(getProperty(GponIfCfgIfAdminStatus));
		return save();
	}

}
