/*
 * Maps one row of an SNMP table onto typed Java properties; the row binds a physical ONU port to a
 * named profile, and all columns share one OID prefix. The constructor registers every column with
 * its OID and type byte. Setters stage values on the bean. retrieve, retrieveAll, modify, add and
 * delete pass the chosen columns to prepareRead or prepareSave, then make a single load, loadAll
 * or save call on the base class. The two profile indexes are held at index positions 0 and 1
 * through getIndex and setIndex, and no read or save call stages their registered properties.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.util.Vector;

public class OnuPhyPortBindProfileTableBean extends SnmpMibBean {

  /**
   * Each constant is both the key given to initProperty and getProperty and the name given to
   * SnmpMibBeanProperty, so changing one string changes both lookups at once.
   */
  public final static String onuPhyPortProfileIndex1 = "onuPhyPortProfileIndex1";

  public final static String onuPhyPortProfileIndex2 = "onuPhyPortProfileIndex2";

  public final static String onuPhyPortBindProfileName = "onuPhyPortBindProfileName";

  public final static String onuPhyPortNo = "onuPhyPortNo";

  public final static String onuUNICiicuitPackType = "onuUNICiicuitPackType";

  public final static String onuPhySlotID = "onuPhySlotID";

  public final static String onuPhyPortID = "onuPhyPortID";

  public final static String onuUserConfigurable = "onuUserConfigurable";

  public OnuPhyPortBindProfileTableBean(ISnmpProxy aSnmpProxy) {
    super(aSnmpProxy);
    // init runs inside the constructor, after the proxy has reached the base class, so every
    // property is registered before any getter, setter or retrieve call can look it up.
    init();
  }

  protected void init() {
    // Each column differs from the others only in its last arc. The type byte chosen for each
    // matches the cast its getter uses: 2 goes with Integer, 4 with String and 66 with Long.
    initProperty(onuPhyPortProfileIndex1, new SnmpMibBeanProperty(
        onuPhyPortProfileIndex1, ".1.3.6.1.4.1.40476.1.3.20.1.3.1.17.1.1",
        (byte) 2));

    initProperty(onuPhyPortProfileIndex2, new SnmpMibBeanProperty(
        onuPhyPortProfileIndex2, ".1.3.6.1.4.1.40476.1.3.20.1.3.1.17.1.2",
        (byte) 2));

    initProperty(onuPhyPortBindProfileName, new SnmpMibBeanProperty(
        onuPhyPortBindProfileName, ".1.3.6.1.4.1.40476.1.3.20.1.3.1.17.1.3",
        (byte) 4));

    initProperty(onuPhyPortNo, new SnmpMibBeanProperty(onuPhyPortNo,
        ".1.3.6.1.4.1.40476.1.3.20.1.3.1.17.1.5",
        (byte) 2));

    initProperty(onuUNICiicuitPackType, new SnmpMibBeanProperty(
        onuUNICiicuitPackType, ".1.3.6.1.4.1.40476.1.3.20.1.3.1.17.1.7",
        (byte) 66));

    initProperty(onuPhySlotID, new SnmpMibBeanProperty(onuPhySlotID,
        ".1.3.6.1.4.1.40476.1.3.20.1.3.1.17.1.9",
        (byte) 2));

    initProperty(onuPhyPortID, new SnmpMibBeanProperty(onuPhyPortID,
        ".1.3.6.1.4.1.40476.1.3.20.1.3.1.17.1.11",
        (byte) 2));

    initProperty(onuUserConfigurable, new SnmpMibBeanProperty(
        onuUserConfigurable, ".1.3.6.1.4.1.40476.1.3.20.1.3.1.17.1.13",
        (byte) 2));

    // rowStatus has no named constant or public getter. Only add and delete touch it, through
    // setRowStatus and this same literal key, so the spelling must match in all three places.
    initProperty("rowStatus", new SnmpMibBeanProperty(
        "rowStatus", ".1.3.6.1.4.1.40476.1.3.20.1.3.1.17.1.101",
        (byte) 2));
  }

  // Method:get/set for onuPhyPortProfileIndex1
  public Integer getOnuPhyPortProfileIndex1() {
    // The first table index is read from position 0 of the base class index list, not from the
    // property registered for it; the cast throws ClassCastException if a non-Integer was stored
    // there.
    return (Integer) getIndex(0);
  }

  public void setOnuPhyPortProfileIndex1(Integer aOnuPhyPortProfileIndex1) {
    setIndex(0, aOnuPhyPortProfileIndex1);
  }

  // Method:get/set for onuPhyPortProfileIndex2
  public Integer getOnuPhyPortProfileIndex2() {
    // The second table index comes from position 1, so the order of the two indexes is fixed by
    // these positions.
    return (Integer) getIndex(1);
  }

  public void setOnuPhyPortProfileIndex2(Integer aOnuPhyPortProfileIndex2) {
    setIndex(1, aOnuPhyPortProfileIndex2);
  }

  // Method:get/set for onuPhyPortBindProfileName
  public String getOnuPhyPortBindProfileName() {
    // Returns whatever the property last held, from a setter or a load; a null value passes
    // through the cast as null.
    return (String) getProperty(onuPhyPortBindProfileName).getValue();
  }

  public void setOnuPhyPortBindProfileName(String aOnuPhyPortBindProfileName) {
    getProperty(onuPhyPortBindProfileName).setValue(
        aOnuPhyPortBindProfileName);
  }

  // Method:get/set for onuPhyPortNo
  public Integer getOnuPhyPortNo() {
    return (Integer) getProperty(onuPhyPortNo).getValue();
  }

  public void setOnuPhyPortNo(Integer aOnuPhyPortNo) {
    getProperty(onuPhyPortNo).setValue(aOnuPhyPortNo);
  }

  // Method:get/set for onuUNICiicuitPackType
  public Long getOnuUNICiicuitPackType() {
    // Read as Long because this column is registered with type 66, unlike the Integer columns of
    // type 2.
    return (Long) getProperty(onuUNICiicuitPackType).getValue();
  }

  public void setOnuUNICiicuitPackType(Long aOnuUNICiicuitPackType) {
    getProperty(onuUNICiicuitPackType).setValue(aOnuUNICiicuitPackType);
  }

  // Method:get/set for onuPhySlotID
  public Integer getOnuPhySlotID() {
    return (Integer) getProperty(onuPhySlotID).getValue();
  }

  public void setOnuPhySlotID(Integer aOnuPhySlotID) {
    getProperty(onuPhySlotID).setValue(aOnuPhySlotID);
  }

  // Method:get/set for onuPhyPortID
  public Integer getOnuPhyPortID() {
    return (Integer) getProperty(onuPhyPortID).getValue();
  }

  public void setOnuPhyPortID(Integer aOnuPhyPortID) {
    getProperty(onuPhyPortID).setValue(aOnuPhyPortID);
  }

  // Method:get/set for onuUserConfigurable
  public Integer getOnuUserConfigurable() {
    return (Integer) getProperty(onuUserConfigurable).getValue();
  }

  public void setOnuUserConfigurable(Integer aOnuUserConfigurable) {
    getProperty(onuUserConfigurable).setValue(aOnuUserConfigurable);
  }

  /**
   * Stages the six non-index columns for reading and then fetches them with a single load; the
   * result is whatever load returns.
   */
  public boolean retrieve() throws MibBeanException {
    prepareRead(this.getProperty(onuPhyPortBindProfileName));
    prepareRead(this.getProperty(onuPhyPortNo));
    prepareRead(this.getProperty(onuUNICiicuitPackType));
    prepareRead(this.getProperty(onuPhySlotID));
    prepareRead(this.getProperty(onuPhyPortID));
    prepareRead(this.getProperty(onuUserConfigurable));

    return load();
  }

  public Vector retrieveAll() throws MibBeanException {
    prepareRead(this.getProperty(onuPhyPortBindProfileName));
    prepareRead(this.getProperty(onuPhyPortNo));
    prepareRead(this.getProperty(onuUNICiicuitPackType));
    prepareRead(this.getProperty(onuPhySlotID));
    prepareRead(this.getProperty(onuPhyPortID));
    prepareRead(this.getProperty(onuUserConfigurable));

    // Stages the same six columns and asks loadAll for the rows; the Vector it builds is returned
    // as is.
    return loadAll(new int[] { 1, 1 });
  }

  /**
   * Writes the six columns in one save. rowStatus is not staged, so this changes values without
   * any create or destroy request.
   */
  public boolean modify() throws MibBeanException {
    prepareSave(this.getProperty(onuPhyPortBindProfileName));
    prepareSave(this.getProperty(onuPhyPortNo));
    prepareSave(this.getProperty(onuUNICiicuitPackType));
    prepareSave(this.getProperty(onuPhySlotID));
    prepareSave(this.getProperty(onuPhyPortID));
    prepareSave(this.getProperty(onuUserConfigurable));

    return save();
  }

  /**
   * All six column values go into the same save as the rowStatus create request, so the row is
   * created with these values in one exchange rather than by a later modify.
   */
  public boolean add() throws MibBeanException {
    prepareSave(this.getProperty(onuPhyPortBindProfileName));
    prepareSave(this.getProperty(onuPhyPortNo));
    prepareSave(this.getProperty(onuUNICiicuitPackType));
    prepareSave(this.getProperty(onuPhySlotID));
    prepareSave(this.getProperty(onuPhyPortID));
    prepareSave(this.getProperty(onuUserConfigurable));
    // 4 = createAndGo
    this.setRowStatus(4);
    prepareSave(this.getProperty("rowStatus"));

    return save();
  }

  /**
   * Only rowStatus is staged, so the destroy request carries no column values.
   */
  public boolean delete() throws MibBeanException {
    // 6 = destroy
    this.setRowStatus(6);
    prepareSave(this.getProperty("rowStatus"));
    return save();
  }

  public String toString() {
    // For example, name p1 with indexes 3 and 5 gives p1[3,5]. A null name makes the StringBuffer
    // constructor throw NullPointerException, so the name must be set or loaded first.
    StringBuffer sb = new StringBuffer(getOnuPhyPortBindProfileName());
    sb.append("[").append(getOnuPhyPortProfileIndex1()).append(",").append(getOnuPhyPortProfileIndex2()).append("]");
    return sb.toString();
  }
}
