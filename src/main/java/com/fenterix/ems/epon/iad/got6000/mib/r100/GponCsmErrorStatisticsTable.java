/*
 * Maps one row of a per-port error-counter SNMP table onto a bean. init, called from the
 * constructor, registers a property for the index column and for each of the twelve counter
 * columns, each with its OID and a type code. The typed accessors look up a property by its name
 * constant and cast its value to BigInteger. retrieve and retrieveAll queue every counter property
 * with prepareRead and then call load or loadAll, so the getters return fetched values only after
 * one of them has run. The interface index is kept in index slot 0 and is not part of the read
 * list.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.math.BigInteger;
import java.util.Vector;

public class GponCsmErrorStatisticsTable extends SnmpMibBean
{

	/**
	 * Calls init straight after the superclass constructor, so every instance has all thirteen
	 * properties registered before any accessor or retrieve method can be called on it.
	 */
	public GponCsmErrorStatisticsTable(ISnmpProxy aSnmpProxy)
	{
		super(aSnmpProxy);
		init();
	}	

	/**
	 * Each constant is used twice: as the key given to initProperty and getProperty, and as the
	 * name stored inside its SnmpMibBeanProperty. Keeping one constant for both keeps the lookup
	 * key and the stored name in step.
	 */
	public static final String GponEthPortCfgIfIndex = "GponEthPortCfgIfIndex";
	/**
	 * The twelve counter names run in the same order as the last sub-identifier of their OIDs in
	 * init, from 1 for this one to 12 for the late-collision counter.
	 */
	public static final String GponCsmBridgePortErrorPksRxUndersize = "GponCsmBridgePortErrorPksRxUndersize";
	public static final String GponCsmBridgePortErrorPksRxFragments = "GponCsmBridgePortErrorPksRxFragments";
	public static final String GponCsmBridgePortErrorPksRxCrcError = "GponCsmBridgePortErrorPksRxCrcError";
	public static final String GponCsmBridgePortErrorPksRxAllignmentError = "GponCsmBridgePortErrorPksRxAllignmentError"; 
	public static final String GponCsmBridgePortErrorPksRxOversized = "GponCsmBridgePortErrorPksRxOversized"; 
	public static final String GponCsmBridgePortErrorPksRxJabbers = "GponCsmBridgePortErrorPksRxJabbers"; 
	public static final String GponCsmBridgePortErrorPksRxCodeErrors = "GponCsmBridgePortErrorPksRxCodeErrors"; 
	public static final String GponCsmBridgePortErrorPksTxDeferrals = "GponCsmBridgePortErrorPksTxDeferrals"; 
	public static final String GponCsmBridgePortErrorPksTxExcessDeferrals = "GponCsmBridgePortErrorPksTxExcessDeferrals"; 
	public static final String GponCsmBridgePortErrorPksTxSingleCollisions = "GponCsmBridgePortErrorPksTxSingleCollisions"; 
	public static final String GponCsmBridgePortErrorPksTxMultiCollisions = "GponCsmBridgePortErrorPksTxMultiCollisions"; 
	public static final String GponCsmBridgePortErrorPksTxLateCollisions = "GponCsmBridgePortErrorPksTxLateCollisions"; 

	/**
	 * Registers each column once under its name constant. The counter OIDs share one prefix and
	 * differ only in their final sub-identifier, 1 through 12. The index column sits under a
	 * different prefix. All thirteen properties are given the same type code, (byte) 2.
	 */
	protected void init()
	{		
		// The index column is registered like the counters, but it is never passed to prepareRead.
		// Its value is reached through getIndex(0) and setIndex(0, ...) instead of getProperty.
		initProperty(
			GponCsmErrorStatisticsTable.GponEthPortCfgIfIndex,
			new SnmpMibBeanProperty(
				GponCsmErrorStatisticsTable.GponEthPortCfgIfIndex,
				".1.3.6.1.4.1.40476.1.3.20.1.2.3.1.1",
				(byte) 2));

		initProperty(
			GponCsmErrorStatisticsTable.GponCsmBridgePortErrorPksRxUndersize,
			new SnmpMibBeanProperty(
				GponCsmErrorStatisticsTable.GponCsmBridgePortErrorPksRxUndersize,
				".1.3.6.1.4.1.40476.1.3.20.1.2.23.2.1.1.1",
				(byte) 2));

		initProperty(
			GponCsmErrorStatisticsTable.GponCsmBridgePortErrorPksRxFragments,
			new SnmpMibBeanProperty(
				GponCsmErrorStatisticsTable.GponCsmBridgePortErrorPksRxFragments,
				".1.3.6.1.4.1.40476.1.3.20.1.2.23.2.1.1.2",
				(byte) 2));
		
		initProperty(
			GponCsmErrorStatisticsTable.GponCsmBridgePortErrorPksRxCrcError,
			new SnmpMibBeanProperty(
				GponCsmErrorStatisticsTable.GponCsmBridgePortErrorPksRxCrcError,
				".1.3.6.1.4.1.40476.1.3.20.1.2.23.2.1.1.3",
				(byte) 2));
		
		initProperty(
			GponCsmErrorStatisticsTable.GponCsmBridgePortErrorPksRxAllignmentError,
			new SnmpMibBeanProperty(
				GponCsmErrorStatisticsTable.GponCsmBridgePortErrorPksRxAllignmentError,
				".1.3.6.1.4.1.40476.1.3.20.1.2.23.2.1.1.4",
				(byte) 2));
		
		initProperty(
			GponCsmErrorStatisticsTable.GponCsmBridgePortErrorPksRxOversized,
			new SnmpMibBeanProperty(
				GponCsmErrorStatisticsTable.GponCsmBridgePortErrorPksRxOversized,
				".1.3.6.1.4.1.40476.1.3.20.1.2.23.2.1.1.5",
				(byte) 2));
		
		initProperty(
			GponCsmErrorStatisticsTable.GponCsmBridgePortErrorPksRxJabbers,
			new SnmpMibBeanProperty(
				GponCsmErrorStatisticsTable.GponCsmBridgePortErrorPksRxJabbers,
				".1.3.6.1.4.1.40476.1.3.20.1.2.23.2.1.1.6",
				(byte) 2));
		
		initProperty(
			GponCsmErrorStatisticsTable.GponCsmBridgePortErrorPksRxCodeErrors,
			new SnmpMibBeanProperty(
				GponCsmErrorStatisticsTable.GponCsmBridgePortErrorPksRxCodeErrors,
				".1.3.6.1.4.1.40476.1.3.20.1.2.23.2.1.1.7",
				(byte) 2));
		
		initProperty(
			GponCsmErrorStatisticsTable.GponCsmBridgePortErrorPksTxDeferrals,
			new SnmpMibBeanProperty(
				GponCsmErrorStatisticsTable.GponCsmBridgePortErrorPksTxDeferrals,
				".1.3.6.1.4.1.40476.1.3.20.1.2.23.2.1.1.8",
				(byte) 2));
		
		initProperty(
			GponCsmErrorStatisticsTable.GponCsmBridgePortErrorPksTxExcessDeferrals,
			new SnmpMibBeanProperty(
				GponCsmErrorStatisticsTable.GponCsmBridgePortErrorPksTxExcessDeferrals,
				".1.3.6.1.4.1.40476.1.3.20.1.2.23.2.1.1.9",
				(byte) 2));
		
		initProperty(
			GponCsmErrorStatisticsTable.GponCsmBridgePortErrorPksTxSingleCollisions,
			new SnmpMibBeanProperty(
				GponCsmErrorStatisticsTable.GponCsmBridgePortErrorPksTxSingleCollisions,
				".1.3.6.1.4.1.40476.1.3.20.1.2.23.2.1.1.10",
				(byte) 2));
		
		initProperty(
			GponCsmErrorStatisticsTable.GponCsmBridgePortErrorPksTxMultiCollisions,
			new SnmpMibBeanProperty(
				GponCsmErrorStatisticsTable.GponCsmBridgePortErrorPksTxMultiCollisions,
				".1.3.6.1.4.1.40476.1.3.20.1.2.23.2.1.1.11",
				(byte) 2));
		
		initProperty(
			GponCsmErrorStatisticsTable.GponCsmBridgePortErrorPksTxLateCollisions,
			new SnmpMibBeanProperty(
				GponCsmErrorStatisticsTable.GponCsmBridgePortErrorPksTxLateCollisions,
				".1.3.6.1.4.1.40476.1.3.20.1.2.23.2.1.1.12",
				(byte) 2));
	}

	/**
	 * Reads index slot 0, not the registered index property. The cast assumes the slot holds an
	 * Integer; any other type throws ClassCastException here.
	 */
	public Integer getGponEthPortCfgIfIndex()	
	{
		return (Integer) getIndex(0);
	}

	/**
	 * Stores the interface index in slot 0. This is the only index slot the class uses, which
	 * matches the single length entry that retrieveAll passes to loadAll.
	 */
	public void setGponEthPortCfgIfIndex(Integer aUtsGponEthPortCfgIfIndex)	
	{
		setIndex(0, aUtsGponEthPortCfgIfIndex);
	}

	/**
	 * Casts the property's value to BigInteger. A null value comes back as null, and a value of
	 * any other type throws ClassCastException. The other eleven counter getters work the same way
	 * and differ only in the name constant.
	 */
	public BigInteger getGponCsmBridgePortErrorPksRxUndersize() {		
		return (BigInteger)
			getProperty(GponCsmBridgePortErrorPksRxUndersize).getValue();		
	}

	/**
	 * Only changes the value held by this property on the bean. Nothing in this class passes the
	 * counter properties to prepareSave; they are only queued for reading.
	 */
	public void setGponCsmBridgePortErrorPksRxUndersize(BigInteger aUtsGponCsmBridgePortErrorPksRxUndersize) {		
		getProperty(GponCsmBridgePortErrorPksRxUndersize).setValue(aUtsGponCsmBridgePortErrorPksRxUndersize);		
	}

	public BigInteger getGponCsmBridgePortErrorPksRxFragments() {		
		return (BigInteger)
			getProperty(GponCsmBridgePortErrorPksRxFragments).getValue();		
	}

	public void setGponCsmBridgePortErrorPksRxFragments(BigInteger aUtsGponCsmBridgePortErrorPksRxFragments) {		
		getProperty(GponCsmBridgePortErrorPksRxFragments).setValue(aUtsGponCsmBridgePortErrorPksRxFragments);		
	}

	public BigInteger getGponCsmBridgePortErrorPksRxCrcError() {		
		return (BigInteger)
			getProperty(GponCsmBridgePortErrorPksRxCrcError).getValue();		
	}

	public void setGponCsmBridgePortErrorPksRxCrcError(BigInteger aUtsGponCsmBridgePortErrorPksRxCrcError) {		
		getProperty(GponCsmBridgePortErrorPksRxCrcError).setValue(aUtsGponCsmBridgePortErrorPksRxCrcError);		
	}

	public BigInteger getGponCsmBridgePortErrorPksRxAllignmentError() {		
		return (BigInteger)
			getProperty(GponCsmBridgePortErrorPksRxAllignmentError).getValue();		
	}

	public void setGponCsmBridgePortErrorPksRxAllignmentError(BigInteger aUtsGponCsmBridgePortErrorPksRxAllignmentError) {		
		getProperty(GponCsmBridgePortErrorPksRxAllignmentError).setValue(aUtsGponCsmBridgePortErrorPksRxAllignmentError);		
	}

	public BigInteger getGponCsmBridgePortErrorPksRxOversized() {		
		return (BigInteger)
			getProperty(GponCsmBridgePortErrorPksRxOversized).getValue();		
	}

	public void setGponCsmBridgePortErrorPksRxOversized(BigInteger aUtsGponCsmBridgePortErrorPksRxOversized) {		
		getProperty(GponCsmBridgePortErrorPksRxOversized).setValue(aUtsGponCsmBridgePortErrorPksRxOversized);		
	}

	public BigInteger getGponCsmBridgePortErrorPksRxJabbers() {		
		return (BigInteger)
			getProperty(GponCsmBridgePortErrorPksRxJabbers).getValue();		
	}

	public void setGponCsmBridgePortErrorPksRxJabbers(BigInteger aUtsGponCsmBridgePortErrorPksRxJabbers) {		
		getProperty(GponCsmBridgePortErrorPksRxJabbers).setValue(aUtsGponCsmBridgePortErrorPksRxJabbers);		
	}

	public BigInteger getGponCsmBridgePortErrorPksRxCodeErrors() {		
		return (BigInteger)
			getProperty(GponCsmBridgePortErrorPksRxCodeErrors).getValue();		
	}

	public void setGponCsmBridgePortErrorPksRxCodeErrors(BigInteger aUtsGponCsmBridgePortErrorPksRxCodeErrors) {		
		getProperty(GponCsmBridgePortErrorPksRxCodeErrors).setValue(aUtsGponCsmBridgePortErrorPksRxCodeErrors);		
	}

	public BigInteger getGponCsmBridgePortErrorPksTxDeferrals() {		
		return (BigInteger)
			getProperty(GponCsmBridgePortErrorPksTxDeferrals).getValue();		
	}

	public void setGponCsmBridgePortErrorPksTxDeferrals(BigInteger aUtsGponCsmBridgePortErrorPksTxDeferrals) {		
		getProperty(GponCsmBridgePortErrorPksTxDeferrals).setValue(aUtsGponCsmBridgePortErrorPksTxDeferrals);		
	}

	public BigInteger getGponCsmBridgePortErrorPksTxExcessDeferrals() {		
		return (BigInteger)
			getProperty(GponCsmBridgePortErrorPksTxExcessDeferrals).getValue();		
	}

	public void setGponCsmBridgePortErrorPksTxExcessDeferrals(BigInteger aUtsGponCsmBridgePortErrorPksTxExcessDeferrals) {		
		getProperty(GponCsmBridgePortErrorPksTxExcessDeferrals).setValue(aUtsGponCsmBridgePortErrorPksTxExcessDeferrals);		
	}

	public BigInteger getGponCsmBridgePortErrorPksTxSingleCollisions() {		
		return (BigInteger)
			getProperty(GponCsmBridgePortErrorPksTxSingleCollisions).getValue();		
	}

	public void setGponCsmBridgePortErrorPksTxSingleCollisions(BigInteger aUtsGponCsmBridgePortErrorPksTxSingleCollisions) {		
		getProperty(GponCsmBridgePortErrorPksTxSingleCollisions).setValue(aUtsGponCsmBridgePortErrorPksTxSingleCollisions);		
	}

	public BigInteger getGponCsmBridgePortErrorPksTxMultiCollisions() {		
		return (BigInteger)
			getProperty(GponCsmBridgePortErrorPksTxMultiCollisions).getValue();		
	}

	public void setGponCsmBridgePortErrorPksTxMultiCollisions(BigInteger aUtsGponCsmBridgePortErrorPksTxMultiCollisions) {		
		getProperty(GponCsmBridgePortErrorPksTxMultiCollisions).setValue(aUtsGponCsmBridgePortErrorPksTxMultiCollisions);		
	}

	public BigInteger getGponCsmBridgePortErrorPksTxLateCollisions() {		
		return (BigInteger)
			getProperty(GponCsmBridgePortErrorPksTxLateCollisions).getValue();		
	}

	public void setGponCsmBridgePortErrorPksTxLateCollisions(BigInteger aUtsGponCsmBridgePortErrorPksTxLateCollisions) {		
		getProperty(GponCsmBridgePortErrorPksTxLateCollisions).setValue(aUtsGponCsmBridgePortErrorPksTxLateCollisions);		
	}

	/**
	 * Queues all twelve counter properties for reading and then fetches them in one load call,
	 * returning load's boolean result. The index property is not queued; its value is taken from
	 * index slot 0 through getIndex.
	 */
	public boolean retrieve() throws MibBeanException {
		// Every prepareRead comes before load, so that all twelve columns are part of the single
		// fetch that load performs.
		prepareRead(super.getProperty(GponCsmBridgePortErrorPksRxUndersize));
		prepareRead(super.getProperty(GponCsmBridgePortErrorPksRxFragments));
		prepareRead(super.getProperty(GponCsmBridgePortErrorPksRxCrcError));
		prepareRead(super.getProperty(GponCsmBridgePortErrorPksRxAllignmentError));
		prepareRead(super.getProperty(GponCsmBridgePortErrorPksRxOversized));
		prepareRead(super.getProperty(GponCsmBridgePortErrorPksRxJabbers));
		prepareRead(super.getProperty(GponCsmBridgePortErrorPksRxCodeErrors));
		prepareRead(super.getProperty(GponCsmBridgePortErrorPksTxDeferrals));
		prepareRead(super.getProperty(GponCsmBridgePortErrorPksTxExcessDeferrals));
		prepareRead(super.getProperty(GponCsmBridgePortErrorPksTxSingleCollisions));
		prepareRead(super.getProperty(GponCsmBridgePortErrorPksTxMultiCollisions));
		prepareRead(super.getProperty(GponCsmBridgePortErrorPksTxLateCollisions));
		return load();
	}

	/**
	 * Queues the same twelve counters as retrieve, in the same order, then calls loadAll and
	 * returns its result. The declared type is a raw Vector, so the element type is not checked at
	 * compile time.
	 */
	public Vector retrieveAll() throws MibBeanException {
		prepareRead(super.getProperty(GponCsmBridgePortErrorPksRxUndersize));
		prepareRead(super.getProperty(GponCsmBridgePortErrorPksRxFragments));
		prepareRead(super.getProperty(GponCsmBridgePortErrorPksRxCrcError));
		prepareRead(super.getProperty(GponCsmBridgePortErrorPksRxAllignmentError));
		prepareRead(super.getProperty(GponCsmBridgePortErrorPksRxOversized));
		prepareRead(super.getProperty(GponCsmBridgePortErrorPksRxJabbers));
		prepareRead(super.getProperty(GponCsmBridgePortErrorPksRxCodeErrors));
		prepareRead(super.getProperty(GponCsmBridgePortErrorPksTxDeferrals));
		prepareRead(super.getProperty(GponCsmBridgePortErrorPksTxExcessDeferrals));
		prepareRead(super.getProperty(GponCsmBridgePortErrorPksTxSingleCollisions));
		prepareRead(super.getProperty(GponCsmBridgePortErrorPksTxMultiCollisions));
		prepareRead(super.getProperty(GponCsmBridgePortErrorPksTxLateCollisions));
  		// The array holds one length per index, in slot order. {1} gives the single interface
  		// index in slot 0 a length of one sub-identifier. Adding an index slot would need a second
  		// entry here.
  		return loadAll(new int[] { 1 });
  	}
}
