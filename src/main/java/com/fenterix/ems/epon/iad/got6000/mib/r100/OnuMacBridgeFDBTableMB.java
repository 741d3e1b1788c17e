package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.util.Vector;

/**
 * Bean for one row of the ONU MAC bridge filtering database table. The row is keyed by six index
 * parts in getIndex positions 0 to 5: slot, port, logical port, physical port, port type and MAC
 * address. Only filter/forward, dynamic/static and age are fetched as columns. No modify, add or
 * delete is defined here.
 */
public class OnuMacBridgeFDBTableMB extends SnmpMibBean
{
	/**
	 *  The slot number containing the filtering database that 
	 * contains this MAC address
	 */
	final static public String onuMacBridgeFDBSlotNo="onuMacBridgeFDBSlotNo";
	/**
	 *  The port number on the filtering database associated 
	 * with this MAC address
	 */
	final static public String onuMacBridgeFDBPortNo="onuMacBridgeFDBPortNo";
	/**
	 *  The logical port number associated with this MAC address
	 */
	final static public String onuMacBridgeFDBLogicalPortNo="onuMacBridgeFDBLogicalPortNo";
	/**
	 *  The physical port number associated with this MAC address
	 */
	final static public String onuMacBridgeFDBPhysicalPortNo="onuMacBridgeFDBPhysicalPortNo";
	/**
	 *  The port type associated with this MAC address
	 */
	final static public String onuMacBridgeFDBPortType="onuMacBridgeFDBPortType";
	/**
	 *  The 48-bit MAC address for which the bridge has forwarding 
	 * or filtering information
	 */
	final static public String onuMacBridgeFDBMacAddress="onuMacBridgeFDBMacAddress";
	/**
	 *  The type of action used for known MAC address forwarding 
	 * and filtering: forward matching packets with topology change 
	 * detection, filter matching packets, or forward matching packets
	 * without topology change detection.
	 */
	final static public String onuMacBridgeFDFilterForward="onuMacBridgeFDFilterForward";
	/**
	 *  The type of action used for known MAC address management. 
	 * Write requests are rejected with an inconsistentValue error 
	 * if they attempt to change the value of a row in this table 
	 * that has the value STATIC.
	 */
	final static public String onuMacBridgeFDBDynamicStatic="onuMacBridgeFDBDynamicStatic";
	/**
	 *  Number of seconds after which the amount of time since 
	 * this mac address was last seen exceeds the aging time for 
	 * this MAC address type (value of manMacFDBAgingTime for
	 *  dynamic and other entries; STATIC for static entries)
	 */
	final static public String onuMacBridgeFDBAge="onuMacBridgeFDBAge";
	
	public OnuMacBridgeFDBTableMB(ISnmpProxy aSnmpProxy)
	{
	  super(aSnmpProxy);
	  // Every getter, setter and prepareRead below looks up a property registered by init(), so
	  // init() must run before the bean is used.
	  init();
	}

