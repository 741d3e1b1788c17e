/*
 * Static holder through which the alarm API is set and later looked up.
 */
package com.fenterix.common.topo.api;

public class UAlarmAPIFactory {
  private static UAlarmAPI thealarmapi;

  public static UAlarmAPI getAPI() {
    return thealarmapi;
  }

  public static void setAPI(UAlarmAPI api) {
    thealarmapi = api;
  }

}
