/*
 * Maps one row of a vendor SNMP table of PON link settings and readings onto typed Java getters
 * and setters, and reads or writes that row through the inherited SnmpMibBean machinery. The
 * constructor registers every column as a named SnmpMibBeanProperty with its OID and a type code,
 * and the getters and setters then work on those registered objects by the same names. The slot
 * and port numbers live in the bean's index slots 0 and 1, so a caller fills them before a
 * single-row read or write. Reads queue properties with prepareRead and then call load or loadAll,
 * writes queue them with prepareSave and then call save, so the set of queued properties decides
 * what goes over the wire.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.util.Vector;

/**
 * Each public method that talks to the agent follows the same two-phase pattern: queue a chosen
 * subset of properties, then call one inherited load, loadAll or save that acts on that queue.
 */
public class OltPonLinkCfgTableBean extends SnmpMibBean {

  /**
   * These names are used three ways, as the key in initProperty, as the key in every getProperty
   * call, and as the first argument of the SnmpMibBeanProperty built in init, so renaming one
   * constant changes all three together.
   */
  public static final String oltPonLinkCfgSlotNo = "oltPonLinkCfgSlotNo";
  public static final String oltPonLinkCfgPortNo = "oltPonLinkCfgPortNo";
  public static final String oltPonLinkAdministrativeState = "oltPonLinkAdministrativeState";
  public static final String oltPonLinkOperationalState = "oltPonLinkOperationalState";
  public static final String oltPonLinkOnuDiscoveryMode = "oltPonLinkOnuDiscoveryMode";
  public static final String oltPonLinkOnuDiscoveryInterval = "oltPonLinkOnuDiscoveryInterval";
  public static final String oltPonLinkCycleTime = "oltPonLinkCycleTime";
  public static final String oltPonLinkfecTxEnable = "oltPonLinkfecTxEnable";
  public static final String oltPonLinkkeyExchangeMode = "oltPonLinkkeyExchangeMode";
  public static final String oltPonLinkThresholdBERSF = "oltPonLinkThresholdBERSF";
  public static final String oltPonLinkThresholdBERSD = "oltPonLinkThresholdBERSD";
  public static final String oltPontransceiverTypeConfigured = "oltPontransceiverTypeConfigured";
  public static final String oltPontransceiverTypeDetected = "oltPontransceiverTypeDetected";
  public static final String oltPonLinkUpAssignedFixedBandwidth = "oltPonLinkUpAssignedFixedBandwidth";
  public static final String oltPonLinkUpAssignedAssuredBandwidth = "oltPonLinkUpAssignedAssuredBandwidth";
  public static final String oltPonLinkDownAssignedBandwidth = "oltPonLinkDownAssignedBandwidth";
  public static final String oltPonDdmMeasurement = "oltPonDdmMeasurement";
  public static final String oltPontransceiverTemperature = "oltPontransceiverTemperature";
  public static final String oltPontransceiverSupplyVoltage = "oltPontransceiverSupplyVoltage";
  public static final String oltPontxBiasCurrent = "oltPontxBiasCurrent";
  public static final String oltPontxOpticalPower = "oltPontxOpticalPower";
  public static final String oltPonCounterPmAdmin = "oltPonCounterPmAdmin";
  public static final String oltPonOlsPmAdmin = "oltPonOlsPmAdmin";

  /**
   * init runs inside the constructor right after the proxy is handed to the superclass, so all
   * properties exist before any getter, setter or retrieve call is made on a new bean.
   */
  public OltPonLinkCfgTableBean(ISnmpProxy aSnmpProxy) {
    super(aSnmpProxy);
    init();
  }

