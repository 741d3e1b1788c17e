/*
 * Models the device's error record table as an SNMP bean. A row is indexed by the requesting IP
 * address and the request id, and holds the error code and extra text the device stored for that
 * request. Callers set the two index values through index positions 0 and 1. A read then fetches
 * only the code and info columns, which are held as ordinary properties.
 */
package com.fenterix.ems.epon.iad.got6000.errorcode.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.util.Vector;

public class GponSnmpErrorRecordTable extends SnmpMibBean {
	/**
	 * These column names also act as the property keys passed to getProperty.
	 */
	public static final String GponSnmpErrorRecordRequestIp = "gponSnmpErrorRecordRequestIp";//User set this value;OID:1.3.6.1.4.1.40476.1.3.20.1.1.5.2.3.1.1
	public static final String GponSnmpErrorRecordRequestId = "gponSnmpErrorRecordRequestId";//User set this value;OID:1.3.6.1.4.1.40476.1.3.20.1.1.5.2.3.1.2
	public static final String GponSnmpErrorRecordErrorCode = "gponSnmpErrorRecordErrorCode";//NE set this value;OID:1.3.6.1.4.1.40476.1.3.20.1.1.5.2.3.1.3
	public static final String GponSnmpErrorRecordAdditionInfo = "gponSnmpErrorRecordAdditionInfo";//NE set this value;OID:1.3.6.1.4.1.40476.1.3.20.1.1.5.2.3.1.4
	
	public GponSnmpErrorRecordTable(ISnmpProxy aSnmpProxy) {
            super(aSnmpProxy);
            // init runs after the super constructor, so all four columns are registered before any
            // getter or setter touches them.
            init();
    }
    
	// SNMP syntax tags: 64 = IpAddress, 66 = Unsigned32, 4 = OctetString
	@Override
    protected void init() {
		// The IP and request id columns are registered here, but their values travel as index
		// parts rather than being read.
		initProperty(
                GponSnmpErrorRecordRequestIp,
                new SnmpMibBeanProperty(
                		GponSnmpErrorRecordRequestIp,
                        ".1.3.6.1.4.1.40476.1.3.20.1.1.5.2.3.1.1",
                        (byte) 64));
        initProperty(
                GponSnmpErrorRecordRequestId,
                new SnmpMibBeanProperty(
                		GponSnmpErrorRecordRequestId,
                        ".1.3.6.1.4.1.40476.1.3.20.1.1.5.2.3.1.2",
                        (byte) 66));
        initProperty(
                GponSnmpErrorRecordErrorCode,
                new SnmpMibBeanProperty(
                		GponSnmpErrorRecordErrorCode,
                        ".1.3.6.1.4.1.40476.1.3.20.1.1.5.2.3.1.3",
                        (byte) 66));
        initProperty(
                GponSnmpErrorRecordAdditionInfo,
                new SnmpMibBeanProperty(
                		GponSnmpErrorRecordAdditionInfo,
                        ".1.3.6.1.4.1.40476.1.3.20.1.1.5.2.3.1.4",
                        (byte) 4));
    }
	
	/**
	 * Index position 0 is the requester IP and position 1 is the request id. The positions must
	 * match the table's index order.
	 */
	public String getGponSnmpErrorRecordRequestIp(){
		return (String)getIndex(0);
	}
	
	public void setGponSnmpErrorRecordRequestIp(String aGponSnmpErrorRecordRequestIp){
		setIndex(0, aGponSnmpErrorRecordRequestIp);
	}

	public Long getGponSnmpErrorRecordRequestId(){
		return (Long)getIndex(1);
	}
	
	public void setGponSnmpErrorRecordRequestId(Long aGponSnmpErrorRecordRequestId){
		setIndex(1, aGponSnmpErrorRecordRequestId);
	}

	/**
	 * Stays null until a successful read has filled it.
	 */
	public Long getGponSnmpErrorRecordErrorCode(){
		return (Long)getProperty(GponSnmpErrorRecordErrorCode).getValue();
	}
	
	public void setGponSnmpErrorRecordErrorCode(Long aGponSnmpErrorRecordErrorCode){
		getProperty(GponSnmpErrorRecordErrorCode).setValue(aGponSnmpErrorRecordErrorCode);
	}

	public String getGponSnmpErrorRecordAdditionInfo(){
		return (String)getProperty(GponSnmpErrorRecordAdditionInfo).getValue();
	}
	
	public void setGponSnmpErrorRecordAdditionInfo(String aGponSnmpErrorRecordAdditionInfo){
		getProperty(GponSnmpErrorRecordAdditionInfo).setValue(aGponSnmpErrorRecordAdditionInfo);
	}

	@SuppressWarnings("unchecked")
	public boolean retrieve() throws MibBeanException {
		// Only the two columns the device fills are marked for reading; the row is picked by the
		// values given to setIndex.
		prepareRead(super.getProperty(GponSnmpErrorRecordErrorCode));
		prepareRead(super.getProperty(GponSnmpErrorRecordAdditionInfo));
	    return load();
    }
	 
	@SuppressWarnings("unchecked")
	public Vector retrieveAll() throws MibBeanException { 
		// Marks the same two columns as retrieve, but reads them through loadAll instead of load.
		prepareRead(super.getProperty(GponSnmpErrorRecordErrorCode));
		prepareRead(super.getProperty(GponSnmpErrorRecordAdditionInfo));
		return loadAll(new int[] { 4, 1 });
	}

}
