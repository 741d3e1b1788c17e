/*
 * Maps one row of a GPON history alarm SNMP table onto a bean. init registers twelve columns, each
 * with a key, an OID under one table entry and a type code, and the typed getters and setters read
 * and write those registered properties. The sequence number is reached through index slot 0, not
 * as a read column. retrieve and retrieveAll mark the other eleven columns with prepareRead and
 * then call the inherited load or loadAll. The Display getters turn raw codes, identifiers and
 * time bytes into text through GponFaultParseHelper and DateAndTimeUtil, computing it again on
 * each call.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;
import com.fenterix.ems.epon.iad.got6000.util.DateAndTimeUtil;
import com.fenterix.ems.epon.iad.got6000.util.GponFaultParseHelper;

import java.util.Vector;

public class GponHistoryAlarmTable extends SnmpMibBean {

	/**
	 * Column keys used by initProperty and getProperty; each string equals its constant name.
	 */
	public static final String GponHistoryAlarmSequenceNumber = "GponHistoryAlarmSequenceNumber";
	public static final String GponHistoryAlarmSequenceId = "GponHistoryAlarmSequenceId";
	public static final String GponHistoryAlarmProbableCause = "GponHistoryAlarmProbableCause";
	public static final String GponHistoryAlarmSpecificProblem = "GponHistoryAlarmSpecificProblem";
	public static final String GponHistoryAlarmEntityType = "GponHistoryAlarmEntityType";
	public static final String GponHistoryAlarmEntityInstance = "GponHistoryAlarmEntityInstance";
	public static final String GponHistoryAlarmOccurTime = "GponHistoryAlarmOccurTime";
	public static final String GponHistoryAlarmClass = "GponHistoryAlarmClass";
	public static final String GponHistoryAlarmSeverity = "GponHistoryAlarmSeverity";
	public static final String GponHistoryAlarmCorrelationId = "GponHistoryAlarmCorrelationId";
	public static final String GponHistoryAlarmClearTime = "GponHistoryAlarmClearTime";
	public static final String GponHistoryAlarmAdditionalText = "GponHistoryAlarmAdditionalText";
	
	/**
	 * Keys for derived text values; none is registered in init, so none has an OID or a type code
	 * of its own.
	 */
	public static final String GponHistoryAlarmSequenceIdDisplay = "GponHistoryAlarmSequenceIdDisplay";
	public static final String GponHistoryAlarmProbableCauseDisplay = "GponHistoryAlarmProbableCauseDisplay";
	public static final String GponHistoryAlarmSpecificProblemDisplay = "GponHistoryAlarmSpecificProblemDisplay";
	public static final String GponHistoryAlarmEntityTypeDisplay = "GponHistoryAlarmEntityTypeDisplay";
	
	public static final String GponHistoryAlarmEntityInstanceDisplay = "GponHistoryAlarmEntityInstanceDisplay";
	public static final String GponHistoryAlarmOccurTimeDisplay = "GponHistoryAlarmOccurTimeDisplay";
	public static final String GponHistoryAlarmClearTimeDisplay = "GponHistoryAlarmClearTimeDisplay";
	
	/**
	 * init runs right after the superclass constructor, so getProperty lookups for every column
	 * key succeed once construction returns.
	 */
	public GponHistoryAlarmTable(ISnmpProxy aSnmpProxy) {
		super(aSnmpProxy);
		init();
	}

	@Override
	protected void init() {
		// The twelve OIDs differ only in their last arc, 1 to 12. In this class every column coded
		// 2 is cast to Integer by its getter, 66 to Long, 101 to byte[] and 4 to String, so
		// changing a code here means checking the matching cast.
		initProperty(
				GponHistoryAlarmSequenceNumber,
				new SnmpMibBeanProperty(GponHistoryAlarmSequenceNumber,
						".1.3.6.1.4.1.40476.1.3.20.1.4.1.2.2.2.1.1",
						(byte) 2));

		initProperty(
				GponHistoryAlarmSequenceId,
				new SnmpMibBeanProperty(GponHistoryAlarmSequenceId,
						".1.3.6.1.4.1.40476.1.3.20.1.4.1.2.2.2.1.2",
						(byte) 66));

		initProperty(
				GponHistoryAlarmProbableCause,
				new SnmpMibBeanProperty(GponHistoryAlarmProbableCause,
						".1.3.6.1.4.1.40476.1.3.20.1.4.1.2.2.2.1.3",
						(byte) 66));
		initProperty(
				GponHistoryAlarmSpecificProblem,
				new SnmpMibBeanProperty(GponHistoryAlarmSpecificProblem,
						".1.3.6.1.4.1.40476.1.3.20.1.4.1.2.2.2.1.4",
						(byte) 66));

		initProperty(
				GponHistoryAlarmEntityType,
				new SnmpMibBeanProperty(GponHistoryAlarmEntityType,
						".1.3.6.1.4.1.40476.1.3.20.1.4.1.2.2.2.1.5",
						(byte) 2));
		initProperty(
				GponHistoryAlarmEntityInstance,
				new SnmpMibBeanProperty(GponHistoryAlarmEntityInstance,
						".1.3.6.1.4.1.40476.1.3.20.1.4.1.2.2.2.1.6",
						(byte) 66));

		initProperty(
				GponHistoryAlarmOccurTime,
				new SnmpMibBeanProperty(GponHistoryAlarmOccurTime,
						".1.3.6.1.4.1.40476.1.3.20.1.4.1.2.2.2.1.7",
						(byte) 101));
		initProperty(
				GponHistoryAlarmClass,
				new SnmpMibBeanProperty(GponHistoryAlarmClass,
						".1.3.6.1.4.1.40476.1.3.20.1.4.1.2.2.2.1.8",
						(byte) 2));

		initProperty(
				GponHistoryAlarmSeverity,
				new SnmpMibBeanProperty(GponHistoryAlarmSeverity,
						".1.3.6.1.4.1.40476.1.3.20.1.4.1.2.2.2.1.9",
						(byte) 2));
		initProperty(
				GponHistoryAlarmCorrelationId,
				new SnmpMibBeanProperty(GponHistoryAlarmCorrelationId,
						".1.3.6.1.4.1.40476.1.3.20.1.4.1.2.2.2.1.10",
						(byte) 66));
		
		initProperty(
				GponHistoryAlarmClearTime,
				new SnmpMibBeanProperty(GponHistoryAlarmClearTime,
						".1.3.6.1.4.1.40476.1.3.20.1.4.1.2.2.2.1.11",
						(byte) 101));
		initProperty(
				GponHistoryAlarmAdditionalText,
				new SnmpMibBeanProperty(GponHistoryAlarmAdditionalText,
						".1.3.6.1.4.1.40476.1.3.20.1.4.1.2.2.2.1.12",
						(byte) 4));
	}

	/**
	 * Reads index slot 0 rather than the registered column's value; retrieve and retrieveAll never
	 * prepare this column.
	 */
	public Integer getGponHistoryAlarmSequenceNumber() {
		return (Integer) getIndex(0);
	}

	/**
	 * Writes index slot 0; retrieve does not prepare this column for reading.
	 */
	public void setGponHistoryAlarmSequenceNumber(
			Integer aUtsGponHistoryAlarmSequenceNumber) {
		setIndex(0, aUtsGponHistoryAlarmSequenceNumber);
		
	}

	public Long getGponHistoryAlarmSequenceId() {
		return (Long) getProperty(GponHistoryAlarmSequenceId).getValue();
	}

	public void setGponHistoryAlarmSequenceId(
			Long aUtsGponHistoryAlarmSequenceId) {
		getProperty(GponHistoryAlarmSequenceId).setValue(
				aUtsGponHistoryAlarmSequenceId);
	}
	
	public String getGponHistoryAlarmSequenceIdDisplay() {
		// A stored id of 0 gives Filtered and any other value, for example 7, gives NotFiltered; a
		// null id makes longValue throw NullPointerException.
		if(getGponHistoryAlarmSequenceId().longValue()==0) {
			return  "Filtered";
		} else {
			return  "NotFiltered";
		}
	}

	/**
	 * Discards its argument; the text is always recomputed from the sequence id when read.
	 */
	public void setgetGponHistoryAlarmSequenceIdDisplay(
			String aUtsGponHistoryAlarmSequenceId) {
		
	}
	public Long getGponHistoryAlarmProbableCause() {
		return (Long) getProperty(GponHistoryAlarmProbableCause).getValue();
	}

	public void setGponHistoryAlarmProbableCause(
			Long aUtsGponHistoryAlarmProbableCause) {
		getProperty(GponHistoryAlarmProbableCause).setValue(
				aUtsGponHistoryAlarmProbableCause);
	}
	
	public String getGponHistoryAlarmProbableCauseDisplay() {
		// The number-to-text mapping lives in GponFaultParseHelper.parsePC; the specific-problem
		// and entity-type Display getters below follow the same pattern with parseSP and
		// parseEntityType.
		return GponFaultParseHelper
				.parsePC(getGponHistoryAlarmProbableCause());
	}
	public void setGponHistoryAlarmProbableCauseDisplay(
			String aUtsGponHistoryAlarmProbableCause) {
		
	}

	public Long getGponHistoryAlarmSpecificProblem() {
		return (Long) getProperty(GponHistoryAlarmSpecificProblem).getValue();
	}

	public void setGponHistoryAlarmSpecificProblem(
			Long aUtsGponHistoryAlarmSpecificProblem) {
		getProperty(GponHistoryAlarmSpecificProblem).setValue(
				aUtsGponHistoryAlarmSpecificProblem);
	}
	
	public String getGponHistoryAlarmSpecificProblemDisplay() {
		return GponFaultParseHelper.parseSP(
				getGponHistoryAlarmSpecificProblem());
	}
	
	public void setGponHistoryAlarmSpecificProblemDisplay(
			String aUtsGponHistoryAlarmSpecificProblem) {
		
	}

	public Integer getGponHistoryAlarmEntityType() {
		return (Integer) getProperty(GponHistoryAlarmEntityType).getValue();
	}

	public void setGponHistoryAlarmEntityType(
			Integer aUtsGponHistoryAlarmEntityType) {
		getProperty(GponHistoryAlarmEntityType).setValue(
				aUtsGponHistoryAlarmEntityType);
	}
	
	public String getGponHistoryAlarmEntityTypeDisplay() {
		return GponFaultParseHelper.parseEntityType(
				getGponHistoryAlarmEntityType());
	}
	public void setGponHistoryAlarmEntityTypeDisplay(
			String aUtsGponHistoryAlarmEntityType) {
		
	}
	
	public Long getGponHistoryAlarmEntityInstance() {
		return (Long) getProperty(GponHistoryAlarmEntityInstance).getValue();
	}

	public void setGponHistoryAlarmEntityInstance(
			Long aUtsGponHistoryAlarmEntityInstance) {
		getProperty(GponHistoryAlarmEntityInstance).setValue(
				aUtsGponHistoryAlarmEntityInstance);
	}
	
	public String getGponHistoryAlarmEntityInstanceDisplay() {
		// The helper gets the entity type along with the instance. The Long instance is narrowed
		// by intValue, which keeps only the low 32 bits, so 4294967297 arrives as 1; a null
		// instance throws NullPointerException.
		return GponFaultParseHelper.parseInstance(
				getGponHistoryAlarmEntityType(),
				getGponHistoryAlarmEntityInstance().intValue());
	}
	public void setGponHistoryAlarmEntityInstanceDisplay(
			String aUtsGponHistoryAlarmEntityInstance) {
		
	}

	public byte[] getGponHistoryAlarmOccurTime() {
		return (byte[]) getProperty(GponHistoryAlarmOccurTime)
				.getValue();
	}

	public void setGponHistoryAlarmOccurTime(
			byte[] aUtsGponHistoryAlarmOccurTime) {
		getProperty(GponHistoryAlarmOccurTime).setValue(
				aUtsGponHistoryAlarmOccurTime);
	}
	
	
	public String getGponHistoryAlarmOccurTimeDisplay() {
		// Passes the raw bytes unchanged to DateAndTimeUtil.bytes2String; the clear-time Display
		// getter uses the same conversion.
		return DateAndTimeUtil
				.bytes2String(getGponHistoryAlarmOccurTime());
	}
	
	public void setGponHistoryAlarmOccurTimeDisplay(
			String aUtsGponHistoryAlarmOccurTime) {
		
	}

	/**
	 * Class, severity and correlation id have no Display key, so callers receive only the raw
	 * values.
	 */
	public Integer getGponHistoryAlarmClass() {
		return (Integer) getProperty(GponHistoryAlarmClass).getValue();
	}

	public void setGponHistoryAlarmClass(Integer aUtsGponHistoryAlarmClass) {
		getProperty(GponHistoryAlarmClass).setValue(
				aUtsGponHistoryAlarmClass);
	}

	public Integer getGponHistoryAlarmSeverity() {
		return (Integer) getProperty(GponHistoryAlarmSeverity).getValue();
	}

	public void setGponHistoryAlarmSeverity(Integer aUtsGponHistoryAlarmSeverity) {
		getProperty(GponHistoryAlarmSeverity).setValue(
				aUtsGponHistoryAlarmSeverity);
	}
	
	public Long getGponHistoryAlarmCorrelationId() {
		return (Long) getProperty(GponHistoryAlarmCorrelationId).getValue();
	}

	public void setGponHistoryAlarmCorrelationId(
			Long aUtsGponHistoryAlarmCorrelationId) {
		getProperty(GponHistoryAlarmCorrelationId).setValue(
				aUtsGponHistoryAlarmCorrelationId);
	}
	
	public byte[] getGponHistoryAlarmClearTime() {
		return (byte[]) getProperty(GponHistoryAlarmClearTime)
				.getValue();
	}
	
	public void setGponHistoryAlarmClearTime(
			byte[] aUtsGponHistoryAlarmClearTime) {
		getProperty(GponHistoryAlarmClearTime).setValue(
				aUtsGponHistoryAlarmClearTime);
	}
	
	public String getGponHistoryAlarmClearTimeDisplay() {
		return DateAndTimeUtil
				.bytes2String(getGponHistoryAlarmClearTime());
	}
	
	public void setGponHistoryAlarmClearTimeDisplay(
			String aUtsGponHistoryAlarmClearTime) {
		
	}

	public String getGponHistoryAlarmAdditionalText() {
		return (String) getProperty(GponHistoryAlarmAdditionalText).getValue();
	}

	public void setGponHistoryAlarmAdditionalText(
			String aUtsGponHistoryAlarmAdditionalText) {
		getProperty(GponHistoryAlarmAdditionalText).setValue(
				aUtsGponHistoryAlarmAdditionalText);
	}

	@Override
	public boolean retrieve() throws MibBeanException {
		// Every column except the index is prepared before load, and load's boolean is returned as
		// is. A column added in init also has to be added here and in retrieveAll to be part of
		// the read.
		prepareRead(super.getProperty(GponHistoryAlarmSequenceId));
		prepareRead(super.getProperty(GponHistoryAlarmProbableCause));
		prepareRead(super.getProperty(GponHistoryAlarmSpecificProblem));
		prepareRead(super.getProperty(GponHistoryAlarmEntityType));
		prepareRead(super.getProperty(GponHistoryAlarmEntityInstance));
		prepareRead(super.getProperty(GponHistoryAlarmOccurTime));
		prepareRead(super.getProperty(GponHistoryAlarmClass));
		prepareRead(super.getProperty(GponHistoryAlarmSeverity));
		prepareRead(super.getProperty(GponHistoryAlarmCorrelationId));
		prepareRead(super.getProperty(GponHistoryAlarmClearTime));
		prepareRead(super.getProperty(GponHistoryAlarmAdditionalText));
		return load();
	}

	@Override
	public Vector retrieveAll() throws MibBeanException {
		// Prepares the same eleven columns as retrieve, then returns the Vector built by loadAll
		// with {1}. MibBeanException from loadAll reaches the caller.
		prepareRead(super.getProperty(GponHistoryAlarmSequenceId));

		prepareRead(super.getProperty(GponHistoryAlarmProbableCause));
		prepareRead(super.getProperty(GponHistoryAlarmSpecificProblem));
		prepareRead(super.getProperty(GponHistoryAlarmEntityType));
		prepareRead(super.getProperty(GponHistoryAlarmEntityInstance));
		prepareRead(super.getProperty(GponHistoryAlarmOccurTime));
		prepareRead(super.getProperty(GponHistoryAlarmClass));
		prepareRead(super.getProperty(GponHistoryAlarmSeverity));
		prepareRead(super.getProperty(GponHistoryAlarmCorrelationId));
		prepareRead(super.getProperty(GponHistoryAlarmClearTime));
		prepareRead(super.getProperty(GponHistoryAlarmAdditionalText));
		return loadAll(new int[] { 1 });
	}

}
