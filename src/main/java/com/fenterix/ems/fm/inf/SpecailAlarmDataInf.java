/*
 * Returns special alarm data as Properties, given an alarm and an entity type.
 */
package com.fenterix.ems.fm.inf;

import java.util.Properties;

public interface SpecailAlarmDataInf
{
    public Properties getSpecailData(Properties alarm, String entityType);
}
