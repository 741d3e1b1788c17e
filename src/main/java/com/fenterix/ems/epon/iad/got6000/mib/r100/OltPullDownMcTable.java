/*
 * Maps a table keyed by one String index, with each row carrying a single Integer column and a
 * rowStatus column used to create and remove rows. The constructor registers all three columns.
 * retrieve and retrieveAll read the Integer column, and modify saves it. add saves it with
 * rowStatus set to 4, and delete saves only rowStatus set to 6.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.util.Vector;

public class OltPullDownMcTable extends SnmpMibBean {
  public static final String OltPullDownMcGroup = "OltPullDownMcGroup";
  public static final String OltPullDownMcMvlan = "OltPullDownMcMvlan";

  public OltPullDownMcTable(ISnmpProxy aSnmpProxy) {
    super(aSnmpProxy);
    this.init();
  }

  @Override
  protected void init() {
    // The index column uses type code 64, unlike the two type-code-2 columns. It is reached as a
    // String through index slot 0 rather than through its property.
    initProperty(
        OltPullDownMcGroup,
        new SnmpMibBeanProperty(
            OltPullDownMcGroup, ".1.3.6.1.4.1.40476.1.3.20.1.2.19.8.1.1", (byte) 64));
    initProperty(
        OltPullDownMcMvlan,
        new SnmpMibBeanProperty(
            OltPullDownMcMvlan, ".1.3.6.1.4.1.40476.1.3.20.1.2.19.8.1.2", (byte) 2));
    initProperty(
        "rowStatus",
        new SnmpMibBeanProperty(
            "rowStatus", ".1.3.6.1.4.1.40476.1.3.20.1.2.19.8.1.100", (byte) 2));
  }

  public String getOltPullDownMcGroup() {
    return (String) this.getIndex(0);
  }

  public void setOltPullDownMcGroup(String aUtsOltPullDownMcGroup) {
    this.setIndex(0, aUtsOltPullDownMcGroup);
  }

  public Integer getOltPullDownMcMvlan() {
    return (Integer) this.getProperty(OltPullDownMcMvlan).getValue();
  }

  public void setOltPullDownMcMvlan(Integer aUtsOltPullDownMcMvlan) {
    this.getProperty(OltPullDownMcMvlan).setValue(aUtsOltPullDownMcMvlan);
  }

  @Override
  public boolean retrieve() throws MibBeanException {
    this.prepareRead(super.getProperty(OltPullDownMcMvlan));
    return this.load();
  }

  @Override
  public Vector retrieveAll() throws MibBeanException {
    this.prepareRead(super.getProperty(OltPullDownMcMvlan));
    // The array has one element for the single String index; unlike the Integer-indexed tables
    // above, whose elements are all 1, this element is 4.
    int[] sub = {4};
    return this.loadAll(sub);
  }

  @Override
  public boolean modify() throws MibBeanException {
    this.prepareSave(this.getProperty(OltPullDownMcMvlan));
    return this.save();
  }

  @Override
  public boolean add() throws MibBeanException {
    // The Mvlan column and rowStatus, set to 4, go out in the same save call; delete below sends
    // only rowStatus, set to 6.
    this.prepareSave(this.getProperty(OltPullDownMcMvlan));
    super.setRowStatus(new Integer(4));
    this.prepareSave(this.getProperty("rowStatus"));
    return this.save();
  }

  @Override
  public boolean delete() throws MibBeanException {
    super.setRowStatus(new Integer(6));
    this.prepareSave(this.getProperty("rowStatus"));
    return this.save();
  }
}
