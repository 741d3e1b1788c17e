/*
 * Maps one line-test task row to a bean of 24 data columns plus a row status, all read through
 * Integer accessors and keyed by four integer indexes kept with getIndex and setIndex. retrieve
 * and retrieveAll read all 24 columns, while modify and add write only three of them: test select,
 * test mode and test timeout. A caller therefore sets the four indexes and those three values. It
 * then calls add to create the row with status 4 in the same save, or modify to change an existing
 * row. delete sends status 6 alone. The other 21 columns are prepared only for reading.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.util.Vector;

/**
 * The POTS UNI line test tasks of the ONTs (GponOntPotsUniTestCompPanel, pane
 * "GponOntPotsUniTestTable_Panel"): a row per ONT UNI, addressed like the UNI configuration by slot,
 * port, logical port and physical port, holds the test asked for (select test, mode, timeout), the
 * measured values of the line test and the task status (1 finished: its report is in
 * GponOntPotsUniTestResultTable). In declaration order the status is column 27 of the pane after
 * the four indexes, as the panel reads it. Rows are created and destroyed through the row status.
 * No file of the tree gives this table's OIDs: it sits in the ONT voice branch (1.3.3) after the
 * media profiles (1.3.3.5), at 1.3.3.6.1.
 */
public class GponOntPotsUniTestTable extends SnmpMibBean {

   // constants
   public static final String GponOntUniCfgSlotNo = "GponOntUniCfgSlotNo";
   /**
    * The four index constants have the same text as those of GponOntPotsUniTestResultTable and are
    * registered below with the same OIDs, so both classes key a UNI the same way.
    */
   public static final String GponOntUniCfgPortNo = "GponOntUniCfgPortNo";
   public static final String GponOntUniCfgLogicalPortNo = "GponOntUniCfgLogicalPortNo";
   public static final String GponOntUniCfgPhysicalPortNo = "GponOntUniCfgPhysicalPortNo";
   /**
    * TestSelect, TestMode and TestTimeout are the only columns that modify and add prepare for
    * saving; every other column from here to TestStatus is only ever prepared for reading.
    */
   public static final String GponOntPotsUniTestTestSelect = "GponOntPotsUniTestTestSelect";
   /**
    * Each result, flag and measurement constant from here through RingerEquivalence names a column
    * whose OID ends in 2 to 21, in the order declared.
    */
   public static final String GponOntPotsUniTestMltDropTestResult = "GponOntPotsUniTestMltDropTestResult";
   public static final String GponOntPotsUniTestSelfTestResult = "GponOntPotsUniTestSelfTestResult";
   public static final String GponOntPotsUniTestDialToneMakeBreakFlags = "GponOntPotsUniTestDialToneMakeBreakFlags";
   public static final String GponOntPotsUniTestDialTonePowerFlags = "GponOntPotsUniTestDialTonePowerFlags";
   public static final String GponOntPotsUniTestLoopTestDcVoltageFlags = "GponOntPotsUniTestLoopTestDcVoltageFlags";
   public static final String GponOntPotsUniTestLoopTestAcVoltageFlags = "GponOntPotsUniTestLoopTestAcVoltageFlags";
   public static final String GponOntPotsUniTestLoopTestResistanceFlags1 = "GponOntPotsUniTestLoopTestResistanceFlags1";
   public static final String GponOntPotsUniTestLoopTestResistanceFlags2 = "GponOntPotsUniTestLoopTestResistanceFlags2";
   public static final String GponOntPotsUniTestTimeToDrawDialTone = "GponOntPotsUniTestTimeToDrawDialTone";
   public static final String GponOntPotsUniTestTimeToBreakDialTone = "GponOntPotsUniTestTimeToBreakDialTone";
   public static final String GponOntPotsUniTestTotalDialTonePower = "GponOntPotsUniTestTotalDialTonePower";
   public static final String GponOntPotsUniTestQuietChannelPower = "GponOntPotsUniTestQuietChannelPower";
   public static final String GponOntPotsUniTestTipGroundDcVoltage = "GponOntPotsUniTestTipGroundDcVoltage";
   public static final String GponOntPotsUniTestRingGroundDcVoltage = "GponOntPotsUniTestRingGroundDcVoltage";
   public static final String GponOntPotsUniTestTipGroundAcVoltage = "GponOntPotsUniTestTipGroundAcVoltage";
   public static final String GponOntPotsUniTestRingGroundAcVoltage = "GponOntPotsUniTestRingGroundAcVoltage";
   public static final String GponOntPotsUniTestTipGroundDcResistance = "GponOntPotsUniTestTipGroundDcResistance";
   public static final String GponOntPotsUniTestRingGroundDcResistance = "GponOntPotsUniTestRingGroundDcResistance";
   public static final String GponOntPotsUniTestTipRingDcResistance = "GponOntPotsUniTestTipRingDcResistance";
   public static final String GponOntPotsUniTestRingerEquivalence = "GponOntPotsUniTestRingerEquivalence";
   /**
    * TestMode and TestTimeout sit at sub-identifiers 22 and 23, after the measurements, even
    * though they are saved together with TestSelect at 1.
    */
   public static final String GponOntPotsUniTestTestMode = "GponOntPotsUniTestTestMode";
   public static final String GponOntPotsUniTestTestTimeout = "GponOntPotsUniTestTestTimeout";
   /**
    * TestStatus is column 24, the last data column; it is read by retrieve but never written by
    * any method here.
    */
   public static final String GponOntPotsUniTestTestStatus = "GponOntPotsUniTestTestStatus";

