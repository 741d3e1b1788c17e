/*
 * Maps one row of a VLAN configuration SNMP table. The new SVLAN and new CVLAN values are held as
 * the row's two index positions, and the profile index and row status are its column properties.
 * The constructor registers all four OIDs through init before any accessor is used. Reads and
 * updates queue only the profile index column. Add and delete also write the row status, so a
 * single save creates or removes the row on the agent.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.util.Vector;

public class VlanConfigTable extends SnmpMibBean
{
    public final static String vlanConfigNewSVLAN = "vlanConfigNewSVLAN";

    public final static String vlanConfigNewCVLAN = "vlanConfigNewCVLAN";

    public final static String vlanConfigProfileIndex = "vlanConfigProfileIndex";

    public VlanConfigTable(ISnmpProxy aSnmpProxy)
    {
        super(aSnmpProxy);
        // Runs init straight after the superclass constructor, so every property lookup by name in
        // the getters, setters and operations below finds its entry.
        init();

    }

    @Override
    protected void init()
    {
        initProperty(vlanConfigNewSVLAN, new SnmpMibBeanProperty(vlanConfigNewSVLAN,
                                                                 ".1.3.6.1.4.1.40476.1.3.20.1.3.2.55.1.1",
                                                                 (byte) 2));
        initProperty(vlanConfigNewCVLAN, new SnmpMibBeanProperty(vlanConfigNewCVLAN,
                                                                 ".1.3.6.1.4.1.40476.1.3.20.1.3.2.55.1.2",
                                                                 (byte) 2));
        initProperty(vlanConfigProfileIndex, new SnmpMibBeanProperty(vlanConfigProfileIndex,
                                                                     ".1.3.6.1.4.1.40476.1.3.20.1.3.2.55.1.3",
                                                                     (byte) 2));
        initProperty("rowStatus", new SnmpMibBeanProperty("rowStatus",
                                                          ".1.3.6.1.4.1.40476.1.3.20.1.3.2.55.1.101",
                                                          (byte) 2));

    }

    /**
     * SVLAN is stored at index position 0 rather than as a property, so it is part of the row
     * index and is never queued by prepareRead or prepareSave here.
     */
    public Integer getVlanConfigNewSVLAN()
    {
        return (Integer) getIndex(0);
    }

    public void setVlanConfigNewSVLAN(Integer aVlanConfigNewSVLAN)
    {
        setIndex(0, aVlanConfigNewSVLAN);
    }

    /**
     * CVLAN is index position 1, the second part of the row index after SVLAN.
     */
    public Integer getVlanConfigNewCVLAN()
    {
        return (Integer) getIndex(1);
    }

    public void setVlanConfigNewCVLAN(Integer aVlanConfigNewCVLAN)
    {
        setIndex(1, aVlanConfigNewCVLAN);
    }

    public Integer getVlanConfigProfileIndex()
    {
        // Unlike the two VLAN values, the profile index is an ordinary column, so it is read from
        // and written to its property.
        return (Integer) getProperty(vlanConfigProfileIndex).getValue();
    }

    public void setVlanConfigProfileIndex(Integer aVlanConfigProfileIndex)
    {
        getProperty(vlanConfigProfileIndex).setValue(aVlanConfigProfileIndex);
    }

    @Override
    public boolean retrieve() throws MibBeanException
    {
        // Only the profile index column is queued for the read, so load fills just that value for
        // the row.
        prepareRead(super.getProperty(vlanConfigProfileIndex));
        return load();
    }

    @Override
    public Vector retrieveAll() throws MibBeanException
    {
        prepareRead(super.getProperty(vlanConfigProfileIndex));
        return loadAll(new int[]
        { 1, 1 });
    }

    @Override
    public boolean modify() throws MibBeanException
    {
        // Only the profile index is queued, so modify changes that column and leaves the row
        // status untouched.
        prepareSave(getProperty(vlanConfigProfileIndex));
        return save();
    }

    @Override
    public boolean add() throws MibBeanException
    {
        prepareSave(getProperty(vlanConfigProfileIndex));
        // In the SNMP RowStatus convention 4 is createAndGo, so the row is created and its profile
        // index set in the same save.
        super.setRowStatus(new Integer(4));
        prepareSave(getProperty("rowStatus"));
        return save();
    }

    @Override
    public boolean delete() throws MibBeanException
    {
        // In the RowStatus convention 6 is destroy. Only the row status is queued, so no column
        // values are sent.
        super.setRowStatus(new Integer(6));
        prepareSave(getProperty("rowStatus"));
        return save();
    }
}
