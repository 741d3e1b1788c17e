/*
 * Marks the event user view API and names it EventFEAPI.
 */
package com.fenterix.ems.fm.fe;

public interface EventUserViewAPI extends ServerUserViewAPI {
  public static final String API_NAME="EventFEAPI";
}
