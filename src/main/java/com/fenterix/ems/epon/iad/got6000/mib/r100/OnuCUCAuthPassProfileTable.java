/*
 * Maps one row of an SNMP table of ONU authentication password profiles onto a bean. The
 * constructor runs init, which registers each column by name with its OID. The accessors then read
 * or write those properties, or the row index, which is held separately at position 0. Each
 * operation marks which columns take part and then calls the inherited load, loadAll or save.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.util.Vector;

public class OnuCUCAuthPassProfileTable
  extends SnmpMibBean
{
  public static final String onuCUCAuthPassProfileIndex = "onuCUCAuthPassProfileIndex";
  public static final String onuCUCAuthPassProfileName = "onuCUCAuthPassProfileName";
  public static final String onuCUCAuthPassProfilePassword = "onuCUCAuthPassProfilePassword";
  
  public OnuCUCAuthPassProfileTable(ISnmpProxy aSnmpProxy)
  {
    super(aSnmpProxy);
    // Runs from the constructor, so every column is registered before any accessor or operation
    // looks it up by name.
    init();
  }
  
  protected void init()
  {
    initProperty("onuCUCAuthPassProfileIndex", new SnmpMibBeanProperty("onuCUCAuthPassProfileIndex", ".1.3.6.1.4.1.40476.1.3.20.1.3.2.72.1.1", (byte)2));
    initProperty("onuCUCAuthPassProfileName", new SnmpMibBeanProperty("onuCUCAuthPassProfileName", ".1.3.6.1.4.1.40476.1.3.20.1.3.2.72.1.2", (byte)4));
    initProperty("onuCUCAuthPassProfilePassword", new SnmpMibBeanProperty("onuCUCAuthPassProfilePassword", ".1.3.6.1.4.1.40476.1.3.20.1.3.2.72.1.3", (byte)4));
    // The rowStatus column has no getter or setter here. add and delete write it through the
    // inherited setRowStatus instead.
    initProperty("rowStatus", new SnmpMibBeanProperty("rowStatus", ".1.3.6.1.4.1.40476.1.3.20.1.3.2.72.1.101", (byte)2));
  }
  
  public Integer getOnuCUCAuthPassProfileIndex()
  {
    // The index is read by position rather than as a named property, and the cast expects an
    // Integer to have been stored there.
    return (Integer)getIndex(0);
  }
  
  public void setOnuCUCAuthPassProfileIndex(Integer aOnuCUCAuthPassProfileIndex)
  {
    setIndex(0, aOnuCUCAuthPassProfileIndex);
  }

  public String getOnuCUCAuthPassProfileName()
  {
    return (String)getProperty("onuCUCAuthPassProfileName").getValue();
  }
  
  public void setOnuCUCAuthPassProfileName(String aOnuCUCAuthPassProfileName)
  {
    getProperty("onuCUCAuthPassProfileName").setValue(aOnuCUCAuthPassProfileName);
  }

  public String getOnuCUCAuthPassProfilePassword()
  {
    return (String)getProperty("onuCUCAuthPassProfilePassword").getValue();
  }
  
  public void setOnuCUCAuthPassProfilePassword(String aOnuCUCAuthPassProfilePassword)
  {
    getProperty("onuCUCAuthPassProfilePassword").setValue(aOnuCUCAuthPassProfilePassword);
  }

  public boolean retrieve()
    throws MibBeanException
  {
    prepareRead(super.getProperty("onuCUCAuthPassProfilePassword"));
    return load();
  }
  
  public Vector retrieveAll()
    throws MibBeanException
  {
    prepareRead(super.getProperty("onuCUCAuthPassProfilePassword"));
    // Reads many rows rather than just the one named by the current index, and returns them as a
    // Vector.
    return loadAll(new int[] { 1 });
  }
  
  public boolean modify()
    throws MibBeanException
  {
    prepareSave(getProperty("onuCUCAuthPassProfilePassword"));
    return save();
  }
  
  public boolean add()
    throws MibBeanException
  {
    // Both the password column and rowStatus are marked before the single save, so the new value
    // goes out in the same request as the create.
    prepareSave(getProperty("onuCUCAuthPassProfilePassword"));
    // row status 4: createAndGo
    super.setRowStatus(new Integer(4));
    prepareSave(getProperty("rowStatus"));
    return save();
  }
  
  public boolean delete()
    throws MibBeanException
  {
    // row status 6: destroy
    super.setRowStatus(new Integer(6));
    // Only rowStatus is marked here, so the save sends just the destroy value for the row given by
    // the index.
    prepareSave(getProperty("rowStatus"));
    return save();
  }
}
