/*
 * Maps one SNMP table whose ten columns share the OID prefix ending in .66.1 onto a bean built on
 * SnmpMibBean. The constructor runs init, which registers each column by name, OID and type code.
 * Every getter and setter then works on those registered properties, except that the group column
 * is held as row index 0 rather than as a value. retrieve and retrieveAll queue the nine non-index
 * columns with prepareRead before handing off to load or loadAll. The class overrides only
 * retrieve and retrieveAll and has no save path of its own.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.util.Vector;

public class OltPsgTBstatusTable extends SnmpMibBean {
  /**
   * Each constant is the key that init registers a column under and the key that getProperty later
   * finds it by, so one constant ties together the registration, the accessors and the retrieve
   * lists.
   */
  public static final String oltPsgTBstatusGrpIndex = "oltPsgTBstatusGrpIndex";
  public static final String oltPsgTBOprState = "oltPsgTBOprState";
  public static final String oltPsgTBstatusWorkSlotNo = "oltPsgTBstatusWorkSlotNo";
  public static final String oltPsgTBstatusWorkPortNo = "oltPsgTBstatusWorkPortNo";
  public static final String oltPsgTBworkPortStatus = "oltPsgTBworkPortStatus";
  public static final String oltPsgTBworkPortRole = "oltPsgTBworkPortRole";
  public static final String oltPsgTBstatusProtectSlotNo = "oltPsgTBstatusProtectSlotNo";
  public static final String oltPsgTBstatusProtectPortNo = "oltPsgTBstatusProtectPortNo";
  public static final String oltPsgTBprotectPortStatus = "oltPsgTBprotectPortStatus";
  public static final String oltPsgTBprotectPortRole = "oltPsgTBprotectPortRole";

  /**
   * init runs right after the base constructor so that every property is registered before any
   * getter, setter or retrieve call looks one up by name.
   */
  public OltPsgTBstatusTable(ISnmpProxy aSnmpProxy) {
    super(aSnmpProxy);
    this.init();
  }

  @Override
  protected void init() {
    // Each column OID is the table prefix plus the column number, 1 through 10 in the order below.
    // All ten use type code 2, which lines up with the Integer casts in the getters.
    initProperty(
        oltPsgTBstatusGrpIndex,
        new SnmpMibBeanProperty(
            oltPsgTBstatusGrpIndex, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.66.1.1", (byte) 2));
    initProperty(
        oltPsgTBOprState,
        new SnmpMibBeanProperty(
            oltPsgTBOprState, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.66.1.2", (byte) 2));
    initProperty(
        oltPsgTBstatusWorkSlotNo,
        new SnmpMibBeanProperty(
            oltPsgTBstatusWorkSlotNo, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.66.1.3", (byte) 2));
    initProperty(
        oltPsgTBstatusWorkPortNo,
        new SnmpMibBeanProperty(
            oltPsgTBstatusWorkPortNo, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.66.1.4", (byte) 2));
    initProperty(
        oltPsgTBworkPortStatus,
        new SnmpMibBeanProperty(
            oltPsgTBworkPortStatus, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.66.1.5", (byte) 2));
    initProperty(
        oltPsgTBworkPortRole,
        new SnmpMibBeanProperty(
            oltPsgTBworkPortRole, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.66.1.6", (byte) 2));
    initProperty(
        oltPsgTBstatusProtectSlotNo,
        new SnmpMibBeanProperty(
            oltPsgTBstatusProtectSlotNo,
            ".1.3.6.1.4.1.40476.1.3.20.1.3.2.66.1.7",
            (byte) 2));
    initProperty(
        oltPsgTBstatusProtectPortNo,
        new SnmpMibBeanProperty(
            oltPsgTBstatusProtectPortNo,
            ".1.3.6.1.4.1.40476.1.3.20.1.3.2.66.1.8",
            (byte) 2));
    initProperty(
        oltPsgTBprotectPortStatus,
        new SnmpMibBeanProperty(
            oltPsgTBprotectPortStatus, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.66.1.9", (byte) 2));
    initProperty(
        oltPsgTBprotectPortRole,
        new SnmpMibBeanProperty(
            oltPsgTBprotectPortRole,
            ".1.3.6.1.4.1.40476.1.3.20.1.3.2.66.1.10",
            (byte) 2));
  }

  /**
   * The group value comes from index slot 0, not from its registered property, so it addresses the
   * row instead of being loaded as column data; neither retrieve method queues it.
   */
  public Integer getOltPsgTBstatusGrpIndex() {
    return (Integer) this.getIndex(0);
  }

  public void setOltPsgTBstatusGrpIndex(Integer aOltPsgTBstatusGrpIndex) {
    this.setIndex(0, aOltPsgTBstatusGrpIndex);
  }

  /**
   * The stored value is cast to Integer, so a value of any other type makes this throw
   * ClassCastException; the other getters below cast the same way.
   */
  public Integer getOltPsgTBOprState() {
    return (Integer) this.getProperty(oltPsgTBOprState).getValue();
  }

  /**
   * Only the local property value changes here; this class defines no method that sends it to the
   * device.
   */
  public void setOltPsgTBOprState(Integer aOltPsgTBOprState) {
    this.getProperty(oltPsgTBOprState).setValue(aOltPsgTBOprState);
  }

  public Integer getOltPsgTBstatusWorkSlotNo() {
    return (Integer) this.getProperty(oltPsgTBstatusWorkSlotNo).getValue();
  }

  public void setOltPsgTBstatusWorkSlotNo(Integer aOltPsgTBstatusWorkSlotNo) {
    this.getProperty(oltPsgTBstatusWorkSlotNo).setValue(aOltPsgTBstatusWorkSlotNo);
  }

  public Integer getOltPsgTBstatusWorkPortNo() {
    return (Integer) this.getProperty(oltPsgTBstatusWorkPortNo).getValue();
  }

  public void setOltPsgTBstatusWorkPortNo(Integer aOltPsgTBstatusWorkPortNo) {
    this.getProperty(oltPsgTBstatusWorkPortNo).setValue(aOltPsgTBstatusWorkPortNo);
  }

  public Integer getOltPsgTBworkPortStatus() {
    return (Integer) this.getProperty(oltPsgTBworkPortStatus).getValue();
  }

  public void setOltPsgTBworkPortStatus(Integer aOltPsgTBworkPortStatus) {
    this.getProperty(oltPsgTBworkPortStatus).setValue(aOltPsgTBworkPortStatus);
  }

  public Integer getOltPsgTBworkPortRole() {
    return (Integer) this.getProperty(oltPsgTBworkPortRole).getValue();
  }

  public void setOltPsgTBworkPortRole(Integer aOltPsgTBworkPortRole) {
    this.getProperty(oltPsgTBworkPortRole).setValue(aOltPsgTBworkPortRole);
  }

  public Integer getOltPsgTBstatusProtectSlotNo() {
    return (Integer) this.getProperty(oltPsgTBstatusProtectSlotNo).getValue();
  }

  public void setOltPsgTBstatusProtectSlotNo(Integer aOltPsgTBstatusProtectSlotNo) {
    this.getProperty(oltPsgTBstatusProtectSlotNo).setValue(aOltPsgTBstatusProtectSlotNo);
  }

  public Integer getOltPsgTBstatusProtectPortNo() {
    return (Integer) this.getProperty(oltPsgTBstatusProtectPortNo).getValue();
  }

  public void setOltPsgTBstatusProtectPortNo(Integer aOltPsgTBstatusProtectPortNo) {
    this.getProperty(oltPsgTBstatusProtectPortNo).setValue(aOltPsgTBstatusProtectPortNo);
  }

  public Integer getOltPsgTBprotectPortStatus() {
    return (Integer) this.getProperty(oltPsgTBprotectPortStatus).getValue();
  }

  public void setOltPsgTBprotectPortStatus(Integer aOltPsgTBprotectPortStatus) {
    this.getProperty(oltPsgTBprotectPortStatus).setValue(aOltPsgTBprotectPortStatus);
  }

  public Integer getOltPsgTBprotectPortRole() {
    return (Integer) this.getProperty(oltPsgTBprotectPortRole).getValue();
  }

  public void setOltPsgTBprotectPortRole(Integer aOltPsgTBprotectPortRole) {
    this.getProperty(oltPsgTBprotectPortRole).setValue(aOltPsgTBprotectPortRole);
  }

  /**
   * Queues columns 2 through 10 for reading, then returns whatever load reports. Nothing here
   * catches MibBeanException, so a failure reaches the caller unchanged.
   */
  @Override
  public boolean retrieve() throws MibBeanException {
    this.prepareRead(super.getProperty(oltPsgTBOprState));
    this.prepareRead(super.getProperty(oltPsgTBstatusWorkSlotNo));
    this.prepareRead(super.getProperty(oltPsgTBstatusWorkPortNo));
    this.prepareRead(super.getProperty(oltPsgTBworkPortStatus));
    this.prepareRead(super.getProperty(oltPsgTBworkPortRole));
    this.prepareRead(super.getProperty(oltPsgTBstatusProtectSlotNo));
    this.prepareRead(super.getProperty(oltPsgTBstatusProtectPortNo));
    this.prepareRead(super.getProperty(oltPsgTBprotectPortStatus));
    this.prepareRead(super.getProperty(oltPsgTBprotectPortRole));
    return this.load();
  }

  /**
   * Queues the same nine columns as retrieve but passes them to loadAll, returning its Vector
   * instead of a boolean.
   */
  @Override
  public Vector retrieveAll() throws MibBeanException {
    this.prepareRead(super.getProperty(oltPsgTBOprState));
    this.prepareRead(super.getProperty(oltPsgTBstatusWorkSlotNo));
    this.prepareRead(super.getProperty(oltPsgTBstatusWorkPortNo));
    this.prepareRead(super.getProperty(oltPsgTBworkPortStatus));
    this.prepareRead(super.getProperty(oltPsgTBworkPortRole));
    this.prepareRead(super.getProperty(oltPsgTBstatusProtectSlotNo));
    this.prepareRead(super.getProperty(oltPsgTBstatusProtectPortNo));
    this.prepareRead(super.getProperty(oltPsgTBprotectPortStatus));
    this.prepareRead(super.getProperty(oltPsgTBprotectPortRole));
    // The array has one element per index slot, and this table has only the single index read
    // through getIndex(0).
    int[] sub = {1};
    return this.loadAll(sub);
  }
}
