/*
 * Names the SystemMonitor table and its columns, which SystemMonitorMgrImpl uses to build the SQL
 * that stores each task's thresholds, period and host.
 */
package com.fenterix.nms.tools.tca;

/**
 * <p>Title: class MonitorConstant describes the table,event name, search condition.</p>
 *
 * <p>Description: </p>
 *
 */
public class MonitorConstant {

  //Table name.
  public static final String TASKTABLE="SystemMonitor";
  //column name.
  public static final String COLTYPE="TYPE";

  /**
   * A task row is identified by TYPE together with IP; the other columns hold the task's numbers.
   */
  public static final String COLTOP="TOP";
  public static final String COLBOTTOM="BOTTOM";
  public static final String COLPERIOD="PERIOD";
  public static final String COLTOTAL="TOTAL";
  public static final String COLIP="IP";

  /**
   * The constants below come in pairs: a dotted data type key followed by a table name.
   */
  public static final String EVENT="data.type.event";
  public static final String EVENTTABLE="event";

  public static final String HISALARM="data.type.alarm";
  public static final String HISALARMTABLE="HISTORYALARM";

  public static final String  USEROPLOG="data.type.user";
  public static final String  USEROPLOGTABLE = "USEROPLOG";

  public static final String SESSIONLOG = "data.type.login";
  public static final String SESSIONLOGTABLE = "LOGINLOG";

  public static final String SYSTEMLOG = "data.type.system";
  public static final String SYSTEMLOGTABLE = "SYSLOG";

  public static final String INVLOG = "data.type.inventory";
  public static final String INVLOGTABLE = "INVENTORYLOG";
}