  /**
   * Registers each column once under its constant name. The byte passed last is kept in step with
   * the getter types below: every property registered with 2 has an Integer getter and every one
   * registered with 66 has a Long getter, so changing a code here without changing the matching
   * cast can make that getter fail with a ClassCastException.
   */
  protected void init() {
    // Slot and port are registered as properties like the other columns, but their getters and
    // setters go through the index slots instead, and no read or write method below queues them.
    initProperty(OltPonLinkCfgTableBean.oltPonLinkCfgSlotNo, new SnmpMibBeanProperty(OltPonLinkCfgTableBean.oltPonLinkCfgSlotNo, ".1.3.6.1.4.1.40476.1.3.20.1.3.1.3.1.1", (byte) 2));
    initProperty(OltPonLinkCfgTableBean.oltPonLinkCfgPortNo, new SnmpMibBeanProperty(OltPonLinkCfgTableBean.oltPonLinkCfgPortNo, ".1.3.6.1.4.1.40476.1.3.20.1.3.1.3.1.2", (byte) 2));
    initProperty(OltPonLinkCfgTableBean.oltPonLinkAdministrativeState, new SnmpMibBeanProperty(OltPonLinkCfgTableBean.oltPonLinkAdministrativeState, ".1.3.6.1.4.1.40476.1.3.20.1.3.1.3.1.3", (byte) 2));
    initProperty(OltPonLinkCfgTableBean.oltPonLinkOperationalState, new SnmpMibBeanProperty(OltPonLinkCfgTableBean.oltPonLinkOperationalState, ".1.3.6.1.4.1.40476.1.3.20.1.3.1.3.1.4", (byte) 2));
    // The OID suffixes run 1, 2, 3, 4, 6, 7, 8, 9, 10, 13 and on to 29 with gaps, so a new column
    // needs its own suffix taken as given rather than counted from its place in this list.
    initProperty(OltPonLinkCfgTableBean.oltPonLinkOnuDiscoveryMode, new SnmpMibBeanProperty(OltPonLinkCfgTableBean.oltPonLinkOnuDiscoveryMode, ".1.3.6.1.4.1.40476.1.3.20.1.3.1.3.1.6", (byte) 2));
    initProperty(OltPonLinkCfgTableBean.oltPonLinkOnuDiscoveryInterval, new SnmpMibBeanProperty(OltPonLinkCfgTableBean.oltPonLinkOnuDiscoveryInterval, ".1.3.6.1.4.1.40476.1.3.20.1.3.1.3.1.7", (byte) 66));
    initProperty(OltPonLinkCfgTableBean.oltPonLinkCycleTime, new SnmpMibBeanProperty(OltPonLinkCfgTableBean.oltPonLinkCycleTime, ".1.3.6.1.4.1.40476.1.3.20.1.3.1.3.1.8", (byte) 66));
    initProperty(OltPonLinkCfgTableBean.oltPonLinkfecTxEnable, new SnmpMibBeanProperty(OltPonLinkCfgTableBean.oltPonLinkfecTxEnable, ".1.3.6.1.4.1.40476.1.3.20.1.3.1.3.1.9", (byte) 66));
    initProperty(OltPonLinkCfgTableBean.oltPonLinkkeyExchangeMode, new SnmpMibBeanProperty(OltPonLinkCfgTableBean.oltPonLinkkeyExchangeMode, ".1.3.6.1.4.1.40476.1.3.20.1.3.1.3.1.10", (byte) 2));
    initProperty(OltPonLinkCfgTableBean.oltPonLinkThresholdBERSF, new SnmpMibBeanProperty(OltPonLinkCfgTableBean.oltPonLinkThresholdBERSF, ".1.3.6.1.4.1.40476.1.3.20.1.3.1.3.1.13", (byte) 66));
    initProperty(OltPonLinkCfgTableBean.oltPonLinkThresholdBERSD, new SnmpMibBeanProperty(OltPonLinkCfgTableBean.oltPonLinkThresholdBERSD, ".1.3.6.1.4.1.40476.1.3.20.1.3.1.3.1.14", (byte) 66));
    initProperty(OltPonLinkCfgTableBean.oltPontransceiverTypeConfigured, new SnmpMibBeanProperty(OltPonLinkCfgTableBean.oltPontransceiverTypeConfigured, ".1.3.6.1.4.1.40476.1.3.20.1.3.1.3.1.15", (byte) 66));
    initProperty(OltPonLinkCfgTableBean.oltPontransceiverTypeDetected, new SnmpMibBeanProperty(OltPonLinkCfgTableBean.oltPontransceiverTypeDetected, ".1.3.6.1.4.1.40476.1.3.20.1.3.1.3.1.16", (byte) 66));
    initProperty(OltPonLinkCfgTableBean.oltPonLinkUpAssignedFixedBandwidth, new SnmpMibBeanProperty(OltPonLinkCfgTableBean.oltPonLinkUpAssignedFixedBandwidth, ".1.3.6.1.4.1.40476.1.3.20.1.3.1.3.1.17", (byte) 66));
    initProperty(OltPonLinkCfgTableBean.oltPonLinkUpAssignedAssuredBandwidth, new SnmpMibBeanProperty(OltPonLinkCfgTableBean.oltPonLinkUpAssignedAssuredBandwidth, ".1.3.6.1.4.1.40476.1.3.20.1.3.1.3.1.19", (byte) 66));
    initProperty(OltPonLinkCfgTableBean.oltPonLinkDownAssignedBandwidth, new SnmpMibBeanProperty(OltPonLinkCfgTableBean.oltPonLinkDownAssignedBandwidth, ".1.3.6.1.4.1.40476.1.3.20.1.3.1.3.1.21", (byte) 66));
    initProperty(OltPonLinkCfgTableBean.oltPonDdmMeasurement, new SnmpMibBeanProperty(OltPonLinkCfgTableBean.oltPonDdmMeasurement, ".1.3.6.1.4.1.40476.1.3.20.1.3.1.3.1.23", (byte) 66));
    initProperty(OltPonLinkCfgTableBean.oltPontransceiverTemperature, new SnmpMibBeanProperty(OltPonLinkCfgTableBean.oltPontransceiverTemperature, ".1.3.6.1.4.1.40476.1.3.20.1.3.1.3.1.24", (byte) 66));
    initProperty(OltPonLinkCfgTableBean.oltPontransceiverSupplyVoltage, new SnmpMibBeanProperty(OltPonLinkCfgTableBean.oltPontransceiverSupplyVoltage, ".1.3.6.1.4.1.40476.1.3.20.1.3.1.3.1.25", (byte) 66));
    initProperty(OltPonLinkCfgTableBean.oltPontxBiasCurrent, new SnmpMibBeanProperty(OltPonLinkCfgTableBean.oltPontxBiasCurrent, ".1.3.6.1.4.1.40476.1.3.20.1.3.1.3.1.26", (byte) 66));
    initProperty(OltPonLinkCfgTableBean.oltPontxOpticalPower, new SnmpMibBeanProperty(OltPonLinkCfgTableBean.oltPontxOpticalPower, ".1.3.6.1.4.1.40476.1.3.20.1.3.1.3.1.27", (byte) 66));
    initProperty(OltPonLinkCfgTableBean.oltPonCounterPmAdmin, new SnmpMibBeanProperty(OltPonLinkCfgTableBean.oltPonCounterPmAdmin, ".1.3.6.1.4.1.40476.1.3.20.1.3.1.3.1.28", (byte) 66));
    initProperty(OltPonLinkCfgTableBean.oltPonOlsPmAdmin, new SnmpMibBeanProperty(OltPonLinkCfgTableBean.oltPonOlsPmAdmin, ".1.3.6.1.4.1.40476.1.3.20.1.3.1.3.1.29", (byte) 66));
  }

