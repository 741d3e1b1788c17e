/*
 * Holds one profile type: its name, level, panel class name, SNMP class name and ordered field
 * ids. All are set once in the constructor and read only through getters.
 */
package com.fenterix.em.onuprofilemgmt.client.gui.profile;

import java.util.Vector;

public class ProfileModel
{

    private String name;

    private int level;

    private String panelClass;

    private String snmpClass;

    private Vector<String> fieldList;

    /**
     * fieldList is kept and returned as the same Vector the caller passed in, so later changes to
     * it show through getFieldList.
     */
    public ProfileModel( String name, int level, String panelClass, String snmpClass, Vector<String> fieldList )
    {
        this.name = name;
        this.level = level;
        this.panelClass = panelClass;
        this.snmpClass = snmpClass;
        this.fieldList = fieldList;
    }

    public String getName()
    {
        return name;
    }

    public int getLevel()
    {
        return level;
    }

    public String getPanelClass()
    {
        return panelClass;
    }

    public String getSnmpClass()
    {
        return snmpClass;
    }

    public Vector<String> getFieldList()
    {
        return fieldList;
    }

}
