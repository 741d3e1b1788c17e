/*
 * Maps one SNMP table of historical GEM port performance counters onto an SnmpMibBean, with one
 * named property per table column. The constructor calls init, which registers sixteen columns,
 * each keyed by its name constant and bound to a column OID and a one-byte syntax code. The first
 * six columns are reached by position through getIndex and setIndex. The other ten are read and
 * written by name through getProperty. retrieve and retrieveAll queue those ten columns with
 * prepareRead and then call load or loadAll, so init must already have run, which the constructor
 * ensures.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.math.BigInteger;
import java.util.Vector;

/**
 * Each instance holds the values of one table row: six index positions plus ten data columns,
 * stored in the inherited bean state.
 */
public class OnuGemPortPmHisTable extends SnmpMibBean {

	/**
	 * Each string equals its field name and serves as the key both when the column is registered
	 * in init and when an accessor looks it up through getProperty, so both sides must use the
	 * same constant.
	 */
	public static final String	onuGemPortPmHisSlotNo					= "onuGemPortPmHisSlotNo";
	public static final String	onuGemPortPmHisPortNo					= "onuGemPortPmHisPortNo";
	public static final String	onuGemPortPmHisLogicalPortNo			= "onuGemPortPmHisLogicalPortNo";
	public static final String	onuGemPortPmHisVirtualPortNo			= "onuGemPortPmHisVirtualPortNo";
	public static final String	onuGemPortPmHisIntervalType				= "onuGemPortPmHisIntervalType";
	public static final String	onuGemPortPmHisIntervalNum				= "onuGemPortPmHisIntervalNum";
	public static final String	onuGemPortPmHisEndTime					= "onuGemPortPmHisEndTime";
	public static final String	onuGemPortPmHisValidityTag				= "onuGemPortPmHisValidityTag";
	public static final String	onuGemPortPmHisOltGEMPortNo				= "onuGemPortPmHisOltGEMPortNo";
	public static final String	onuGemPortPmHisRxTotalFrames			= "onuGemPortPmHisRxTotalFrames";
	public static final String	onuGemPortPmHisRxLostPackets			= "onuGemPortPmHisRxLostPackets";
	public static final String	onuGemPortPmHisRxMisinsertedPackets		= "onuGemPortPmHisRxMisinsertedPackets";
	public static final String	onuGemPortPmHisRxTotalPackets			= "onuGemPortPmHisRxTotalPackets";
	public static final String	onuGemPortPmHisRxTotalBlocks			= "onuGemPortPmHisRxTotalBlocks";
	public static final String	onuGemPortPmHisTxTotalBlocks			= "onuGemPortPmHisTxTotalBlocks";
	public static final String	onuGemPortPmHisRxImpairedBlocks			= "onuGemPortPmHisRxImpairedBlocks";
	
	/**
	 * init runs right after the superclass constructor, so every name constant is registered
	 * before any accessor, retrieve or retrieveAll can look it up.
	 */
	public OnuGemPortPmHisTable( final ISnmpProxy aSnmpProxy ) {
		super( aSnmpProxy );
		init();
	}
	
