/*
 * Maps one row of a spanning-tree port table onto named SNMP column properties, each registered in
 * init with an object identifier and a type byte. A row is addressed by two index values that the
 * base class holds at positions 0 and 1. The typed getters and setters only read and write the
 * locally held property values. retrieve and retrieveAll mark ten columns with prepareRead and
 * then call load or loadAll. modify, add and delete mark a smaller writable set with prepareSave
 * and then call save, and three display getters turn raw octet values into upper-case hex text.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.math.BigInteger;
import java.util.Vector;

public class GponSpanningTreePortTable extends SnmpMibBean
{
  /**
   * Each constant's text equals a property key registered in init, so callers can use it with the
   * base class's property lookups; the two index columns are registered under these keys too, but
   * their accessors go through getIndex.
   */
  public static final String ieee8021SpanningTreePortComponentId = "ieee8021SpanningTreePortComponentId";
  public static final String ieee8021SpanningTreePort = "ieee8021SpanningTreePort";
  public static final String ieee8021SpanningTreePortPriority = "ieee8021SpanningTreePortPriority";
  public static final String ieee8021SpanningTreePortState = "ieee8021SpanningTreePortState";
  public static final String ieee8021SpanningTreePortEnabled = "ieee8021SpanningTreePortEnabled";
  public static final String ieee8021SpanningTreePortPathCost = "ieee8021SpanningTreePortPathCost";
  public static final String ieee8021SpanningTreePortDesignatedRoot = "ieee8021SpanningTreePortDesignatedRoot";
  public static final String ieee8021SpanningTreePortDesignatedCost = "ieee8021SpanningTreePortDesignatedCost";
  public static final String ieee8021SpanningTreePortDesignatedBridge = "ieee8021SpanningTreePortDesignatedBridge";
  public static final String ieee8021SpanningTreePortDesignatedPort = "ieee8021SpanningTreePortDesignatedPort";
  public static final String ieee8021SpanningTreePortForwardTransitions = "ieee8021SpanningTreePortForwardTransitions";
  public static final String ieee8021SpanningTreeRstpPortAdminPathCost = "ieee8021SpanningTreeRstpPortAdminPathCost";
  /**
   * The three Display names are not registered in init; they match the formatting getters below
   * rather than a column.
   */
  public static final String ieee8021SpanningTreePortDesignatedRootDisplay = "ieee8021SpanningTreePortDesignatedRootDisplay";
  public static final String ieee8021SpanningTreePortDesignatedBridgeDisplay = "ieee8021SpanningTreePortDesignatedBridgeDisplay";
  public static final String ieee8021SpanningTreePortDesignatedPortDisplay = "ieee8021SpanningTreePortDesignatedPortDisplay";

  public GponSpanningTreePortTable(ISnmpProxy aSnmpProxy) {
    super(aSnmpProxy);
    // init runs here, after the base constructor returns, so every key used by the accessors is
    // registered before the object reaches a caller.
    init();
  }

  @Override
  protected void init()
  {
    // Every column shares one OID prefix and differs only in its last arc; the type byte is passed
    // through unchanged to SnmpMibBeanProperty, and the two index columns are registered first.
    initProperty("ieee8021SpanningTreePortComponentId", new SnmpMibBeanProperty("ieee8021SpanningTreePortComponentId", ".1.3.111.2.802.1.1.3.1.2.1.1", (byte)66));
    initProperty("ieee8021SpanningTreePort", new SnmpMibBeanProperty("ieee8021SpanningTreePort", ".1.3.111.2.802.1.1.3.1.2.1.2", (byte)66));
    initProperty("ieee8021SpanningTreePortPriority", new SnmpMibBeanProperty("ieee8021SpanningTreePortPriority", ".1.3.111.2.802.1.1.3.1.2.1.3", (byte)2));

    initProperty("ieee8021SpanningTreePortState", new SnmpMibBeanProperty("ieee8021SpanningTreePortState", ".1.3.111.2.802.1.1.3.1.2.1.4", (byte)2));
    initProperty("ieee8021SpanningTreePortEnabled", new SnmpMibBeanProperty("ieee8021SpanningTreePortEnabled", ".1.3.111.2.802.1.1.3.1.2.1.5", (byte)2));

    initProperty("ieee8021SpanningTreePortPathCost", new SnmpMibBeanProperty("ieee8021SpanningTreePortPathCost", ".1.3.111.2.802.1.1.3.1.2.1.6", (byte)2));

    initProperty("ieee8021SpanningTreePortDesignatedRoot", new SnmpMibBeanProperty("ieee8021SpanningTreePortDesignatedRoot", ".1.3.111.2.802.1.1.3.1.2.1.7", (byte)101));

    initProperty("ieee8021SpanningTreePortDesignatedCost", new SnmpMibBeanProperty("ieee8021SpanningTreePortDesignatedCost", ".1.3.111.2.802.1.1.3.1.2.1.8", (byte)2));

    initProperty("ieee8021SpanningTreePortDesignatedBridge", new SnmpMibBeanProperty("ieee8021SpanningTreePortDesignatedBridge", ".1.3.111.2.802.1.1.3.1.2.1.9", (byte)101));

    initProperty("ieee8021SpanningTreePortDesignatedPort", new SnmpMibBeanProperty("ieee8021SpanningTreePortDesignatedPort", ".1.3.111.2.802.1.1.3.1.2.1.10", (byte)101));

    initProperty("ieee8021SpanningTreePortForwardTransitions", new SnmpMibBeanProperty("ieee8021SpanningTreePortForwardTransitions", ".1.3.111.2.802.1.1.3.1.2.1.11", (byte)70));

    // Column 15 follows column 11 with nothing registered in between, so no accessor or read list
    // covers those arcs.
    initProperty("ieee8021SpanningTreeRstpPortAdminPathCost", new SnmpMibBeanProperty("ieee8021SpanningTreeRstpPortAdminPathCost", ".1.3.111.2.802.1.1.3.1.2.1.15", (byte)2));

    // rowStatus has no public constant or getter; add and delete set it through setRowStatus, and
    // it is left out of both read lists.
    initProperty("rowStatus", new SnmpMibBeanProperty("rowStatus", ".1.3.111.2.802.1.1.3.1.2.1.16", (byte)2));
  }

  public Integer getIeee8021SpanningTreePortComponentId()
  {
    // Index position 0 of the row; the cast requires the stored index to be an Integer, otherwise
    // a ClassCastException is thrown.
    return (Integer)getIndex(0);
  }
  public void setIeee8021SpanningTreePortComponentId(Integer aIeee8021SpanningTreePortComponentId) { setIndex(0, aIeee8021SpanningTreePortComponentId); }

  public Integer getIeee8021SpanningTreePort()
  {
    // Index position 1 of the row, with the same Integer cast as position 0.
    return (Integer)getIndex(1);
  }
  public void setIeee8021SpanningTreePort(Integer aIeee8021SpanningTreePort) { setIndex(1, aIeee8021SpanningTreePort); }

  public Integer getIeee8021SpanningTreePortPriority()
  {
    return (Integer)getProperty("ieee8021SpanningTreePortPriority").getValue();
  }
  /**
   * Changes only the local value; it is sent when modify or add marks this property and calls
   * save.
   */
  public void setIeee8021SpanningTreePortPriority(Integer aIeee8021SpanningTreePortPriority) { getProperty("ieee8021SpanningTreePortPriority").setValue(aIeee8021SpanningTreePortPriority); } 
  public Integer getIeee8021SpanningTreePortState() { return (Integer)getProperty("ieee8021SpanningTreePortState").getValue(); }
  /**
   * State is read by retrieve but never marked in modify or add, so a value set here is not saved
   * by those methods.
   */
  public void setIeee8021SpanningTreePortState(Integer aIeee8021SpanningTreePortState) { getProperty("ieee8021SpanningTreePortState").setValue(aIeee8021SpanningTreePortState); } 
  public Integer getIeee8021SpanningTreePortEnabled() { return (Integer)getProperty("ieee8021SpanningTreePortEnabled").getValue(); }
  public void setIeee8021SpanningTreePortEnabled(Integer aIeee8021SpanningTreePortEnabled) { getProperty("ieee8021SpanningTreePortEnabled").setValue(aIeee8021SpanningTreePortEnabled); } 
  public Integer getIeee8021SpanningTreePortPathCost() { return (Integer)getProperty("ieee8021SpanningTreePortPathCost").getValue(); }
  public void setIeee8021SpanningTreePortPathCost(Integer aIeee8021SpanningTreePortPathCost) { getProperty("ieee8021SpanningTreePortPathCost").setValue(aIeee8021SpanningTreePortPathCost); } 
  public byte[] getIeee8021SpanningTreePortDesignatedRoot() { return (byte[])getProperty("ieee8021SpanningTreePortDesignatedRoot").getValue(); }
  public String getIeee8021SpanningTreePortDesignatedRootDisplay() {
	  byte[] bridgeId = (byte[])getProperty("ieee8021SpanningTreePortDesignatedRoot").getValue(); 
	  // With a null value nothing is appended, and the method returns an empty string.
	  StringBuffer sb = new StringBuffer();
	  
	  // full bridge id: two priority bytes, "-", then the colon-separated address bytes
	  if( bridgeId != null && bridgeId.length >= 8) {
		  for(int i=0;bridgeId!=null && i<2;i++){
			  // Each byte is masked to 0..255 and printed with no zero padding, so 0x05 becomes 5
			  // and 0x00 becomes 0.
			  sb.append(Integer.toHexString(bridgeId[i] & 0xFF).toUpperCase()).append(" ");
		  }
		  sb.append("-");
		  // Every byte from index 2 onward goes into the address part, however long the array is.
		  // Example: bytes 80 00 00 11 22 33 44 55 build "80 0 -0:11:22:33:44:55:" before the
		  // final trim.
		  for(int i=2;bridgeId!=null && i<bridgeId.length;i++){
			  sb.append(Integer.toHexString(bridgeId[i] & 0xFF).toUpperCase()).append(":");
		  }
	  }
	  else if( bridgeId != null && bridgeId.length < 8)
	  {
		  // Fewer than eight bytes get no priority split; for bytes 01 AB the text is "1:AB:"
		  // before trimming.
		  for(int i=0;bridgeId!=null && i<bridgeId.length;i++){
			  sb.append(Integer.toHexString(bridgeId[i] & 0xFF).toUpperCase()).append(":");
		  }
	  }
	  
	  // Drops the trailing separator. Any non-empty array leaves at least two characters, so only
	  // a null or empty value takes the toString branch and yields an empty string.
	  return (sb.length()>1)?sb.substring(0, sb.length()-1):sb.toString(); 
  } 
  
  public void setIeee8021SpanningTreePortDesignatedRoot(byte[] aIeee8021SpanningTreePortDesignatedRoot) { getProperty("ieee8021SpanningTreePortDesignatedRoot").setValue(aIeee8021SpanningTreePortDesignatedRoot); } 
  public Integer getIeee8021SpanningTreePortDesignatedCost() { return (Integer)getProperty("ieee8021SpanningTreePortDesignatedCost").getValue(); }
  public void setIeee8021SpanningTreePortDesignatedCost(Integer aIeee8021SpanningTreePortDesignatedCost) { getProperty("ieee8021SpanningTreePortDesignatedCost").setValue(aIeee8021SpanningTreePortDesignatedCost); } 
  public byte[] getIeee8021SpanningTreePortDesignatedBridge() { return (byte[])getProperty("ieee8021SpanningTreePortDesignatedBridge").getValue(); } 
  
  public String getIeee8021SpanningTreePortDesignatedBridgeDisplay() {
	  // Applies the same formatting as the designated-root display to the designated-bridge
	  // column; change both methods together to keep their output consistent.
	  byte[] bridgeId = (byte[])getProperty("ieee8021SpanningTreePortDesignatedBridge").getValue(); 
	  StringBuffer sb = new StringBuffer();
	  
	  // full bridge id: two priority bytes, "-", then the colon-separated address bytes
	  if( bridgeId != null && bridgeId.length >= 8) {
		  for(int i=0;bridgeId!=null && i<2;i++){
			  sb.append(Integer.toHexString(bridgeId[i] & 0xFF).toUpperCase()).append(" ");
		  }
		  sb.append("-");
		  for(int i=2;bridgeId!=null && i<bridgeId.length;i++){
			  sb.append(Integer.toHexString(bridgeId[i] & 0xFF).toUpperCase()).append(":");
		  }
	  }
	  else if( bridgeId != null && bridgeId.length < 8)
	  {
		  for(int i=0;bridgeId!=null && i<bridgeId.length;i++){
			  sb.append(Integer.toHexString(bridgeId[i] & 0xFF).toUpperCase()).append(":");
		  }
	  }
	  
	  return (sb.length()>1)?sb.substring(0, sb.length()-1):sb.toString(); 
  } 
  
  public void setIeee8021SpanningTreePortDesignatedBridge(byte[] aIeee8021SpanningTreePortDesignatedBridge) { getProperty("ieee8021SpanningTreePortDesignatedBridge").setValue(aIeee8021SpanningTreePortDesignatedBridge); } 
  public byte[] getIeee8021SpanningTreePortDesignatedPort() { return (byte[])getProperty("ieee8021SpanningTreePortDesignatedPort").getValue(); } 
  public String getIeee8021SpanningTreePortDesignatedPortDisplay() {
	  // Port values are never split into priority and address parts: every byte is joined with
	  // colons, so bytes 80 01 give "80:1".
	  byte[] bridgeId = (byte[])getProperty("ieee8021SpanningTreePortDesignatedPort").getValue(); 
	  StringBuffer sb = new StringBuffer();
	  
	  for(int i=0;bridgeId!=null && i<bridgeId.length;i++){
		  sb.append(Integer.toHexString(bridgeId[i] & 0xFF).toUpperCase()).append(":");
	  }
	  
	  return (sb.length()>1)?sb.substring(0, sb.length()-1):sb.toString(); 
  } 
  
  public void setIeee8021SpanningTreePortDesignatedPort(byte[] aIeee8021SpanningTreePortDesignatedPort) { getProperty("ieee8021SpanningTreePortDesignatedPort").setValue(aIeee8021SpanningTreePortDesignatedPort); } 
  /**
   * The cast requires the stored value to be a BigInteger; a value of another type makes this
   * getter throw ClassCastException.
   */
  public BigInteger getIeee8021SpanningTreePortForwardTransitions() { return (BigInteger)getProperty("ieee8021SpanningTreePortForwardTransitions").getValue(); }
  public void setIeee8021SpanningTreePortForwardTransitions(BigInteger aIeee8021SpanningTreePortForwardTransitions) { getProperty("ieee8021SpanningTreePortForwardTransitions").setValue(aIeee8021SpanningTreePortForwardTransitions); } 
  public Integer getIeee8021SpanningTreeRstpPortAdminPathCost() { return (Integer)getProperty("ieee8021SpanningTreeRstpPortAdminPathCost").getValue(); }
  public void setIeee8021SpanningTreeRstpPortAdminPathCost(Integer aIeee8021SpanningTreeRstpPortAdminPathCost) { getProperty("ieee8021SpanningTreeRstpPortAdminPathCost").setValue(aIeee8021SpanningTreeRstpPortAdminPathCost); }
  @Override
  public boolean retrieve() throws MibBeanException
  {
    // Marks the ten non-index columns for reading; the two index columns and rowStatus are not
    // marked.
    prepareRead(super.getProperty("ieee8021SpanningTreePortPriority"));
    prepareRead(super.getProperty("ieee8021SpanningTreePortState"));
    prepareRead(super.getProperty("ieee8021SpanningTreePortEnabled"));
    prepareRead(super.getProperty("ieee8021SpanningTreePortPathCost"));
    prepareRead(super.getProperty("ieee8021SpanningTreePortDesignatedRoot"));
    prepareRead(super.getProperty("ieee8021SpanningTreePortDesignatedCost"));
    prepareRead(super.getProperty("ieee8021SpanningTreePortDesignatedBridge"));
    prepareRead(super.getProperty("ieee8021SpanningTreePortDesignatedPort"));
    prepareRead(super.getProperty("ieee8021SpanningTreePortForwardTransitions"));
    prepareRead(super.getProperty("ieee8021SpanningTreeRstpPortAdminPathCost"));

    // Returns load's boolean result unchanged.
    return load();
  }

  @Override
  public Vector retrieveAll() throws MibBeanException
  {
    // Marks the same ten columns as retrieve; keep both lists in step when adding or removing a
    // column.
    prepareRead(super.getProperty("ieee8021SpanningTreePortPriority"));
    prepareRead(super.getProperty("ieee8021SpanningTreePortState"));
    prepareRead(super.getProperty("ieee8021SpanningTreePortEnabled"));
    prepareRead(super.getProperty("ieee8021SpanningTreePortPathCost"));
    prepareRead(super.getProperty("ieee8021SpanningTreePortDesignatedRoot"));
    prepareRead(super.getProperty("ieee8021SpanningTreePortDesignatedCost"));
    prepareRead(super.getProperty("ieee8021SpanningTreePortDesignatedBridge"));
    prepareRead(super.getProperty("ieee8021SpanningTreePortDesignatedPort"));
    prepareRead(super.getProperty("ieee8021SpanningTreePortForwardTransitions"));
    prepareRead(super.getProperty("ieee8021SpanningTreeRstpPortAdminPathCost"));
    
    // The int array is handed to loadAll as is, and the Vector that loadAll returns is passed back
    // to the caller.
    return loadAll(new int[] { 1, 1 });
  }

  @Override
  public boolean modify() throws MibBeanException
  {
    // Only priority, enabled and admin path cost are marked for saving; values set through the
    // other setters are not sent by this call.
    prepareSave(getProperty("ieee8021SpanningTreePortPriority"));
    prepareSave(getProperty("ieee8021SpanningTreePortEnabled"));
    prepareSave(getProperty("ieee8021SpanningTreeRstpPortAdminPathCost"));
    
    return save();
  }

  @Override
  public boolean add() throws MibBeanException
  {
    // Row status is set to 4 before any marking, so the value is in place when rowStatus is marked
    // and save runs; the three writable columns are saved in the same call.
    super.setRowStatus(new Integer(4));

    prepareSave(getProperty("ieee8021SpanningTreePortPriority"));
    prepareSave(getProperty("ieee8021SpanningTreePortEnabled"));
    prepareSave(getProperty("ieee8021SpanningTreeRstpPortAdminPathCost"));
    prepareSave(getProperty("rowStatus"));
    return save();
  }

  @Override
  public boolean delete() throws MibBeanException
  {
    // Only rowStatus, set to 6, is marked here, so no other column value is sent by this save.
    super.setRowStatus(new Integer(6));
    prepareSave(getProperty("rowStatus"));
    return save();
  }
}
