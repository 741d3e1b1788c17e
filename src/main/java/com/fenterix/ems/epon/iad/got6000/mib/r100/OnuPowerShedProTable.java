/*
 * Maps one row of a single-index SNMP table for power-shedding profiles onto typed Java
 * properties. init registers the name, a restore-timer reset interval, nine per-class shedding
 * intervals and rowStatus, each with its OID and type byte. Setters stage values locally.
 * retrieve, retrieveAll and modify pass the eleven non-index columns to prepareRead or prepareSave
 * before one load, loadAll or save call. add and delete stage only rowStatus. The index travels
 * through getIndex and setIndex at position 0 rather than through its registered property.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.util.Vector;

public class OnuPowerShedProTable extends SnmpMibBean {

  /**
   * The index constant is registered with an OID and type byte like the columns, yet the index
   * getter and setter use position 0 of the index list, and no retrieve or save method stages this
   * property.
   */
  public final static String onuPowerShedProIndex = "onuPowerShedProIndex";

  public final static String onuPowerShedProName = "onuPowerShedProName";

  public final static String onuRestorePowerTimerResetInterval = "onuRestorePowerTimerResetInterval";

  /**
   * The nine ...ClassSheddingInterval constants each name one interval column, on arcs 4 through
   * 12 of the table prefix. All are registered with type 66 and read back as Long.
   */
  public final static String onuDataClassSheddingInterval = "onuDataClassSheddingInterval";

  public final static String onuVoiceClassSheddingInterval = "onuVoiceClassSheddingInterval";

  public final static String onuVideoOverlayClassSheddingInterval = "onuVideoOverlayClassSheddingInterval";

  public final static String onuVideoReturnClassSheddingInterval = "onuVideoReturnClassSheddingInterval";

  public final static String onuDslClassSheddingInterval = "onuDslClassSheddingInterval";

  public final static String onuAtmClassSheddingInterval = "onuAtmClassSheddingInterval";

  public final static String onuCesClassSheddingInterval = "onuCesClassSheddingInterval";

  public final static String onuFrameClassSheddingInterval = "onuFrameClassSheddingInterval";

  public final static String onuSonetClassSheddingInterval = "onuSonetClassSheddingInterval";

  public OnuPowerShedProTable(ISnmpProxy aSnmpProxy) {
    super(aSnmpProxy);
    // Calling init here fills the property table before the bean is handed back, so getters and
    // the retrieve and save methods find their keys registered.
    init();
  }

  protected void init() {

    // Column arcs run from 1 to 12 with no gaps, and rowStatus sits apart at 101. Type 66 pairs
    // with the Long casts in the getters, and type 4 with the String name.
    initProperty(onuPowerShedProIndex, new SnmpMibBeanProperty(
        onuPowerShedProIndex, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.77.1.1",
        (byte) 66));

    initProperty(onuPowerShedProName, new SnmpMibBeanProperty(
        onuPowerShedProName, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.77.1.2",
        (byte) 4));

    initProperty(onuRestorePowerTimerResetInterval, new SnmpMibBeanProperty(
        onuRestorePowerTimerResetInterval,
        ".1.3.6.1.4.1.40476.1.3.20.1.3.2.77.1.3",
        (byte) 66));

    initProperty(onuDataClassSheddingInterval, new SnmpMibBeanProperty(
        onuDataClassSheddingInterval,
        ".1.3.6.1.4.1.40476.1.3.20.1.3.2.77.1.4",
        (byte) 66));

    initProperty(onuVoiceClassSheddingInterval, new SnmpMibBeanProperty(
        onuVoiceClassSheddingInterval,
        ".1.3.6.1.4.1.40476.1.3.20.1.3.2.77.1.5",
        (byte) 66));

    initProperty(onuVideoOverlayClassSheddingInterval,
        new SnmpMibBeanProperty(onuVideoOverlayClassSheddingInterval,
            ".1.3.6.1.4.1.40476.1.3.20.1.3.2.77.1.6",
            (byte) 66));

    initProperty(onuVideoReturnClassSheddingInterval,
        new SnmpMibBeanProperty(onuVideoReturnClassSheddingInterval,
            ".1.3.6.1.4.1.40476.1.3.20.1.3.2.77.1.7",
            (byte) 66));

    initProperty(onuDslClassSheddingInterval, new SnmpMibBeanProperty(
        onuDslClassSheddingInterval,
        ".1.3.6.1.4.1.40476.1.3.20.1.3.2.77.1.8",
        (byte) 66));

    initProperty(onuAtmClassSheddingInterval, new SnmpMibBeanProperty(
        onuAtmClassSheddingInterval,
        ".1.3.6.1.4.1.40476.1.3.20.1.3.2.77.1.9",
        (byte) 66));

    initProperty(onuCesClassSheddingInterval, new SnmpMibBeanProperty(
        onuCesClassSheddingInterval,
        ".1.3.6.1.4.1.40476.1.3.20.1.3.2.77.1.10",
        (byte) 66));

    initProperty(onuFrameClassSheddingInterval, new SnmpMibBeanProperty(
        onuFrameClassSheddingInterval,
        ".1.3.6.1.4.1.40476.1.3.20.1.3.2.77.1.11",
        (byte) 66));

    initProperty(onuSonetClassSheddingInterval, new SnmpMibBeanProperty(
        onuSonetClassSheddingInterval,
        ".1.3.6.1.4.1.40476.1.3.20.1.3.2.77.1.12",
        (byte) 66));

    // rowStatus uses type 2 and is reached only by add and delete through this literal key, which
    // must match the one registered here.
    initProperty("rowStatus", new SnmpMibBeanProperty(
        "rowStatus",
        ".1.3.6.1.4.1.40476.1.3.20.1.3.2.77.1.101",
        (byte) 2));
  }

  // Method:get/set for onuPowerShedProIndex
  public Long getOnuPowerShedProIndex() {
    // The cast needs the value at index position 0 to be a Long, which the setter below guarantees
    // when it is the one that stored it; any other type there throws ClassCastException.
    return (Long) getIndex(0);
  }

  public void setOnuPowerShedProIndex(Long aOnuPowerShedProIndex) {
    // Sets which row the index refers to by writing index position 0; the registered
    // onuPowerShedProIndex property is not the target of this call.
    setIndex(0, aOnuPowerShedProIndex);
  }

  // Method:get/set for onuPowerShedProName
  public String getOnuPowerShedProName() {
    // Holds whatever the last setter or load put there. toString passes it straight to the
    // StringBuffer constructor, so it must be non-null by then.
    return (String) getProperty(onuPowerShedProName).getValue();
  }

  public void setOnuPowerShedProName(String aOnuPowerShedProName) {
    getProperty(onuPowerShedProName).setValue(aOnuPowerShedProName);
  }

  // Method:get/set for onuRestorePowerTimerResetInterval
  public Long getOnuRestorePowerTimerResetInterval() {
    // Read as Long to match type 66 in init; a value of another type placed in this property would
    // fail the cast.
    return (Long) getProperty(onuRestorePowerTimerResetInterval).getValue();
  }

  public void setOnuRestorePowerTimerResetInterval(
      Long aOnuRestorePowerTimerResetInterval) {
    // Setters only change the local property. Nothing reaches the agent until modify stages the
    // column and calls save, because add sends rowStatus alone.
    getProperty(onuRestorePowerTimerResetInterval)
        .setValue(aOnuRestorePowerTimerResetInterval);
  }

  // Method:get/set for onuDataClassSheddingInterval
  public Long getOnuDataClassSheddingInterval() {
    // The interval getters do no conversion or range check, so units and bounds are whatever the
    // stored value carries.
    return (Long) getProperty(onuDataClassSheddingInterval).getValue();
  }

  public void setOnuDataClassSheddingInterval(
      Long aOnuDataClassSheddingInterval) {
    getProperty(onuDataClassSheddingInterval).setValue(
        aOnuDataClassSheddingInterval);
  }

  // Method:get/set for onuVoiceClassSheddingInterval
  public Long getOnuVoiceClassSheddingInterval() {
    // Like the data-class getter, this returns null unchanged when the property holds null.
    return (Long) getProperty(onuVoiceClassSheddingInterval).getValue();
  }

  public void setOnuVoiceClassSheddingInterval(
      Long aOnuVoiceClassSheddingInterval) {
    getProperty(onuVoiceClassSheddingInterval).setValue(
        aOnuVoiceClassSheddingInterval);
  }

  // Method:get/set for onuVideoOverlayClassSheddingInterval
  public Long getOnuVideoOverlayClassSheddingInterval() {
    // The two video interval columns use arcs 6 and 7 and follow the same Long cast as the other
    // intervals.
    return (Long) getProperty(onuVideoOverlayClassSheddingInterval)
        .getValue();
  }

  public void setOnuVideoOverlayClassSheddingInterval(
      Long aOnuVideoOverlayClassSheddingInterval) {
    getProperty(onuVideoOverlayClassSheddingInterval).setValue(
        aOnuVideoOverlayClassSheddingInterval);
  }

  // Method:get/set for onuVideoReturnClassSheddingInterval
  public Long getOnuVideoReturnClassSheddingInterval() {
    return (Long) getProperty(onuVideoReturnClassSheddingInterval)
        .getValue();
  }

  public void setOnuVideoReturnClassSheddingInterval(
      Long aOnuVideoReturnClassSheddingInterval) {
    getProperty(onuVideoReturnClassSheddingInterval).setValue(
        aOnuVideoReturnClassSheddingInterval);
  }

  // Method:get/set for onuDslClassSheddingInterval
  public Long getOnuDslClassSheddingInterval() {
    // The DSL, ATM, CES and frame interval getters on arcs 8 to 11 follow the same pattern,
    // differing only in the key passed to getProperty.
    return (Long) getProperty(onuDslClassSheddingInterval).getValue();
  }

  public void setOnuDslClassSheddingInterval(
      Long aOnuDslClassSheddingInterval) {
    getProperty(onuDslClassSheddingInterval).setValue(
        aOnuDslClassSheddingInterval);
  }

  // Method:get/set for onuAtmClassSheddingInterval
  public Long getOnuAtmClassSheddingInterval() {
    return (Long) getProperty(onuAtmClassSheddingInterval).getValue();
  }

  public void setOnuAtmClassSheddingInterval(
      Long aOnuAtmClassSheddingInterval) {
    getProperty(onuAtmClassSheddingInterval).setValue(
        aOnuAtmClassSheddingInterval);
  }

  // Method:get/set for onuCesClassSheddingInterval
  public Long getOnuCesClassSheddingInterval() {
    return (Long) getProperty(onuCesClassSheddingInterval).getValue();
  }

  public void setOnuCesClassSheddingInterval(
      Long aOnuCesClassSheddingInterval) {
    getProperty(onuCesClassSheddingInterval).setValue(
        aOnuCesClassSheddingInterval);
  }

  // Method:get/set for onuFrameClassSheddingInterval
  public Long getOnuFrameClassSheddingInterval() {
    return (Long) getProperty(onuFrameClassSheddingInterval).getValue();
  }

  public void setOnuFrameClassSheddingInterval(
      Long aOnuFrameClassSheddingInterval) {
    getProperty(onuFrameClassSheddingInterval).setValue(
        aOnuFrameClassSheddingInterval);
  }

  // Method:get/set for onuSonetClassSheddingInterval
  public Long getOnuSonetClassSheddingInterval() {
    // The sonet interval is the last column on arc 12. It is also the last one staged by retrieve,
    // retrieveAll and modify, so any new column needs adding to all three lists.
    return (Long) getProperty(onuSonetClassSheddingInterval).getValue();
  }

  public void setOnuSonetClassSheddingInterval(
      Long aOnuSonetClassSheddingInterval) {
    getProperty(onuSonetClassSheddingInterval).setValue(
        aOnuSonetClassSheddingInterval);
  }

  // Interfacing Method
  public boolean retrieve() throws MibBeanException {
    // Stages the eleven non-index columns, leaving out the index and rowStatus, then returns the
    // result of a single load.
    prepareRead(super.getProperty(onuPowerShedProName));
    prepareRead(super.getProperty(onuRestorePowerTimerResetInterval));
    prepareRead(super.getProperty(onuDataClassSheddingInterval));
    prepareRead(super.getProperty(onuVoiceClassSheddingInterval));
    prepareRead(super.getProperty(onuVideoOverlayClassSheddingInterval));
    prepareRead(super.getProperty(onuVideoReturnClassSheddingInterval));
    prepareRead(super.getProperty(onuDslClassSheddingInterval));
    prepareRead(super.getProperty(onuAtmClassSheddingInterval));
    prepareRead(super.getProperty(onuCesClassSheddingInterval));
    prepareRead(super.getProperty(onuFrameClassSheddingInterval));
    prepareRead(super.getProperty(onuSonetClassSheddingInterval));
    return load();
  }

  public Vector retrieveAll() throws MibBeanException {
    prepareRead(super.getProperty(onuPowerShedProName));
    prepareRead(super.getProperty(onuRestorePowerTimerResetInterval));
    prepareRead(super.getProperty(onuDataClassSheddingInterval));
    prepareRead(super.getProperty(onuVoiceClassSheddingInterval));
    prepareRead(super.getProperty(onuVideoOverlayClassSheddingInterval));
    prepareRead(super.getProperty(onuVideoReturnClassSheddingInterval));
    prepareRead(super.getProperty(onuDslClassSheddingInterval));
    prepareRead(super.getProperty(onuAtmClassSheddingInterval));
    prepareRead(super.getProperty(onuCesClassSheddingInterval));
    prepareRead(super.getProperty(onuFrameClassSheddingInterval));
    prepareRead(super.getProperty(onuSonetClassSheddingInterval));
    // The int array is passed to loadAll unchanged; this table passes one entry where the
    // two-index binding table passes two.
    return loadAll(new int[] { 2 });
  }

  /**
   * Stages the same eleven columns and leaves out rowStatus, so this changes values without any
   * create or destroy request.
   */
  public boolean modify() throws MibBeanException {
    prepareSave(getProperty(onuPowerShedProName));
    prepareSave(getProperty(onuRestorePowerTimerResetInterval));
    prepareSave(getProperty(onuDataClassSheddingInterval));
    prepareSave(getProperty(onuVoiceClassSheddingInterval));
    prepareSave(getProperty(onuVideoOverlayClassSheddingInterval));
    prepareSave(getProperty(onuVideoReturnClassSheddingInterval));
    prepareSave(getProperty(onuDslClassSheddingInterval));
    prepareSave(getProperty(onuAtmClassSheddingInterval));
    prepareSave(getProperty(onuCesClassSheddingInterval));
    prepareSave(getProperty(onuFrameClassSheddingInterval));
    prepareSave(getProperty(onuSonetClassSheddingInterval));
    // All eleven values go out in this one save call.
    return save();
  }

  /**
   * Only rowStatus is staged, so the create request carries none of the column values set through
   * the setters; those reach the agent only through modify.
   */
  public boolean add() throws MibBeanException {
    // 4 = createAndGo
    super.setRowStatus(new Integer(4));
    prepareSave(getProperty("rowStatus"));
    return save();
  }

  /**
   * Stages rowStatus alone, so the destroy request carries no column values alongside it.
   */
  public boolean delete() throws MibBeanException {
    // 6 = destroy
    super.setRowStatus(new Integer(6));
    prepareSave(getProperty("rowStatus"));
    return save();
  }

  public String toString() {
    // For example, name shed1 with index 7 gives shed1[7]. A null name makes the StringBuffer
    // constructor throw NullPointerException, so the name must be set or loaded first.
    StringBuffer sb = new StringBuffer(getOnuPowerShedProName());
    sb.append("[").append(getOnuPowerShedProIndex()).append("]");
    return sb.toString();
  }

}
