/*
 * Maps the POTS line test report to a bean with one text column, keyed by four integer indexes
 * kept through getIndex and setIndex in the order slot, port, logical port and physical port. The
 * four index keys are registered in init with OIDs from the 1.3.3.1.1.1 branch, while the report
 * column sits under 1.3.3.6.2.1.1. Only retrieve and retrieveAll are overridden, and both prepare
 * just the report column before load or loadAll.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.util.Vector;

/**
 * Read-only: the report of the last finished POTS UNI line test of an ONT UNI
 * (GponOntPotsUniTestTable), addressed by the same slot, port, logical port and physical port.
 * No file of the tree gives this table's OIDs: it follows the test task table, at 1.3.3.6.2.
 */
public class GponOntPotsUniTestResultTable extends SnmpMibBean {

   // constants
   public static final String GponOntUniCfgSlotNo = "GponOntUniCfgSlotNo";
   public static final String GponOntUniCfgPortNo = "GponOntUniCfgPortNo";
   public static final String GponOntUniCfgLogicalPortNo = "GponOntUniCfgLogicalPortNo";
   public static final String GponOntUniCfgPhysicalPortNo = "GponOntUniCfgPhysicalPortNo";
   public static final String GponOntPotsUniTestReport = "GponOntPotsUniTestReport";

   public GponOntPotsUniTestResultTable(final ISnmpProxy aSnmpProxy) {
      super(aSnmpProxy);
      init();
   }

   @Override
   protected void init() {
      // These four index keys share their constants' text and OIDs with GponOntPotsUniTestTable,
      // but no method here prepares them; the index getters below read from getIndex instead.
      initProperty(GponOntUniCfgSlotNo, new SnmpMibBeanProperty(GponOntUniCfgSlotNo, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.1.1.1.1", (byte) 2));
      initProperty(GponOntUniCfgPortNo, new SnmpMibBeanProperty(GponOntUniCfgPortNo, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.1.1.1.2", (byte) 2));
      initProperty(GponOntUniCfgLogicalPortNo, new SnmpMibBeanProperty(GponOntUniCfgLogicalPortNo, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.1.1.1.3", (byte) 2));
      initProperty(GponOntUniCfgPhysicalPortNo, new SnmpMibBeanProperty(GponOntUniCfgPhysicalPortNo, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.1.1.1.4", (byte) 2));
      initProperty(GponOntPotsUniTestReport, new SnmpMibBeanProperty(GponOntPotsUniTestReport, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.6.2.1.1", (byte) 4));
   }

   public Integer getGponOntUniCfgSlotNo() {
      // Index positions 0 to 3 follow the order of the four index constants; swapping two
      // positions would address a different row.
      return (Integer) getIndex(0);
   }

   public void setGponOntUniCfgSlotNo(final Integer aValue) {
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

   public String getGponOntPotsUniTestReport() {
      // The String cast matches tag 4 given to the report in init.
      return (String) getProperty(GponOntPotsUniTestReport).getValue();
   }

   public void setGponOntPotsUniTestReport(final String aValue) {
      getProperty(GponOntPotsUniTestReport).setValue(aValue);
   }

   @Override
   public boolean retrieve() throws MibBeanException {
      prepareRead(getProperty(GponOntPotsUniTestReport));
      return load();
   }

   @Override
   public Vector retrieveAll() throws MibBeanException {
      prepareRead(getProperty(GponOntPotsUniTestReport));
      // Four entries of 1, one per index, the same array the test task table passes to loadAll.
      return loadAll(new int[] {1,1,1,1});
   }

}
