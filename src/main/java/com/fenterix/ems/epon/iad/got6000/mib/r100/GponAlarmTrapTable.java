/*
 * Models one row of a GPON alarm trap table as an SNMP bean whose ten columns are registered in
 * init, each with an OID and a type byte. Typed getters and setters read and write the stored
 * property values, except the sequence number, which lives in index 0. The Display getters build
 * readable text from the raw values through GponFaultParseHelper and DateAndTimeUtil, and their
 * setters discard their input. retrieve and retrieveAll mark the nine non-index columns for
 * reading and then hand off to load or loadAll.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;
import com.fenterix.ems.epon.iad.got6000.util.DateAndTimeUtil;
import com.fenterix.ems.epon.iad.got6000.util.GponFaultParseHelper;

public class GponAlarmTrapTable extends SnmpMibBean {

	//columns
	public static final String GponAlarmTrapSequenceNumber = "GponAlarmTrapSequenceNumber";
	/**
	 * Each column name doubles as the key passed to initProperty and getProperty, so changing a
	 * value here changes which property every accessor reaches.
	 */
	public static final String GponAlarmTrapProbableCause = "GponAlarmTrapProbableCause";
	public static final String GponAlarmTrapSpecificProblem = "GponAlarmTrapSpecificProblem";
	public static final String GponAlarmTrapEntityType = "GponAlarmTrapEntityType";
	public static final String GponAlarmTrapEntityInstance = "GponAlarmTrapEntityInstance";
	public static final String GponAlarmTrapOccurTime = "GponAlarmTrapOccurTime";
	public static final String GponAlarmTrapClass = "GponAlarmTrapClass";
	public static final String GponAlarmTrapSeverity = "GponAlarmTrapSeverity";
	public static final String GponAlarmTrapCorrelationId = "GponAlarmTrapCorrelationId";
	public static final String GponAlarmTrapAdditionalText = "GponAlarmTrapAdditionalText";
	
	//display fields
	public static final String GponAlarmTrapProbableCauseDisplay = "GponAlarmTrapProbableCauseDisplayDisplay";
	/**
	 * The display names are never registered with initProperty, so they have no OID and are never
	 * fetched; their getters compute text from the raw columns instead.
	 */
	public static final String GponAlarmTrapSpecificProblemDisplay = "GponAlarmTrapSpecificProblemDisplay";
	public static final String GponAlarmTrapEntityTypeDisplay = "GponAlarmTrapEntityTypeDisplay";
	public static final String GponAlarmTrapEntityInstanceDisplay = "GponAlarmTrapEntityInstanceDisplay";
	public static final String GponAlarmTrapOccurTimeDisplay = "GponAlarmTrapOccurTimeDisplay";

	/**
	 * init runs straight after the superclass constructor so that every column property exists
	 * before any getter or setter looks it up.
	 */
	public GponAlarmTrapTable(ISnmpProxy aSnmpProxy){
		super(aSnmpProxy);
		init();
	}

	protected void init(){
		// The type byte given to each column must agree with the cast in its getter: columns given
		// 2 are read back as Integer, 66 as Long, 4 as String and 101 as byte[]. The sequence
		// number is registered here too, but its accessors use index 0 and the retrieve methods
		// never prepare it.
		initProperty(GponAlarmTrapSequenceNumber, new SnmpMibBeanProperty(GponAlarmTrapSequenceNumber,".1.3.6.1.4.1.40476.1.3.20.1.4.1.2.2.3.1.1",(byte) 2));
		initProperty(GponAlarmTrapProbableCause, new SnmpMibBeanProperty(GponAlarmTrapProbableCause,".1.3.6.1.4.1.40476.1.3.20.1.4.1.2.2.3.1.2",(byte) 66));
	    initProperty(GponAlarmTrapSpecificProblem, new SnmpMibBeanProperty(GponAlarmTrapSpecificProblem,".1.3.6.1.4.1.40476.1.3.20.1.4.1.2.2.3.1.3",(byte) 66));
	    initProperty(GponAlarmTrapEntityType, new SnmpMibBeanProperty(GponAlarmTrapEntityType,".1.3.6.1.4.1.40476.1.3.20.1.4.1.2.2.3.1.4",(byte) 2));
	    initProperty(GponAlarmTrapEntityInstance, new SnmpMibBeanProperty(GponAlarmTrapEntityInstance,".1.3.6.1.4.1.40476.1.3.20.1.4.1.2.2.3.1.5",(byte) 66));
	    initProperty(GponAlarmTrapOccurTime, new SnmpMibBeanProperty(GponAlarmTrapOccurTime,".1.3.6.1.4.1.40476.1.3.20.1.4.1.2.2.3.1.6",(byte) 101));
	    initProperty(GponAlarmTrapClass, new SnmpMibBeanProperty(GponAlarmTrapClass,".1.3.6.1.4.1.40476.1.3.20.1.4.1.2.2.3.1.7",(byte) 2));
	    initProperty(GponAlarmTrapSeverity, new SnmpMibBeanProperty(GponAlarmTrapSeverity,".1.3.6.1.4.1.40476.1.3.20.1.4.1.2.2.3.1.8",(byte) 2));
	    initProperty(GponAlarmTrapCorrelationId, new SnmpMibBeanProperty(GponAlarmTrapCorrelationId,".1.3.6.1.4.1.40476.1.3.20.1.4.1.2.2.3.1.9",(byte) 66));
	    initProperty(GponAlarmTrapAdditionalText, new SnmpMibBeanProperty(GponAlarmTrapAdditionalText,".1.3.6.1.4.1.40476.1.3.20.1.4.1.2.2.3.1.10",(byte) 4));
	}


	//get, set methods for table fields
	/**
	* rreturns the value od colun Sequence Number
    * This is a piece of index
    */
	public Integer getGponAlarmTrapSequenceNumber(){
		// The sequence number is held in index 0 rather than in a column value, and a non-Integer
		// value stored there throws ClassCastException.
		return (Integer) getIndex(0);
	}

	public void setGponAlarmTrapSequenceNumber(Integer aUtsGponAlarmTrapSequenceNumber){
		setIndex( 0, aUtsGponAlarmTrapSequenceNumber);
	}

	public Long getGponAlarmTrapProbableCause(){
		return (Long)getProperty(GponAlarmTrapProbableCause).getValue();
	}

	public void setGponAlarmTrapProbableCause(Long aUtsGponAlarmTrapProbableCause){
		this.getProperty(GponAlarmTrapProbableCause).setValue(aUtsGponAlarmTrapProbableCause);
	}
	
	public String getGponAlarmTrapProbableCauseDisplay(){
		// The text is derived on every call from the current raw value, so it changes as soon as
		// the probable cause is loaded or set.
		return GponFaultParseHelper.parsePC(getGponAlarmTrapProbableCause());
	}

	/**
	 * Input is discarded: the display text is always derived from the raw column, so the raw
	 * setter is the way to change it.
	 */
	public void setGponAlarmTrapProbableCauseDisplay(String aUtsGponAlarmTrapProbableCause){
		
	}
	
	public Long getGponAlarmTrapSpecificProblem(){
		return (Long)getProperty(GponAlarmTrapSpecificProblem).getValue();
	}

	public void setGponAlarmTrapSpecificProblem(Long aUtsGponAlarmTrapSpecificProblem){
		this.getProperty(GponAlarmTrapSpecificProblem).setValue(aUtsGponAlarmTrapSpecificProblem);
	}
	
	public String getGponAlarmTrapSpecificProblemDisplay(){
		return GponFaultParseHelper.parseSP(getGponAlarmTrapSpecificProblem());
	}

	public void setGponAlarmTrapSpecificProblemDisplay(String aUtsGponAlarmTrapSpecificProblem){
		
	}
	
	public Integer getGponAlarmTrapEntityType(){
		return (Integer)getProperty(GponAlarmTrapEntityType).getValue();
	}

	public void setGponAlarmTrapEntityType(Integer aUtsGponAlarmTrapEntityType){
		this.getProperty(GponAlarmTrapEntityType).setValue(aUtsGponAlarmTrapEntityType);
	}
	public String getGponAlarmTrapEntityTypeDisplay(){
		return GponFaultParseHelper.parseEntityType(getGponAlarmTrapEntityType());
	}

	public void setGponAlarmTrapEntityTypeDisplay(String aUtsGponAlarmTrapEntityType){
		
	}

	public Long getGponAlarmTrapEntityInstance(){
		return (Long)getProperty(GponAlarmTrapEntityInstance).getValue();
	}

	public void setGponAlarmTrapEntityInstance(Long aUtsGponAlarmTrapEntityInstance){
		this.getProperty(GponAlarmTrapEntityInstance).setValue(aUtsGponAlarmTrapEntityInstance);
	}
	
	public String getGponAlarmTrapEntityInstanceDisplay(){
		// Both entity type and instance go to parseInstance, so the instance text depends on the
		// type. intValue narrows the Long, so values above Integer.MAX_VALUE wrap, for example
		// 4294967295 becomes -1, and a null instance throws NullPointerException here.
		return GponFaultParseHelper.parseInstance(getGponAlarmTrapEntityType(), getGponAlarmTrapEntityInstance().intValue());
	}

	public void setGponAlarmTrapEntityInstanceDisplay(String aUtsGponAlarmTrapEntityInstance){
		
	}
	
	public byte[] getGponAlarmTrapOccurTime(){
		return (byte[])getProperty(GponAlarmTrapOccurTime).getValue();
	}

	public void setGponAlarmTrapOccurTime(byte[] aUtsGponAlarmTrapOccurTime){
		this.getProperty(GponAlarmTrapOccurTime).setValue(aUtsGponAlarmTrapOccurTime);
	}
	
	public String getGponAlarmTrapOccurTimeDisplay() {
		// The occur time is kept as raw bytes and only turned into text here by
		// DateAndTimeUtil.bytes2String.
		return DateAndTimeUtil.bytes2String(getGponAlarmTrapOccurTime());
	}

	public void setGponAlarmTrapOccurTimeDisplay(String aUtsGponAlarmTrapOccurTime){
		
	}

	/**
	 * Class and severity have no display getters, so they are exposed only as raw integers.
	 */
	public Integer getGponAlarmTrapClass(){
		return (Integer)getProperty(GponAlarmTrapClass).getValue();
	}

	public void setGponAlarmTrapClass(Integer aUtsGponAlarmTrapClass){
		this.getProperty(GponAlarmTrapClass).setValue(aUtsGponAlarmTrapClass);
	}

	public Integer getGponAlarmTrapSeverity(){
		return (Integer)getProperty(GponAlarmTrapSeverity).getValue();
	}

	public void setGponAlarmTrapSeverity(Integer aUtsGponAlarmTrapSeverity){
		this.getProperty(GponAlarmTrapSeverity).setValue(aUtsGponAlarmTrapSeverity);
	}

	public Long getGponAlarmTrapCorrelationId(){
		return (Long)getProperty(GponAlarmTrapCorrelationId).getValue();
	}

	public void setGponAlarmTrapCorrelationId(Long aUtsGponAlarmTrapCorrelationId){
		this.getProperty(GponAlarmTrapCorrelationId).setValue(aUtsGponAlarmTrapCorrelationId);
	}

	public String getGponAlarmTrapAdditionalText(){
		return (String)getProperty(GponAlarmTrapAdditionalText).getValue();
	}

	public void setGponAlarmTrapAdditionalText(String aUtsGponAlarmTrapAdditionalText){
		this.getProperty(GponAlarmTrapAdditionalText).setValue(aUtsGponAlarmTrapAdditionalText);
	}


	/**
	 * Only the nine non-index columns are marked for reading before load; the sequence number is
	 * not among them since the accessors keep it in index 0. The boolean returned is whatever load
	 * reports.
	 */
	public boolean retrieve() throws MibBeanException {
		prepareRead(super.getProperty(GponAlarmTrapProbableCause));
		prepareRead(super.getProperty(GponAlarmTrapSpecificProblem));
		prepareRead(super.getProperty(GponAlarmTrapEntityType));
		prepareRead(super.getProperty(GponAlarmTrapEntityInstance));
		prepareRead(super.getProperty(GponAlarmTrapOccurTime));
		prepareRead(super.getProperty(GponAlarmTrapClass));
		prepareRead(super.getProperty(GponAlarmTrapSeverity));
		prepareRead(super.getProperty(GponAlarmTrapCorrelationId));
		prepareRead(super.getProperty(GponAlarmTrapAdditionalText));
   		return load();
	}

	/**
	 * Prepares the same nine columns as retrieve, then calls loadAll with a one-entry array, one
	 * entry for the single sequence-number index part.
	 */
	public java.util.Vector retrieveAll() throws MibBeanException {
		prepareRead(super.getProperty(GponAlarmTrapProbableCause));
		prepareRead(super.getProperty(GponAlarmTrapSpecificProblem));
		prepareRead(super.getProperty(GponAlarmTrapEntityType));
		prepareRead(super.getProperty(GponAlarmTrapEntityInstance));
		prepareRead(super.getProperty(GponAlarmTrapOccurTime));
		prepareRead(super.getProperty(GponAlarmTrapClass));
		prepareRead(super.getProperty(GponAlarmTrapSeverity));
		prepareRead(super.getProperty(GponAlarmTrapCorrelationId));
		prepareRead(super.getProperty(GponAlarmTrapAdditionalText));
		return loadAll(new int[]{1});
	}

}
