/*
 * Models a row of the clock reference table, where index, type, position and state are columns
 * under one OID prefix. retrieve reads one row and retrieveAll reads all rows, while modify writes
 * back only type and position, so state is read-only here. Position is held as a Long, and
 * getGponSystemClockRefPositionDisplay computes a label from it. The display entry registered in
 * init is never prepared by any of these methods.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

public class GponSystemClockRefTable extends SnmpMibBean
{

  //CHECKSTYLE:OFF IllegalType
  /* properties' names */
  public static final String GponSystemClockRefIndex= "GponSystemClockRefIndex";
  public static final String GponSystemClockRefType= "GponSystemClockRefType";
  public static final String GponSystemClockRefPosition= "GponSystemClockRefPosition";
  public static final String GponSystemClockRefState= "GponSystemClockRefState";
  public static final String GponSystemClockRefPositionDisplay= "GponSystemClockRefPositionDisplay";

  public GponSystemClockRefTable(ISnmpProxy aSnmpProxy)
  {
    super(aSnmpProxy);
    init();
  }

  protected void init()
  {
    initProperty(GponSystemClockRefIndex, new SnmpMibBeanProperty(GponSystemClockRefIndex, ".1.3.6.1.4.1.40476.1.3.20.1.1.10.2.1.1.1", (byte) 2));
    initProperty(GponSystemClockRefType, new SnmpMibBeanProperty(GponSystemClockRefType, ".1.3.6.1.4.1.40476.1.3.20.1.1.10.2.1.1.2", (byte) 2));
    // Position is registered with type code 66 instead of 2, and unlike the other columns its
    // getter and setter work with Long.
    initProperty(GponSystemClockRefPosition, new SnmpMibBeanProperty(GponSystemClockRefPosition, ".1.3.6.1.4.1.40476.1.3.20.1.1.10.2.1.1.3", (byte) 66));
    initProperty(GponSystemClockRefState, new SnmpMibBeanProperty(GponSystemClockRefState, ".1.3.6.1.4.1.40476.1.3.20.1.1.10.2.1.1.4", (byte) 2));
    // This entry has only "." as its OID and is left out of retrieve, retrieveAll and modify,
    // because its text is computed from the position instead.
    initProperty(GponSystemClockRefPositionDisplay, new SnmpMibBeanProperty(GponSystemClockRefPositionDisplay, ".", (byte) 4));
  }


  /* properties' Getters and Setters */
  /* gponSystemClockRefIndex */
  public Integer getGponSystemClockRefIndex()
  {
    // The row index lives at index position 0 and is not one of the prepared columns, so it is
    // never fetched as a value.
    return (Integer)getIndex(0);
  }

  public void setGponSystemClockRefIndex(Integer aUtsGponSystemClockRefIndex)
  {
    setIndex(0, aUtsGponSystemClockRefIndex);
  }


  /* gponSystemClockRefType */
  public Integer getGponSystemClockRefType()
  {
    return (Integer)getProperty(GponSystemClockRefType).getValue();
  }

  public void setGponSystemClockRefType(Integer aUtsGponSystemClockRefType)
  {
    getProperty(GponSystemClockRefType).setValue(aUtsGponSystemClockRefType);
  }


  /* gponSystemClockRefPosition */
  public Long getGponSystemClockRefPosition()
  {
    return (Long)getProperty(GponSystemClockRefPosition).getValue();
  }

  /**
   * Needs a loaded position, since a null value throws NullPointerException when unboxed. The Long
   * is narrowed with intValue before each comparison: 70913 gives "External Clock 1", 70914 gives
   * "External Clock 2", and any other value, such as 0, gives "N/A".
   */
  public String getGponSystemClockRefPositionDisplay()
  {
    /* position codes of the two external clock inputs */
    if(getGponSystemClockRefPosition().intValue() == 70913)
      return "External Clock 1";
    if(getGponSystemClockRefPosition().intValue() == 70914)
      return "External Clock 2";
    return "N/A";

}

  public void setGponSystemClockRefPosition(Long aUtsGponSystemClockRefPosition)
  {
    getProperty(GponSystemClockRefPosition).setValue(aUtsGponSystemClockRefPosition);
  }


  /* gponSystemClockRefState */
  public Integer getGponSystemClockRefState()
  {
    return (Integer)getProperty(GponSystemClockRefState).getValue();
  }

  public void setGponSystemClockRefState(Integer aUtsGponSystemClockRefState)
  {
    getProperty(GponSystemClockRefState).setValue(aUtsGponSystemClockRefState);
  }


  public boolean retrieve() throws com.fenterix.em.framework.model.MibBeanException 
  {
    // State is prepared for reading here even though modify never writes it.
    prepareRead(super.getProperty(GponSystemClockRefType));
    prepareRead(super.getProperty(GponSystemClockRefPosition));
    prepareRead(super.getProperty(GponSystemClockRefState));
    return load();
  }

  public java.util.Vector retrieveAll() throws com.fenterix.em.framework.model.MibBeanException 
  {
    // The three prepareRead calls are repeated because retrieveAll does not call retrieve, and
    // loadAll gets {1} as in the sync status table.
    prepareRead(super.getProperty(GponSystemClockRefType));
    prepareRead(super.getProperty(GponSystemClockRefPosition));
    prepareRead(super.getProperty(GponSystemClockRefState));
    return loadAll(new int[]{1});
  }


  /**
   * Only type and position are prepared, so a value set through setGponSystemClockRefState is not
   * part of this save.
   */
  public boolean modify() throws com.fenterix.em.framework.model.MibBeanException 
  {
    prepareSave(getProperty(GponSystemClockRefType));
    prepareSave(getProperty(GponSystemClockRefPosition));
    return save();
  }

}
