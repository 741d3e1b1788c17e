/*
 * Reuses the remote view operations unchanged, adding only one constant string.
 */
package com.fenterix.ems.fm.fe;

public interface HistoryUserViewAPI extends ServerUserViewAPI {
    public static final String API_NAME = "HistoryAlarmFEAPI";

}
