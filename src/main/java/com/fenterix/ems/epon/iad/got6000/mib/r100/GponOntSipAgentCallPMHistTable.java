/*
 * Maps one row of an SNMP table of SIP agent call counters onto a bean built on SnmpMibBean. The
 * constructor registers eighteen named properties, each with an OID and a type byte, before any
 * accessor can be used. Four of them (slot, port, logical port and profile index) are read and
 * written through numbered index positions, and the other fourteen through property values cast to
 * Long. retrieve() reads the fourteen value columns for a single row, and retrieveAll() reads them
 * for many rows. Both queue the same columns in the same order before the load call.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

/**
 * Each instance holds one row. Which row it addresses comes from the four index positions, and the
 * row's counters come from the fourteen Long-valued properties.
 */
public class GponOntSipAgentCallPMHistTable extends SnmpMibBean {
	/**
	 * These constants serve two purposes: they are the keys used with initProperty and
	 * getProperty, and they are the names stored inside each SnmpMibBeanProperty. A lookup must
	 * use the same constant that init() registered, spelling included.
	 */
	public static final String GponOntSipAgentProfileIndex = "GponOntSipAgentProfileIndex";
	public static final String GponOntVoipServiceSlotNo = "GponOntVoipServiceSlotNo";
	public static final String GponOntVoipServicePortNo = "GponOntVoipServicePortNo";
	public static final String GponOntVoipServiceLogicalPortNo = "GponOntVoipServiceLogicalPortNo";
	public static final String GponOntSipAgentIntevalEndTime = "GponOntSipAgentIntevalEndTime";
	/**
	 * Every constant from here to the end of the list names a value column whose getter returns
	 * Long.
	 */
	public static final String GponOntSipAgentTransCount = "GponOntSipAgentTransCount";
	public static final String GponOntSipAgentRxInviteReq = "GponOntSipAgentRxInviteReq";
	public static final String GponOntSipAgentRxInviteRetrans = "GponOntSipAgentRxInviteRetrans";
	public static final String GponOntSipAgentRxNoinviteReq = "GponOntSipAgentRxNoinviteReq";
	public static final String GponOntSipAgentRxNoinviteRetrans = "GponOntSipAgentRxNoinviteRetrans";
	public static final String GponOntSipAgentRxResponse = "GponOntSipAgentRxResponse";
	public static final String GponOntSipAgnetRxRespRetrans = "GponOntSipAgnetRxRespRetrans";
	public static final String GponOntSipAgentTxInviteReq = "GponOntSipAgentTxInviteReq";
	public static final String GponOntSipAgentTxInviteRetrans = "GponOntSipAgentTxInviteRetrans";
	public static final String GponOntSipAgentTxNoinviteReq = "GponOntSipAgentTxNoinviteReq";
	public static final String GponOntSipAgentTxNoinviteRetrans = "GponOntSipAgentTxNoinviteRetrans";
	public static final String GponOntSipAgentTxResponse = "GponOntSipAgentTxResponse";
	public static final String GponOntSipAgnetTxRespRetrans = "GponOntSipAgnetTxRespRetrans";

	/**
	 * init() runs right after super(aSnmpProxy), so all eighteen properties exist before the
	 * caller gets the object. A subclass that overrides init() would have its version run from
	 * this constructor.
	 */
	public GponOntSipAgentCallPMHistTable(ISnmpProxy aSnmpProxy) {
		super(aSnmpProxy);
		init();
	}

