/*
 * SNMP MIB bean for downstream policing on one ONU Ethernet port. It has five index columns
 * (module, device, port, logical port, Ethernet port index) and three value columns (enable, CIR,
 * PIR). Reads always fetch all three values. Writes and the profile-map helpers change with the
 * enable value: modify saves CIR and PIR only when enable is 1, and updatePropertiesMap drops them
 * from a profile map when enable is 2.
 */
package com.fenterix.em.onuprofilemgmt.server.ndop.mib;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;
import com.fenterix.em.onuprofilemgmt.common.model.OnuProfileData;
import com.fenterix.em.onuprofilemgmt.server.dbop.dbmodel.OnuProfileParas;
import com.fenterix.em.onuprofilemgmt.server.ndop.IPropertisAware;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

/**
 * Also implements IPropertisAware, which supplies the profile-oriented retrieveUsedProperties and
 * updatePropertiesMap at the end.
 */
public class Dot3Onu2CtcEtherPortDSolicing extends SnmpMibBean implements  IPropertisAware{

	/**
	 * These constants equal the property names registered in init, so they serve as keys both for
	 * getProperty and for the maps built below.
	 */
	public static final String utsDot3OnuModuleId = "utsDot3OnuModuleId";
	public static final String utsDot3OnuDeviceId = "utsDot3OnuDeviceId";
	public static final String utsDot3OnuPortId = "utsDot3OnuPortId";
	public static final String utsDot3OnuLogicalPortId = "utsDot3OnuLogicalPortId";
	public static final String utsDot3OnuEtherPortIndex ="utsDot3OnuEtherPortIndex";
	public static final String utsDot3OnuEtherPortDSPolicingEnable = "utsDot3OnuEtherPortDSPolicingEnable";
	public static final String utsDot3OnuEtherPortDSPolicingCIR = "utsDot3OnuEtherPortDSPolicingCIR";
	public static final String utsDot3OnuEtherPortDSPolicingPIR = "utsDot3OnuEtherPortDSPolicingPIR";
	
	/**
	 * init runs immediately after the base is set up, so every named property exists before any
	 * accessor or retrieve call uses it.
	 */
	public Dot3Onu2CtcEtherPortDSolicing(ISnmpProxy aSnmpProxy) {
		super(aSnmpProxy);
		init();
	}

	/**
	 * Registers each column under its name with its OID; the index accessors below read the first
	 * five by positions 0 to 4, and the value accessors find the other three by name.
	 */
	@Override
	protected void init(){
		this.initProperty("utsDot3OnuModuleId",
				new SnmpMibBeanProperty("utsDot3OnuModuleId", ".1.3.6.1.4.1.7064.1800.2.3.1.2.1.11.1.1", (byte) 2));
		this.initProperty("utsDot3OnuDeviceId",
				new SnmpMibBeanProperty("utsDot3OnuDeviceId", ".1.3.6.1.4.1.7064.1800.2.3.1.2.1.11.1.2", (byte) 2));
		this.initProperty("utsDot3OnuPortId",
				new SnmpMibBeanProperty("utsDot3OnuPortId", ".1.3.6.1.4.1.7064.1800.2.3.1.2.1.11.1.3", (byte) 2));
		this.initProperty("utsDot3OnuLogicalPortId",
				new SnmpMibBeanProperty("utsDot3OnuLogicalPortId", ".1.3.6.1.4.1.7064.1800.2.3.1.2.1.11.1.4", (byte) 2));
		this.initProperty("utsDot3OnuEtherPortIndex",
				new SnmpMibBeanProperty("utsDot3OnuEtherPortIndex", ".1.3.6.1.4.1.7064.1800.2.3.1.2.1.11.1.5", (byte) 2));
		this.initProperty("utsDot3OnuEtherPortDSPolicingEnable",
				new SnmpMibBeanProperty("utsDot3OnuEtherPortDSPolicingEnable", ".1.3.6.1.4.1.7064.1800.2.3.1.2.1.11.1.47", (byte) 2));
		this.initProperty("utsDot3OnuEtherPortDSPolicingCIR",
				new SnmpMibBeanProperty("utsDot3OnuEtherPortDSPolicingCIR", ".1.3.6.1.4.1.7064.1800.2.3.1.2.1.11.1.48", (byte) 2));
		this.initProperty("utsDot3OnuEtherPortDSPolicingPIR",
				new SnmpMibBeanProperty("utsDot3OnuEtherPortDSPolicingPIR", ".1.3.6.1.4.1.7064.1800.2.3.1.2.1.11.1.49", (byte) 2));
	}

