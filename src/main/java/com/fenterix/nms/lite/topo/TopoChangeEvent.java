/*
 * Serializable record of one MO update: the DN, the MO before and after, and the properties whose
 * values changed. updateMO fills it through the setters after construction and sends it as event
 * 220.
 */
package com.fenterix.nms.lite.topo;

import com.fenterix.nms.lite.momodel.MOIntf;

import java.io.Serializable;
import java.util.Properties;

public class TopoChangeEvent implements Serializable{
	String dn = null;
	/**
	 * Starts empty, so a reader gets an empty set rather than null until setChangedProperties
	 * runs.
	 */
	Properties changedProperties = new Properties();
	MOIntf oldMO =null;
	MOIntf newMO =null;
	
	public TopoChangeEvent(String dn){
		this.dn = dn;
	}
	public String getDn() {
		return dn;
	}
	public MOIntf getOldMO() {
		return oldMO;
	}
	public void setOldMO(MOIntf oldMO) {
		this.oldMO = oldMO;
	}
	public MOIntf getNewMO() {
		return newMO;
	}
	public void setNewMO(MOIntf newMO) {
		this.newMO = newMO;
	}
	public Properties getChangedProperties() {
		return changedProperties;
	}
	public void setChangedProperties(Properties changedProperties) {
		this.changedProperties = changedProperties;
	}
}
