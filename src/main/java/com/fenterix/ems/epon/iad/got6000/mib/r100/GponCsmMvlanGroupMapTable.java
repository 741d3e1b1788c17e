/*
 * Maps one row of an SNMP table onto named properties of the SnmpMibBean base class, and besides
 * reading it also supports modify, add and delete. init registers an index column, two
 * String-typed columns and a rowStatus column. Reads and modify prepare only the two String
 * columns. add and delete first pass a value to setRowStatus and then also prepare rowStatus for
 * save. The index value is kept at row index position 0, not read from its property.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.util.Vector;

/*
 * This class implements OID table gponCsmMvlanGroupMapTable
 *
 */
public class GponCsmMvlanGroupMapTable extends SnmpMibBean {

    /**
     * These names are both registry keys and property names. The rowStatus property uses a string
     * literal instead of a constant.
     */
    public static final String GponCsmMvlanGroupMapVid = "GponCsmMvlanGroupMapVid";
    public static final String GponCsmMvlanGroupMapStartGroup = "GponCsmMvlanGroupMapStartGroup";
    public static final String GponCsmMvlanGroupMapEndGroup = "GponCsmMvlanGroupMapEndGroup";

    /**
     * Full constructor of GponCsmMvlanGroupMapTable.
     *
     * @param aSnmpProxy snmp proxy engine
     */
    public GponCsmMvlanGroupMapTable(ISnmpProxy aSnmpProxy) {
        super(aSnmpProxy);
        init();
    }

    @Override
    protected void init() {
        // Suffix 1 is registered but is never prepared for read or save. Its getter uses row index
        // position 0.
        initProperty(GponCsmMvlanGroupMapVid, new SnmpMibBeanProperty(GponCsmMvlanGroupMapVid,
                ".1.3.6.1.4.1.40476.1.3.20.1.2.19.4.1.1",
                (byte) 2));
        // Both group columns carry type byte 64, and their accessors cast to and from String.
        initProperty(GponCsmMvlanGroupMapStartGroup, new SnmpMibBeanProperty(GponCsmMvlanGroupMapStartGroup,
                ".1.3.6.1.4.1.40476.1.3.20.1.2.19.4.1.2",
                (byte) 64));
        initProperty(GponCsmMvlanGroupMapEndGroup, new SnmpMibBeanProperty(GponCsmMvlanGroupMapEndGroup,
                ".1.3.6.1.4.1.40476.1.3.20.1.2.19.4.1.3",
                (byte) 64));
        // add and delete look this property up by the same literal "rowStatus", so the spelling
        // here and there must match.
        initProperty("rowStatus", new SnmpMibBeanProperty("rowStatus",
                ".1.3.6.1.4.1.40476.1.3.20.1.2.19.4.1.4",
                (byte) 2));
    }

    /**
     * Get the value of the UtsGponCsmMvlanGroupMapVid
     */
    public Integer getGponCsmMvlanGroupMapVid() {
        return (Integer) getIndex(0);
    }

    /**
     * Set the value of the UtsGponCsmMvlanGroupMapVid
     */
    public void setGponCsmMvlanGroupMapVid(Integer aUtsGponCsmMvlanGroupMapVid) {
        setIndex(0, aUtsGponCsmMvlanGroupMapVid);
    }


    /**
     * Get the value of the UtsGponCsmMvlanGroupMapStartGroup
     */
    public String getGponCsmMvlanGroupMapStartGroup() {
        // The String cast matches the type byte 64 this column was registered with.
        return (String) getProperty(GponCsmMvlanGroupMapStartGroup).getValue();
    }

    /**
     * Set the value of the UtsGponCsmMvlanGroupMapStartGroup
     */
    public void setGponCsmMvlanGroupMapStartGroup(String aUtsGponCsmMvlanGroupMapStartGroup) {
        getProperty(GponCsmMvlanGroupMapStartGroup).setValue(aUtsGponCsmMvlanGroupMapStartGroup);
    }


    /**
     * Get the value of the UtsGponCsmMvlanGroupMapEndGroup
     */
    public String getGponCsmMvlanGroupMapEndGroup() {
        return (String) getProperty(GponCsmMvlanGroupMapEndGroup).getValue();
    }

    /**
     * Set the value of the UtsGponCsmMvlanGroupMapEndGroup
     */
    public void setGponCsmMvlanGroupMapEndGroup(String aUtsGponCsmMvlanGroupMapEndGroup) {
        getProperty(GponCsmMvlanGroupMapEndGroup).setValue(aUtsGponCsmMvlanGroupMapEndGroup);
    }


    /**
     * Retrieve Data of this gponCsmMvlanGroupMapTable from proxy.
     */
    @Override
    public boolean retrieve() throws MibBeanException {
        prepareRead(super.getProperty(GponCsmMvlanGroupMapStartGroup));
        prepareRead(super.getProperty(GponCsmMvlanGroupMapEndGroup));

        // Returns load's boolean once both group columns have been prepared for read.
        return load();
    }


    /**
     * Retrieve all GponCsmMvlanGroupMapTable data from proxy.
     */
    @Override
    public Vector retrieveAll() throws MibBeanException {
        prepareRead(super.getProperty(GponCsmMvlanGroupMapStartGroup));
        prepareRead(super.getProperty(GponCsmMvlanGroupMapEndGroup));
        return loadAll(new int[]{1});
    }

    /**
     * Modify GponCsmMvlanGroupMapTable to proxy.
     */
    @Override
    public boolean modify() throws MibBeanException {
        // modify prepares only the two group columns and leaves rowStatus out, unlike add and
        // delete.
        prepareSave(getProperty(GponCsmMvlanGroupMapStartGroup));
        prepareSave(getProperty(GponCsmMvlanGroupMapEndGroup));

        return save();
    }

    /**
     * Create GponCsmMvlanGroupMapTable to proxy.
     */
    @Override
    public boolean add() throws MibBeanException {
        // setRowStatus is given 4 before any prepareSave call. The two group columns and rowStatus
        // are then prepared and sent in a single save.
        super.setRowStatus(new Integer(4));
        prepareSave(getProperty(GponCsmMvlanGroupMapStartGroup));
        prepareSave(getProperty(GponCsmMvlanGroupMapEndGroup));
        prepareSave(getProperty("rowStatus"));
        return save();
    }

    /**
     * Delete GponCsmMvlanGroupMapTable to proxy.
     */
    @Override
    public boolean delete() throws MibBeanException {
        // delete gives setRowStatus the value 6 and prepares only rowStatus, so the group columns
        // are not part of this save.
        super.setRowStatus(new Integer(6));
        prepareSave(getProperty("rowStatus"));
        return save();
    }
}
