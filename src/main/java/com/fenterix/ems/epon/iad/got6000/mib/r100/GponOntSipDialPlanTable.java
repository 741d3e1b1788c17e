/*
 * Holds one dial plan row, addressed by two index positions: the dial plan profile index at
 * position 0 and the dial plan id at position 1. A caller sets both, then calls retrieve, modify,
 * add or delete. The action and token are the only data columns, and only add and delete touch
 * rowStatus.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.util.Vector;

/**
* ONT SIP dial plan table: the dial plans of a SIP dial plan profile (SIP group 1.3.3.3, after the dial plan profiles 1.3.3.3.3). Index: the profile index and the dial plan id; RowStatus in the column after the last.
*/
public class GponOntSipDialPlanTable extends SnmpMibBean {
	/*Columns*/
	public static final String gponOntSipDialPlanAction = "gponOntSipDialPlanAction";
	public static final String gponOntSipDialPlanToken = "gponOntSipDialPlanToken";

	public GponOntSipDialPlanTable(ISnmpProxy aSnmpProxy) {
		super(aSnmpProxy);
		init();
	}

	protected void init() {
		// Action uses type byte 2 and is read as Integer; token uses type byte 4 and is read as
		// String.
		initProperty(gponOntSipDialPlanAction, new SnmpMibBeanProperty(gponOntSipDialPlanAction, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.3.4.1.3", (byte)2));
		initProperty(gponOntSipDialPlanToken, new SnmpMibBeanProperty(gponOntSipDialPlanToken, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.3.4.1.4", (byte)4));
		/* RowStatus */
		initProperty("rowStatus", new SnmpMibBeanProperty("rowStatus", ".1.3.6.1.4.1.40476.1.3.20.1.3.3.3.4.1.5", (byte)2));
	}

	/*Index(0)*/
	public Integer getGponOntSipDialPlanProfileIndex() {
		return (Integer) this.getIndex(0);
	}

	public void setGponOntSipDialPlanProfileIndex(Integer aGponOntSipDialPlanProfileIndex) {
		this.setIndex(0, aGponOntSipDialPlanProfileIndex);
	}

	public Integer getGponOntSipDialPlanAction() {
		return (Integer) this.getProperty(gponOntSipDialPlanAction).getValue();
	}

	public void setGponOntSipDialPlanAction(Integer aGponOntSipDialPlanAction) {
		this.getProperty(gponOntSipDialPlanAction).setValue(aGponOntSipDialPlanAction);
	}

	public String getGponOntSipDialPlanToken() {
		return (String) this.getProperty(gponOntSipDialPlanToken).getValue();
	}

	public void setGponOntSipDialPlanToken(String aGponOntSipDialPlanToken) {
		this.getProperty(gponOntSipDialPlanToken).setValue(aGponOntSipDialPlanToken);
	}

	/*Index(1)*/
	public Integer getGponOntSipDialPlanId() {
		// Position 1 and position 0 together form the row key; in SNMP terms, profile 3 with dial
		// plan id 7 is the row whose instance suffix is 3.7.
		return (Integer) this.getIndex(1);
	}

	public void setGponOntSipDialPlanId(Integer aGponOntSipDialPlanId) {
		this.setIndex(1, aGponOntSipDialPlanId);
	}

	public boolean retrieve() throws MibBeanException {
		this.prepareRead(super.getProperty(gponOntSipDialPlanAction));
		this.prepareRead(super.getProperty(gponOntSipDialPlanToken));
		return this.load();
	}

	public Vector retrieveAll() throws MibBeanException {
		this.prepareRead(super.getProperty(gponOntSipDialPlanAction));
		this.prepareRead(super.getProperty(gponOntSipDialPlanToken));
		// The array has two entries, one per index position, where the single-index profile tables
		// pass one.
		return this.loadAll(new int[] { 1, 1 });
	}

	public boolean modify() throws MibBeanException {
		this.prepareSave(super.getProperty(gponOntSipDialPlanAction));
		this.prepareSave(super.getProperty(gponOntSipDialPlanToken));
		// Only action and token are sent, so this changes an existing dial plan without creating
		// it.
		return save();
	}

	/** The columns and rowStatus createAndGo(4) in one save. */
	public boolean add() throws MibBeanException {
		this.prepareSave(super.getProperty(gponOntSipDialPlanAction));
		this.prepareSave(super.getProperty(gponOntSipDialPlanToken));
		// The create request follows the two column marks, so the new dial plan already carries
		// its action and token when it becomes active.
		super.setRowStatus(new Integer(4));
		prepareSave(getProperty("rowStatus"));
		return save();
	}

	/** rowStatus destroy(6). */
	public boolean delete() throws MibBeanException {
		super.setRowStatus(new Integer(6));
		// Only rowStatus is sent, and both index positions must still be set so that the destroy
		// reaches the intended dial plan.
		prepareSave(getProperty("rowStatus"));
		return save();
	}
}

