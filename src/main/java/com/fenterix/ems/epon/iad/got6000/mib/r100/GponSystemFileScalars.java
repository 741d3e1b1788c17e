/*
 * Exposes two scalar values for configuration file handling: an operation value that modify
 * prepares for saving, and a save status that is only read. retrieve prepares both before a single
 * load, so a retrieve after modify refreshes the status together with the operation.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

public class GponSystemFileScalars extends SnmpMibBean
{
  //CHECKSTYLE:OFF IllegalType
  
  public static final String GponFileConfigurationOperation = "GponFileConfigurationOperation";
  public static final String GponFileConfigurationSaveStatus = "GponFileConfigurationSaveStatus";

  public GponSystemFileScalars(ISnmpProxy aSnmpProxy)
  {
    super(aSnmpProxy);
    init();
  }

  protected void init()
  {
    // Both values share one prefix and differ only in the last arc. Both use type code 2 and are
    // read back as Integer.
    initProperty(GponFileConfigurationOperation, new SnmpMibBeanProperty(GponFileConfigurationOperation, ".1.3.6.1.4.1.40476.1.3.20.1.1.18.1.1", (byte) 2));
    initProperty(GponFileConfigurationSaveStatus, new SnmpMibBeanProperty(GponFileConfigurationSaveStatus, ".1.3.6.1.4.1.40476.1.3.20.1.1.18.1.2", (byte) 2));
  }


  /* properties' Getters and Setters */
  /* gponFileConfigurationOperation */
  public Integer getGponFileConfigurationOperation()
  {
    return (Integer)getProperty(GponFileConfigurationOperation).getValue();
  }

  public void setGponFileConfigurationOperation(Integer aUtsGponFileConfigurationOperation)
  {
    // The operation is the only value modify saves, so this setter is the way to choose what
    // modify sends.
    getProperty(GponFileConfigurationOperation).setValue(aUtsGponFileConfigurationOperation);
  }


  /* gponFileConfigurationSaveStatus */
  public Integer getGponFileConfigurationSaveStatus()
  {
    return (Integer)getProperty(GponFileConfigurationSaveStatus).getValue();
  }

  /**
   * Changing the save status locally has no effect on save, because modify prepares only the
   * operation.
   */
  public void setGponFileConfigurationSaveStatus(Integer aUtsGponFileConfigurationSaveStatus)
  {
    getProperty(GponFileConfigurationSaveStatus).setValue(aUtsGponFileConfigurationSaveStatus);
  }


  public boolean retrieve() throws com.fenterix.em.framework.model.MibBeanException
  {
    prepareRead(super.getProperty(GponFileConfigurationOperation));
    // Both values are prepared before the single load, including the writable operation.
    prepareRead(super.getProperty(GponFileConfigurationSaveStatus));
    return load();
  }


  public boolean modify() throws com.fenterix.em.framework.model.MibBeanException
  {
    prepareSave(getProperty(GponFileConfigurationOperation));
    return save();
  }

}
