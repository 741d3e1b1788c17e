/*
 * Alarm variant of ServerUserViewAPI, with "AlarmFEAPI" as its API_NAME.
 */
package com.fenterix.ems.fm.fe;

public interface AlarmUserViewAPI extends ServerUserViewAPI {
    public final static String API_NAME = "AlarmFEAPI";
}
