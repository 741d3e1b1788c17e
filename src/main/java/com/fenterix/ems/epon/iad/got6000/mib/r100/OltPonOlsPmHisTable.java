/*
 * Models one row of a device SNMP table keyed by slot number and port number, holding a validity
 * tag and four transceiver readings: temperature, supply voltage, bias current and transmit
 * optical power. The constructor registers every column with its OID and type code through init.
 * The setters fill the two index positions. retrieve or retrieveAll then queue the five data
 * columns for reading and hand off to the inherited load or loadAll. The class defines no method
 * that saves, so values put in through the setters are not written back by this bean.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.util.Vector;

public class OltPonOlsPmHisTable extends SnmpMibBean
{
  /**
   * These constants repeat the keys that init and the accessors spell out as literals, so renaming
   * a constant does not change the key the bean actually uses.
   */
  public static final String oltPonOlsPmHisSlotNo = "oltPonOlsPmHisSlotNo";
  public static final String oltPonOlsPmHisPortNo = "oltPonOlsPmHisPortNo";
  public static final String oltPonOlsPmHisValidityTag = "oltPonOlsPmHisValidityTag";
  public static final String oltPonOlsPmHisTrTemperature = "oltPonOlsPmHisTrTemperature";
  public static final String oltPonOlsPmHisTrSupplyVoltage = "oltPonOlsPmHisTrSupplyVoltage";
  public static final String oltPonOlsPmHisTrBiasCurrent = "oltPonOlsPmHisTrBiasCurrent";
  public static final String oltPonOlsPmHisTrTxOpticalPower = "oltPonOlsPmHisTrTxOpticalPower";


  public OltPonOlsPmHisTable(ISnmpProxy aSnmpProxy)
  {
    super(aSnmpProxy);
    // init has to run before any accessor, since every getter and setter looks up a property
    // registered there by name.
    init();
  }

  /**
   * Each type code matches the cast in the matching getter: 2 pairs with Integer and 66 with Long.
   * The slot and port columns are registered but never queued for reading, because their values
   * are handled through the index positions.
   */
  protected void init()
  {
    this.initProperty("oltPonOlsPmHisSlotNo", new SnmpMibBeanProperty("oltPonOlsPmHisSlotNo",".1.3.6.1.4.1.40476.1.3.20.1.5.3.51.1.1",(byte) 2));
    this.initProperty("oltPonOlsPmHisPortNo", new SnmpMibBeanProperty("oltPonOlsPmHisPortNo",".1.3.6.1.4.1.40476.1.3.20.1.5.3.51.1.2",(byte) 2));
    this.initProperty("oltPonOlsPmHisValidityTag", new SnmpMibBeanProperty("oltPonOlsPmHisValidityTag",".1.3.6.1.4.1.40476.1.3.20.1.5.3.51.1.7",(byte) 2));
    this.initProperty("oltPonOlsPmHisTrTemperature", new SnmpMibBeanProperty("oltPonOlsPmHisTrTemperature",".1.3.6.1.4.1.40476.1.3.20.1.5.3.51.1.8",(byte) 66));
    this.initProperty("oltPonOlsPmHisTrSupplyVoltage", new SnmpMibBeanProperty("oltPonOlsPmHisTrSupplyVoltage",".1.3.6.1.4.1.40476.1.3.20.1.5.3.51.1.9",(byte) 66));
    this.initProperty("oltPonOlsPmHisTrBiasCurrent", new SnmpMibBeanProperty("oltPonOlsPmHisTrBiasCurrent",".1.3.6.1.4.1.40476.1.3.20.1.5.3.51.1.10",(byte) 66));
    this.initProperty("oltPonOlsPmHisTrTxOpticalPower", new SnmpMibBeanProperty("oltPonOlsPmHisTrTxOpticalPower",".1.3.6.1.4.1.40476.1.3.20.1.5.3.51.1.11",(byte) 66));
  }

  /**
   * Slot number is index position 0 and port number is position 1. Set both before retrieve so
   * that load addresses a single row.
   */
  public Integer getOltPonOlsPmHisSlotNo()
  {
    return (Integer) this.getIndex(0);
  }

  public void setOltPonOlsPmHisSlotNo(Integer aOltPonOlsPmHisSlotNo)
  {
    this.setIndex(0, aOltPonOlsPmHisSlotNo);
  }

  public Integer getOltPonOlsPmHisPortNo()
  {
    return (Integer) this.getIndex(1);
  }

  public void setOltPonOlsPmHisPortNo(Integer aOltPonOlsPmHisPortNo)
  {
    this.setIndex(1, aOltPonOlsPmHisPortNo);
  }

  public Integer getOltPonOlsPmHisValidityTag()
  {
    return (Integer) this.getProperty("oltPonOlsPmHisValidityTag").getValue();
  }

  public void setOltPonOlsPmHisValidityTag(Integer aOltPonOlsPmHisValidityTag)
  {
    this.getProperty("oltPonOlsPmHisValidityTag").setValue(
        aOltPonOlsPmHisValidityTag);
  }

  public Long getOltPonOlsPmHisTrTemperature()
  {
    return (Long) this.getProperty("oltPonOlsPmHisTrTemperature").getValue();
  }

  public void setOltPonOlsPmHisTrTemperature(Long aOltPonOlsPmHisTrTemperature)
  {
    this.getProperty("oltPonOlsPmHisTrTemperature").setValue(
        aOltPonOlsPmHisTrTemperature);
  }

  public Long getOltPonOlsPmHisTrSupplyVoltage()
  {
    return (Long) this.getProperty("oltPonOlsPmHisTrSupplyVoltage").getValue();
  }

  public void setOltPonOlsPmHisTrSupplyVoltage(Long aOltPonOlsPmHisTrSupplyVoltage)
  {
    this.getProperty("oltPonOlsPmHisTrSupplyVoltage").setValue(
        aOltPonOlsPmHisTrSupplyVoltage);
  }

  public Long getOltPonOlsPmHisTrBiasCurrent()
  {
    return (Long) this.getProperty("oltPonOlsPmHisTrBiasCurrent").getValue();
  }

  public void setOltPonOlsPmHisTrBiasCurrent(Long aOltPonOlsPmHisTrBiasCurrent)
  {
    this.getProperty("oltPonOlsPmHisTrBiasCurrent").setValue(
        aOltPonOlsPmHisTrBiasCurrent);
  }

  public Long getOltPonOlsPmHisTrTxOpticalPower()
  {
    return (Long) this.getProperty("oltPonOlsPmHisTrTxOpticalPower").getValue();
  }

  public void setOltPonOlsPmHisTrTxOpticalPower(Long aOltPonOlsPmHisTrTxOpticalPower)
  {
    this.getProperty("oltPonOlsPmHisTrTxOpticalPower").setValue(
        aOltPonOlsPmHisTrTxOpticalPower);
  }

  /**
   * Queues only the five non-index columns. load then fills them for the row named by the current
   * slot and port indexes and reports the outcome as a boolean.
   */
  public boolean retrieve() throws MibBeanException
  {
    this.prepareRead(super.getProperty("oltPonOlsPmHisValidityTag"));
    this.prepareRead(super.getProperty("oltPonOlsPmHisTrTemperature"));
    this.prepareRead(super.getProperty("oltPonOlsPmHisTrSupplyVoltage"));
    this.prepareRead(super.getProperty("oltPonOlsPmHisTrBiasCurrent"));
    this.prepareRead(super.getProperty("oltPonOlsPmHisTrTxOpticalPower"));
    return this.load();
  }

  /**
   * Queues the same five columns as retrieve but hands them to loadAll, which returns a Vector
   * rather than a boolean. The array has two entries, one for each index position this bean uses.
   */
  public Vector retrieveAll() throws MibBeanException
  {
    this.prepareRead(super.getProperty("oltPonOlsPmHisValidityTag"));
    this.prepareRead(super.getProperty("oltPonOlsPmHisTrTemperature"));
    this.prepareRead(super.getProperty("oltPonOlsPmHisTrSupplyVoltage"));
    this.prepareRead(super.getProperty("oltPonOlsPmHisTrBiasCurrent"));
    this.prepareRead(super.getProperty("oltPonOlsPmHisTrTxOpticalPower"));
    return this.loadAll(new int[]{1,1});
  }

}