  /**
   * Reads index slot 0 instead of a property value, so this returns whatever the caller or a load
   * placed there, and null if nothing has been set.
   */
  public Integer getOltPonLinkCfgSlotNo() {
    return (Integer) getIndex(0);
  }

  /**
   * Together with setOltPonLinkCfgPortNo this picks the table row that retrieve, modify,
   * modifyAdminState and startMeasurement act on, since none of those methods set the index
   * themselves.
   */
  public void setOltPonLinkCfgSlotNo(Integer aOltPonLinkCfgSlotNo) {
    setIndex(0, aOltPonLinkCfgSlotNo);
  }

  public Integer getOltPonLinkCfgPortNo() {
    return (Integer) getIndex(1);
  }

  public void setOltPonLinkCfgPortNo(Integer aOltPonLinkCfgPortNo) {
    setIndex(1, aOltPonLinkCfgPortNo);
  }

  /**
   * Like every property getter here, this casts the stored value without checking it, so it
   * returns null while the value is unset and throws ClassCastException if the stored object is
   * not an Integer.
   */
  public Integer getOltPonLinkAdministrativeState() {
    return (Integer) getProperty(OltPonLinkCfgTableBean.oltPonLinkAdministrativeState).getValue();
  }

  /**
   * Setters only hand the value to the property object; the class sends values to the agent only
   * through prepareSave followed by save in modify, modifyAdminState and startMeasurement.
   */
  public void setOltPonLinkAdministrativeState(Integer aOltPonLinkAdministrativeState) {
    getProperty(OltPonLinkCfgTableBean.oltPonLinkAdministrativeState).setValue(aOltPonLinkAdministrativeState);
  }

