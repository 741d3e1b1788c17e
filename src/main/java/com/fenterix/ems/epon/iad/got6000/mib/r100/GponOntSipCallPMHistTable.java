/*
 * Represents one row of a per-port SIP call history table as a bean that can only be read. It has
 * retrieve and retrieveAll but no modify, add, delete or save call. Each row is keyed by four
 * index components held at positions 0 to 3: slot, port, logical port and SIP agent profile index.
 * The readable columns are an interval end time and five failure or timeout counters, all handled
 * as Long. Callers either set the four index parts and call retrieve, or call retrieveAll for
 * every row.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.util.Vector;

public class GponOntSipCallPMHistTable extends SnmpMibBean
{

  /**
   * These four keys name the index components. They are registered as properties, but their
   * accessors go through getIndex and setIndex instead.
   */
  public static final String GponOntVoipServiceSlotNo = "GponOntVoipServiceSlotNo";
  public static final String GponOntVoipServicePortNo = "GponOntVoipServicePortNo";
  public static final String GponOntVoipServiceLogicalPortNo = "GponOntVoipServiceLogicalPortNo";
  public static final String GponOntSipAgentProfileIndex = "GponOntSipAgentProfileIndex";
  public static final String GponOntSipCallIntevalEndTime = "GponOntSipCallIntevalEndTime";
  public static final String GponOntSipCallFailConnects = "GponOntSipCallFailConnects";
  public static final String GponOntSipCallFailValidate = "GponOntSipCallFailValidate";
  public static final String GponOntSipCallTimeout = "GponOntSipCallTimeout";
  public static final String GponOntSipCallFailRecv = "GponOntSipCallFailRecv";
  public static final String GponOntSipCallFailAuth = "GponOntSipCallFailAuth";

  public GponOntSipCallPMHistTable(ISnmpProxy aSnmpProxy)
  {
    super(aSnmpProxy);
    init();
  }


  /**
   * Registers ten properties: the four index columns, whose OIDs sit under other tables' prefixes,
   * and six data columns under one prefix with last sub-identifiers 1 to 6. No rowStatus is
   * registered, which fits the absence of any save path.
   */
  protected void init()
  {
    initProperty(GponOntVoipServiceSlotNo, new SnmpMibBeanProperty(GponOntVoipServiceSlotNo, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.2.2.1.1", (byte) 2));
    initProperty(GponOntVoipServicePortNo, new SnmpMibBeanProperty(GponOntVoipServicePortNo, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.2.2.1.2", (byte) 2));
    initProperty(GponOntVoipServiceLogicalPortNo, new SnmpMibBeanProperty(GponOntVoipServiceLogicalPortNo, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.2.2.1.3", (byte) 2));
    // This is the same OID that GponOntSipAgentProfileTable registers for its index column, so
    // both beans describe the profile index with one column.
    initProperty(GponOntSipAgentProfileIndex, new SnmpMibBeanProperty(GponOntSipAgentProfileIndex, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.3.2.1.1", (byte) 2));
    initProperty(GponOntSipCallIntevalEndTime, new SnmpMibBeanProperty(GponOntSipCallIntevalEndTime, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.6.4.1.1", (byte) 66));
    initProperty(GponOntSipCallFailConnects, new SnmpMibBeanProperty(GponOntSipCallFailConnects, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.6.4.1.2", (byte) 66));
    initProperty(GponOntSipCallFailValidate, new SnmpMibBeanProperty(GponOntSipCallFailValidate, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.6.4.1.3", (byte) 66));
    initProperty(GponOntSipCallTimeout, new SnmpMibBeanProperty(GponOntSipCallTimeout, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.6.4.1.4", (byte) 66));
    initProperty(GponOntSipCallFailRecv, new SnmpMibBeanProperty(GponOntSipCallFailRecv, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.6.4.1.5", (byte) 66));
    initProperty(GponOntSipCallFailAuth, new SnmpMibBeanProperty(GponOntSipCallFailAuth, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.6.4.1.6", (byte) 66));

  }

  public Integer getGponOntVoipServiceSlotNo()
  {
    // The four index accessors read and write fixed positions 0 to 3 of the bean's index and never
    // touch the registered index properties.
    return (Integer) getIndex(0);
  }

  public void setGponOntVoipServiceSlotNo(Integer aUtsGponOntVoipServiceSlotNo)
  {
    setIndex(0, aUtsGponOntVoipServiceSlotNo);
  }

  public Integer getGponOntVoipServicePortNo()
  {
    return (Integer) getIndex(1);
  }

  public void setGponOntVoipServicePortNo(Integer aUtsGponOntVoipServicePortNo)
  {
    setIndex(1, aUtsGponOntVoipServicePortNo);
  }

  public Integer getGponOntVoipServiceLogicalPortNo()
  {
    return (Integer) getIndex(2);
  }

  public void setGponOntVoipServiceLogicalPortNo(Integer aUtsGponOntVoipServiceLogicalPortNo)
  {
    setIndex(2, aUtsGponOntVoipServiceLogicalPortNo);
  }

  public Integer getGponOntSipAgentProfileIndex()
  {
    return (Integer) getIndex(3);
  }

  public void setGponOntSipAgentProfileIndex(Integer aUtsGponOntSipAgentProfileIndex)
  {
    setIndex(3, aUtsGponOntSipAgentProfileIndex);
  }


  public Long getGponOntSipCallIntevalEndTime()
  {
    // All six data columns carry type byte 66 in init and are cast to Long here. Their setters
    // change only the value held by the property, since this class has no method that writes it
    // back.
    return (Long) getProperty(GponOntSipCallIntevalEndTime).getValue();
  }

  public void setGponOntSipCallIntevalEndTime(Long aUtsGponOntSipCallIntevalEndTime)
  {
    getProperty(GponOntSipCallIntevalEndTime).setValue(aUtsGponOntSipCallIntevalEndTime);
  }


  public Long getGponOntSipCallFailConnects()
  {
    return (Long) getProperty(GponOntSipCallFailConnects).getValue();
  }

  public void setGponOntSipCallFailConnects(Long aUtsGponOntSipCallFailConnects)
  {
    getProperty(GponOntSipCallFailConnects).setValue(aUtsGponOntSipCallFailConnects);
  }


  public Long getGponOntSipCallFailValidate()
  {
    return (Long) getProperty(GponOntSipCallFailValidate).getValue();
  }

  public void setGponOntSipCallFailValidate(Long aUtsGponOntSipCallFailValidate)
  {
    getProperty(GponOntSipCallFailValidate).setValue(aUtsGponOntSipCallFailValidate);
  }


  public Long getGponOntSipCallTimeout()
  {
    return (Long) getProperty(GponOntSipCallTimeout).getValue();
  }

  public void setGponOntSipCallTimeout(Long aUtsGponOntSipCallTimeout)
  {
    getProperty(GponOntSipCallTimeout).setValue(aUtsGponOntSipCallTimeout);
  }


  public Long getGponOntSipCallFailRecv()
  {
    return (Long) getProperty(GponOntSipCallFailRecv).getValue();
  }

  public void setGponOntSipCallFailRecv(Long aUtsGponOntSipCallFailRecv)
  {
    getProperty(GponOntSipCallFailRecv).setValue(aUtsGponOntSipCallFailRecv);
  }


  public Long getGponOntSipCallFailAuth()
  {
    return (Long) getProperty(GponOntSipCallFailAuth).getValue();
  }

  public void setGponOntSipCallFailAuth(Long aUtsGponOntSipCallFailAuth)
  {
    getProperty(GponOntSipCallFailAuth).setValue(aUtsGponOntSipCallFailAuth);
  }


  /**
   * Queues only the six data columns, not the four index columns, and returns the boolean from
   * load.
   */
  public boolean retrieve() throws MibBeanException
  {
    prepareRead(super.getProperty(GponOntSipCallIntevalEndTime));
    prepareRead(super.getProperty(GponOntSipCallFailConnects));
    prepareRead(super.getProperty(GponOntSipCallFailValidate));
    prepareRead(super.getProperty(GponOntSipCallTimeout));
    prepareRead(super.getProperty(GponOntSipCallFailRecv));
    prepareRead(super.getProperty(GponOntSipCallFailAuth));
    return load();
  }


  /**
   * Queues the same six columns as retrieve and returns the Vector that loadAll builds. The array
   * passed to loadAll has four entries, one for each index component, against a single entry in
   * the agent profile table.
   */
  public Vector retrieveAll() throws MibBeanException
  {
    prepareRead(super.getProperty(GponOntSipCallIntevalEndTime));
    prepareRead(super.getProperty(GponOntSipCallFailConnects));
    prepareRead(super.getProperty(GponOntSipCallFailValidate));
    prepareRead(super.getProperty(GponOntSipCallTimeout));
    prepareRead(super.getProperty(GponOntSipCallFailRecv));
    prepareRead(super.getProperty(GponOntSipCallFailAuth));
    return loadAll(new int[]{1, 1, 1, 1});
  }

}