	/**
	 * Each index accessor casts the stored value to Integer, so a value of another type throws
	 * ClassCastException here.
	 */
	public Integer getUtsDot3OnuModuleId() {
		return (Integer)this.getIndex(0);

	}

	public void setUtsDot3OnuModuleId(Integer aUtsDot3OnuModuleId) {
		this.setIndex(0, aUtsDot3OnuModuleId);
	}

	public Integer getUtsDot3OnuDeviceId() {
		return (Integer)this.getIndex(1);

	}

	public void setUtsDot3OnuDeviceId(Integer aUtsDot3OnuDeviceId) {
		this.setIndex(1, aUtsDot3OnuDeviceId);
	}

	public Integer getUtsDot3OnuPortId() {
		return (Integer)this.getIndex(2);

	}

	public void setUtsDot3OnuPortId(Integer aUtsDot3OnuPortId) {
		this.setIndex(2, aUtsDot3OnuPortId);
	}

	public Integer getUtsDot3OnuLogicalPortId() {
		return (Integer)this.getIndex(3);

	}

	public void setUtsDot3OnuLogicalPortId(Integer aUtsDot3OnuLogicalPortId) {
		this.setIndex(3, aUtsDot3OnuLogicalPortId);
	}

	public Integer getUtsDot3OnuEtherPortIndex() {
		return (Integer)this.getIndex(4);

	}

	public void setUtsDot3OnuEtherPortIndex(Integer aUtsDot3OnuEtherPortIndex) {
		this.setIndex(4, aUtsDot3OnuEtherPortIndex);
	}


	/**
	 * The three value accessors go through the named property rather than an index position.
	 */
	public Integer getUtsDot3OnuEtherPortDSPolicingEnable() {
		return (Integer)this.getProperty("utsDot3OnuEtherPortDSPolicingEnable").getValue();
	}

	public void setUtsDot3OnuEtherPortDSPolicingEnable(Integer aUtsDot3OnuEtherPortDSPolicingEnable) {
		this.getProperty("utsDot3OnuEtherPortDSPolicingEnable").setValue(aUtsDot3OnuEtherPortDSPolicingEnable);
	}

	public Integer getUtsDot3OnuEtherPortDSPolicingCIR() {
		return (Integer)this.getProperty("utsDot3OnuEtherPortDSPolicingCIR").getValue();
	}

	public void setUtsDot3OnuEtherPortDSPolicingCIR(Integer aUtsDot3OnuEtherPortDSPolicingCIR) {
		this.getProperty("utsDot3OnuEtherPortDSPolicingCIR").setValue(aUtsDot3OnuEtherPortDSPolicingCIR);
	}

	public Integer getUtsDot3OnuEtherPortDSPolicingPIR() {
		return (Integer)this.getProperty("utsDot3OnuEtherPortDSPolicingPIR").getValue();
	}

	public void setUtsDot3OnuEtherPortDSPolicingPIR(Integer aUtsDot3OnuEtherPortDSPolicingPIR) {
		this.getProperty("utsDot3OnuEtherPortDSPolicingPIR").setValue(aUtsDot3OnuEtherPortDSPolicingPIR);
	}
	/**
	 * Marks only the three value columns for reading before load; the index columns are not added
	 * to the read set.
	 */
	@Override
	public boolean retrieve() throws MibBeanException{
		prepareRead(super.getProperty("utsDot3OnuEtherPortDSPolicingEnable"));
		prepareRead(super.getProperty("utsDot3OnuEtherPortDSPolicingCIR"));
		prepareRead(super.getProperty("utsDot3OnuEtherPortDSPolicingPIR"));
		return load();
	}