  public Integer getOltPonLinkOperationalState() {
    return (Integer) getProperty(OltPonLinkCfgTableBean.oltPonLinkOperationalState).getValue();
  }

  public void setOltPonLinkOperationalState(Integer aOltPonLinkOperationalState) {
    getProperty(OltPonLinkCfgTableBean.oltPonLinkOperationalState).setValue(aOltPonLinkOperationalState);
  }

  public Integer getOltPonLinkOnuDiscoveryMode() {
    return (Integer) getProperty(OltPonLinkCfgTableBean.oltPonLinkOnuDiscoveryMode).getValue();
  }

  public void setOltPonLinkOnuDiscoveryMode(Integer aOltPonLinkOnuDiscoveryMode) {
    getProperty(OltPonLinkCfgTableBean.oltPonLinkOnuDiscoveryMode).setValue(aOltPonLinkOnuDiscoveryMode);
  }

  /**
   * Columns registered with type code 66 are exposed as Long, so callers pass a long value such as
   * 10L rather than an int.
   */
  public Long getOltPonLinkOnuDiscoveryInterval() {
    return (Long) getProperty(OltPonLinkCfgTableBean.oltPonLinkOnuDiscoveryInterval).getValue();
  }

  public void setOltPonLinkOnuDiscoveryInterval(Long aOltPonLinkOnuDiscoveryInterval) {
    getProperty(OltPonLinkCfgTableBean.oltPonLinkOnuDiscoveryInterval).setValue(aOltPonLinkOnuDiscoveryInterval);
  }

  public Long getOltPonLinkCycleTime() {
    return (Long) getProperty(OltPonLinkCfgTableBean.oltPonLinkCycleTime).getValue();
  }

  public void setOltPonLinkCycleTime(Long aOltPonLinkCycleTime) {
    getProperty(OltPonLinkCfgTableBean.oltPonLinkCycleTime).setValue(aOltPonLinkCycleTime);
  }

  /**
   * Uses Long like the other code-66 columns, even though the name suggests an on/off flag, so
   * callers must pass values such as 1L rather than a boolean.
   */
  public Long getOltPonLinkfecTxEnable() {
    return (Long) getProperty(OltPonLinkCfgTableBean.oltPonLinkfecTxEnable).getValue();
  }

  public void setOltPonLinkfecTxEnable(Long aOltPonLinkfecTxEnable) {
    getProperty(OltPonLinkCfgTableBean.oltPonLinkfecTxEnable).setValue(aOltPonLinkfecTxEnable);
  }

