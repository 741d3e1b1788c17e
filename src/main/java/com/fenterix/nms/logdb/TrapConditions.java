/*
 * Search criteria for trap logs: a date range and level held by Conditions, plus a node and a
 * severity given as strings. Both are set only in the constructor and have no setters.
 */
package com.fenterix.nms.logdb;

public class TrapConditions extends Conditions {
  private String theSeverity;
  private String theNode;
  public TrapConditions(int startYear, int startMonth, int startDay,
                           int endYear, int endMonth, int endDay,
                        int logLevel,String Node,String Severity) {
     super(startYear,startMonth,startDay,endYear,endMonth,endDay,logLevel);
     theNode = Node;
     theSeverity = Severity;
  }
  public String getSeverity(){
          return theSeverity;
  }
  public String getNode(){
         return theNode;
  }

}