	@Override
	public Vector retrieveAll()throws MibBeanException{
		prepareRead(super.getProperty("utsDot3OnuEtherPortDSPolicingEnable"));
		prepareRead(super.getProperty("utsDot3OnuEtherPortDSPolicingCIR"));
		prepareRead(super.getProperty("utsDot3OnuEtherPortDSPolicingPIR"));
		// The array has one entry per index column, five in all, matching the five index
		// properties registered in init.
		return loadAll(new int[]{1, 1, 1, 1, 1});
	}

	/**
	 * Unboxes the enable value, so it must be set before the call. Example: enable 1 saves enable,
	 * CIR and PIR; enable 2 or any other value saves only enable.
	 */
	@Override
	public boolean modify() throws MibBeanException {
		if(this.getUtsDot3OnuEtherPortDSPolicingEnable()==1){
			this.prepareSave(this.getProperty("utsDot3OnuEtherPortDSPolicingEnable"));
			this.prepareSave(this.getProperty("utsDot3OnuEtherPortDSPolicingCIR"));
			this.prepareSave(this.getProperty("utsDot3OnuEtherPortDSPolicingPIR"));
		}else{
			this.prepareSave(this.getProperty("utsDot3OnuEtherPortDSPolicingEnable"));
		}
			
		return this.save();
	}

	/**
	 * implement interface Method
	 */
	@Override
	public Map<String, Object> retrieveUsedProperties() {
		// Builds a fresh map each call; all three reads unbox the enable value, so it must be
		// non-null.
		Map<String, Object> m = new HashMap<String, Object>();
		// Example: enable 1 gives three entries, enable 2 gives only the enable entry, and any
		// other value such as 0 also gives all three.
		if(this.getUtsDot3OnuEtherPortDSPolicingEnable()==1){
				m.put(utsDot3OnuEtherPortDSPolicingEnable,this.getUtsDot3OnuEtherPortDSPolicingEnable());
				m.put(utsDot3OnuEtherPortDSPolicingCIR,this.getUtsDot3OnuEtherPortDSPolicingCIR());
				m.put(utsDot3OnuEtherPortDSPolicingPIR, this.getUtsDot3OnuEtherPortDSPolicingPIR());
		}else if(this.getUtsDot3OnuEtherPortDSPolicingEnable()==2){
				m.put(utsDot3OnuEtherPortDSPolicingEnable,this.getUtsDot3OnuEtherPortDSPolicingEnable());
		}else{
				m.put(utsDot3OnuEtherPortDSPolicingEnable,this.getUtsDot3OnuEtherPortDSPolicingEnable());
				m.put(utsDot3OnuEtherPortDSPolicingCIR,this.getUtsDot3OnuEtherPortDSPolicingCIR());
				m.put(utsDot3OnuEtherPortDSPolicingPIR, this.getUtsDot3OnuEtherPortDSPolicingPIR());
		}
		return m;
		
	}
	/**
	 * implement interface Method
	 */
	@Override
	public void updatePropertiesMap(Map<String,String> map,Object aData) {
		// Stays -1 when the profile has no enable parameter; in that case nothing is removed from
		// the map.
		int utsDot3OnuEtherPortDSPolicingEnable=-1;
		// aData must be an OnuProfileData, otherwise the cast throws ClassCastException.
		OnuProfileData profileData = (OnuProfileData)aData;
		for (OnuProfileParas p : profileData.getParas()) {
			// The first matching key wins because of the break; a non-numeric value makes
			// Integer.valueOf throw NumberFormatException.
			if(p.getKey().equals("utsDot3OnuEtherPortDSPolicingEnable")){
				utsDot3OnuEtherPortDSPolicingEnable= Integer.valueOf(p.getValue());
				break;
			}
		}
		// Changes the caller's map in place. Example: with enable "2", the CIR and PIR keys are
		// removed and the enable key is kept; with enable "1", the map is left as it was.
		if(utsDot3OnuEtherPortDSPolicingEnable==2){
			map.remove("utsDot3OnuEtherPortDSPolicingCIR");
			map.remove("utsDot3OnuEtherPortDSPolicingPIR");
		}
	}
}
