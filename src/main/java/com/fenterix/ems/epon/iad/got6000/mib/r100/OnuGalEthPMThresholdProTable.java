/*
 * Maps one row of an SNMP threshold-profile table onto a bean: a profile index, a name, a
 * discarded-frames threshold, and a rowStatus column that only add and delete touch. init
 * registers each column's OID and type tag with the base class, and the getters and setters go
 * through those registered properties. Each of retrieve, retrieveAll, modify, add and delete first
 * marks the columns it needs and then calls load, loadAll or save.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.util.Vector;

public class OnuGalEthPMThresholdProTable extends SnmpMibBean {
	
	public static final String	onuGalEthPMThrProIndex = "onuGalEthPMThrProIndex";
	public static final String	onuGalEthPMThrProName = "onuGalEthPMThrProName";
	public static final String	onuGalEthPMThrDiscardedFrames = "onuGalEthPMThrDiscardedFrames";

	/**
	 * init runs straight after the base constructor, so every column is registered before any
	 * accessor, load or save uses it.
	 */
	public OnuGalEthPMThresholdProTable(ISnmpProxy aSnmpProxy) {
		super(aSnmpProxy);
		init();
	}

	protected void init() {
		initProperty(onuGalEthPMThrProIndex, new SnmpMibBeanProperty(onuGalEthPMThrProIndex, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.20.1.1", (byte) 66));
		initProperty(onuGalEthPMThrProName, new SnmpMibBeanProperty(onuGalEthPMThrProName, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.20.1.2", (byte) 4));
		initProperty(onuGalEthPMThrDiscardedFrames, new SnmpMibBeanProperty(onuGalEthPMThrDiscardedFrames, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.20.1.3", (byte) 66));
		initProperty("rowStatus", new SnmpMibBeanProperty("rowStatus", ".1.3.6.1.4.1.40476.1.3.20.1.5.3.20.1.101", (byte) 2));
	}

	/**
	 * The profile index is held as index component 0, not read from a column value, so it comes
	 * from the index list.
	 */
	public Integer getOnuGalEthPMThrProIndex() {
		return (Integer)getIndex(0);
	}

	public void setOnuGalEthPMThrProIndex(Integer aOnuGalEthPMThrProIndex) {
		setIndex(0, aOnuGalEthPMThrProIndex);
	}

	public String getOnuGalEthPMThrProName() {
		return (String)super.getProperty(onuGalEthPMThrProName).getValue();
	}

	public void setOnuGalEthPMThrProName(String aOnuGalEthPMThrProName) {
		super.getProperty(onuGalEthPMThrProName).setValue(aOnuGalEthPMThrProName);
	}

	public Long getOnuGalEthPMThrDiscardedFrames() {
		return (Long)super.getProperty(onuGalEthPMThrDiscardedFrames).getValue();
	}

	public void setOnuGalEthPMThrDiscardedFrames(Long aOnuGalEthPMThrDiscardedFrames) {
		super.getProperty(onuGalEthPMThrDiscardedFrames).setValue(aOnuGalEthPMThrDiscardedFrames);
	}


	/**
	 * Only the name and threshold are marked for reading; the index and rowStatus columns are not,
	 * so load fills just these two values for the row the current index names.
	 */
	public boolean retrieve() throws MibBeanException {
		prepareRead(super.getProperty(onuGalEthPMThrProName));
		prepareRead(super.getProperty(onuGalEthPMThrDiscardedFrames));
		return load();
	}

	/**
	 * The one-element array matches the single index component this table uses.
	 */
	public Vector retrieveAll() throws MibBeanException {
		prepareRead(super.getProperty(onuGalEthPMThrProName));
		prepareRead(super.getProperty(onuGalEthPMThrDiscardedFrames));
		return loadAll(new int[]{1});
	}

	public boolean modify() throws MibBeanException {
		prepareSave(super.getProperty(onuGalEthPMThrProName));
		prepareSave(super.getProperty(onuGalEthPMThrDiscardedFrames));
		return save();
	}

        /**
         * The name and threshold are prepared before rowStatus so all three go into the one save
         * call; otherwise the new row would be sent with only its status.
         */
        public boolean add() throws MibBeanException {
		prepareSave(super.getProperty(onuGalEthPMThrProName));
		prepareSave(super.getProperty(onuGalEthPMThrDiscardedFrames));
		// createAndGo
		super.setRowStatus(new Integer(4));
		prepareSave(super.getProperty("rowStatus"));
		return save();
	}

        /**
         * Only rowStatus is prepared here, so the name and threshold are left out of this save.
         */
        public boolean delete() throws MibBeanException {
		// destroy
		super.setRowStatus(new Integer(6));
		prepareSave(super.getProperty("rowStatus"));
		return save();
	}
}