  public Integer getOltPonLinkkeyExchangeMode() {
    return (Integer) getProperty(OltPonLinkCfgTableBean.oltPonLinkkeyExchangeMode).getValue();
  }

  public void setOltPonLinkkeyExchangeMode(Integer aOltPonLinkkeyExchangeMode) {
    getProperty(OltPonLinkCfgTableBean.oltPonLinkkeyExchangeMode).setValue(aOltPonLinkkeyExchangeMode);
  }

  public Long getOltPonLinkThresholdBERSF() {
    return (Long) getProperty(OltPonLinkCfgTableBean.oltPonLinkThresholdBERSF).getValue();
  }

  public void setOltPonLinkThresholdBERSF(Long aOltPonLinkThresholdBERSF) {
    getProperty(OltPonLinkCfgTableBean.oltPonLinkThresholdBERSF).setValue(aOltPonLinkThresholdBERSF);
  }

  public Long getOltPonLinkThresholdBERSD() {
    return (Long) getProperty(OltPonLinkCfgTableBean.oltPonLinkThresholdBERSD).getValue();
  }

  public void setOltPonLinkThresholdBERSD(Long aOltPonLinkThresholdBERSD) {
    getProperty(OltPonLinkCfgTableBean.oltPonLinkThresholdBERSD).setValue(aOltPonLinkThresholdBERSD);
  }

  public Long getOltPontransceiverTypeConfigured() {
    return (Long) getProperty(OltPonLinkCfgTableBean.oltPontransceiverTypeConfigured).getValue();
  }

  public void setOltPontransceiverTypeConfigured(Long aOltPontransceiverTypeConfigured) {
    getProperty(OltPonLinkCfgTableBean.oltPontransceiverTypeConfigured).setValue(aOltPontransceiverTypeConfigured);
  }

  public Long getOltPontransceiverTypeDetected() {
    return (Long) getProperty(OltPonLinkCfgTableBean.oltPontransceiverTypeDetected).getValue();
  }

  public void setOltPontransceiverTypeDetected(Long aOltPontransceiverTypeDetected) {
    getProperty(OltPonLinkCfgTableBean.oltPontransceiverTypeDetected).setValue(aOltPontransceiverTypeDetected);
  }

  public Long getOltPonLinkUpAssignedFixedBandwidth() {
    return (Long) getProperty(OltPonLinkCfgTableBean.oltPonLinkUpAssignedFixedBandwidth).getValue();
  }

  public void setOltPonLinkUpAssignedFixedBandwidth(Long aOltPonLinkUpAssignedFixedBandwidth) {
    getProperty(OltPonLinkCfgTableBean.oltPonLinkUpAssignedFixedBandwidth).setValue(aOltPonLinkUpAssignedFixedBandwidth);
  }

  public Long getOltPonLinkUpAssignedAssuredBandwidth() {
    return (Long) getProperty(OltPonLinkCfgTableBean.oltPonLinkUpAssignedAssuredBandwidth).getValue();
  }

  public void setOltPonLinkUpAssignedAssuredBandwidth(Long aOltPonLinkUpAssignedAssuredBandwidth) {
    getProperty(OltPonLinkCfgTableBean.oltPonLinkUpAssignedAssuredBandwidth).setValue(aOltPonLinkUpAssignedAssuredBandwidth);
  }

  public Long getOltPonLinkDownAssignedBandwidth() {
    return (Long) getProperty(OltPonLinkCfgTableBean.oltPonLinkDownAssignedBandwidth).getValue();
  }

  public void setOltPonLinkDownAssignedBandwidth(Long aOltPonLinkDownAssignedBandwidth) {
    getProperty(OltPonLinkCfgTableBean.oltPonLinkDownAssignedBandwidth).setValue(aOltPonLinkDownAssignedBandwidth);
  }

  /**
   * This column is read by retrieve and written only by startMeasurement; modify never queues it,
   * so setting it and then calling modify sends nothing for it.
   */
  public Long getOltPonDdmMeasurement() {
    return (Long) getProperty(OltPonLinkCfgTableBean.oltPonDdmMeasurement).getValue();
  }