	/**
	 * The four index properties come first here, but the order of registration does not set their
	 * positions. The positions are fixed by the literal numbers in the getIndex/setIndex calls
	 * below.
	 */
	protected void init() {
		// The profile index is registered first, yet its accessors use index position 3, after
		// slot (0), port (1) and logical port (2). Its OID sits under a different branch from the
		// other three index columns.
		initProperty(GponOntSipAgentProfileIndex, new SnmpMibBeanProperty(GponOntSipAgentProfileIndex, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.3.2.1.1", (byte) 0x02));
		// Slot, port and logical port share one OID branch, ending in .1, .2 and .3, which matches
		// their index positions 0, 1 and 2.
		initProperty(GponOntVoipServiceSlotNo, new SnmpMibBeanProperty(GponOntVoipServiceSlotNo, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.2.2.1.1", (byte) 0x02));
		initProperty(GponOntVoipServicePortNo, new SnmpMibBeanProperty(GponOntVoipServicePortNo, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.2.2.1.2", (byte) 0x02));
		initProperty(GponOntVoipServiceLogicalPortNo, new SnmpMibBeanProperty(GponOntVoipServiceLogicalPortNo, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.2.2.1.3", (byte) 0x02));
		// The fourteen value columns share one OID branch and end in .1 through .14, in the same
		// order as the constants. All of them use type byte 0x42, while the index columns use
		// 0x02.
		initProperty(GponOntSipAgentIntevalEndTime, new SnmpMibBeanProperty(GponOntSipAgentIntevalEndTime, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.6.3.1.1", (byte) 0x42));
		initProperty(GponOntSipAgentTransCount, new SnmpMibBeanProperty(GponOntSipAgentTransCount, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.6.3.1.2", (byte) 0x42));
		initProperty(GponOntSipAgentRxInviteReq, new SnmpMibBeanProperty(GponOntSipAgentRxInviteReq, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.6.3.1.3", (byte) 0x42));
		initProperty(GponOntSipAgentRxInviteRetrans, new SnmpMibBeanProperty(GponOntSipAgentRxInviteRetrans, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.6.3.1.4", (byte) 0x42));
		initProperty(GponOntSipAgentRxNoinviteReq, new SnmpMibBeanProperty(GponOntSipAgentRxNoinviteReq, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.6.3.1.5", (byte) 0x42));
		initProperty(GponOntSipAgentRxNoinviteRetrans, new SnmpMibBeanProperty(GponOntSipAgentRxNoinviteRetrans, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.6.3.1.6", (byte) 0x42));
		initProperty(GponOntSipAgentRxResponse, new SnmpMibBeanProperty(GponOntSipAgentRxResponse, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.6.3.1.7", (byte) 0x42));
		initProperty(GponOntSipAgnetRxRespRetrans, new SnmpMibBeanProperty(GponOntSipAgnetRxRespRetrans, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.6.3.1.8", (byte) 0x42));
		initProperty(GponOntSipAgentTxInviteReq, new SnmpMibBeanProperty(GponOntSipAgentTxInviteReq, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.6.3.1.9", (byte) 0x42));
		initProperty(GponOntSipAgentTxInviteRetrans, new SnmpMibBeanProperty(GponOntSipAgentTxInviteRetrans, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.6.3.1.10", (byte) 0x42));
		initProperty(GponOntSipAgentTxNoinviteReq, new SnmpMibBeanProperty(GponOntSipAgentTxNoinviteReq, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.6.3.1.11", (byte) 0x42));
		initProperty(GponOntSipAgentTxNoinviteRetrans, new SnmpMibBeanProperty(GponOntSipAgentTxNoinviteRetrans, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.6.3.1.12", (byte) 0x42));
		initProperty(GponOntSipAgentTxResponse, new SnmpMibBeanProperty(GponOntSipAgentTxResponse, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.6.3.1.13", (byte) 0x42));
		initProperty(GponOntSipAgnetTxRespRetrans, new SnmpMibBeanProperty(GponOntSipAgnetTxRespRetrans, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.6.3.1.14", (byte) 0x42));
	}


	/**
	 * Returns whatever is stored at index position 3, cast to Integer. A null stored there passes
	 * through the cast as null.
	 */
	public Integer getGponOntSipAgentProfileIndex() {
		return (java.lang.Integer) getIndex(3);
	}

	/**
	 * Writes index position 3. This has to be set together with positions 0 to 2 before
	 * retrieve(), because retrieve() does not queue the index columns for reading.
	 */
	public void setGponOntSipAgentProfileIndex(Integer aUtsGponOntSipAgentProfileIndex) {
		setIndex(3, aUtsGponOntSipAgentProfileIndex);
	}

	/**
	 * Index position 0 holds the slot number.
	 */
	public Integer getGponOntVoipServiceSlotNo() {
		return (java.lang.Integer) getIndex(0);
	}

	public void setGponOntVoipServiceSlotNo(Integer aUtsGponOntVoipServiceSlotNo) {
		setIndex(0, aUtsGponOntVoipServiceSlotNo);
	}

	public Integer getGponOntVoipServicePortNo() {
		return (java.lang.Integer) getIndex(1);
	}

	public void setGponOntVoipServicePortNo(Integer aUtsGponOntVoipServicePortNo) {
		setIndex(1, aUtsGponOntVoipServicePortNo);
	}

	/**
	 * Index position 2 holds the logical port. It is the last of the three slot/port/logical-port
	 * positions and comes before the profile index at 3.
	 */
	public Integer getGponOntVoipServiceLogicalPortNo() {
		return (java.lang.Integer) getIndex(2);
	}

	public void setGponOntVoipServiceLogicalPortNo(Integer aUtsGponOntVoipServiceLogicalPortNo) {
		setIndex(2, aUtsGponOntVoipServiceLogicalPortNo);
	}

	/**
	 * Looks up the registered property by its constant and casts its value to Long. If the
	 * property holds any other type, a ClassCastException is thrown here rather than at load time.
	 */
	public Long getGponOntSipAgentIntevalEndTime() {
		return (java.lang.Long) getProperty(GponOntSipAgentIntevalEndTime).getValue();
	}

	/**
	 * Only the locally held property value changes here. None of the shown methods sends it to the
	 * agent.
	 */
	public void setGponOntSipAgentIntevalEndTime(Long aUtsGponOntSipAgentIntevalEndTime) {
		getProperty(GponOntSipAgentIntevalEndTime).setValue(aUtsGponOntSipAgentIntevalEndTime);
	}

	/**
	 * This getter and every one below it follow the same pattern: a getProperty lookup by
	 * constant, then a Long cast of getValue().
	 */
	public Long getGponOntSipAgentTransCount() {
		return (java.lang.Long) getProperty(GponOntSipAgentTransCount).getValue();
	}

	public void setGponOntSipAgentTransCount(Long aUtsGponOntSipAgentTransCount) {
		getProperty(GponOntSipAgentTransCount).setValue(aUtsGponOntSipAgentTransCount);
	}

	public Long getGponOntSipAgentRxInviteReq() {
		return (java.lang.Long) getProperty(GponOntSipAgentRxInviteReq).getValue();
	}

	public void setGponOntSipAgentRxInviteReq(Long aUtsGponOntSipAgentRxInviteReq) {
		getProperty(GponOntSipAgentRxInviteReq).setValue(aUtsGponOntSipAgentRxInviteReq);
	}

	public Long getGponOntSipAgentRxInviteRetrans() {
		return (java.lang.Long) getProperty(GponOntSipAgentRxInviteRetrans).getValue();
	}

	public void setGponOntSipAgentRxInviteRetrans(Long aUtsGponOntSipAgentRxInviteRetrans) {
		getProperty(GponOntSipAgentRxInviteRetrans).setValue(aUtsGponOntSipAgentRxInviteRetrans);
	}

	public Long getGponOntSipAgentRxNoinviteReq() {
		return (java.lang.Long) getProperty(GponOntSipAgentRxNoinviteReq).getValue();
	}

	public void setGponOntSipAgentRxNoinviteReq(Long aUtsGponOntSipAgentRxNoinviteReq) {
		getProperty(GponOntSipAgentRxNoinviteReq).setValue(aUtsGponOntSipAgentRxNoinviteReq);
	}

	public Long getGponOntSipAgentRxNoinviteRetrans() {
		return (java.lang.Long) getProperty(GponOntSipAgentRxNoinviteRetrans).getValue();
	}

	public void setGponOntSipAgentRxNoinviteRetrans(Long aUtsGponOntSipAgentRxNoinviteRetrans) {
		getProperty(GponOntSipAgentRxNoinviteRetrans).setValue(aUtsGponOntSipAgentRxNoinviteRetrans);
	}

	public Long getGponOntSipAgentRxResponse() {
		return (java.lang.Long) getProperty(GponOntSipAgentRxResponse).getValue();
	}

	public void setGponOntSipAgentRxResponse(Long aUtsGponOntSipAgentRxResponse) {
		getProperty(GponOntSipAgentRxResponse).setValue(aUtsGponOntSipAgentRxResponse);
	}

	/**
	 * The constant and OID for this getter use the spelling "Agnet". The getter name keeps the
	 * same spelling, so callers have to match it exactly.
	 */
	public Long getGponOntSipAgnetRxRespRetrans() {
		return (java.lang.Long) getProperty(GponOntSipAgnetRxRespRetrans).getValue();
	}

	public void setGponOntSipAgnetRxRespRetrans(Long aUtsGponOntSipAgnetRxRespRetrans) {
		getProperty(GponOntSipAgnetRxRespRetrans).setValue(aUtsGponOntSipAgnetRxRespRetrans);
	}

	public Long getGponOntSipAgentTxInviteReq() {
		return (java.lang.Long) getProperty(GponOntSipAgentTxInviteReq).getValue();
	}

	public void setGponOntSipAgentTxInviteReq(Long aUtsGponOntSipAgentTxInviteReq) {
		getProperty(GponOntSipAgentTxInviteReq).setValue(aUtsGponOntSipAgentTxInviteReq);
	}

	public Long getGponOntSipAgentTxInviteRetrans() {
		return (java.lang.Long) getProperty(GponOntSipAgentTxInviteRetrans).getValue();
	}

	public void setGponOntSipAgentTxInviteRetrans(Long aUtsGponOntSipAgentTxInviteRetrans) {
		getProperty(GponOntSipAgentTxInviteRetrans).setValue(aUtsGponOntSipAgentTxInviteRetrans);
	}

	public Long getGponOntSipAgentTxNoinviteReq() {
		return (java.lang.Long) getProperty(GponOntSipAgentTxNoinviteReq).getValue();
	}

	public void setGponOntSipAgentTxNoinviteReq(Long aUtsGponOntSipAgentTxNoinviteReq) {
		getProperty(GponOntSipAgentTxNoinviteReq).setValue(aUtsGponOntSipAgentTxNoinviteReq);
	}

	public Long getGponOntSipAgentTxNoinviteRetrans() {
		return (java.lang.Long) getProperty(GponOntSipAgentTxNoinviteRetrans).getValue();
	}

	public void setGponOntSipAgentTxNoinviteRetrans(Long aUtsGponOntSipAgentTxNoinviteRetrans) {
		getProperty(GponOntSipAgentTxNoinviteRetrans).setValue(aUtsGponOntSipAgentTxNoinviteRetrans);
	}

	public Long getGponOntSipAgentTxResponse() {
		return (java.lang.Long) getProperty(GponOntSipAgentTxResponse).getValue();
	}

	public void setGponOntSipAgentTxResponse(Long aUtsGponOntSipAgentTxResponse) {
		getProperty(GponOntSipAgentTxResponse).setValue(aUtsGponOntSipAgentTxResponse);
	}

	/**
	 * This is the last value column registered, with OID ending .14. It is also the last one
	 * queued in retrieve() and retrieveAll().
	 */
	public Long getGponOntSipAgnetTxRespRetrans() {
		return (java.lang.Long) getProperty(GponOntSipAgnetTxRespRetrans).getValue();
	}

	/**
	 * Like the other setters, this passes the Long straight to setValue with no range or null
	 * check in this class.
	 */
	public void setGponOntSipAgnetTxRespRetrans(Long aUtsGponOntSipAgnetTxRespRetrans) {
		getProperty(GponOntSipAgnetTxRespRetrans).setValue(aUtsGponOntSipAgnetTxRespRetrans);
	}

	/**
	 * Queues all fourteen value columns and then calls load(), whose boolean is returned
	 * unchanged. Any MibBeanException from prepareRead or load propagates to the caller.
	 */
	public boolean retrieve() throws MibBeanException {
		// super.getProperty is used to fetch the registered property objects. The order of these
		// calls follows the OID suffix order .1 to .14.
		prepareRead(super.getProperty(GponOntSipAgentIntevalEndTime));
		prepareRead(super.getProperty(GponOntSipAgentTransCount));
		prepareRead(super.getProperty(GponOntSipAgentRxInviteReq));
		prepareRead(super.getProperty(GponOntSipAgentRxInviteRetrans));
		prepareRead(super.getProperty(GponOntSipAgentRxNoinviteReq));
		prepareRead(super.getProperty(GponOntSipAgentRxNoinviteRetrans));
		prepareRead(super.getProperty(GponOntSipAgentRxResponse));
		prepareRead(super.getProperty(GponOntSipAgnetRxRespRetrans));
		prepareRead(super.getProperty(GponOntSipAgentTxInviteReq));
		prepareRead(super.getProperty(GponOntSipAgentTxInviteRetrans));
		prepareRead(super.getProperty(GponOntSipAgentTxNoinviteReq));
		prepareRead(super.getProperty(GponOntSipAgentTxNoinviteRetrans));
		prepareRead(super.getProperty(GponOntSipAgentTxResponse));
		prepareRead(super.getProperty(GponOntSipAgnetTxRespRetrans));
		// Nothing is queued for the four index columns, so the row being read is the one set
		// earlier through the index setters.
		return load();
	}

	/**
	 * Queues the same fourteen columns as retrieve() and then reads many rows through loadAll. The
	 * raw Vector returned by loadAll is passed back unchanged.
	 */
	public java.util.Vector retrieveAll() throws MibBeanException {
		// The columns are repeated here rather than shared with retrieve(). A column added to one
		// method must also be added to the other to keep the two reads consistent.
		prepareRead(super.getProperty(GponOntSipAgentIntevalEndTime));
		prepareRead(super.getProperty(GponOntSipAgentTransCount));
		prepareRead(super.getProperty(GponOntSipAgentRxInviteReq));
		prepareRead(super.getProperty(GponOntSipAgentRxInviteRetrans));
		prepareRead(super.getProperty(GponOntSipAgentRxNoinviteReq));
		prepareRead(super.getProperty(GponOntSipAgentRxNoinviteRetrans));
		prepareRead(super.getProperty(GponOntSipAgentRxResponse));
		prepareRead(super.getProperty(GponOntSipAgnetRxRespRetrans));
		prepareRead(super.getProperty(GponOntSipAgentTxInviteReq));
		prepareRead(super.getProperty(GponOntSipAgentTxInviteRetrans));
		prepareRead(super.getProperty(GponOntSipAgentTxNoinviteReq));
		prepareRead(super.getProperty(GponOntSipAgentTxNoinviteRetrans));
		prepareRead(super.getProperty(GponOntSipAgentTxResponse));
		prepareRead(super.getProperty(GponOntSipAgnetTxRespRetrans));
		// The int array has four entries, the same as the number of index positions (0 to 3) used
		// by the index accessors.
		return loadAll(new int[]{1, 1, 1, 1});
	}

}
