/*
 * Wraps six scalar clock synchronisation values, each a single OID with no row index, behind
 * Integer accessors. retrieve prepares all six before one load. modify prepares only transition
 * mode, external clock mode and output option before save, so active reference, DPLL status and
 * output status are only read. A typical sequence is retrieve, then a setter on one of the three
 * writable values, then modify, which prepares all three whichever one changed.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

public class GponSystemClockScalars extends SnmpMibBean
{
  //CHECKSTYLE:OFF IllegalType
  
  public static final String GponSystemClockSyncActiveRef = "GponSystemClockSyncActiveRef";
  public static final String GponSystemClockSyncDpllStatus = "GponSystemClockSyncDpllStatus";
  public static final String GponSystemClockSyncTransitionMode = "GponSystemClockSyncTransitionMode";
  public static final String GponSystemExternalClockMode = "GponSystemExternalClockMode";
  public static final String GponSystemClockOutputOption = "GponSystemClockOutputOption";
  public static final String GponSystemClockOutputStatus = "GponSystemClockOutputStatus";

  public GponSystemClockScalars(ISnmpProxy aSnmpProxy)
  {
    super(aSnmpProxy);
    init();
  }

  protected void init()
  {
    // All six share one prefix and differ only in the last arc, 1 to 6. Each uses type code 2,
    // matching the Integer casts in the getters.
    initProperty(GponSystemClockSyncActiveRef, new SnmpMibBeanProperty(GponSystemClockSyncActiveRef, ".1.3.6.1.4.1.40476.1.3.20.1.1.10.1.1", (byte) 2));
    initProperty(GponSystemClockSyncDpllStatus, new SnmpMibBeanProperty(GponSystemClockSyncDpllStatus, ".1.3.6.1.4.1.40476.1.3.20.1.1.10.1.2", (byte) 2));
    initProperty(GponSystemClockSyncTransitionMode, new SnmpMibBeanProperty(GponSystemClockSyncTransitionMode, ".1.3.6.1.4.1.40476.1.3.20.1.1.10.1.3", (byte) 2));
    initProperty(GponSystemExternalClockMode, new SnmpMibBeanProperty(GponSystemExternalClockMode, ".1.3.6.1.4.1.40476.1.3.20.1.1.10.1.4", (byte) 2));
    initProperty(GponSystemClockOutputOption, new SnmpMibBeanProperty(GponSystemClockOutputOption, ".1.3.6.1.4.1.40476.1.3.20.1.1.10.1.5", (byte) 2));
    initProperty(GponSystemClockOutputStatus, new SnmpMibBeanProperty(GponSystemClockOutputStatus, ".1.3.6.1.4.1.40476.1.3.20.1.1.10.1.6", (byte) 2));
  }


  /* properties' Getters and Setters */
  /* utsGponSystemClockSyncActiveRef */
  public Integer getGponSystemClockSyncActiveRef()
  {
    // Each getter casts the stored property value to Integer, so it expects the type that the type
    // code 2 properties hold.
    return (Integer)getProperty(GponSystemClockSyncActiveRef).getValue();
  }

  public void setGponSystemClockSyncActiveRef(Integer aUtsGponSystemClockSyncActiveRef)
  {
    // Only the bean copy changes, because modify does not include the active reference.
    getProperty(GponSystemClockSyncActiveRef).setValue(aUtsGponSystemClockSyncActiveRef);
  }


  /* utsGponSystemClockSyncDpllStatus */
  public Integer getGponSystemClockSyncDpllStatus()
  {
    return (Integer)getProperty(GponSystemClockSyncDpllStatus).getValue();
  }

  public void setGponSystemClockSyncDpllStatus(Integer aUtsGponSystemClockSyncDpllStatus)
  {
    // As with the active reference, modify leaves DPLL status out, so this setter affects only the
    // bean.
    getProperty(GponSystemClockSyncDpllStatus).setValue(aUtsGponSystemClockSyncDpllStatus);
  }


  /* utsGponSystemClockSyncTransitionMode */
  public Integer getGponSystemClockSyncTransitionMode()
  {
    return (Integer)getProperty(GponSystemClockSyncTransitionMode).getValue();
  }

  public void setGponSystemClockSyncTransitionMode(Integer aUtsGponSystemClockSyncTransitionMode)
  {
    // Transition mode is one of the three properties that modify prepares for saving.
    getProperty(GponSystemClockSyncTransitionMode).setValue(aUtsGponSystemClockSyncTransitionMode);
  }


  /* utsGponSystemExternalClockMode */
  public Integer getGponSystemExternalClockMode()
  {
    return (Integer)getProperty(GponSystemExternalClockMode).getValue();
  }

  public void setGponSystemExternalClockMode(Integer aUtsGponSystemExternalClockMode)
  {
    // External clock mode is also prepared by modify, so a value set here is included in the next
    // save.
    getProperty(GponSystemExternalClockMode).setValue(aUtsGponSystemExternalClockMode);
  }


  /* utsGponSystemClockOutputOption */
  public Integer getGponSystemClockOutputOption()
  {
    return (Integer)getProperty(GponSystemClockOutputOption).getValue();
  }

  public void setGponSystemClockOutputOption(Integer aUtsGponSystemClockOutputOption)
  {
    // Output option is the last of the three values modify prepares.
    getProperty(GponSystemClockOutputOption).setValue(aUtsGponSystemClockOutputOption);
  }


  /* utsGponSystemClockOutputStatus */
  public Integer getGponSystemClockOutputStatus()
  {
    return (Integer)getProperty(GponSystemClockOutputStatus).getValue();
  }

  public void setGponSystemClockOutputStatus(Integer aUtsGponSystemClockOutputStatus)
  {
    // Output status is skipped by modify, so setting it changes only the local value.
    getProperty(GponSystemClockOutputStatus).setValue(aUtsGponSystemClockOutputStatus);
  }


  public boolean retrieve() throws com.fenterix.em.framework.model.MibBeanException
  {
    // All six properties are prepared before the single load call, whose boolean is returned
    // unchanged.
    prepareRead(super.getProperty(GponSystemClockSyncActiveRef));
    prepareRead(super.getProperty(GponSystemClockSyncDpllStatus));
    prepareRead(super.getProperty(GponSystemClockSyncTransitionMode));
    prepareRead(super.getProperty(GponSystemExternalClockMode));
    prepareRead(super.getProperty(GponSystemClockOutputOption));
    prepareRead(super.getProperty(GponSystemClockOutputStatus));
    return load();
  }


  public boolean modify() throws com.fenterix.em.framework.model.MibBeanException
  {
    // All three are prepared on every call, not only the one that changed, so each goes into save
    // with whatever value the bean holds at that moment.
    prepareSave(getProperty(GponSystemClockSyncTransitionMode));
    prepareSave(getProperty(GponSystemExternalClockMode));
    prepareSave(getProperty(GponSystemClockOutputOption));
    return save();
  }

}