  public void setOltPonDdmMeasurement(Long aOltPonDdmMeasurement) {
    getProperty(OltPonLinkCfgTableBean.oltPonDdmMeasurement).setValue(aOltPonDdmMeasurement);
  }

  /**
   * The transceiver readings from temperature through optical power are queued by retrieve and
   * retrieveAll but by no save method, so values set through these setters stay local to the bean.
   */
  public Long getOltPontransceiverTemperature() {
    return (Long) getProperty(OltPonLinkCfgTableBean.oltPontransceiverTemperature).getValue();
  }

  public void setOltPontransceiverTemperature(Long aOltPontransceiverTemperature) {
    getProperty(OltPonLinkCfgTableBean.oltPontransceiverTemperature).setValue(aOltPontransceiverTemperature);
  }

  public Long getOltPontransceiverSupplyVoltage() {
    return (Long) getProperty(OltPonLinkCfgTableBean.oltPontransceiverSupplyVoltage).getValue();
  }

  public void setOltPontransceiverSupplyVoltage(Long aOltPontransceiverSupplyVoltage) {
    getProperty(OltPonLinkCfgTableBean.oltPontransceiverSupplyVoltage).setValue(aOltPontransceiverSupplyVoltage);
  }

  public Long getOltPontxBiasCurrent() {
    return (Long) getProperty(OltPonLinkCfgTableBean.oltPontxBiasCurrent).getValue();
  }

  public void setOltPontxBiasCurrent(Long aOltPontxBiasCurrent) {
    getProperty(OltPonLinkCfgTableBean.oltPontxBiasCurrent).setValue(aOltPontxBiasCurrent);
  }

  public Long getOltPontxOpticalPower() {
    return (Long) getProperty(OltPonLinkCfgTableBean.oltPontxOpticalPower).getValue();
  }

  public void setOltPontxOpticalPower(Long aOltPontxOpticalPower) {
    getProperty(OltPonLinkCfgTableBean.oltPontxOpticalPower).setValue(aOltPontxOpticalPower);
  }

  public Long getOltPonCounterPmAdmin() {
    return (Long) getProperty(OltPonLinkCfgTableBean.oltPonCounterPmAdmin).getValue();
  }

  public void setOltPonCounterPmAdmin(Long aOltPonCounterPmAdmin) {
    getProperty(OltPonLinkCfgTableBean.oltPonCounterPmAdmin).setValue(aOltPonCounterPmAdmin);
  }

  public Long getOltPonOlsPmAdmin() {
    return (Long) getProperty(OltPonLinkCfgTableBean.oltPonOlsPmAdmin).getValue();
  }

  public void setOltPonOlsPmAdmin(Long aOltPonOlsPmAdmin) {
    getProperty(OltPonLinkCfgTableBean.oltPonOlsPmAdmin).setValue(aOltPonOlsPmAdmin);
  }

