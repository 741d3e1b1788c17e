/*
 * Maps a configuration table whose rows are keyed by four integers: the work slot and port and the
 * protect slot and port, held in index slots 0 to 3. Its three remaining columns can be read,
 * saved, created or removed. The constructor runs init to register the seven columns plus
 * rowStatus. retrieve and retrieveAll queue the three non-index columns for reading, modify queues
 * the same three for saving, and add and delete also queue rowStatus with the value each one sets.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.util.Vector;

public class OltPsgTCcfgTable extends SnmpMibBean {
  public static final String oltPsgTCcfgWorkSlotNo = "oltPsgTCcfgWorkSlotNo";
  public static final String oltPsgTCcfgWorkPortNo = "oltPsgTCcfgWorkPortNo";
  public static final String oltPsgTCcfgProtectSlotNo = "oltPsgTCcfgProtectSlotNo";
  public static final String oltPsgTCcfgProtectPortNo = "oltPsgTCcfgProtectPortNo";
  public static final String oltPsgTCcfgOntlportMaskHigh = "oltPsgTCcfgOntlportMaskHigh";
  public static final String oltPsgTCcfgOntlportMaskLow = "oltPsgTCcfgOntlportMaskLow";
  public static final String oltPsgTCcfgOptionMode = "oltPsgTCcfgOptionMode";

  public OltPsgTCcfgTable(ISnmpProxy aSnmpProxy) {
    super(aSnmpProxy);
    this.init();
  }

  @Override
  protected void init() {
    // Columns 1 to 7 sit under the prefix ending in .67.1. The two mask columns use type code 66,
    // matching their Long accessors, while the rest use type code 2 and Integer.
    initProperty(
        oltPsgTCcfgWorkSlotNo,
        new SnmpMibBeanProperty(
            oltPsgTCcfgWorkSlotNo, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.67.1.1", (byte) 2));
    initProperty(
        oltPsgTCcfgWorkPortNo,
        new SnmpMibBeanProperty(
            oltPsgTCcfgWorkPortNo, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.67.1.2", (byte) 2));
    initProperty(
        oltPsgTCcfgProtectSlotNo,
        new SnmpMibBeanProperty(
            oltPsgTCcfgProtectSlotNo, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.67.1.3", (byte) 2));
    initProperty(
        oltPsgTCcfgProtectPortNo,
        new SnmpMibBeanProperty(
            oltPsgTCcfgProtectPortNo, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.67.1.4", (byte) 2));
    initProperty(
        oltPsgTCcfgOntlportMaskHigh,
        new SnmpMibBeanProperty(
            oltPsgTCcfgOntlportMaskHigh,
            ".1.3.6.1.4.1.40476.1.3.20.1.3.2.67.1.5",
            (byte) 66));
    initProperty(
        oltPsgTCcfgOntlportMaskLow,
        new SnmpMibBeanProperty(
            oltPsgTCcfgOntlportMaskLow,
            ".1.3.6.1.4.1.40476.1.3.20.1.3.2.67.1.6",
            (byte) 66));
    initProperty(
        oltPsgTCcfgOptionMode,
        new SnmpMibBeanProperty(
            oltPsgTCcfgOptionMode, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.67.1.7", (byte) 2));
    // rowStatus is registered under a string literal rather than a constant, and add and delete
    // fetch it by the same literal, so the spellings must stay identical; its column number is
    // 101, set apart from the data columns.
    initProperty(
        "rowStatus",
        new SnmpMibBeanProperty(
            "rowStatus", ".1.3.6.1.4.1.40476.1.3.20.1.3.2.67.1.101", (byte) 2));
  }

  /**
   * The four slot and port values are held in index slots 0 to 3 in this order, and no method here
   * queues their registered properties.
   */
  public Integer getOltPsgTCcfgWorkSlotNo() {
    return (Integer) this.getIndex(0);
  }

  public void setOltPsgTCcfgWorkSlotNo(Integer aOltPsgTCcfgWorkSlotNo) {
    this.setIndex(0, aOltPsgTCcfgWorkSlotNo);
  }

  public Integer getOltPsgTCcfgWorkPortNo() {
    return (Integer) this.getIndex(1);
  }

  public void setOltPsgTCcfgWorkPortNo(Integer aOltPsgTCcfgWorkPortNo) {
    this.setIndex(1, aOltPsgTCcfgWorkPortNo);
  }

  public Integer getOltPsgTCcfgProtectSlotNo() {
    return (Integer) this.getIndex(2);
  }

  public void setOltPsgTCcfgProtectSlotNo(Integer aOltPsgTCcfgProtectSlotNo) {
    this.setIndex(2, aOltPsgTCcfgProtectSlotNo);
  }

  public Integer getOltPsgTCcfgProtectPortNo() {
    return (Integer) this.getIndex(3);
  }

  public void setOltPsgTCcfgProtectPortNo(Integer aOltPsgTCcfgProtectPortNo) {
    this.setIndex(3, aOltPsgTCcfgProtectPortNo);
  }

  /**
   * Both mask getters cast to Long, unlike the Integer getters, so any other type stored in these
   * properties makes the cast throw ClassCastException.
   */
  public Long getOltPsgTCcfgOntlportMaskHigh() {
    return (Long) this.getProperty(oltPsgTCcfgOntlportMaskHigh).getValue();
  }

  public void setOltPsgTCcfgOntlportMaskHigh(Long aOltPsgTCcfgOntlportMaskHigh) {
    this.getProperty(oltPsgTCcfgOntlportMaskHigh).setValue(aOltPsgTCcfgOntlportMaskHigh);
  }

  public Long getOltPsgTCcfgOntlportMaskLow() {
    return (Long) this.getProperty(oltPsgTCcfgOntlportMaskLow).getValue();
  }

  public void setOltPsgTCcfgOntlportMaskLow(Long aOltPsgTCcfgOntlportMaskLow) {
    this.getProperty(oltPsgTCcfgOntlportMaskLow).setValue(aOltPsgTCcfgOntlportMaskLow);
  }

  public Integer getOltPsgTCcfgOptionMode() {
    return (Integer) this.getProperty(oltPsgTCcfgOptionMode).getValue();
  }

  public void setOltPsgTCcfgOptionMode(Integer aOltPsgTCcfgOptionMode) {
    this.getProperty(oltPsgTCcfgOptionMode).setValue(aOltPsgTCcfgOptionMode);
  }

  @Override
  public boolean retrieve() throws MibBeanException {
    this.prepareRead(super.getProperty(oltPsgTCcfgOntlportMaskHigh));
    this.prepareRead(super.getProperty(oltPsgTCcfgOntlportMaskLow));
    this.prepareRead(super.getProperty(oltPsgTCcfgOptionMode));
    return this.load();
  }

  @Override
  public Vector retrieveAll() throws MibBeanException {
    this.prepareRead(super.getProperty(oltPsgTCcfgOntlportMaskHigh));
    this.prepareRead(super.getProperty(oltPsgTCcfgOntlportMaskLow));
    this.prepareRead(super.getProperty(oltPsgTCcfgOptionMode));
    // Four elements, one per index slot read through getIndex(0) to getIndex(3).
    int[] sub = {1, 1, 1, 1};
    return this.loadAll(sub);
  }

  @Override
  public boolean modify() throws MibBeanException {
    // Only the three non-index columns are queued; rowStatus is not, unlike in add.
    this.prepareSave(this.getProperty(oltPsgTCcfgOntlportMaskHigh));
    this.prepareSave(this.getProperty(oltPsgTCcfgOntlportMaskLow));
    this.prepareSave(this.getProperty(oltPsgTCcfgOptionMode));
    return this.save();
  }

  @Override
  public boolean add() throws MibBeanException {
    this.prepareSave(this.getProperty(oltPsgTCcfgOntlportMaskHigh));
    this.prepareSave(this.getProperty(oltPsgTCcfgOntlportMaskLow));
    this.prepareSave(this.getProperty(oltPsgTCcfgOptionMode));
    // 4 is stored through setRowStatus before rowStatus is queued last, so the single save call
    // carries it along with the three column values.
    super.setRowStatus(new Integer(4));
    this.prepareSave(this.getProperty("rowStatus"));
    return this.save();
  }

  @Override
  public boolean delete() throws MibBeanException {
    // Only rowStatus is queued, holding 6; the mask and mode columns stay out of this save.
    super.setRowStatus(new Integer(6));
    this.prepareSave(this.getProperty("rowStatus"));
    return this.save();
  }
}
