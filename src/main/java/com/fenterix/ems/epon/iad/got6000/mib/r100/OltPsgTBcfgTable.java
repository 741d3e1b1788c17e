/*
 * Models one configuration row of a device SNMP table keyed by a group index. The row holds a
 * group name, a work slot and port, a protect slot and port, admin state, switch mode, WTR, option
 * mode and a manual switch-over column. init registers these columns plus a rowStatus column.
 * Reads go through retrieve or retrieveAll, and writes go through four save paths that each queue
 * a different set of columns before the inherited save. add and delete send rowStatus, modify
 * rewrites the configuration, and switchOver sends only the manual switch-over column, so keep
 * these column sets apart when editing.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.util.Vector;

public class OltPsgTBcfgTable extends SnmpMibBean
{
  public static final String oltPsgTBcfgGrpIndex = "oltPsgTBcfgGrpIndex";
  public static final String oltPsgTBcfgGrpName = "oltPsgTBcfgGrpName";
  public static final String oltPsgTBcfgWorkSlotNo = "oltPsgTBcfgWorkSlotNo";
  public static final String oltPsgTBcfgWorkPortNo = "oltPsgTBcfgWorkPortNo";
  public static final String oltPsgTBcfgProtectSlotNo = "oltPsgTBcfgProtectSlotNo";
  public static final String oltPsgTBcfgProtectPortNo = "oltPsgTBcfgProtectPortNo";
  public static final String oltPsgTBcfgAdminState = "oltPsgTBcfgAdminState";
  public static final String oltPsgTBcfgSwitchMode = "oltPsgTBcfgSwitchMode";
  public static final String oltPsgTBcfgWTR = "oltPsgTBcfgWTR";
  public static final String oltPsgTBcfgOptionMode = "oltPsgTBcfgOptionMode";
  /**
   * There is no constant for the rowStatus key. init, add and delete use that literal directly.
   */
  public static final String oltPsgTBcfgManualSwitchOver = "oltPsgTBcfgManualSwitchOver";

  public OltPsgTBcfgTable(ISnmpProxy aSnmpProxy)
  {
    super(aSnmpProxy);
    init();
  }

  protected void init()
  {
    this.initProperty("oltPsgTBcfgGrpIndex", new SnmpMibBeanProperty("oltPsgTBcfgGrpIndex",".1.3.6.1.4.1.40476.1.3.20.1.3.2.65.1.1",(byte) 66));
    this.initProperty("oltPsgTBcfgGrpName", new SnmpMibBeanProperty("oltPsgTBcfgGrpName",".1.3.6.1.4.1.40476.1.3.20.1.3.2.65.1.2",(byte) 4));
    this.initProperty("oltPsgTBcfgWorkSlotNo", new SnmpMibBeanProperty("oltPsgTBcfgWorkSlotNo",".1.3.6.1.4.1.40476.1.3.20.1.3.2.65.1.3",(byte) 2));
    this.initProperty("oltPsgTBcfgWorkPortNo", new SnmpMibBeanProperty("oltPsgTBcfgWorkPortNo",".1.3.6.1.4.1.40476.1.3.20.1.3.2.65.1.4",(byte) 2));
    this.initProperty("oltPsgTBcfgProtectSlotNo", new SnmpMibBeanProperty("oltPsgTBcfgProtectSlotNo",".1.3.6.1.4.1.40476.1.3.20.1.3.2.65.1.5",(byte) 2));
    this.initProperty("oltPsgTBcfgProtectPortNo", new SnmpMibBeanProperty("oltPsgTBcfgProtectPortNo",".1.3.6.1.4.1.40476.1.3.20.1.3.2.65.1.6",(byte) 2));
    this.initProperty("oltPsgTBcfgAdminState", new SnmpMibBeanProperty("oltPsgTBcfgAdminState",".1.3.6.1.4.1.40476.1.3.20.1.3.2.65.1.7",(byte) 2));
    this.initProperty("oltPsgTBcfgSwitchMode", new SnmpMibBeanProperty("oltPsgTBcfgSwitchMode",".1.3.6.1.4.1.40476.1.3.20.1.3.2.65.1.8",(byte) 2));
    // Type code 66 pairs with the Long accessors for WTR, while the other data columns use code 2
    // or 4 with Integer or String.
    this.initProperty("oltPsgTBcfgWTR", new SnmpMibBeanProperty("oltPsgTBcfgWTR",".1.3.6.1.4.1.40476.1.3.20.1.3.2.65.1.9",(byte) 66));
    this.initProperty("oltPsgTBcfgOptionMode", new SnmpMibBeanProperty("oltPsgTBcfgOptionMode",".1.3.6.1.4.1.40476.1.3.20.1.3.2.65.1.10",(byte) 2));
    this.initProperty("oltPsgTBcfgManualSwitchOver", new SnmpMibBeanProperty("oltPsgTBcfgManualSwitchOver",".1.3.6.1.4.1.40476.1.3.20.1.3.2.65.1.11",(byte) 2));
    // rowStatus is registered like a data column so that add and delete can queue it with
    // prepareSave after setting it through the inherited setRowStatus.
    this.initProperty("rowStatus", new SnmpMibBeanProperty("rowStatus",".1.3.6.1.4.1.40476.1.3.20.1.3.2.65.1.101",(byte) 2));
  }

  /**
   * The group index is the only key, at position 0. Set it before any single-row operation so that
   * the operation addresses the intended row.
   */
  public Integer getOltPsgTBcfgGrpIndex()
  {
    return (Integer) this.getIndex(0);
  }

  public void setOltPsgTBcfgGrpIndex(Integer aOltPsgTBcfgGrpIndex)
  {
    this.setIndex(0, aOltPsgTBcfgGrpIndex);
  }

  public String getOltPsgTBcfgGrpName()
  {
    return (String) this.getProperty("oltPsgTBcfgGrpName").getValue();
  }

  public void setOltPsgTBcfgGrpName(String aOltPsgTBcfgGrpName)
  {
    this.getProperty("oltPsgTBcfgGrpName").setValue(aOltPsgTBcfgGrpName);
  }

  public Integer getOltPsgTBcfgWorkSlotNo()
  {
    return (Integer) this.getProperty("oltPsgTBcfgWorkSlotNo").getValue();
  }

  public void setOltPsgTBcfgWorkSlotNo(Integer aOltPsgTBcfgWorkSlotNo)
  {
    this.getProperty("oltPsgTBcfgWorkSlotNo").setValue(aOltPsgTBcfgWorkSlotNo);
  }

  public Integer getOltPsgTBcfgWorkPortNo()
  {
    return (Integer) this.getProperty("oltPsgTBcfgWorkPortNo").getValue();
  }

  public void setOltPsgTBcfgWorkPortNo(Integer aOltPsgTBcfgWorkPortNo)
  {
    this.getProperty("oltPsgTBcfgWorkPortNo").setValue(aOltPsgTBcfgWorkPortNo);
  }

  public Integer getOltPsgTBcfgProtectSlotNo()
  {
    return (Integer) this.getProperty("oltPsgTBcfgProtectSlotNo").getValue();
  }

  public void setOltPsgTBcfgProtectSlotNo(Integer aOltPsgTBcfgProtectSlotNo)
  {
    this.getProperty("oltPsgTBcfgProtectSlotNo").setValue(
        aOltPsgTBcfgProtectSlotNo);
  }

  public Integer getOltPsgTBcfgProtectPortNo()
  {
    return (Integer) this.getProperty("oltPsgTBcfgProtectPortNo").getValue();
  }

  public void setOltPsgTBcfgProtectPortNo(Integer aOltPsgTBcfgProtectPortNo)
  {
    this.getProperty("oltPsgTBcfgProtectPortNo").setValue(
        aOltPsgTBcfgProtectPortNo);
  }

  public Integer getOltPsgTBcfgAdminState()
  {
    return (Integer) this.getProperty("oltPsgTBcfgAdminState").getValue();
  }

  public void setOltPsgTBcfgAdminState(Integer aOltPsgTBcfgAdminState)
  {
    this.getProperty("oltPsgTBcfgAdminState").setValue(aOltPsgTBcfgAdminState);
  }

  public Integer getOltPsgTBcfgSwitchMode()
  {
    return (Integer) this.getProperty("oltPsgTBcfgSwitchMode").getValue();
  }

  public void setOltPsgTBcfgSwitchMode(Integer aOltPsgTBcfgSwitchMode)
  {
    this.getProperty("oltPsgTBcfgSwitchMode").setValue(aOltPsgTBcfgSwitchMode);
  }

  public Long getOltPsgTBcfgWTR()
  {
    return (Long) this.getProperty("oltPsgTBcfgWTR").getValue();
  }

  public void setOltPsgTBcfgWTR(Long aOltPsgTBcfgWTR)
  {
    this.getProperty("oltPsgTBcfgWTR").setValue(aOltPsgTBcfgWTR);
  }

  public Integer getOltPsgTBcfgOptionMode()
  {
    return (Integer) this.getProperty("oltPsgTBcfgOptionMode").getValue();
  }

  public void setOltPsgTBcfgOptionMode(Integer aOltPsgTBcfgOptionMode)
  {
    this.getProperty("oltPsgTBcfgOptionMode").setValue(aOltPsgTBcfgOptionMode);
  }

  public Integer getOltPsgTBcfgManualSwitchOver()
  {
    return (Integer) this.getProperty("oltPsgTBcfgManualSwitchOver").getValue();
  }

  public void setOltPsgTBcfgManualSwitchOver(Integer aOltPsgTBcfgManualSwitchOver)
  {
    this.getProperty("oltPsgTBcfgManualSwitchOver").setValue(
        aOltPsgTBcfgManualSwitchOver);
  }

  /**
   * Queues all ten non-index columns, including manual switch-over, and load fills them for the
   * row at the current group index.
   */
  public boolean retrieve() throws MibBeanException
  {
    this.prepareRead(super.getProperty("oltPsgTBcfgGrpName"));
    this.prepareRead(super.getProperty("oltPsgTBcfgWorkSlotNo"));
    this.prepareRead(super.getProperty("oltPsgTBcfgWorkPortNo"));
    this.prepareRead(super.getProperty("oltPsgTBcfgProtectSlotNo"));
    this.prepareRead(super.getProperty("oltPsgTBcfgProtectPortNo"));
    this.prepareRead(super.getProperty("oltPsgTBcfgAdminState"));
    this.prepareRead(super.getProperty("oltPsgTBcfgSwitchMode"));
    this.prepareRead(super.getProperty("oltPsgTBcfgWTR"));
    this.prepareRead(super.getProperty("oltPsgTBcfgOptionMode"));
    this.prepareRead(super.getProperty("oltPsgTBcfgManualSwitchOver"));
    return this.load();
  }

  public Vector retrieveAll() throws MibBeanException
  {
    this.prepareRead(super.getProperty("oltPsgTBcfgGrpName"));
    this.prepareRead(super.getProperty("oltPsgTBcfgWorkSlotNo"));
    this.prepareRead(super.getProperty("oltPsgTBcfgWorkPortNo"));
    this.prepareRead(super.getProperty("oltPsgTBcfgProtectSlotNo"));
    this.prepareRead(super.getProperty("oltPsgTBcfgProtectPortNo"));
    this.prepareRead(super.getProperty("oltPsgTBcfgAdminState"));
    this.prepareRead(super.getProperty("oltPsgTBcfgSwitchMode"));
    this.prepareRead(super.getProperty("oltPsgTBcfgWTR"));
    this.prepareRead(super.getProperty("oltPsgTBcfgOptionMode"));
    this.prepareRead(super.getProperty("oltPsgTBcfgManualSwitchOver"));
    return this.loadAll(new int[]{1});
  }

  /**
   * Queues nine columns and leaves out manual switch-over and rowStatus. Saving edited
   * configuration therefore sends neither: manual switch-over is sent only by switchOver, and
   * rowStatus only by add and delete.
   */
  public boolean modify() throws MibBeanException
  {
    this.prepareSave(getProperty("oltPsgTBcfgGrpName")); 
    this.prepareSave(getProperty("oltPsgTBcfgWorkSlotNo"));
    this.prepareSave(getProperty("oltPsgTBcfgWorkPortNo"));
    this.prepareSave(getProperty("oltPsgTBcfgProtectSlotNo"));
    this.prepareSave(getProperty("oltPsgTBcfgProtectPortNo"));
    this.prepareSave(getProperty("oltPsgTBcfgAdminState"));
    this.prepareSave(getProperty("oltPsgTBcfgSwitchMode"));
    this.prepareSave(getProperty("oltPsgTBcfgWTR"));
    this.prepareSave(getProperty("oltPsgTBcfgOptionMode"));
    return this.save();
  }

  /**
   * Sends the same nine columns as modify together with rowStatus 4 in a single save call, so the
   * new row's configuration travels with the status value. The manual switch-over column is not
   * included.
   */
  public boolean add() throws MibBeanException
  {
    this.prepareSave(this.getProperty("oltPsgTBcfgGrpName"));
    this.prepareSave(this.getProperty("oltPsgTBcfgWorkSlotNo"));
    this.prepareSave(this.getProperty("oltPsgTBcfgWorkPortNo"));
    this.prepareSave(this.getProperty("oltPsgTBcfgProtectSlotNo"));
    this.prepareSave(this.getProperty("oltPsgTBcfgProtectPortNo"));
    this.prepareSave(this.getProperty("oltPsgTBcfgAdminState"));
    this.prepareSave(this.getProperty("oltPsgTBcfgSwitchMode"));
    this.prepareSave(this.getProperty("oltPsgTBcfgWTR"));
    this.prepareSave(this.getProperty("oltPsgTBcfgOptionMode"));
    super.setRowStatus(new Integer(4));
    this.prepareSave(this.getProperty("rowStatus"));
    return this.save();
  }

  /**
   * Queues only rowStatus, with value 6, so no configuration columns are written. The group index
   * must already name the row being deleted.
   */
  public boolean delete() throws MibBeanException
  {
    super.setRowStatus(new Integer(6));
    this.prepareSave(this.getProperty("rowStatus"));
    return this.save();
  }

  /**
   * Stores the given value through the setter, then queues only that column, so the request is
   * saved without resending the rest of the configuration.
   */
  public boolean switchOver(Integer aOltPsgTBcfgManualSwitchOver)
      throws MibBeanException
  {
    this.setOltPsgTBcfgManualSwitchOver(aOltPsgTBcfgManualSwitchOver);
    this.prepareSave(this.getProperty("oltPsgTBcfgManualSwitchOver"));
    return this.save();
  }

  /**
   * Builds the group name followed by the bracketed index: name "grp1" with index 3 gives
   * "grp1[3]". The name must be set, because new StringBuffer(null) throws NullPointerException. A
   * missing index only prints as "null".
   */
  public String toString()
  {
    StringBuffer sb = new StringBuffer(this.getOltPsgTBcfgGrpName());
    sb.append("[").append(this.getOltPsgTBcfgGrpIndex()).append("]");
    return sb.toString();
  }
}