  /**
   * Queues 21 properties, every registered one except slot and port, and then loads the single row
   * named by the current index, returning the boolean from load.
   */
  public boolean retrieve() throws MibBeanException {
    prepareRead(super.getProperty(OltPonLinkCfgTableBean.oltPonLinkAdministrativeState));
    prepareRead(super.getProperty(OltPonLinkCfgTableBean.oltPonLinkOperationalState));
    prepareRead(super.getProperty(OltPonLinkCfgTableBean.oltPonLinkOnuDiscoveryMode));
    prepareRead(super.getProperty(OltPonLinkCfgTableBean.oltPonLinkOnuDiscoveryInterval));
    prepareRead(super.getProperty(OltPonLinkCfgTableBean.oltPonLinkCycleTime));
    prepareRead(super.getProperty(OltPonLinkCfgTableBean.oltPonLinkfecTxEnable));
    prepareRead(super.getProperty(OltPonLinkCfgTableBean.oltPonLinkkeyExchangeMode));
    prepareRead(super.getProperty(OltPonLinkCfgTableBean.oltPonLinkThresholdBERSF));
    prepareRead(super.getProperty(OltPonLinkCfgTableBean.oltPonLinkThresholdBERSD));
    prepareRead(super.getProperty(OltPonLinkCfgTableBean.oltPontransceiverTypeConfigured));
    prepareRead(super.getProperty(OltPonLinkCfgTableBean.oltPontransceiverTypeDetected));
    prepareRead(super.getProperty(OltPonLinkCfgTableBean.oltPonLinkUpAssignedFixedBandwidth));
    prepareRead(super.getProperty(OltPonLinkCfgTableBean.oltPonLinkUpAssignedAssuredBandwidth));
    prepareRead(super.getProperty(OltPonLinkCfgTableBean.oltPonLinkDownAssignedBandwidth));
    prepareRead(super.getProperty(OltPonLinkCfgTableBean.oltPonDdmMeasurement));
    prepareRead(super.getProperty(OltPonLinkCfgTableBean.oltPontransceiverTemperature));
    prepareRead(super.getProperty(OltPonLinkCfgTableBean.oltPontransceiverSupplyVoltage));
    prepareRead(super.getProperty(OltPonLinkCfgTableBean.oltPontxBiasCurrent));
    prepareRead(super.getProperty(OltPonLinkCfgTableBean.oltPontxOpticalPower));
    prepareRead(super.getProperty(OltPonLinkCfgTableBean.oltPonCounterPmAdmin));
    prepareRead(super.getProperty(OltPonLinkCfgTableBean.oltPonOlsPmAdmin));
    // The read happens only here, so any property not queued above keeps its previous local value
    // after this call.
    return super.load();
  }

  /**
   * Queues the same 21 properties as retrieve, in the same order, but loads every row instead of
   * one; a column added to one of these two lists usually belongs in the other as well.
   */
  public Vector retrieveAll() throws MibBeanException {
    prepareRead(super.getProperty(OltPonLinkCfgTableBean.oltPonLinkAdministrativeState));
    prepareRead(super.getProperty(OltPonLinkCfgTableBean.oltPonLinkOperationalState));
    prepareRead(super.getProperty(OltPonLinkCfgTableBean.oltPonLinkOnuDiscoveryMode));
    prepareRead(super.getProperty(OltPonLinkCfgTableBean.oltPonLinkOnuDiscoveryInterval));
    prepareRead(super.getProperty(OltPonLinkCfgTableBean.oltPonLinkCycleTime));
    prepareRead(super.getProperty(OltPonLinkCfgTableBean.oltPonLinkfecTxEnable));
    prepareRead(super.getProperty(OltPonLinkCfgTableBean.oltPonLinkkeyExchangeMode));
    prepareRead(super.getProperty(OltPonLinkCfgTableBean.oltPonLinkThresholdBERSF));
    prepareRead(super.getProperty(OltPonLinkCfgTableBean.oltPonLinkThresholdBERSD));
    prepareRead(super.getProperty(OltPonLinkCfgTableBean.oltPontransceiverTypeConfigured));
    prepareRead(super.getProperty(OltPonLinkCfgTableBean.oltPontransceiverTypeDetected));
    prepareRead(super.getProperty(OltPonLinkCfgTableBean.oltPonLinkUpAssignedFixedBandwidth));
    prepareRead(super.getProperty(OltPonLinkCfgTableBean.oltPonLinkUpAssignedAssuredBandwidth));
    prepareRead(super.getProperty(OltPonLinkCfgTableBean.oltPonLinkDownAssignedBandwidth));
    prepareRead(super.getProperty(OltPonLinkCfgTableBean.oltPonDdmMeasurement));
    prepareRead(super.getProperty(OltPonLinkCfgTableBean.oltPontransceiverTemperature));
    prepareRead(super.getProperty(OltPonLinkCfgTableBean.oltPontransceiverSupplyVoltage));
    prepareRead(super.getProperty(OltPonLinkCfgTableBean.oltPontxBiasCurrent));
    prepareRead(super.getProperty(OltPonLinkCfgTableBean.oltPontxOpticalPower));
    prepareRead(super.getProperty(OltPonLinkCfgTableBean.oltPonCounterPmAdmin));
    prepareRead(super.getProperty(OltPonLinkCfgTableBean.oltPonOlsPmAdmin));
    // The result is the Vector built by loadAll; this class does not inspect or convert its
    // elements.
    return super.loadAll(new int[] {1, 1});
  }

