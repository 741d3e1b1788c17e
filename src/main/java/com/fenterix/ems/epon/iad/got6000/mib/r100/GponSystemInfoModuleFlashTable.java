/*
 * Reads three flash memory figures of a module: total size, usage and free size. Each is a column
 * under one OID prefix and is handled as an Integer. retrieve loads them for one entry and
 * retrieveAll for every entry. No modify exists, so the setters change only the values held in the
 * bean. Unlike the other table classes here, no index accessor is defined, and loadAll receives an
 * empty int array instead of {1}.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

public class GponSystemInfoModuleFlashTable extends SnmpMibBean
{

  //CHECKSTYLE:OFF IllegalType
  /* properties' names */
  public static final String GponSystemInfoModuleFlashSizeTotal = "GponSystemInfoModuleFlashSizeTotal";
  public static final String GponSystemInfoModuleFlashUsage = "GponSystemInfoModuleFlashUsage";
  public static final String GponSystemInfoModuleFlashSizeFree= "GponSystemInfoModuleFlashSizeFree";

  public GponSystemInfoModuleFlashTable(ISnmpProxy aSnmpProxy)
  {
    super(aSnmpProxy);
    init();
  }

  protected void init()
  {
    // The three columns end in 1, 2 and 3 under a shared prefix, all with type code 2, and no
    // index column is registered.
    initProperty(GponSystemInfoModuleFlashSizeTotal, new SnmpMibBeanProperty(GponSystemInfoModuleFlashSizeTotal, ".1.3.6.1.4.1.40476.1.3.20.1.1.8.2.2.1.1", (byte) 2));
    initProperty(GponSystemInfoModuleFlashUsage, new SnmpMibBeanProperty(GponSystemInfoModuleFlashUsage, ".1.3.6.1.4.1.40476.1.3.20.1.1.8.2.2.1.2", (byte) 2));
    initProperty(GponSystemInfoModuleFlashSizeFree, new SnmpMibBeanProperty(GponSystemInfoModuleFlashSizeFree, ".1.3.6.1.4.1.40476.1.3.20.1.1.8.2.2.1.3", (byte) 2));

  }


  /* properties' Getters and Setters */
  /* GponSystemInfoModuleFlashSizeTotal */
  public Integer getGponSystemInfoModuleFlashSizeTotal()
  {
    // The total is not checked against usage plus free; each getter returns only its own value.
    return (Integer)getProperty(GponSystemInfoModuleFlashSizeTotal).getValue();
  }

  public void setGponSystemInfoModuleFlashSizeTotal(Integer aUtsGponSystemInfoModuleFlashSizeTotal)
  {
    // Setters alter only the bean copy, because the class offers no modify to save them.
    getProperty(GponSystemInfoModuleFlashSizeTotal).setValue(aUtsGponSystemInfoModuleFlashSizeTotal);
  }


  /* GponSystemInfoModuleFlashUsage */
  public Integer getGponSystemInfoModuleFlashUsage()
  {
    return (Integer)getProperty(GponSystemInfoModuleFlashUsage).getValue();
  }

  public void setGponSystemInfoModuleFlashUsage(Integer aUtsGponSystemInfoModuleFlashUsage)
  {
    getProperty(GponSystemInfoModuleFlashUsage).setValue(aUtsGponSystemInfoModuleFlashUsage);
  }
  
  /* GponSystemInfoModuleFlashSizeFree */
  public Integer getGponSystemInfoModuleFlashSizeFree()
  {
    // Free size is read as its own column and is not derived from total minus usage.
    return (Integer)getProperty(GponSystemInfoModuleFlashSizeFree).getValue();
  }

  public void setGponSystemInfoModuleFlashSizeFree(Integer aUtsGponSystemInfoModuleFlashSizeFree)
  {
    getProperty(GponSystemInfoModuleFlashSizeFree).setValue(aUtsGponSystemInfoModuleFlashSizeFree);
  }


  public boolean retrieve() throws com.fenterix.em.framework.model.MibBeanException 
  {
    // All three columns are prepared before load, and load's boolean is returned as is.
    prepareRead(super.getProperty(GponSystemInfoModuleFlashSizeTotal));
    prepareRead(super.getProperty(GponSystemInfoModuleFlashUsage));
    prepareRead(super.getProperty(GponSystemInfoModuleFlashSizeFree));
    return load();
  }

  public java.util.Vector retrieveAll() throws com.fenterix.em.framework.model.MibBeanException 
  {
    // The prepareRead calls are repeated because retrieveAll does not call retrieve.
    prepareRead(super.getProperty(GponSystemInfoModuleFlashSizeTotal));
    prepareRead(super.getProperty(GponSystemInfoModuleFlashUsage));
    prepareRead(super.getProperty(GponSystemInfoModuleFlashSizeFree));
    // An empty int array goes to loadAll, whereas the row tables above pass {1}.
    return loadAll(new int[0]);
  }
}
