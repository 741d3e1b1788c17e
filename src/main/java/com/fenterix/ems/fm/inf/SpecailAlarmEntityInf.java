/*
 * Lists the supported entity types, checks one type, and formats an entity instance for display.
 */
package com.fenterix.ems.fm.inf;

import java.util.Vector;

public interface SpecailAlarmEntityInf
{
    Vector getAllSupportEntityType();
    boolean isSupportType(String entityType);
    String getDisplayEntityInstance(String entityInstance,
        String entityType, String parm);
}