  /**
   * A lighter table walk that queues only the administrative state column before calling loadAll
   * with the same array argument as retrieveAll, so each row costs one column instead of 21.
   */
  public Vector getSlotPort() throws MibBeanException {
    prepareRead(getProperty(OltPonLinkCfgTableBean.oltPonLinkAdministrativeState));
    return super.loadAll(new int[] {1, 1});
  }

  /**
   * Queues 11 writable-looking columns: administrative state, discovery mode and interval, cycle
   * time, FEC enable, key exchange mode, both BER thresholds, configured transceiver type and the
   * two PM admin values. Operational state, detected transceiver type, the three bandwidth
   * columns, the DDM measurement and the four transceiver readings are read elsewhere but never
   * sent from here.
   */
  public boolean modify() throws MibBeanException {
    prepareSave(getProperty(OltPonLinkCfgTableBean.oltPonLinkAdministrativeState));
    prepareSave(getProperty(OltPonLinkCfgTableBean.oltPonLinkOnuDiscoveryMode));
    prepareSave(getProperty(OltPonLinkCfgTableBean.oltPonLinkOnuDiscoveryInterval));
    prepareSave(getProperty(OltPonLinkCfgTableBean.oltPonLinkCycleTime));
    prepareSave(getProperty(OltPonLinkCfgTableBean.oltPonLinkfecTxEnable));
    prepareSave(getProperty(OltPonLinkCfgTableBean.oltPonLinkkeyExchangeMode));
    prepareSave(getProperty(OltPonLinkCfgTableBean.oltPonLinkThresholdBERSF));
    prepareSave(getProperty(OltPonLinkCfgTableBean.oltPonLinkThresholdBERSD));
    prepareSave(getProperty(OltPonLinkCfgTableBean.oltPontransceiverTypeConfigured));
    prepareSave(getProperty(OltPonLinkCfgTableBean.oltPonCounterPmAdmin));
    prepareSave(getProperty(OltPonLinkCfgTableBean.oltPonOlsPmAdmin));
    // All 11 queued values go out in one save call, so each must hold the intended value first; a
    // value still null or stale from an earlier retrieve is queued just the same.
    return super.save();
  }

  /**
   * Sends only the administrative state of the current row, leaving every other column on the
   * device untouched even if its local value was changed.
   */
  public boolean modifyAdminState() throws MibBeanException {
    prepareSave(getProperty(OltPonLinkCfgTableBean.oltPonLinkAdministrativeState));
    return super.save();
  }

  /**
   * Writes 1 to the DDM measurement column of the current row and returns the result of save; the
   * caller must have set slot and port first.
   */
  public boolean startMeasurement() throws MibBeanException {
    // The value is stored before the property is queued and saved, and it stays 1 in the bean
    // afterwards until another load or setter replaces it.
    setOltPonDdmMeasurement(1L);
    prepareSave(getProperty(OltPonLinkCfgTableBean.oltPonDdmMeasurement));
    return super.save();
  }
  
  /**
   * Formats the row index as slot and port in brackets, for example slot 3 and port 2 give
   * "[3.2]"; an unset index shows as "[null.null]" because StringBuffer appends a null object as
   * the text null.
   */
  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append("[").append(getOltPonLinkCfgSlotNo()).append(".").append(getOltPonLinkCfgPortNo()).append("]");
    return sb.toString();
  }
}