	protected void init()
	{
	  // Columns .1 to .6 are the index parts. They are registered with OIDs but never passed to
	  // prepareRead, and their values travel through getIndex/setIndex. The registration order
	  // here matches positions 0 to 5.
	  initProperty(onuMacBridgeFDBSlotNo, new SnmpMibBeanProperty(onuMacBridgeFDBSlotNo, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.37.1.1", (byte) 2));
	  initProperty(onuMacBridgeFDBPortNo, new SnmpMibBeanProperty(onuMacBridgeFDBPortNo, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.37.1.2", (byte) 2));
	  initProperty(onuMacBridgeFDBLogicalPortNo, new SnmpMibBeanProperty(onuMacBridgeFDBLogicalPortNo, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.37.1.3", (byte) 2));
	  initProperty(onuMacBridgeFDBPhysicalPortNo, new SnmpMibBeanProperty(onuMacBridgeFDBPhysicalPortNo, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.37.1.4", (byte) 2));
	  initProperty(onuMacBridgeFDBPortType, new SnmpMibBeanProperty(onuMacBridgeFDBPortType, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.37.1.5", (byte) 2));
	  // Unlike the integer columns, this one is typed 100. Its value is handled as byte[] through
	  // getIndex(5), not as Integer.
	  initProperty(onuMacBridgeFDBMacAddress, new SnmpMibBeanProperty(onuMacBridgeFDBMacAddress, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.37.1.6", (byte) 100));
	  initProperty(onuMacBridgeFDFilterForward, new SnmpMibBeanProperty(onuMacBridgeFDFilterForward, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.37.1.7", (byte) 2));
	  initProperty(onuMacBridgeFDBDynamicStatic, new SnmpMibBeanProperty(onuMacBridgeFDBDynamicStatic, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.37.1.8", (byte) 2));
	  // Type 66 is the SNMP Gauge32/Unsigned32 tag. An unsigned 32-bit value can exceed
	  // Integer.MAX_VALUE (for example 4294967295), so the age getter and setter use Long.
	  initProperty(onuMacBridgeFDBAge, new SnmpMibBeanProperty(onuMacBridgeFDBAge, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.37.1.9", (byte) 66));
	}


	/**
	 * getter and setter of onuMacBridgeFDBSlotNo
	 * 			The slot number containing the filtering database that 
	 * contains this MAC address
	 */
	public Integer getOnuMacBridgeFDBSlotNo ()
	{
		return (Integer) getIndex(0);
	}
	public void setOnuMacBridgeFDBSlotNo (Integer aOnuMacBridgeFDBSlotNo)
	{
	  setIndex(0,aOnuMacBridgeFDBSlotNo );

	}
	/**
	 * getter and setter of onuMacBridgeFDBPortNo
	 * 			The port number on the filtering database associated 
	 * with this MAC address
	 */
	public Integer getOnuMacBridgeFDBPortNo ()
	{
		return (Integer) getIndex(1);
	}
	public void setOnuMacBridgeFDBPortNo (Integer aOnuMacBridgeFDBPortNo)
	{
	  setIndex(1,aOnuMacBridgeFDBPortNo );

	}
	/**
	 * getter and setter of onuMacBridgeFDBLogicalPortNo
	 * 			The logical port number associated with this MAC address
	 */
	public Integer getOnuMacBridgeFDBLogicalPortNo ()
	{
		return (Integer) getIndex(2);
	}
	public void setOnuMacBridgeFDBLogicalPortNo (Integer aOnuMacBridgeFDBLogicalPortNo)
	{
	  setIndex(2,aOnuMacBridgeFDBLogicalPortNo );

	}
	/**
	 * getter and setter of onuMacBridgeFDBPhysicalPortNo
	 * 			The physical port number associated with this MAC address
	 */
	public Integer getOnuMacBridgeFDBPhysicalPortNo ()
	{
		return (Integer) getIndex(3);
	}
	public void setOnuMacBridgeFDBPhysicalPortNo (Integer aOnuMacBridgeFDBPhysicalPortNo)
	{
	  setIndex(3,aOnuMacBridgeFDBPhysicalPortNo );

	}
	/**
	 * getter and setter of onuMacBridgeFDBPortType
	 * 			The port type associated with this MAC address
	 */
	public Integer getOnuMacBridgeFDBPortType ()
	{
		return (Integer) getIndex(4);
	}
	public void setOnuMacBridgeFDBPortType (Integer aOnuMacBridgeFDBPortType)
	{
	  setIndex(4,aOnuMacBridgeFDBPortType );

	}
	/**
	 * getter and setter of onuMacBridgeFDBMacAddress
	 * 			The 48-bit MAC address for which the bridge has forwarding 
	 * or filtering information
	 */
	public byte[] getOnuMacBridgeFDBMacAddress ()
	{
		return (byte[]) getIndex(5);
	}
	public void setOnuMacBridgeFDBMacAddress (byte[] aOnuMacBridgeFDBMacAddress)
	{
	  setIndex(5,aOnuMacBridgeFDBMacAddress );

	}
	/**
	 * getter and setter of onuMacBridgeFDFilterForward
	 * 			The type of action used for known MAC address forwarding 
	 * and filtering: forward matching packets with topology change 
	 * detection, filter matching packets, or forward matching packets
	 * without topology change detection.
	 */
	public Integer getOnuMacBridgeFDFilterForward ()
	{
		// Filter/forward, dynamic/static and age are ordinary columns, so they go through
		// getProperty rather than getIndex.
		return (Integer) getProperty(onuMacBridgeFDFilterForward).getValue();
	}
	public void setOnuMacBridgeFDFilterForward (Integer aOnuMacBridgeFDFilterForward)
	{
	  getProperty(onuMacBridgeFDFilterForward).setValue(aOnuMacBridgeFDFilterForward );

	}
	/**
	 * getter and setter of onuMacBridgeFDBDynamicStatic
	 * 			The type of action used for known MAC address management. 
	 * Write requests are rejected with an inconsistentValue error 
	 * if they attempt to change the value of a row in this table 
	 * that has the value STATIC.
	 */
	public Integer getOnuMacBridgeFDBDynamicStatic ()
	{
		return (Integer) getProperty(onuMacBridgeFDBDynamicStatic).getValue();
	}
	public void setOnuMacBridgeFDBDynamicStatic (Integer aOnuMacBridgeFDBDynamicStatic)
	{
	  getProperty(onuMacBridgeFDBDynamicStatic).setValue(aOnuMacBridgeFDBDynamicStatic );

	}
	/**
	 * getter and setter of onuMacBridgeFDBAge
	 * 			Number of seconds after which the amount of time since 
	 * this mac address was last seen exceeds the aging time for 
	 * this MAC address type (value of manMacFDBAgingTime for
	 *  dynamic and other entries; STATIC for static entries)
	 */
	public Long getOnuMacBridgeFDBAge ()
	{
		return (Long) getProperty(onuMacBridgeFDBAge).getValue();
	}
	public void setOnuMacBridgeFDBAge (Long aOnuMacBridgeFDBAge)
	{
	  getProperty(onuMacBridgeFDBAge).setValue(aOnuMacBridgeFDBAge );

	}

	/**
	 * Only the three non-index columns are requested. The row comes from the index values already
	 * set through the index setters. The result is whatever load() reports.
	 */
	public boolean retrieve() throws MibBeanException 
	{
	  	prepareRead(super.getProperty(onuMacBridgeFDFilterForward));
	  	prepareRead(super.getProperty(onuMacBridgeFDBDynamicStatic));
	  	prepareRead(super.getProperty(onuMacBridgeFDBAge));
		return load();
	}

	public Vector retrieveAll() throws MibBeanException 
	{
  	    prepareRead(super.getProperty(onuMacBridgeFDFilterForward));
	  	prepareRead(super.getProperty(onuMacBridgeFDBDynamicStatic));
	  	prepareRead(super.getProperty(onuMacBridgeFDBAge));
	  	// The six entries line up with index positions 0 to 5. There is a 1 for each of the five
	  	// integer parts and 32 for the MAC position. If an index part is added or removed, keep
	  	// this array in step with the getIndex positions.
	  	return loadAll(new int[]{1,1,1,1,1,32});
	}

}