   /**
    * Calls init right after the base class takes the proxy, so all 29 properties (four index keys,
    * 24 columns and the row status) exist before any accessor or retrieve, modify, add or delete
    * runs.
    */
   public GponOntPotsUniTestTable(final ISnmpProxy aSnmpProxy) {
      super(aSnmpProxy);
      init();
   }

   /**
    * Registers four index properties under 1.3.3.1.1.1.1 to .4, then the 24 columns under
    * 1.3.3.6.1.1.1 to .24 and rowStatus at .25; every property here uses tag byte 2, which is why
    * every getter in this class casts to Integer.
    */
   @Override
   protected void init() {
      initProperty(GponOntUniCfgSlotNo, new SnmpMibBeanProperty(GponOntUniCfgSlotNo, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.1.1.1.1", (byte) 2));
      initProperty(GponOntUniCfgPortNo, new SnmpMibBeanProperty(GponOntUniCfgPortNo, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.1.1.1.2", (byte) 2));
      initProperty(GponOntUniCfgLogicalPortNo, new SnmpMibBeanProperty(GponOntUniCfgLogicalPortNo, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.1.1.1.3", (byte) 2));
      initProperty(GponOntUniCfgPhysicalPortNo, new SnmpMibBeanProperty(GponOntUniCfgPhysicalPortNo, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.1.1.1.4", (byte) 2));
      // A column's OID ends in its column number and is paired with its constant only here, so
      // adding or moving a column means editing the constant, this line and the read or save lists
      // that name it.
      initProperty(GponOntPotsUniTestTestSelect, new SnmpMibBeanProperty(GponOntPotsUniTestTestSelect, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.6.1.1.1", (byte) 2));
      initProperty(GponOntPotsUniTestMltDropTestResult, new SnmpMibBeanProperty(GponOntPotsUniTestMltDropTestResult, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.6.1.1.2", (byte) 2));
      initProperty(GponOntPotsUniTestSelfTestResult, new SnmpMibBeanProperty(GponOntPotsUniTestSelfTestResult, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.6.1.1.3", (byte) 2));
      // Sub-identifiers 4 to 9 are the six flag columns; like every other column they are
      // registered with tag 2, so each flag set arrives as a single Integer.
      initProperty(GponOntPotsUniTestDialToneMakeBreakFlags, new SnmpMibBeanProperty(GponOntPotsUniTestDialToneMakeBreakFlags, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.6.1.1.4", (byte) 2));
      initProperty(GponOntPotsUniTestDialTonePowerFlags, new SnmpMibBeanProperty(GponOntPotsUniTestDialTonePowerFlags, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.6.1.1.5", (byte) 2));
      initProperty(GponOntPotsUniTestLoopTestDcVoltageFlags, new SnmpMibBeanProperty(GponOntPotsUniTestLoopTestDcVoltageFlags, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.6.1.1.6", (byte) 2));
      initProperty(GponOntPotsUniTestLoopTestAcVoltageFlags, new SnmpMibBeanProperty(GponOntPotsUniTestLoopTestAcVoltageFlags, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.6.1.1.7", (byte) 2));
      initProperty(GponOntPotsUniTestLoopTestResistanceFlags1, new SnmpMibBeanProperty(GponOntPotsUniTestLoopTestResistanceFlags1, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.6.1.1.8", (byte) 2));
      initProperty(GponOntPotsUniTestLoopTestResistanceFlags2, new SnmpMibBeanProperty(GponOntPotsUniTestLoopTestResistanceFlags2, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.6.1.1.9", (byte) 2));
      // Sub-identifiers 10 to 21 are the twelve measured values, from the dial-tone timings
      // through ringer equivalence; this class reads them but never saves them.
      initProperty(GponOntPotsUniTestTimeToDrawDialTone, new SnmpMibBeanProperty(GponOntPotsUniTestTimeToDrawDialTone, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.6.1.1.10", (byte) 2));
      initProperty(GponOntPotsUniTestTimeToBreakDialTone, new SnmpMibBeanProperty(GponOntPotsUniTestTimeToBreakDialTone, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.6.1.1.11", (byte) 2));
      initProperty(GponOntPotsUniTestTotalDialTonePower, new SnmpMibBeanProperty(GponOntPotsUniTestTotalDialTonePower, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.6.1.1.12", (byte) 2));
      initProperty(GponOntPotsUniTestQuietChannelPower, new SnmpMibBeanProperty(GponOntPotsUniTestQuietChannelPower, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.6.1.1.13", (byte) 2));
      initProperty(GponOntPotsUniTestTipGroundDcVoltage, new SnmpMibBeanProperty(GponOntPotsUniTestTipGroundDcVoltage, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.6.1.1.14", (byte) 2));
      initProperty(GponOntPotsUniTestRingGroundDcVoltage, new SnmpMibBeanProperty(GponOntPotsUniTestRingGroundDcVoltage, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.6.1.1.15", (byte) 2));
      initProperty(GponOntPotsUniTestTipGroundAcVoltage, new SnmpMibBeanProperty(GponOntPotsUniTestTipGroundAcVoltage, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.6.1.1.16", (byte) 2));
      initProperty(GponOntPotsUniTestRingGroundAcVoltage, new SnmpMibBeanProperty(GponOntPotsUniTestRingGroundAcVoltage, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.6.1.1.17", (byte) 2));
      initProperty(GponOntPotsUniTestTipGroundDcResistance, new SnmpMibBeanProperty(GponOntPotsUniTestTipGroundDcResistance, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.6.1.1.18", (byte) 2));
      initProperty(GponOntPotsUniTestRingGroundDcResistance, new SnmpMibBeanProperty(GponOntPotsUniTestRingGroundDcResistance, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.6.1.1.19", (byte) 2));
      initProperty(GponOntPotsUniTestTipRingDcResistance, new SnmpMibBeanProperty(GponOntPotsUniTestTipRingDcResistance, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.6.1.1.20", (byte) 2));
      initProperty(GponOntPotsUniTestRingerEquivalence, new SnmpMibBeanProperty(GponOntPotsUniTestRingerEquivalence, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.6.1.1.21", (byte) 2));
      initProperty(GponOntPotsUniTestTestMode, new SnmpMibBeanProperty(GponOntPotsUniTestTestMode, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.6.1.1.22", (byte) 2));
      initProperty(GponOntPotsUniTestTestTimeout, new SnmpMibBeanProperty(GponOntPotsUniTestTestTimeout, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.6.1.1.23", (byte) 2));
      initProperty(GponOntPotsUniTestTestStatus, new SnmpMibBeanProperty(GponOntPotsUniTestTestStatus, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.6.1.1.24", (byte) 2));
      // The rowStatus key is written here as a literal string, and add and delete prepare it by
      // the same literal, so all three spellings must match.
      initProperty("rowStatus", new SnmpMibBeanProperty("rowStatus", ".1.3.6.1.4.1.40476.1.3.20.1.3.3.6.1.1.25", (byte) 2));
   }

   public Integer getGponOntUniCfgSlotNo() {
      // Position 0 of the index holds the slot; positions 1, 2 and 3 hold port, logical port and
      // physical port, matching the four-entry array passed to loadAll.
      return (Integer) getIndex(0);
   }

   public void setGponOntUniCfgSlotNo(final Integer aValue) {
      // Index setters change only the bean's key; set all four before retrieve, modify, add or
      // delete, none of which takes a row argument.
      setIndex(0, aValue);
   }

   public Integer getGponOntUniCfgPortNo() {
      return (Integer) getIndex(1);
   }

   public void setGponOntUniCfgPortNo(final Integer aValue) {
      setIndex(1, aValue);
   }

   public Integer getGponOntUniCfgLogicalPortNo() {
      return (Integer) getIndex(2);
   }

   public void setGponOntUniCfgLogicalPortNo(final Integer aValue) {
      setIndex(2, aValue);
   }

   public Integer getGponOntUniCfgPhysicalPortNo() {
      return (Integer) getIndex(3);
   }

   public void setGponOntUniCfgPhysicalPortNo(final Integer aValue) {
      setIndex(3, aValue);
   }

   public Integer getGponOntPotsUniTestTestSelect() {
      // TestSelect is one of the three values add and modify send, so set it before either call.
      return (Integer) getProperty(GponOntPotsUniTestTestSelect).getValue();
   }

   public void setGponOntPotsUniTestTestSelect(final Integer aValue) {
      // Changes the bean's copy, which reaches the device only when modify or add prepares this
      // column and calls save.
      getProperty(GponOntPotsUniTestTestSelect).setValue(aValue);
   }

   public Integer getGponOntPotsUniTestMltDropTestResult() {
      // Filled through retrieve or retrieveAll; like the other measured columns, its Integer cast
      // matches tag 2 in init.
      return (Integer) getProperty(GponOntPotsUniTestMltDropTestResult).getValue();
   }

   public void setGponOntPotsUniTestMltDropTestResult(final Integer aValue) {
      // Setting a measured column changes only the local value: neither modify nor add prepares
      // it, so no method in this class sends it.
      getProperty(GponOntPotsUniTestMltDropTestResult).setValue(aValue);
   }

   public Integer getGponOntPotsUniTestSelfTestResult() {
      // Sub-identifier 3; read-only in this class, like the drop test result at 2.
      return (Integer) getProperty(GponOntPotsUniTestSelfTestResult).getValue();
   }

   public void setGponOntPotsUniTestSelfTestResult(final Integer aValue) {
      getProperty(GponOntPotsUniTestSelfTestResult).setValue(aValue);
   }

   public Integer getGponOntPotsUniTestDialToneMakeBreakFlags() {
      return (Integer) getProperty(GponOntPotsUniTestDialToneMakeBreakFlags).getValue();
   }

   public void setGponOntPotsUniTestDialToneMakeBreakFlags(final Integer aValue) {
      getProperty(GponOntPotsUniTestDialToneMakeBreakFlags).setValue(aValue);
   }

   public Integer getGponOntPotsUniTestDialTonePowerFlags() {
      return (Integer) getProperty(GponOntPotsUniTestDialTonePowerFlags).getValue();
   }

   public void setGponOntPotsUniTestDialTonePowerFlags(final Integer aValue) {
      getProperty(GponOntPotsUniTestDialTonePowerFlags).setValue(aValue);
   }

   public Integer getGponOntPotsUniTestLoopTestDcVoltageFlags() {
      return (Integer) getProperty(GponOntPotsUniTestLoopTestDcVoltageFlags).getValue();
   }

   public void setGponOntPotsUniTestLoopTestDcVoltageFlags(final Integer aValue) {
      getProperty(GponOntPotsUniTestLoopTestDcVoltageFlags).setValue(aValue);
   }

   public Integer getGponOntPotsUniTestLoopTestAcVoltageFlags() {
      return (Integer) getProperty(GponOntPotsUniTestLoopTestAcVoltageFlags).getValue();
   }

   public void setGponOntPotsUniTestLoopTestAcVoltageFlags(final Integer aValue) {
      getProperty(GponOntPotsUniTestLoopTestAcVoltageFlags).setValue(aValue);
   }

   public Integer getGponOntPotsUniTestLoopTestResistanceFlags1() {
      // Flags1 and Flags2 are separate columns at .8 and .9, each prepared and cast on its own.
      return (Integer) getProperty(GponOntPotsUniTestLoopTestResistanceFlags1).getValue();
   }

   public void setGponOntPotsUniTestLoopTestResistanceFlags1(final Integer aValue) {
      getProperty(GponOntPotsUniTestLoopTestResistanceFlags1).setValue(aValue);
   }

   public Integer getGponOntPotsUniTestLoopTestResistanceFlags2() {
      return (Integer) getProperty(GponOntPotsUniTestLoopTestResistanceFlags2).getValue();
   }

   public void setGponOntPotsUniTestLoopTestResistanceFlags2(final Integer aValue) {
      getProperty(GponOntPotsUniTestLoopTestResistanceFlags2).setValue(aValue);
   }

   public Integer getGponOntPotsUniTestTimeToDrawDialTone() {
      return (Integer) getProperty(GponOntPotsUniTestTimeToDrawDialTone).getValue();
   }

   public void setGponOntPotsUniTestTimeToDrawDialTone(final Integer aValue) {
      getProperty(GponOntPotsUniTestTimeToDrawDialTone).setValue(aValue);
   }

   public Integer getGponOntPotsUniTestTimeToBreakDialTone() {
      return (Integer) getProperty(GponOntPotsUniTestTimeToBreakDialTone).getValue();
   }

   public void setGponOntPotsUniTestTimeToBreakDialTone(final Integer aValue) {
      getProperty(GponOntPotsUniTestTimeToBreakDialTone).setValue(aValue);
   }

   public Integer getGponOntPotsUniTestTotalDialTonePower() {
      return (Integer) getProperty(GponOntPotsUniTestTotalDialTonePower).getValue();
   }

   public void setGponOntPotsUniTestTotalDialTonePower(final Integer aValue) {
      getProperty(GponOntPotsUniTestTotalDialTonePower).setValue(aValue);
   }

   public Integer getGponOntPotsUniTestQuietChannelPower() {
      return (Integer) getProperty(GponOntPotsUniTestQuietChannelPower).getValue();
   }

   public void setGponOntPotsUniTestQuietChannelPower(final Integer aValue) {
      getProperty(GponOntPotsUniTestQuietChannelPower).setValue(aValue);
   }

   public Integer getGponOntPotsUniTestTipGroundDcVoltage() {
      return (Integer) getProperty(GponOntPotsUniTestTipGroundDcVoltage).getValue();
   }

   public void setGponOntPotsUniTestTipGroundDcVoltage(final Integer aValue) {
      getProperty(GponOntPotsUniTestTipGroundDcVoltage).setValue(aValue);
   }

   public Integer getGponOntPotsUniTestRingGroundDcVoltage() {
      return (Integer) getProperty(GponOntPotsUniTestRingGroundDcVoltage).getValue();
   }

   public void setGponOntPotsUniTestRingGroundDcVoltage(final Integer aValue) {
      getProperty(GponOntPotsUniTestRingGroundDcVoltage).setValue(aValue);
   }

   public Integer getGponOntPotsUniTestTipGroundAcVoltage() {
      return (Integer) getProperty(GponOntPotsUniTestTipGroundAcVoltage).getValue();
   }

   public void setGponOntPotsUniTestTipGroundAcVoltage(final Integer aValue) {
      getProperty(GponOntPotsUniTestTipGroundAcVoltage).setValue(aValue);
   }

   public Integer getGponOntPotsUniTestRingGroundAcVoltage() {
      return (Integer) getProperty(GponOntPotsUniTestRingGroundAcVoltage).getValue();
   }

   public void setGponOntPotsUniTestRingGroundAcVoltage(final Integer aValue) {
      getProperty(GponOntPotsUniTestRingGroundAcVoltage).setValue(aValue);
   }

   public Integer getGponOntPotsUniTestTipGroundDcResistance() {
      return (Integer) getProperty(GponOntPotsUniTestTipGroundDcResistance).getValue();
   }

   public void setGponOntPotsUniTestTipGroundDcResistance(final Integer aValue) {
      getProperty(GponOntPotsUniTestTipGroundDcResistance).setValue(aValue);
   }

   public Integer getGponOntPotsUniTestRingGroundDcResistance() {
      return (Integer) getProperty(GponOntPotsUniTestRingGroundDcResistance).getValue();
   }

   public void setGponOntPotsUniTestRingGroundDcResistance(final Integer aValue) {
      getProperty(GponOntPotsUniTestRingGroundDcResistance).setValue(aValue);
   }

   public Integer getGponOntPotsUniTestTipRingDcResistance() {
      return (Integer) getProperty(GponOntPotsUniTestTipRingDcResistance).getValue();
   }

   public void setGponOntPotsUniTestTipRingDcResistance(final Integer aValue) {
      getProperty(GponOntPotsUniTestTipRingDcResistance).setValue(aValue);
   }

   public Integer getGponOntPotsUniTestRingerEquivalence() {
      // RingerEquivalence, at .21, is the last measured column before TestMode, TestTimeout and
      // TestStatus.
      return (Integer) getProperty(GponOntPotsUniTestRingerEquivalence).getValue();
   }

   public void setGponOntPotsUniTestRingerEquivalence(final Integer aValue) {
      getProperty(GponOntPotsUniTestRingerEquivalence).setValue(aValue);
   }

   public Integer getGponOntPotsUniTestTestMode() {
      // Second of the three writable columns; its OID ends in 22, so retrieve reads it after all
      // the measurements.
      return (Integer) getProperty(GponOntPotsUniTestTestMode).getValue();
   }

   public void setGponOntPotsUniTestTestMode(final Integer aValue) {
      getProperty(GponOntPotsUniTestTestMode).setValue(aValue);
   }

   public Integer getGponOntPotsUniTestTestTimeout() {
      // Third writable column, at .23, saved in the same call as TestSelect and TestMode.
      return (Integer) getProperty(GponOntPotsUniTestTestTimeout).getValue();
   }

   public void setGponOntPotsUniTestTestTimeout(final Integer aValue) {
      getProperty(GponOntPotsUniTestTestTimeout).setValue(aValue);
   }

   public Integer getGponOntPotsUniTestTestStatus() {
      // TestStatus is read by retrieve and retrieveAll but never prepared for saving, so its value
      // comes only from a read.
      return (Integer) getProperty(GponOntPotsUniTestTestStatus).getValue();
   }

   public void setGponOntPotsUniTestTestStatus(final Integer aValue) {
      // A value set here stays local, because no save in this class includes the status column.
      getProperty(GponOntPotsUniTestTestStatus).setValue(aValue);
   }

   /**
    * Prepares all 24 data columns for reading in OID order, 1 to 24, and returns load's result;
    * neither the index properties nor rowStatus is prepared.
    */
   @Override
   public boolean retrieve() throws MibBeanException {
      prepareRead(getProperty(GponOntPotsUniTestTestSelect));
      prepareRead(getProperty(GponOntPotsUniTestMltDropTestResult));
      prepareRead(getProperty(GponOntPotsUniTestSelfTestResult));
      prepareRead(getProperty(GponOntPotsUniTestDialToneMakeBreakFlags));
      prepareRead(getProperty(GponOntPotsUniTestDialTonePowerFlags));
      prepareRead(getProperty(GponOntPotsUniTestLoopTestDcVoltageFlags));
      prepareRead(getProperty(GponOntPotsUniTestLoopTestAcVoltageFlags));
      prepareRead(getProperty(GponOntPotsUniTestLoopTestResistanceFlags1));
      prepareRead(getProperty(GponOntPotsUniTestLoopTestResistanceFlags2));
      prepareRead(getProperty(GponOntPotsUniTestTimeToDrawDialTone));
      prepareRead(getProperty(GponOntPotsUniTestTimeToBreakDialTone));
      prepareRead(getProperty(GponOntPotsUniTestTotalDialTonePower));
      prepareRead(getProperty(GponOntPotsUniTestQuietChannelPower));
      prepareRead(getProperty(GponOntPotsUniTestTipGroundDcVoltage));
      prepareRead(getProperty(GponOntPotsUniTestRingGroundDcVoltage));
      prepareRead(getProperty(GponOntPotsUniTestTipGroundAcVoltage));
      prepareRead(getProperty(GponOntPotsUniTestRingGroundAcVoltage));
      prepareRead(getProperty(GponOntPotsUniTestTipGroundDcResistance));
      prepareRead(getProperty(GponOntPotsUniTestRingGroundDcResistance));
      prepareRead(getProperty(GponOntPotsUniTestTipRingDcResistance));
      prepareRead(getProperty(GponOntPotsUniTestRingerEquivalence));
      prepareRead(getProperty(GponOntPotsUniTestTestMode));
      prepareRead(getProperty(GponOntPotsUniTestTestTimeout));
      prepareRead(getProperty(GponOntPotsUniTestTestStatus));
      // load acts on the row named by the four indexes set beforehand, since this method takes
      // none.
      return load();
   }

   /**
    * Finishes with loadAll and returns its Vector instead of load's boolean.
    */
   @Override
   public Vector retrieveAll() throws MibBeanException {
      // Uses the same prepare list and order as retrieve; a column added to one list belongs in
      // the other too, or the two reads return different columns.
      prepareRead(getProperty(GponOntPotsUniTestTestSelect));
      prepareRead(getProperty(GponOntPotsUniTestMltDropTestResult));
      prepareRead(getProperty(GponOntPotsUniTestSelfTestResult));
      prepareRead(getProperty(GponOntPotsUniTestDialToneMakeBreakFlags));
      prepareRead(getProperty(GponOntPotsUniTestDialTonePowerFlags));
      prepareRead(getProperty(GponOntPotsUniTestLoopTestDcVoltageFlags));
      prepareRead(getProperty(GponOntPotsUniTestLoopTestAcVoltageFlags));
      prepareRead(getProperty(GponOntPotsUniTestLoopTestResistanceFlags1));
      prepareRead(getProperty(GponOntPotsUniTestLoopTestResistanceFlags2));
      prepareRead(getProperty(GponOntPotsUniTestTimeToDrawDialTone));
      prepareRead(getProperty(GponOntPotsUniTestTimeToBreakDialTone));
      prepareRead(getProperty(GponOntPotsUniTestTotalDialTonePower));
      prepareRead(getProperty(GponOntPotsUniTestQuietChannelPower));
      prepareRead(getProperty(GponOntPotsUniTestTipGroundDcVoltage));
      prepareRead(getProperty(GponOntPotsUniTestRingGroundDcVoltage));
      prepareRead(getProperty(GponOntPotsUniTestTipGroundAcVoltage));
      prepareRead(getProperty(GponOntPotsUniTestRingGroundAcVoltage));
      prepareRead(getProperty(GponOntPotsUniTestTipGroundDcResistance));
      prepareRead(getProperty(GponOntPotsUniTestRingGroundDcResistance));
      prepareRead(getProperty(GponOntPotsUniTestTipRingDcResistance));
      prepareRead(getProperty(GponOntPotsUniTestRingerEquivalence));
      prepareRead(getProperty(GponOntPotsUniTestTestMode));
      prepareRead(getProperty(GponOntPotsUniTestTestTimeout));
      // TestStatus is read last, after all measurements, matching its OID position .24.
      prepareRead(getProperty(GponOntPotsUniTestTestStatus));
      // one entry per table index (slot, port, logical port, physical port)
      return loadAll(new int[] {1,1,1,1});
   }

   /**
    * Only the test asked for is written; the measured values and the status are the device's.
    */
   @Override
   public boolean modify() throws MibBeanException {
      // The three request columns are prepared in this order and sent in one save call; rowStatus
      // is left out, so this writes only to the row the indexes name.
      prepareSave(getProperty(GponOntPotsUniTestTestSelect));
      prepareSave(getProperty(GponOntPotsUniTestTestMode));
      prepareSave(getProperty(GponOntPotsUniTestTestTimeout));
      return save();
   }

   /**
    * Prepares the same three request columns as modify and then the row status with value 4, so
    * creation and the requested test go in one save; the measured columns are not part of it.
    */
   @Override
   public boolean add() throws MibBeanException {
      prepareSave(getProperty(GponOntPotsUniTestTestSelect));
      // Same three columns in the same order as modify, so a row is created with exactly the
      // values modify would later change.
      prepareSave(getProperty(GponOntPotsUniTestTestMode));
      prepareSave(getProperty(GponOntPotsUniTestTestTimeout));
      // RowStatus createAndGo
      super.setRowStatus(new Integer(4));
      // rowStatus is prepared last, after setRowStatus has been given 4, and is looked up by the
      // literal key used in init.
      prepareSave(getProperty("rowStatus"));
      return save();
   }

   /**
    * Sends only the row status, set to 6; no data column is prepared, so none has to be set or
    * loaded first, only the four indexes.
    */
   @Override
   public boolean delete() throws MibBeanException {
      // RowStatus destroy
      super.setRowStatus(new Integer(6));
      // Prepared by the literal rowStatus key after setRowStatus, as in add, and saved alone.
      prepareSave(getProperty("rowStatus"));
      return save();
   }

}
