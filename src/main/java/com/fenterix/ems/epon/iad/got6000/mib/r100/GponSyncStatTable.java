/*
 * Maps one row of an SNMP table to a bean in which the sync object value serves as the row index
 * and the sync status is the only column read. The index is set through setGponSyncObj, and then
 * retrieve reads that row or retrieveAll reads every row. The class has no modify method, so a
 * status set locally is never written back by it.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

public class GponSyncStatTable extends SnmpMibBean
{

  //CHECKSTYLE:OFF IllegalType
  /* properties' names */
  public static final String GponSyncObj= "GponSyncObj";
  public static final String GponSyncStatus= "GponSyncStatus";

  public GponSyncStatTable(ISnmpProxy aSnmpProxy)
  {
    super(aSnmpProxy);
    init();
  }

  protected void init()
  {
    initProperty(GponSyncObj, new SnmpMibBeanProperty(GponSyncObj, ".1.3.6.1.4.1.40476.1.3.20.1.1.3.1.2.3.1.1", (byte) 2));
    initProperty(GponSyncStatus, new SnmpMibBeanProperty(GponSyncStatus, ".1.3.6.1.4.1.40476.1.3.20.1.1.3.1.2.3.1.2", (byte) 2));
  }


  /* properties' Getters and Setters */
  /* gponSyncObj */
  public Integer getGponSyncObj()
  {
    // The sync object is kept as index position 0 instead of being read as a column, which is why
    // retrieve never prepares it.
    return (Integer)getIndex(0);
  }

  public void setGponSyncObj(Integer aUtsGponSyncObj)
  {
    setIndex(0, aUtsGponSyncObj);
  }


  /* gponSyncStatus */
  public Integer getGponSyncStatus()
  {
    return (Integer)getProperty(GponSyncStatus).getValue();
  }

  public void setGponSyncStatus(Integer aUtsGponSyncStatus)
  {
    getProperty(GponSyncStatus).setValue(aUtsGponSyncStatus);
  }


  public boolean retrieve() throws com.fenterix.em.framework.model.MibBeanException 
  {
    // Status is the only prepared column, and the boolean from load is returned unchanged.
    prepareRead(super.getProperty(GponSyncStatus));
    return load();
  }

  public java.util.Vector retrieveAll() throws com.fenterix.em.framework.model.MibBeanException 
  {
    prepareRead(super.getProperty(GponSyncStatus));
    // Repeats the prepareRead call because it does not go through retrieve, and hands loadAll the
    // array {1}.
    return loadAll(new int[]{1});
  }

}