	/**
	 * All sixteen OIDs share one prefix and end in column numbers 1 to 16. The trailing byte is
	 * the column's syntax code, and the accessors below cast to the matching Java type: Integer
	 * for 2, Long for 66, BigInteger for 70 and byte[] for 101. Adding a column means registering
	 * it here, adding accessors with the matching cast, and, for a data column, adding it to both
	 * retrieve and retrieveAll.
	 */
	protected void init() {
		initProperty( onuGemPortPmHisSlotNo,
				new SnmpMibBeanProperty( onuGemPortPmHisSlotNo, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.34.1.1" , (byte) 2 ));
		initProperty( onuGemPortPmHisPortNo,
				new SnmpMibBeanProperty( onuGemPortPmHisPortNo, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.34.1.2" , (byte) 2 ));
		initProperty( onuGemPortPmHisLogicalPortNo,
				new SnmpMibBeanProperty( onuGemPortPmHisLogicalPortNo, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.34.1.3" , (byte) 66 ));
		initProperty( onuGemPortPmHisVirtualPortNo,
				new SnmpMibBeanProperty( onuGemPortPmHisVirtualPortNo, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.34.1.4" , (byte) 66 ));
		initProperty( onuGemPortPmHisIntervalType,
				new SnmpMibBeanProperty( onuGemPortPmHisIntervalType, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.34.1.5" , (byte) 66 ));
		initProperty( onuGemPortPmHisIntervalNum,
				new SnmpMibBeanProperty( onuGemPortPmHisIntervalNum, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.34.1.6" , (byte) 66 ));
		initProperty( onuGemPortPmHisEndTime,
				new SnmpMibBeanProperty( onuGemPortPmHisEndTime, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.34.1.7" , (byte) 101 ));
		initProperty( onuGemPortPmHisValidityTag,
				new SnmpMibBeanProperty( onuGemPortPmHisValidityTag, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.34.1.8" , (byte) 2 ));
		initProperty( onuGemPortPmHisOltGEMPortNo,
				new SnmpMibBeanProperty( onuGemPortPmHisOltGEMPortNo, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.34.1.9" , (byte) 66 ));
		initProperty( onuGemPortPmHisRxTotalFrames,
				new SnmpMibBeanProperty( onuGemPortPmHisRxTotalFrames, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.34.1.10" , (byte) 70));
		initProperty( onuGemPortPmHisRxLostPackets,
				new SnmpMibBeanProperty( onuGemPortPmHisRxLostPackets, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.34.1.11" , (byte) 70));
		initProperty( onuGemPortPmHisRxMisinsertedPackets,
				new SnmpMibBeanProperty( onuGemPortPmHisRxMisinsertedPackets, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.34.1.12" , (byte) 70));
		initProperty( onuGemPortPmHisRxTotalPackets,
				new SnmpMibBeanProperty( onuGemPortPmHisRxTotalPackets, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.34.1.13" , (byte) 70));
		initProperty( onuGemPortPmHisRxTotalBlocks,
				new SnmpMibBeanProperty( onuGemPortPmHisRxTotalBlocks, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.34.1.14" , (byte) 70));
		initProperty( onuGemPortPmHisTxTotalBlocks,
				new SnmpMibBeanProperty( onuGemPortPmHisTxTotalBlocks, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.34.1.15" , (byte) 70));
		initProperty( onuGemPortPmHisRxImpairedBlocks,
				new SnmpMibBeanProperty( onuGemPortPmHisRxImpairedBlocks, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.34.1.16" , (byte) 70));
			}
	
	/**
	 * Index position 0 holds the column registered with code 2, so the value is cast to Integer. A
	 * null value casts to null, and a value of another type throws ClassCastException.
	 */
	public Integer getOnuGemPortPmHisSlotNo() {
		return (Integer)getIndex(0);
	}

	/**
	 * Writes index position 0 directly, without going through a named property as the data columns
	 * do.
	 */
	public void setOnuGemPortPmHisSlotNo( final Integer aOnuGemPortPmHisSlotNo ) {
		setIndex(0,aOnuGemPortPmHisSlotNo);
	}
	
	public Integer getOnuGemPortPmHisPortNo() {
		return (Integer)getIndex(1);
	}

	public void setOnuGemPortPmHisPortNo( final Integer aOnuGemPortPmHisPortNo ) {
		setIndex(1,aOnuGemPortPmHisPortNo);
	}
	
	/**
	 * Index positions 2 to 5 hold columns registered with code 66, so these accessors cast to and
	 * accept Long rather than Integer.
	 */
	public Long getOnuGemPortPmHisLogicalPortNo() {
		return (Long)getIndex(2);
	}

	public void setOnuGemPortPmHisLogicalPortNo( final Long aOnuGemPortPmHisLogicalPortNo ) {
		setIndex(2,aOnuGemPortPmHisLogicalPortNo);
	}
	
	public Long getOnuGemPortPmHisVirtualPortNo() {
		return (Long)getIndex(3);
	}

	public void setOnuGemPortPmHisVirtualPortNo( final Long aOnuGemPortPmHisVirtualPortNo ) {
		setIndex(3,aOnuGemPortPmHisVirtualPortNo);
	}
	
	public Long getOnuGemPortPmHisIntervalType() {
		return (Long)getIndex(4);
	}

	public void setOnuGemPortPmHisIntervalType( final Long aOnuGemPortPmHisIntervalType ) {
		setIndex(4,aOnuGemPortPmHisIntervalType);
	}
	
	public Long getOnuGemPortPmHisIntervalNum() {
		return (Long)getIndex(5);
	}

	public void setOnuGemPortPmHisIntervalNum( final Long aOnuGemPortPmHisIntervalNum ) {
		setIndex(5,aOnuGemPortPmHisIntervalNum);
	}
	
	/**
	 * The value is returned as the raw byte array with no parsing. Unlike the index columns, it is
	 * read by name through getProperty rather than by position.
	 */
	public byte[] getOnuGemPortPmHisEndTime() {
		return (byte[])getProperty( onuGemPortPmHisEndTime ).getValue();
	}

	/**
	 * Stores the given array reference as the property value, so null is passed through unchanged.
	 */
	public void setOnuGemPortPmHisEndTime( final byte[] aOnuGemPortPmHisEndTime ) {
		getProperty( onuGemPortPmHisEndTime ).setValue( aOnuGemPortPmHisEndTime );
	}
	
	/**
	 * Registered with code 2, so it is cast to Integer like the first two index columns, although
	 * it is read by name.
	 */
	public Integer getOnuGemPortPmHisValidityTag() {
		return (Integer)getProperty( onuGemPortPmHisValidityTag ).getValue();
	}

	public void setOnuGemPortPmHisValidityTag( final Integer aOnuGemPortPmHisValidityTag ) {
		getProperty( onuGemPortPmHisValidityTag ).setValue( aOnuGemPortPmHisValidityTag );
	}
	
	/**
	 * Registered with code 66, so it is handled as Long.
	 */
	public Long getOnuGemPortPmHisOltGEMPortNo() {
		return (Long)getProperty( onuGemPortPmHisOltGEMPortNo ).getValue();
	}

	public void setOnuGemPortPmHisOltGEMPortNo( final Long aOnuGemPortPmHisOltGEMPortNo ) {
		getProperty( onuGemPortPmHisOltGEMPortNo ).setValue( aOnuGemPortPmHisOltGEMPortNo );
	}
	
	/**
	 * Every counter column from here on was registered with code 70, and its getter and setter use
	 * BigInteger. Each getter casts whatever value the property currently holds.
	 */
	public BigInteger getOnuGemPortPmHisRxTotalFrames() {
		return (BigInteger)getProperty( onuGemPortPmHisRxTotalFrames ).getValue();
	}

	public void setOnuGemPortPmHisRxTotalFrames( final BigInteger aOnuGemPortPmHisRxTotalFrames ) {
		getProperty( onuGemPortPmHisRxTotalFrames ).setValue( aOnuGemPortPmHisRxTotalFrames );
	}
	
	public BigInteger getOnuGemPortPmHisRxLostPackets() {
		return (BigInteger)getProperty( onuGemPortPmHisRxLostPackets ).getValue();
	}

	public void setOnuGemPortPmHisRxLostPackets( final BigInteger aOnuGemPortPmHisRxLostPackets ) {
		getProperty( onuGemPortPmHisRxLostPackets ).setValue( aOnuGemPortPmHisRxLostPackets );
	}
	
	public BigInteger getOnuGemPortPmHisRxMisinsertedPackets() {
		return (BigInteger)getProperty( onuGemPortPmHisRxMisinsertedPackets ).getValue();
	}

	public void setOnuGemPortPmHisRxMisinsertedPackets( final BigInteger aOnuGemPortPmHisRxMisinsertedPackets ) {
		getProperty( onuGemPortPmHisRxMisinsertedPackets ).setValue( aOnuGemPortPmHisRxMisinsertedPackets );
	}
	
	public BigInteger getOnuGemPortPmHisRxTotalPackets() {
		return (BigInteger)getProperty( onuGemPortPmHisRxTotalPackets ).getValue();
	}

	public void setOnuGemPortPmHisRxTotalPackets( final BigInteger aOnuGemPortPmHisRxTotalPackets ) {
		getProperty( onuGemPortPmHisRxTotalPackets ).setValue( aOnuGemPortPmHisRxTotalPackets );
	}
	
	public BigInteger getOnuGemPortPmHisRxTotalBlocks() {
		return (BigInteger)getProperty( onuGemPortPmHisRxTotalBlocks ).getValue();
	}

	public void setOnuGemPortPmHisRxTotalBlocks( final BigInteger aOnuGemPortPmHisRxTotalBlocks ) {
		getProperty( onuGemPortPmHisRxTotalBlocks ).setValue( aOnuGemPortPmHisRxTotalBlocks );
	}
	
	public BigInteger getOnuGemPortPmHisTxTotalBlocks() {
		return (BigInteger)getProperty( onuGemPortPmHisTxTotalBlocks ).getValue();
	}

	public void setOnuGemPortPmHisTxTotalBlocks( final BigInteger aOnuGemPortPmHisTxTotalBlocks ) {
		getProperty( onuGemPortPmHisTxTotalBlocks ).setValue( aOnuGemPortPmHisTxTotalBlocks );
	}
	
	public BigInteger getOnuGemPortPmHisRxImpairedBlocks() {
		return (BigInteger)getProperty( onuGemPortPmHisRxImpairedBlocks ).getValue();
	}

	public void setOnuGemPortPmHisRxImpairedBlocks( final BigInteger aOnuGemPortPmHisRxImpairedBlocks ) {
		getProperty( onuGemPortPmHisRxImpairedBlocks ).setValue( aOnuGemPortPmHisRxImpairedBlocks );
	}
	

	/**
	 * Queues only the ten data columns for reading. The six index columns are not passed to
	 * prepareRead and are handled through getIndex and setIndex. The boolean result is whatever
	 * load reports. No column values are converted here; the typed getters read them afterwards.
	 */
	public boolean retrieve() throws MibBeanException {
		// The order of these calls follows the column numbers 7 to 16 from init.
		prepareRead( super.getProperty( onuGemPortPmHisEndTime ) );
		prepareRead( super.getProperty( onuGemPortPmHisValidityTag ) );
		prepareRead( super.getProperty( onuGemPortPmHisOltGEMPortNo ) );
		prepareRead( super.getProperty( onuGemPortPmHisRxTotalFrames ) );
		prepareRead( super.getProperty( onuGemPortPmHisRxLostPackets ) );
		prepareRead( super.getProperty( onuGemPortPmHisRxMisinsertedPackets ) );
		prepareRead( super.getProperty( onuGemPortPmHisRxTotalPackets ) );
		prepareRead( super.getProperty( onuGemPortPmHisRxTotalBlocks ) );
		prepareRead( super.getProperty( onuGemPortPmHisTxTotalBlocks ) );
		prepareRead( super.getProperty( onuGemPortPmHisRxImpairedBlocks ) );
		return load();				
	}

	/**
	 * Queues the same ten data columns as retrieve, in the same order, but returns the untyped
	 * Vector from loadAll instead of a single-row boolean. The two lists must be kept in step
	 * whenever a column is added or removed.
	 */
	public Vector retrieveAll() throws MibBeanException {
		prepareRead( super.getProperty( onuGemPortPmHisEndTime ) );
		prepareRead( super.getProperty( onuGemPortPmHisValidityTag ) );
		prepareRead( super.getProperty( onuGemPortPmHisOltGEMPortNo ) );
		prepareRead( super.getProperty( onuGemPortPmHisRxTotalFrames ) );
		prepareRead( super.getProperty( onuGemPortPmHisRxLostPackets ) );
		prepareRead( super.getProperty( onuGemPortPmHisRxMisinsertedPackets ) );
		prepareRead( super.getProperty( onuGemPortPmHisRxTotalPackets ) );
		prepareRead( super.getProperty( onuGemPortPmHisRxTotalBlocks ) );
		prepareRead( super.getProperty( onuGemPortPmHisTxTotalBlocks ) );
		prepareRead( super.getProperty( onuGemPortPmHisRxImpairedBlocks ) );
		// The array has six entries, the same count as the index positions 0 to 5 used by the
		// index accessors.
		return loadAll(new int[]{1,1,1,1,1,1});
			}
}
