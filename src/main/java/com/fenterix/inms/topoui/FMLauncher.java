/*
 * Contract for opening views of a managed object and for showing or synchronizing alarm lists held
 * in Vectors, with optional flags for automatic posting and synchronization.
 */
package com.fenterix.inms.topoui;

import java.awt.Component;
import java.util.Vector;

public interface FMLauncher {
  void launch(String namingValue, String objectType, String action);
  void launchMO(String moName,String SwingPath,String moType);
  void popupAlertWin(Vector alarms);
  void popupAlertWin(Vector alarms,boolean isAutoPost);
  void neAlarmSync(Vector alarms);
  void neAlarmSync(Vector alarmSeq,boolean flag);
  public void PopoupNEAlertWin(Component parent ,java.lang.String moName,java.lang.String moType,java.lang.String swingPath);
  }
